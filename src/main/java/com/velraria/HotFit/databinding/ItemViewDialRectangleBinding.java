/*
 * Binds the dial rectangle item layout to typed view references. Either inflate overload builds
 * the view tree and passes its root to bind, which finds the file-size text view and the GIF image
 * view and keeps them, with the root, in final fields. Callers then read the fields instead of
 * looking the views up again.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemViewDialRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialFileSize;

  @NonNull
  public final AppCompatImageView dialImageGif;

  private ItemViewDialRectangleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialFileSize, @NonNull AppCompatImageView dialImageGif) {
    this.rootView = rootView;
    this.dialFileSize = dialFileSize;
    this.dialImageGif = dialImageGif;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ItemViewDialRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDialRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the inflated view rather than the parent. addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_dial_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDialRectangleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dial_file_size;
      AppCompatTextView dialFileSize = ViewBindings.findChildViewById(rootView, id);
      if (dialFileSize == null) {
        break missingId;
      }

      id = R.id.dial_image_gif;
      AppCompatImageView dialImageGif = ViewBindings.findChildViewById(rootView, id);
      if (dialImageGif == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemViewDialRectangleBinding((LinearLayoutCompat) rootView, dialFileSize,
          dialImageGif);
    }
    // If the file-size view is found but the GIF view is not, id is R.id.dial_image_gif here and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
