/*
 * Binds the item_contact_chose_index layout, a ConstraintLayout root with one text view. bind
 * finds that view by id and throws a NullPointerException naming R.id.tv_contact_chose_index when
 * it is absent. inflate creates the tree and delegates to bind.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemContactChoseIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view held; it is set once in the private constructor.
   */
  @NonNull
  public final TextView tvContactChoseIndex;

  private ItemContactChoseIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContactChoseIndex) {
    this.rootView = rootView;
    this.tvContactChoseIndex = tvContactChoseIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactChoseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactChoseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends only layout parameters here. Attaching happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_chose_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactChoseIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so a break always leaves id at R.id.tv_contact_chose_index.
    missingId: {
      id = R.id.tv_contact_chose_index;
      TextView tvContactChoseIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvContactChoseIndex == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemContactChoseIndexBinding((ConstraintLayout) rootView, tvContactChoseIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
