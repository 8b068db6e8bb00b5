/*
 * Gives typed references to the views of the activity_sit_long_notify layout: a checkbox, a time
 * row, an image and three text views. Either inflate overload inflates the layout and hands its
 * root to bind. bind can also be called directly on a root that was inflated elsewhere; it
 * resolves every required child by ID and then builds the instance. The references never change
 * after construction, and getRoot returns the LinearLayoutCompat the children were found under.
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

public final class ActivitySitLongNotifyBinding implements ViewBinding {
  /**
   * bind casts the supplied view to this type, so a root of any other class fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbSitLongNotify;

  @NonNull
  public final LinearLayoutCompat llSitLongNotifyTime;

  @NonNull
  public final AppCompatImageView sitLongPlaceholder;

  @NonNull
  public final AppCompatTextView tvSitLongNotifySwitchTitle;

  @NonNull
  public final AppCompatTextView tvSitLongNotifyTime;

  @NonNull
  public final AppCompatTextView tvSitLongNotifyTimeTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references that its
   * null checks have already cleared.
   */
  private ActivitySitLongNotifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbSitLongNotify, @NonNull LinearLayoutCompat llSitLongNotifyTime,
      @NonNull AppCompatImageView sitLongPlaceholder,
      @NonNull AppCompatTextView tvSitLongNotifySwitchTitle,
      @NonNull AppCompatTextView tvSitLongNotifyTime,
      @NonNull AppCompatTextView tvSitLongNotifyTimeTitle) {
    this.rootView = rootView;
    this.cbSitLongNotify = cbSitLongNotify;
    this.llSitLongNotifyTime = llSitLongNotifyTime;
    this.sitLongPlaceholder = sitLongPlaceholder;
    this.tvSitLongNotifySwitchTitle = tvSitLongNotifySwitchTitle;
    this.tvSitLongNotifyTime = tvSitLongNotifyTime;
    this.tvSitLongNotifyTimeTitle = tvSitLongNotifyTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitLongNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitLongNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sit_long_notify, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitLongNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when a lookup returns null and the
    // block is left, id names the first absent view in this order.
    missingId: {
      id = R.id.cb_sit_long_notify;
      AppCompatCheckBox cbSitLongNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbSitLongNotify == null) {
        break missingId;
      }

      id = R.id.ll_sit_long_notify_time;
      LinearLayoutCompat llSitLongNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (llSitLongNotifyTime == null) {
        break missingId;
      }

      id = R.id.sit_long_placeholder;
      AppCompatImageView sitLongPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sitLongPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_sit_long_notify_switch_title;
      AppCompatTextView tvSitLongNotifySwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSitLongNotifySwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_sit_long_notify_time;
      AppCompatTextView tvSitLongNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSitLongNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_sit_long_notify_time_title;
      AppCompatTextView tvSitLongNotifyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSitLongNotifyTimeTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivitySitLongNotifyBinding((LinearLayoutCompat) rootView, cbSitLongNotify,
          llSitLongNotifyTime, sitLongPlaceholder, tvSitLongNotifySwitchTitle, tvSitLongNotifyTime,
          tvSitLongNotifyTimeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
