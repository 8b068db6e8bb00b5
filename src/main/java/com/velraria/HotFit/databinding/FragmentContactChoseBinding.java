/*
 * Binds the views of the fragment_contact_chose layout to typed fields. These are an
 * AlphaIndexView, a search box with its clear icon, cancel text and enclosing layout, a
 * RecyclerView and an included top bar. inflate builds the layout and hands its root to bind,
 * which finds each view by id in a fixed order. bind either returns a binding with every field set
 * or throws on the first id it cannot find.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.ui.device.contact.AlphaIndexView;

public final class FragmentContactChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaIndexView aivContact;

  @NonNull
  public final EditText etContactSearch;

  @NonNull
  public final ImageView ivClearContactSearch;

  /**
   * This is a ConstraintLayout nested below the root, a different object from rootView even though
   * both share a type.
   */
  @NonNull
  public final ConstraintLayout rlContactSearch;

  @NonNull
  public final RecyclerView rvContactChose;

  @NonNull
  public final TextView tvContactCancelSearch;

  @NonNull
  public final ViewTopbarBinding viewTopbar;

  /**
   * Only bind calls this, after every view has been found, so each field here is non-null for the
   * life of the binding.
   */
  private FragmentContactChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaIndexView aivContact, @NonNull EditText etContactSearch,
      @NonNull ImageView ivClearContactSearch, @NonNull ConstraintLayout rlContactSearch,
      @NonNull RecyclerView rvContactChose, @NonNull TextView tvContactCancelSearch,
      @NonNull ViewTopbarBinding viewTopbar) {
    this.rootView = rootView;
    this.aivContact = aivContact;
    this.etContactSearch = etContactSearch;
    this.ivClearContactSearch = ivClearContactSearch;
    this.rlContactSearch = rlContactSearch;
    this.rvContactChose = rvContactChose;
    this.tvContactCancelSearch = tvContactCancelSearch;
    this.viewTopbar = viewTopbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params, because the inflater is told not to
   * attach. The root is then added by addView, which needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentContactChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactChoseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the id that failed. The order
    // below decides which one is reported: with et_contact_search and rv_contact_chose both
    // absent, the message names et_contact_search.
    missingId: {
      id = R.id.aiv_contact;
      AlphaIndexView aivContact = ViewBindings.findChildViewById(rootView, id);
      if (aivContact == null) {
        break missingId;
      }

      id = R.id.et_contact_search;
      EditText etContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (etContactSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_contact_search;
      ImageView ivClearContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContactSearch == null) {
        break missingId;
      }

      id = R.id.rl_contact_search;
      ConstraintLayout rlContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlContactSearch == null) {
        break missingId;
      }

      id = R.id.rv_contact_chose;
      RecyclerView rvContactChose = ViewBindings.findChildViewById(rootView, id);
      if (rvContactChose == null) {
        break missingId;
      }

      id = R.id.tv_contact_cancel_search;
      TextView tvContactCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCancelSearch == null) {
        break missingId;
      }

      id = R.id.view_topbar;
      View viewTopbar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopbar == null) {
        break missingId;
      }
      // The top bar's inner views come from ViewTopbarBinding rather than from fields of this
      // class.
      ViewTopbarBinding binding_viewTopbar = ViewTopbarBinding.bind(viewTopbar);

      // The cast assumes the layout's root is a ConstraintLayout. A different root type makes this
      // throw ClassCastException instead of the missing-view exception.
      return new FragmentContactChoseBinding((ConstraintLayout) rootView, aivContact,
          etContactSearch, ivClearContactSearch, rlContactSearch, rvContactChose,
          tvContactCancelSearch, binding_viewTopbar);
    }
    // The resource name makes the thrown message readable instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
