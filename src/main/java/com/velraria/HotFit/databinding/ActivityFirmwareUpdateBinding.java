/*
 * Wraps the activity_firmware_update layout, binding only its LinearLayoutCompat root with no
 * child lookups. inflate creates the layout and calls bind, which checks and casts the root.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velraria.HotFit.R;

@SuppressWarnings("ALL")
public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityFirmwareUpdateBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Rejects null up front; otherwise the cast would pass null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement on the tree is that its root is a LinearLayoutCompat; any other class
    // throws ClassCastException.
    return new ActivityFirmwareUpdateBinding((LinearLayoutCompat) rootView);
  }
}
