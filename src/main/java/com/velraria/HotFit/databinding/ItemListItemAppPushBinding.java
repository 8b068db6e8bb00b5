/*
 * Binds the item_list_item_app_push layout: a LinearLayoutCompat root with a check box, an image
 * and a text view. inflate creates the tree and calls bind; bind finds the three children beneath
 * the root, throws if any is absent and otherwise wraps them together with the root.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemListItemAppPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * findChildViewById is generic and returns its result with an unchecked cast, so a different
   * widget class under cb_list_item_switch surfaces as ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final AppCompatCheckBox cbListItemSwitch;

  @NonNull
  public final AppCompatImageView ivListItemSymbol;

  @NonNull
  public final AppCompatTextView tvListItemTitle;

  private ItemListItemAppPushBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbListItemSwitch, @NonNull AppCompatImageView ivListItemSymbol,
      @NonNull AppCompatTextView tvListItemTitle) {
    this.rootView = rootView;
    this.cbListItemSwitch = cbListItemSwitch;
    this.ivListItemSymbol = ivListItemSymbol;
    this.tvListItemTitle = tvListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemAppPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemAppPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_item_app_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemAppPushBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Three lookups in fixed order; a missing iv_list_item_symbol is reported even when
    // tv_list_item_title is also missing.
    missingId: {
      id = R.id.cb_list_item_switch;
      AppCompatCheckBox cbListItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbListItemSwitch == null) {
        break missingId;
      }

      id = R.id.iv_list_item_symbol;
      AppCompatImageView ivListItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemSymbol == null) {
        break missingId;
      }

      id = R.id.tv_list_item_title;
      AppCompatTextView tvListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemTitle == null) {
        break missingId;
      }

      // The only place instances are created, always with all three children present.
      return new ItemListItemAppPushBinding((LinearLayoutCompat) rootView, cbListItemSwitch,
          ivListItemSymbol, tvListItemTitle);
    }
    // Only reached through break, with id holding the ID of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
