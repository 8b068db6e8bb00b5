/*
 * Binds the fragment_recorder layout to typed fields: a RelativeLayout root holding two image
 * buttons, an image view, a texture view and a chronometer. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and builds the binding only when all five exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class FragmentRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton change;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final ImageButton recording;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final Chronometer timer;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private FragmentRecorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton change,
      @NonNull ImageView imageShow, @NonNull ImageButton recording,
      @NonNull TextureView textureView, @NonNull Chronometer timer) {
    this.rootView = rootView;
    this.change = change;
    this.imageShow = imageShow;
    this.recording = recording;
    this.textureView = textureView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if change and image_show are found but recording is not, id stays R.id.recording.
    // textureView and timer are then never looked up, and the message names recording.
    missingId: {
      id = R.id.change;
      ImageButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.image_show;
      ImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.recording;
      ImageButton recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentRecorderBinding((RelativeLayout) rootView, change, imageShow, recording,
          textureView, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
