/*
 * Gives typed access to the three text views of the contact menu layout: add, delete and sort.
 * Both inflate overloads inflate the layout and delegate to bind. bind resolves all three children
 * in a fixed order and fails on the first one it cannot find.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class MenuContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactMenuAdd;

  @NonNull
  public final TextView tvContactMenuDelete;

  @NonNull
  public final TextView tvContactMenuSort;

  private MenuContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactMenuAdd,
      @NonNull TextView tvContactMenuDelete, @NonNull TextView tvContactMenuSort) {
    this.rootView = rootView;
    this.tvContactMenuAdd = tvContactMenuAdd;
    this.tvContactMenuDelete = tvContactMenuDelete;
    this.tvContactMenuSort = tvContactMenuSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true the view is added
    // by the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.menu_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add, delete, sort. A missing view breaks out of the labeled block, skipping
    // construction, with id left on the failing view. For example, if only the delete view is
    // absent, the message names tv_contact_menu_delete.
    missingId: {
      id = R.id.tv_contact_menu_add;
      TextView tvContactMenuAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMenuAdd == null) {
        break missingId;
      }

      id = R.id.tv_contact_menu_delete;
      TextView tvContactMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMenuDelete == null) {
        break missingId;
      }

      id = R.id.tv_contact_menu_sort;
      TextView tvContactMenuSort = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMenuSort == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new MenuContactBinding((LinearLayout) rootView, tvContactMenuAdd, tvContactMenuDelete,
          tvContactMenuSort);
    }
    // getResourceName turns the numeric ID back into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
