/*
 * Binds the item_view_dial layout: a SquareLayout root with a rounded dial image and a selection
 * image. inflate creates the views and bind looks up both children, returning a holder only when
 * both exist and otherwise throwing.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.SquareLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewDialBinding implements ViewBinding {
  /**
   * Returned by getRoot as SquareLayout; bind's cast ties the layout root to that class.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final RoundedImageView dialImage;

  @NonNull
  public final AppCompatImageView dialImageSelect;

  private ItemViewDialBinding(@NonNull SquareLayout rootView,
      @NonNull RoundedImageView dialImage, @NonNull AppCompatImageView dialImageSelect) {
    this.rootView = rootView;
    this.dialImage = dialImage;
    this.dialImageSelect = dialImageSelect;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_dial, parent, false);
    // Needs a non-null parent; with attachToParent false the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Two lookups, dial_image then dial_image_select; if both are absent the message names
    // dial_image.
    missingId: {
      id = R.id.dial_image;
      RoundedImageView dialImage = ViewBindings.findChildViewById(rootView, id);
      if (dialImage == null) {
        break missingId;
      }

      id = R.id.dial_image_select;
      AppCompatImageView dialImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (dialImageSelect == null) {
        break missingId;
      }

      return new ItemViewDialBinding((SquareLayout) rootView, dialImage, dialImageSelect);
    }
    // Reached only by break; getResourceName gives a name such as one ending in
    // id/dial_image_select for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
