/*
 * Wraps the dialog_require_gps layout, a ConstraintLayout holding five TextViews and one
 * ImageView, as typed fields. The inflate overloads create the view tree and pass it to bind,
 * which looks up the six children in declaration order. If any one is absent, bind throws and no
 * object is built, so the fields are never null.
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

public final class DialogRequireGpsBinding implements ViewBinding {
  /**
   * This is the object returned by getRoot. bind casts the supplied view to ConstraintLayout, so
   * this binding fits only a layout with that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGpsChoseRequire;

  @NonNull
  public final TextView btnGpsChoseSport;

  @NonNull
  public final ImageView ivDialogGpsContent;

  @NonNull
  public final TextView tvDialogGpsContent;

  @NonNull
  public final TextView tvDialogGpsNoMovement;

  @NonNull
  public final TextView tvDialogGpsTitle;

  private DialogRequireGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGpsChoseRequire, @NonNull TextView btnGpsChoseSport,
      @NonNull ImageView ivDialogGpsContent, @NonNull TextView tvDialogGpsContent,
      @NonNull TextView tvDialogGpsNoMovement, @NonNull TextView tvDialogGpsTitle) {
    this.rootView = rootView;
    this.btnGpsChoseRequire = btnGpsChoseRequire;
    this.btnGpsChoseSport = btnGpsChoseSport;
    this.ivDialogGpsContent = ivDialogGpsContent;
    this.tvDialogGpsContent = tvDialogGpsContent;
    this.tvDialogGpsNoMovement = tvDialogGpsNoMovement;
    this.tvDialogGpsTitle = tvDialogGpsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequireGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given it only shapes the layout params, and
    // attaching happens at addView below.
    View root = inflater.inflate(R.layout.dialog_require_gps, parent, false);
    // With attachToParent true the parent must be non-null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequireGpsBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order is btn_gps_chose_require, btn_gps_chose_sport, iv_dialog_gps_content,
    // tv_dialog_gps_content, tv_dialog_gps_no_movement, tv_dialog_gps_title. The first null breaks
    // out with id still set, skipping the return below. If both buttons exist but the image does
    // not, the error names iv_dialog_gps_content.
    missingId: {
      id = R.id.btn_gps_chose_require;
      TextView btnGpsChoseRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsChoseRequire == null) {
        break missingId;
      }

      id = R.id.btn_gps_chose_sport;
      TextView btnGpsChoseSport = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsChoseSport == null) {
        break missingId;
      }

      id = R.id.iv_dialog_gps_content;
      // The lookup's result type is taken from the variable, so this view is returned as an
      // ImageView while its neighbours are TextViews.
      ImageView ivDialogGpsContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGpsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_content;
      TextView tvDialogGpsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGpsContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_no_movement;
      TextView tvDialogGpsNoMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGpsNoMovement == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gps_title;
      TextView tvDialogGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGpsTitle == null) {
        break missingId;
      }

      return new DialogRequireGpsBinding((ConstraintLayout) rootView, btnGpsChoseRequire,
          btnGpsChoseSport, ivDialogGpsContent, tvDialogGpsContent, tvDialogGpsNoMovement,
          tvDialogGpsTitle);
    }
    // The numeric id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
