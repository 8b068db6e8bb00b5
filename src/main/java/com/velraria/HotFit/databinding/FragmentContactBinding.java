/*
 * Binds the views of the fragment_contact layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up a delete button, a RecyclerView and an included top bar
 * by id, then keeps them with the root in one immutable object. If any id is missing, bind throws,
 * so a returned binding never holds a null field.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteContact;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final ViewTopbarBinding viewTopbar;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteContact, @NonNull RecyclerView rvContact,
      @NonNull ViewTopbarBinding viewTopbar) {
    this.rootView = rootView;
    this.btnDeleteContact = btnDeleteContact;
    this.rvContact = rvContact;
    this.viewTopbar = viewTopbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it. addView attaches
   * it afterwards, so the root is returned and parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found,
    // in this order: if rv_contact and view_topbar are both absent, only rv_contact is reported.
    missingId: {
      id = R.id.btn_delete_contact;
      Button btnDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteContact == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.view_topbar;
      View viewTopbar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopbar == null) {
        break missingId;
      }
      // The top bar is wrapped in its own binding, so its inner views are reached through
      // viewTopbar.
      ViewTopbarBinding binding_viewTopbar = ViewTopbarBinding.bind(viewTopbar);

      return new FragmentContactBinding((ConstraintLayout) rootView, btnDeleteContact, rvContact,
          binding_viewTopbar);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
