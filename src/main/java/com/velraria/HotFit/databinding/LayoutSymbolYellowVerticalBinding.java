/*
 * Holds the root of the yellow vertical symbol layout. It has no child views to look up, so bind
 * only checks the root for null and keeps it as a plain View.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velraria.HotFit.R;

public final class LayoutSymbolYellowVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutSymbolYellowVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymbolYellowVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymbolYellowVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the symbol view rather than the parent. addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_symbol_yellow_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymbolYellowVerticalBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSymbolYellowVerticalBinding(rootView);
  }
}
