/*
 * Binds the item_history_dial layout, rooted in a SquareLayout, to a rounded dial image, a
 * selection image, a pointer image and a LinearLayoutCompat. inflate produces the tree and
 * delegates to bind, which checks the four children in order and only then constructs the holder,
 * so callers never see a partially bound instance.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.SquareLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHistoryDialBinding implements ViewBinding {
  /**
   * Typed as SquareLayout, so getRoot returns that class and bind's cast fails with
   * ClassCastException if the layout root changes type.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final RoundedImageView dialImage;

  @NonNull
  public final AppCompatImageView dialImageSelect;

  /**
   * itemCustomPointer and itemCustomTimeLinearLayout are resolved exactly like the dial views, so
   * the layout must contain both or bind throws.
   */
  @NonNull
  public final AppCompatImageView itemCustomPointer;

  @NonNull
  public final LinearLayoutCompat itemCustomTimeLinearLayout;

  private ItemHistoryDialBinding(@NonNull SquareLayout rootView,
      @NonNull RoundedImageView dialImage, @NonNull AppCompatImageView dialImageSelect,
      @NonNull AppCompatImageView itemCustomPointer,
      @NonNull LinearLayoutCompat itemCustomTimeLinearLayout) {
    this.rootView = rootView;
    this.dialImage = dialImage;
    this.dialImageSelect = dialImageSelect;
    this.itemCustomPointer = itemCustomPointer;
    this.itemCustomTimeLinearLayout = itemCustomTimeLinearLayout;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; addView below is the only
    // attach step.
    View root = inflater.inflate(R.layout.item_history_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Every lookup assigns id before searching, which is what lets the throw after the block name
    // the right view.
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

      id = R.id.item_custom_pointer;
      AppCompatImageView itemCustomPointer = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomPointer == null) {
        break missingId;
      }

      id = R.id.item_custom_time_linearLayout;
      LinearLayoutCompat itemCustomTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomTimeLinearLayout == null) {
        break missingId;
      }

      return new ItemHistoryDialBinding((SquareLayout) rootView, dialImage, dialImageSelect,
          itemCustomPointer, itemCustomTimeLinearLayout);
    }
    // getResourceName turns the int into a readable name, such as one ending in
    // id/item_custom_pointer, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
