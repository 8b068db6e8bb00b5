/*
 * Holds the root of the light gray horizontal line layout with margin. It has no views to look up,
 * so bind only guards against null and keeps the root as a plain View.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velraria.HotFit.R;

public final class LayoutLineGrayLightHorizontalMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLineGrayLightHorizontalMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineGrayLightHorizontalMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineGrayLightHorizontalMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the line root itself, so bind receives it directly. addView then
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_line_gray_light_horizontal_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineGrayLightHorizontalMarginBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLineGrayLightHorizontalMarginBinding(rootView);
  }
}
