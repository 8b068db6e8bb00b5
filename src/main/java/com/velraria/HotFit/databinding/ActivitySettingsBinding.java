/*
 * Gives typed access to two views of the activity_settings layout: a MyListView and a placeholder
 * image. The inflate methods build the tree and pass it to bind. bind returns a binding only when
 * both views are found under the root, and otherwise throws naming the first one missing.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyListView lvActivitySettings;

  @NonNull
  public final AppCompatImageView settingPlaceholder;

  /**
   * The constructor is private, so only bind creates instances, after null-checking both views.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyListView lvActivitySettings, @NonNull AppCompatImageView settingPlaceholder) {
    this.rootView = rootView;
    this.lvActivitySettings = lvActivitySettings;
    this.settingPlaceholder = settingPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // lv_activity_settings is checked first. If both ids are absent, only it is reported.
      id = R.id.lv_activity_settings;
      MyListView lvActivitySettings = ViewBindings.findChildViewById(rootView, id);
      if (lvActivitySettings == null) {
        break missingId;
      }

      id = R.id.setting_placeholder;
      AppCompatImageView settingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (settingPlaceholder == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, lvActivitySettings,
          settingPlaceholder);
    }
    // This is reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
