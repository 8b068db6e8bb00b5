/*
 * Binds the no-title bar layout: an image action, a back button and a text view under a
 * RelativeLayout root. Unlike LayoutTitlebarBinding, the action is an AppCompatImageView and the
 * text view has the id page_titles. inflate builds the tree and hands the root to bind. Bind
 * resolves the three views in order, or throws naming the first missing id.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class LayoutTitlebarNoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pageAction;

  @NonNull
  public final AppCompatImageButton pageBack;

  @NonNull
  public final AppCompatTextView pageTitles;

  private LayoutTitlebarNoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pageAction, @NonNull AppCompatImageButton pageBack,
      @NonNull AppCompatTextView pageTitles) {
    this.rootView = rootView;
    this.pageAction = pageAction;
    this.pageBack = pageBack;
    this.pageTitles = pageTitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the bar root. addView attaches it only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_titlebar_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarNoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If page_action is a view of a type other than AppCompatImageView, this assignment throws
      // ClassCastException, because the generic return of findChildViewById is cast at this line.
      id = R.id.page_action;
      AppCompatImageView pageAction = ViewBindings.findChildViewById(rootView, id);
      if (pageAction == null) {
        break missingId;
      }

      id = R.id.page_back;
      AppCompatImageButton pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      // Looks up page_titles, not page_title, so a layout that only has page_title fails here with
      // page_titles in the message.
      id = R.id.page_titles;
      AppCompatTextView pageTitles = ViewBindings.findChildViewById(rootView, id);
      if (pageTitles == null) {
        break missingId;
      }

      return new LayoutTitlebarNoTitleBinding((RelativeLayout) rootView, pageAction, pageBack,
          pageTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
