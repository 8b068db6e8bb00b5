/*
 * Binds the item_contact_empty_view layout: inflate builds the view tree and passes its root to
 * bind, which locates an add button, a logo image and two tip text views under that root and keeps
 * them with the root in final fields. A missing child ends bind with an exception, so every
 * instance holds all four views.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemContactEmptyViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to ConstraintLayout, so any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddContact;

  @NonNull
  public final ImageView ivContactEmptyLogo;

  @NonNull
  public final TextView tvAddContactTip;

  @NonNull
  public final TextView tvNotContactTip;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemContactEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddContact, @NonNull ImageView ivContactEmptyLogo,
      @NonNull TextView tvAddContactTip, @NonNull TextView tvNotContactTip) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.ivContactEmptyLogo = ivContactEmptyLogo;
    this.tvAddContactTip = tvAddContactTip;
    this.tvNotContactTip = tvNotContactTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by addView below; the parent still
    // lets the inflater build layout params for the root, and attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_contact_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_add_contact;
      AppCompatButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.iv_contact_empty_logo;
      ImageView ivContactEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivContactEmptyLogo == null) {
        break missingId;
      }

      id = R.id.tv_add_contact_tip;
      TextView tvAddContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactTip == null) {
        break missingId;
      }

      id = R.id.tv_not_contact_tip;
      TextView tvNotContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotContactTip == null) {
        break missingId;
      }

      return new ItemContactEmptyViewBinding((ConstraintLayout) rootView, btnAddContact,
          ivContactEmptyLogo, tvAddContactTip, tvNotContactTip);
    }
    // Reached only via break; getResourceName gives the package:type/entry name, so an absent
    // button yields a message ending in id/btn_add_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
