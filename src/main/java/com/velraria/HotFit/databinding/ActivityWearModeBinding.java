/*
 * Binds the three required views of the wear mode screen layout to final fields. inflate builds
 * R.layout.activity_wear_mode, optionally adds it to a parent and delegates to bind. bind looks up
 * ll_wear_mode, tv_wear_mode and wear_mode_placeholder in that order and throws a
 * NullPointerException naming the first id that is absent, so a returned binding never has a null
 * field.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

/**
 * A view binding class for the view {@code activity_wear_mode.xml}.
 */
public final class ActivityWearModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested LinearLayoutCompat found by id, distinct from the root even though it has the same
   * type.
   */
  @NonNull
  public final LinearLayoutCompat llWearMode;

  @NonNull
  public final AppCompatTextView tvWearMode;

  @NonNull
  public final AppCompatImageView wearModePlaceholder;

  private ActivityWearModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llWearMode, @NonNull AppCompatTextView tvWearMode,
      @NonNull AppCompatImageView wearModePlaceholder) {
    this.rootView = rootView;
    this.llWearMode = llWearMode;
    this.tvWearMode = tvWearMode;
    this.wearModePlaceholder = wearModePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWearModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wear_mode, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with attach set to false and
    // adding the view afterwards keeps the inflated layout as the root of the result.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_wear_mode;
      LinearLayoutCompat llWearMode = ViewBindings.findChildViewById(rootView, id);
      if (llWearMode == null) {
        break missingId;
      }

      id = R.id.tv_wear_mode;
      AppCompatTextView tvWearMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWearMode == null) {
        break missingId;
      }

      id = R.id.wear_mode_placeholder;
      AppCompatImageView wearModePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (wearModePlaceholder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayoutCompat or
      // the cast throws.
      return new ActivityWearModeBinding((LinearLayoutCompat) rootView, llWearMode, tvWearMode,
          wearModePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
