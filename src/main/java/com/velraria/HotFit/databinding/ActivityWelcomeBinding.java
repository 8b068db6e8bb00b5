/*
 * Wraps the welcome layout so callers reach its two buttons and its text view through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its top
 * view to bind. bind finds each required child and only then creates the immutable holder. If any
 * child is missing, construction stops with a NullPointerException naming that id.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns it as a RelativeLayout, and bind casts to that type, so
   * the layout must keep a RelativeLayout at its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button testBleBtn;

  @NonNull
  public final TextView testPhoneBrand;

  @NonNull
  public final Button weaterBtn;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Button testBleBtn,
      @NonNull TextView testPhoneBrand, @NonNull Button weaterBtn) {
    this.rootView = rootView;
    this.testBleBtn = testBleBtn;
    this.testPhoneBrand = testPhoneBrand;
    this.weaterBtn = weaterBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, with parent only supplying layout
    // parameters. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break the variable names the
    // first child that was not found.
    int id;
    missingId: {
      id = R.id.test_ble_btn;
      Button testBleBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBleBtn == null) {
        break missingId;
      }

      id = R.id.test_phone_brand;
      TextView testPhoneBrand = ViewBindings.findChildViewById(rootView, id);
      if (testPhoneBrand == null) {
        break missingId;
      }

      id = R.id.weater_btn;
      Button weaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (weaterBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a view
      // from another layout.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, testBleBtn, testPhoneBrand,
          weaterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
