/*
 * Binds the views of the fragment_grid_item layout to typed fields: an image and two text views
 * under a RelativeLayout root. inflate builds the layout and hands its root to bind. bind finds
 * the three children by id and returns them with the root, or throws naming the first id not
 * found.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class FragmentGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same RelativeLayout object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout gridviewItemGroup;

  @NonNull
  public final ImageView imageGridItemRes;

  @NonNull
  public final TextView textGridItemContext;

  @NonNull
  public final TextView textGridItemName;

  private FragmentGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridviewItemGroup, @NonNull ImageView imageGridItemRes,
      @NonNull TextView textGridItemContext, @NonNull TextView textGridItemName) {
    this.rootView = rootView;
    this.gridviewItemGroup = gridviewItemGroup;
    this.imageGridItemRes = imageGridItemRes;
    this.textGridItemContext = textGridItemContext;
    this.textGridItemName = textGridItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, because the inflater does not attach. The root is
   * added with addView afterwards, so the returned value is the item root and parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself plays the group role, so it is cast rather than searched for. A root that
      // is not a RelativeLayout fails here with ClassCastException before any id is checked.
      RelativeLayout gridviewItemGroup = (RelativeLayout) rootView;

      // Setting id before each lookup lets a break carry the failing id out of the block. The
      // first missing child in this order is the one reported.
      id = R.id.image_grid_item_res;
      ImageView imageGridItemRes = ViewBindings.findChildViewById(rootView, id);
      if (imageGridItemRes == null) {
        break missingId;
      }

      id = R.id.text_grid_item_context;
      TextView textGridItemContext = ViewBindings.findChildViewById(rootView, id);
      if (textGridItemContext == null) {
        break missingId;
      }

      id = R.id.text_grid_item_name;
      TextView textGridItemName = ViewBindings.findChildViewById(rootView, id);
      if (textGridItemName == null) {
        break missingId;
      }

      return new FragmentGridItemBinding((RelativeLayout) rootView, gridviewItemGroup,
          imageGridItemRes, textGridItemContext, textGridItemName);
    }
    // Only reached through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
