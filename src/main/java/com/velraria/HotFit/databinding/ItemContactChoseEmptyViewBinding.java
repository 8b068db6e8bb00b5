/*
 * Binds the item_contact_chose_empty_view layout: a ConstraintLayout root with a logo image view
 * and a tip text view. bind locates both by id, logo first, and throws a NullPointerException
 * naming the first one missing. inflate builds the tree and then calls bind.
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

public final class ItemContactChoseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactChoseEmptyLogo;

  @NonNull
  public final TextView tvNotContactTip;

  /**
   * Private, so callers obtain an instance only through inflate or bind.
   */
  private ItemContactChoseEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactChoseEmptyLogo, @NonNull TextView tvNotContactTip) {
    this.rootView = rootView;
    this.ivContactChoseEmptyLogo = ivContactChoseEmptyLogo;
    this.tvNotContactTip = tvNotContactTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactChoseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactChoseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, addView attaches the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_chose_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactChoseEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if both views are absent, the search stops at the logo and reports
    // R.id.iv_contact_chose_empty_logo; the tip id is never tried.
    missingId: {
      id = R.id.iv_contact_chose_empty_logo;
      ImageView ivContactChoseEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivContactChoseEmptyLogo == null) {
        break missingId;
      }

      id = R.id.tv_not_contact_tip;
      TextView tvNotContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotContactTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemContactChoseEmptyViewBinding((ConstraintLayout) rootView,
          ivContactChoseEmptyLogo, tvNotContactTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
