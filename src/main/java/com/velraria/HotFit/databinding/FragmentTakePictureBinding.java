/*
 * Binds the fragment_take_picture layout to typed fields: a RelativeLayout root with two image
 * buttons, an image view and a texture view. inflate turns the layout into views and hands the
 * root to bind. bind looks up the four children by id in order and returns the binding only if all
 * are present. The first absent child ends the search with a NullPointerException carrying its
 * resource name.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class FragmentTakePictureBinding implements ViewBinding {
  /**
   * Root view, kept private and exposed as a RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton change;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final ImageButton takePicture;

  @NonNull
  public final TextureView textureView;

  private FragmentTakePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton change, @NonNull ImageView imageShow,
      @NonNull ImageButton takePicture, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.change = change;
    this.imageShow = imageShow;
    this.takePicture = takePicture;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so root layout attributes that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a root that holds change and image_show but lacks takePicture breaks out with id
    // equal to R.id.takePicture, before textureView is searched.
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

      id = R.id.takePicture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new FragmentTakePictureBinding((RelativeLayout) rootView, change, imageShow,
          takePicture, textureView);
    }
    // Only reached by a break, so id is always that of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
