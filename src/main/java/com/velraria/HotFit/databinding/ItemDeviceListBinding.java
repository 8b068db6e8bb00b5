/*
 * Binds the item_device_list layout, whose root is a LinearLayoutCompat holding two image views,
 * an inner LinearLayoutCompat and two text views. Callers either inflate the layout, optionally
 * into a parent, or bind an existing root; bind resolves the five children in a fixed order and
 * throws on the first one it cannot find, so a returned binding has every field set.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView bleIcon;

  @NonNull
  public final ImageView bleRssi;

  /**
   * Must be a descendant of the root rather than the root itself, because findChildViewById
   * searches only below the view it is given, so putting this ID on the root LinearLayoutCompat
   * would make bind throw.
   */
  @NonNull
  public final LinearLayoutCompat llItemDevice;

  @NonNull
  public final TextView tvItemDeviceMac;

  @NonNull
  public final TextView tvItemDeviceName;

  private ItemDeviceListBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView bleIcon,
      @NonNull ImageView bleRssi, @NonNull LinearLayoutCompat llItemDevice,
      @NonNull TextView tvItemDeviceMac, @NonNull TextView tvItemDeviceName) {
    this.rootView = rootView;
    this.bleIcon = bleIcon;
    this.bleRssi = bleRssi;
    this.llItemDevice = llItemDevice;
    this.tvItemDeviceMac = tvItemDeviceMac;
    this.tvItemDeviceName = tvItemDeviceName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created without parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order fixes which ID is reported: if both ble_rssi and tv_item_device_name are
    // absent, the message names ble_rssi, since the break happens at the first null.
    missingId: {
      id = R.id.ble_icon;
      ImageView bleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bleIcon == null) {
        break missingId;
      }

      id = R.id.ble_rssi;
      ImageView bleRssi = ViewBindings.findChildViewById(rootView, id);
      if (bleRssi == null) {
        break missingId;
      }

      id = R.id.ll_item_device;
      LinearLayoutCompat llItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (llItemDevice == null) {
        break missingId;
      }

      id = R.id.tv_item_device_mac;
      TextView tvItemDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_item_device_name;
      TextView tvItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; otherwise the result is
      // ClassCastException rather than the missing-view error.
      return new ItemDeviceListBinding((LinearLayoutCompat) rootView, bleIcon, bleRssi,
          llItemDevice, tvItemDeviceMac, tvItemDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
