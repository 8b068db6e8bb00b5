/*
 * Binds the views of the fragment_main_device layout to typed fields. These are test and weather
 * buttons, a custom time edit and button, device status image and text views, three edit texts, a
 * nested LinearLayoutCompat and four MyListView lists. inflate builds the layout and hands its
 * root to bind. bind checks seventeen ids one after another and either returns a binding holding
 * all of them with the root, or throws naming the first id not found.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

public final class FragmentMainDeviceBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and bind casts to that type. Getting a different root type
   * wrong surfaces as a ClassCastException in bind, not as a missing-view error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton appBandDialTest;

  @NonNull
  public final AppCompatButton appPushTest;

  @NonNull
  public final AppCompatButton customTimeButton;

  @NonNull
  public final AppCompatEditText customTimeEdit;

  /**
   * A LinearLayoutCompat found below the root, so it is a separate object from rootView despite
   * the shared type.
   */
  @NonNull
  public final LinearLayoutCompat deviceLinear;

  @NonNull
  public final AppCompatImageView devicePlaceholder;

  @NonNull
  public final AppCompatTextView deviceState;

  @NonNull
  public final AppCompatImageView ivMainDeviceMsg;

  @NonNull
  public final AppCompatImageView ivMainDeviceStatus;

  /**
   * The four MyListView fields are looked up in bind by id order four, one, three, two, which is
   * alphabetical by id name, not numeric.
   */
  @NonNull
  public final MyListView lvMainDeviceFourSettings;

  @NonNull
  public final MyListView lvMainDeviceOneSettings;

  @NonNull
  public final MyListView lvMainDeviceThreeSettings;

  @NonNull
  public final MyListView lvMainDeviceTwoSettings;

  @NonNull
  public final AppCompatButton settingWeather;

  @NonNull
  public final AppCompatTextView tvMainDeviceConnect;

  @NonNull
  public final AppCompatEditText weater;

  @NonNull
  public final AppCompatEditText wendu;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. The fields are final, so the binding cannot later point at other views.
   */
  private FragmentMainDeviceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton appBandDialTest, @NonNull AppCompatButton appPushTest,
      @NonNull AppCompatButton customTimeButton, @NonNull AppCompatEditText customTimeEdit,
      @NonNull LinearLayoutCompat deviceLinear, @NonNull AppCompatImageView devicePlaceholder,
      @NonNull AppCompatTextView deviceState, @NonNull AppCompatImageView ivMainDeviceMsg,
      @NonNull AppCompatImageView ivMainDeviceStatus,
      @NonNull MyListView lvMainDeviceFourSettings, @NonNull MyListView lvMainDeviceOneSettings,
      @NonNull MyListView lvMainDeviceThreeSettings, @NonNull MyListView lvMainDeviceTwoSettings,
      @NonNull AppCompatButton settingWeather, @NonNull AppCompatTextView tvMainDeviceConnect,
      @NonNull AppCompatEditText weater, @NonNull AppCompatEditText wendu) {
    this.rootView = rootView;
    this.appBandDialTest = appBandDialTest;
    this.appPushTest = appPushTest;
    this.customTimeButton = customTimeButton;
    this.customTimeEdit = customTimeEdit;
    this.deviceLinear = deviceLinear;
    this.devicePlaceholder = devicePlaceholder;
    this.deviceState = deviceState;
    this.ivMainDeviceMsg = ivMainDeviceMsg;
    this.ivMainDeviceStatus = ivMainDeviceStatus;
    this.lvMainDeviceFourSettings = lvMainDeviceFourSettings;
    this.lvMainDeviceOneSettings = lvMainDeviceOneSettings;
    this.lvMainDeviceThreeSettings = lvMainDeviceThreeSettings;
    this.lvMainDeviceTwoSettings = lvMainDeviceTwoSettings;
    this.settingWeather = settingWeather;
    this.tvMainDeviceConnect = tvMainDeviceConnect;
    this.weater = weater;
    this.wendu = wendu;
  }

  /**
   * Returns the same root view that bind received; a fragment would hand this to the framework as
   * its content view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent so the root receives layout params, but is told not to attach it,
   * so the returned view is the layout root. When attachToParent is true the root is added by
   * addView, which needs a non-null parent; with the one-argument inflate the root stays detached.
   */
  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces seventeen separate throws. Each step stores its id, searches, and
    // breaks out on null, so the code after the block can build one message from whichever id
    // failed.
    missingId: {
      // Lookups run in this fixed order, so it decides which view is named when several are
      // absent. For example, if custom_time_edit and wendu are both missing, the loop stops at
      // custom_time_edit and wendu is never checked.
      id = R.id.app_band_dial_test;
      AppCompatButton appBandDialTest = ViewBindings.findChildViewById(rootView, id);
      if (appBandDialTest == null) {
        break missingId;
      }

      id = R.id.app_push_test;
      AppCompatButton appPushTest = ViewBindings.findChildViewById(rootView, id);
      if (appPushTest == null) {
        break missingId;
      }

      id = R.id.custom_time_button;
      AppCompatButton customTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (customTimeButton == null) {
        break missingId;
      }

      id = R.id.custom_time_edit;
      AppCompatEditText customTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (customTimeEdit == null) {
        break missingId;
      }

      id = R.id.device_linear;
      LinearLayoutCompat deviceLinear = ViewBindings.findChildViewById(rootView, id);
      if (deviceLinear == null) {
        break missingId;
      }

      id = R.id.device_placeholder;
      AppCompatImageView devicePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (devicePlaceholder == null) {
        break missingId;
      }

      id = R.id.device_state;
      AppCompatTextView deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.iv_main_device_msg;
      AppCompatImageView ivMainDeviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDeviceMsg == null) {
        break missingId;
      }

      id = R.id.iv_main_device_status;
      AppCompatImageView ivMainDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDeviceStatus == null) {
        break missingId;
      }

      // The four settings lists are checked alphabetically by id name, so a missing four_settings
      // list is reported before a missing one_settings list.
      id = R.id.lv_main_device_four_settings;
      MyListView lvMainDeviceFourSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvMainDeviceFourSettings == null) {
        break missingId;
      }

      id = R.id.lv_main_device_one_settings;
      MyListView lvMainDeviceOneSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvMainDeviceOneSettings == null) {
        break missingId;
      }

      id = R.id.lv_main_device_three_settings;
      MyListView lvMainDeviceThreeSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvMainDeviceThreeSettings == null) {
        break missingId;
      }

      id = R.id.lv_main_device_two_settings;
      MyListView lvMainDeviceTwoSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvMainDeviceTwoSettings == null) {
        break missingId;
      }

      id = R.id.setting_weather;
      AppCompatButton settingWeather = ViewBindings.findChildViewById(rootView, id);
      if (settingWeather == null) {
        break missingId;
      }

      id = R.id.tv_main_device_connect;
      AppCompatTextView tvMainDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeviceConnect == null) {
        break missingId;
      }

      // These two edit text ids are used exactly as they appear in the layout resources; the field
      // names mirror them.
      id = R.id.weater;
      AppCompatEditText weater = ViewBindings.findChildViewById(rootView, id);
      if (weater == null) {
        break missingId;
      }

      id = R.id.wendu;
      AppCompatEditText wendu = ViewBindings.findChildViewById(rootView, id);
      if (wendu == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root cast here is the last point
      // of failure and throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentMainDeviceBinding((LinearLayoutCompat) rootView, appBandDialTest, appPushTest,
          customTimeButton, customTimeEdit, deviceLinear, devicePlaceholder, deviceState,
          ivMainDeviceMsg, ivMainDeviceStatus, lvMainDeviceFourSettings, lvMainDeviceOneSettings,
          lvMainDeviceThreeSettings, lvMainDeviceTwoSettings, settingWeather, tvMainDeviceConnect,
          weater, wendu);
    }
    // Only reached by a break, so id is the first id in lookup order whose view was null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so a caller
    // sees which view the layout lacks rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
