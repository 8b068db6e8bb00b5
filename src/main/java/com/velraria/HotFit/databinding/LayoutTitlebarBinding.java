/*
 * Binds the title bar layout to its action text, back button and title text, all under a
 * RelativeLayout root. The inflate overloads build the bar and pass its root to bind. Bind
 * resolves page_action, page_back and page_title in that order and builds the holder, or throws
 * naming the first id it could not find.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView pageAction;

  @NonNull
  public final AppCompatImageButton pageBack;

  @NonNull
  public final AppCompatTextView pageTitle;

  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView pageAction, @NonNull AppCompatImageButton pageBack,
      @NonNull AppCompatTextView pageTitle) {
    this.rootView = rootView;
    this.pageAction = pageAction;
    this.pageBack = pageBack;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the bar root rather than the parent, and addView attaches it when
    // requested. A null parent with attachToParent true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both page_back and page_title are
      // missing, only page_back is named.
      id = R.id.page_action;
      AppCompatTextView pageAction = ViewBindings.findChildViewById(rootView, id);
      if (pageAction == null) {
        break missingId;
      }

      id = R.id.page_back;
      AppCompatImageButton pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.page_title;
      AppCompatTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutTitlebarBinding((RelativeLayout) rootView, pageAction, pageBack, pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
