/*
 * Binds the app-permission screen's layout, exposing its placeholder image, the auto-boot and
 * power-setting buttons and two text views as final fields. Creation flows inflate, then bind,
 * then the private constructor, and bind refuses to build a binding unless all five views exist in
 * the inflated tree, throwing with the missing view's name instead.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityAppPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appPermissionPlaceholder;

  @NonNull
  public final AppCompatButton btAutoBoot;

  @NonNull
  public final AppCompatButton btPowerSetting;

  @NonNull
  public final AppCompatTextView mobilePhone;

  @NonNull
  public final AppCompatTextView mobilePhoneOne;

  /**
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private ActivityAppPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appPermissionPlaceholder, @NonNull AppCompatButton btAutoBoot,
      @NonNull AppCompatButton btPowerSetting, @NonNull AppCompatTextView mobilePhone,
      @NonNull AppCompatTextView mobilePhoneOne) {
    this.rootView = rootView;
    this.appPermissionPlaceholder = appPermissionPlaceholder;
    this.btAutoBoot = btAutoBoot;
    this.btPowerSetting = btPowerSetting;
    this.mobilePhone = mobilePhone;
    this.mobilePhoneOne = mobilePhoneOne;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root keeps no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false; when the caller asks to attach,
    // addView below does it, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_app_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absence; if bt_auto_boot is missing,
    // bt_power_setting and later ids are never searched, and the error names bt_auto_boot.
    missingId: {
      id = R.id.app_permission_placeholder;
      AppCompatImageView appPermissionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (appPermissionPlaceholder == null) {
        break missingId;
      }

      id = R.id.bt_auto_boot;
      AppCompatButton btAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (btAutoBoot == null) {
        break missingId;
      }

      id = R.id.bt_power_setting;
      AppCompatButton btPowerSetting = ViewBindings.findChildViewById(rootView, id);
      if (btPowerSetting == null) {
        break missingId;
      }

      id = R.id.mobile_phone;
      AppCompatTextView mobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhone == null) {
        break missingId;
      }

      id = R.id.mobile_phone_one;
      AppCompatTextView mobilePhoneOne = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneOne == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityAppPermissionBinding((LinearLayoutCompat) rootView,
          appPermissionPlaceholder, btAutoBoot, btPowerSetting, mobilePhone, mobilePhoneOne);
    }
    // Reached only after a break, when id holds the last looked-up, missing id; the resource name
    // turns it into readable text such as com.velraria.HotFit:id/bt_auto_boot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
