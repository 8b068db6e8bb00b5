/*
 * Binds the item_color layout, a LinearLayoutCompat root with a single RoundedImageView. bind
 * looks that one view up by id and throws a NullPointerException naming it when it is absent.
 * inflate produces the tree and calls bind.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView itemTimeColor;

  /**
   * Private; only bind creates instances, after the image view has been found.
   */
  private ItemColorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView itemTimeColor) {
    this.rootView = rootView;
    this.itemTimeColor = itemTimeColor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters. addView attaches the root afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any failure reports R.id.item_time_color.
    missingId: {
      id = R.id.item_time_color;
      RoundedImageView itemTimeColor = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeColor == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayoutCompat.
      return new ItemColorBinding((LinearLayoutCompat) rootView, itemTimeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
