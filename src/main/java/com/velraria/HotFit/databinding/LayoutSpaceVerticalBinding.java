/*
 * Wraps the vertical spacer layout, whose root must be a Space. There are no child views, so bind
 * only rejects null and casts the root.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velraria.HotFit.R;

public final class LayoutSpaceVerticalBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private LayoutSpaceVerticalBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the Space itself, and addView attaches it only when asked. A null
    // parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_space_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Space throws ClassCastException at this cast.
    return new LayoutSpaceVerticalBinding((Space) rootView);
  }
}
