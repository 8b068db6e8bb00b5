/*
 * Binds the item_fat_file_list layout: a ConstraintLayout root with four image views and one text
 * view. inflate creates the views and hands the root to bind, which fetches each child by ID and
 * builds the instance through the private constructor only when all five are found; otherwise it
 * throws, naming the first absent ID. The fields are final, so one binding keeps referring to the
 * same inflated views for its whole lifetime.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemFatFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five child fields are final and non-null, since the constructor is only reached after
   * every lookup returned a view.
   */
  @NonNull
  public final ImageView ivItemFatFileListBg;

  @NonNull
  public final ImageView ivItemFatFileListClearBg;

  @NonNull
  public final ImageView ivItemFatFileListIcon;

  @NonNull
  public final ImageView ivItemFatFileListStatus;

  @NonNull
  public final TextView tvItemFatFileListName;

  private ItemFatFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemFatFileListBg, @NonNull ImageView ivItemFatFileListClearBg,
      @NonNull ImageView ivItemFatFileListIcon, @NonNull ImageView ivItemFatFileListStatus,
      @NonNull TextView tvItemFatFileListName) {
    this.rootView = rootView;
    this.ivItemFatFileListBg = ivItemFatFileListBg;
    this.ivItemFatFileListClearBg = ivItemFatFileListClearBg;
    this.ivItemFatFileListIcon = ivItemFatFileListIcon;
    this.ivItemFatFileListStatus = ivItemFatFileListStatus;
    this.tvItemFatFileListName = tvItemFatFileListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fat_file_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // break leaves the block with id set to the lookup that failed; control cannot fall out of the
    // block normally because it ends in a return.
    missingId: {
      id = R.id.iv_item_fat_file_list_bg;
      ImageView ivItemFatFileListBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFatFileListBg == null) {
        break missingId;
      }

      id = R.id.iv_item_fat_file_list_clear_bg;
      ImageView ivItemFatFileListClearBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFatFileListClearBg == null) {
        break missingId;
      }

      id = R.id.iv_item_fat_file_list_icon;
      ImageView ivItemFatFileListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFatFileListIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_fat_file_list_status;
      ImageView ivItemFatFileListStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFatFileListStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_fat_file_list_name;
      TextView tvItemFatFileListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFatFileListName == null) {
        break missingId;
      }

      return new ItemFatFileListBinding((ConstraintLayout) rootView, ivItemFatFileListBg,
          ivItemFatFileListClearBg, ivItemFatFileListIcon, ivItemFatFileListStatus,
          tvItemFatFileListName);
    }
    // Resolves the numeric ID to its package:type/entry name for the NullPointerException message,
    // e.g. one ending in id/iv_item_fat_file_list_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
