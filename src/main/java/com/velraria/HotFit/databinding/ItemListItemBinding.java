/*
 * Binds the item_list_item layout: a LinearLayoutCompat root holding a check box, two images, two
 * text views and a plain header view. inflate creates the tree and passes the root to bind; bind
 * resolves the six children one at a time, stops at the first missing one with an exception, and
 * calls the private constructor only after all six are found. Each field is final, so a binding
 * keeps pointing at the views of the root it was made from.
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

public final class ItemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbListItemSwitch;

  @NonNull
  public final AppCompatImageView ivListItemArrowMore;

  @NonNull
  public final AppCompatImageView ivListItemSymbol;

  @NonNull
  public final AppCompatTextView tvListItemContent;

  @NonNull
  public final AppCompatTextView tvListItemTitle;

  /**
   * Declared as plain View, so any widget class under view_list_item_header passes the lookup;
   * only its presence is required.
   */
  @NonNull
  public final View viewListItemHeader;

  private ItemListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbListItemSwitch,
      @NonNull AppCompatImageView ivListItemArrowMore,
      @NonNull AppCompatImageView ivListItemSymbol, @NonNull AppCompatTextView tvListItemContent,
      @NonNull AppCompatTextView tvListItemTitle, @NonNull View viewListItemHeader) {
    this.rootView = rootView;
    this.cbListItemSwitch = cbListItemSwitch;
    this.ivListItemArrowMore = ivListItemArrowMore;
    this.ivListItemSymbol = ivListItemSymbol;
    this.tvListItemContent = tvListItemContent;
    this.tvListItemTitle = tvListItemTitle;
    this.viewListItemHeader = viewListItemHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params for the root, and attaching
    // happens at addView if requested.
    View root = inflater.inflate(R.layout.item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Six lookups run in field order; with the header and the title both missing, the message
    // names tv_list_item_title because it is checked first.
    missingId: {
      id = R.id.cb_list_item_switch;
      AppCompatCheckBox cbListItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbListItemSwitch == null) {
        break missingId;
      }

      id = R.id.iv_list_item_arrow_more;
      AppCompatImageView ivListItemArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemArrowMore == null) {
        break missingId;
      }

      id = R.id.iv_list_item_symbol;
      AppCompatImageView ivListItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemSymbol == null) {
        break missingId;
      }

      id = R.id.tv_list_item_content;
      AppCompatTextView tvListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemContent == null) {
        break missingId;
      }

      id = R.id.tv_list_item_title;
      AppCompatTextView tvListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemTitle == null) {
        break missingId;
      }

      id = R.id.view_list_item_header;
      View viewListItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a different root class throws
      // ClassCastException, not the missing-view error.
      return new ItemListItemBinding((LinearLayoutCompat) rootView, cbListItemSwitch,
          ivListItemArrowMore, ivListItemSymbol, tvListItemContent, tvListItemTitle,
          viewListItemHeader);
    }
    // Formats the failing int ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
