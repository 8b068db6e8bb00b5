/*
 * Binds a layout whose only required piece is a LinearLayout root. No child views are looked up.
 * bind just checks the root and wraps it, and the inflate overloads feed it the inflated view.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velraria.HotFit.R;

public final class NeedThisForMavenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NeedThisForMavenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedThisForMavenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedThisForMavenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.need_this_for_maven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedThisForMavenBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message "rootView" instead of a later, less
    // specific error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout root succeeds. Another view type throws ClassCastException here.
    return new NeedThisForMavenBinding((LinearLayout) rootView);
  }
}
