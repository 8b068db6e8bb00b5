/*
 * Gives typed access to four views of the activity_personal_settings layout, including a circular
 * avatar image and a list. The inflate methods build the tree and hand it to bind. bind checks
 * every id in turn and returns a binding only when all four views exist under the root. getRoot
 * returns that root as a LinearLayoutCompat.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This comes from the circleimageview library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView civPersonalSettingsAvatar;

  @NonNull
  public final LinearLayoutCompat llPersonalSettingsAvatar;

  @NonNull
  public final MyListView lvPersonalSettings;

  @NonNull
  public final AppCompatImageView personalSettingPlaceholder;

  /**
   * The constructor is private, so instances come only from bind, and every view it receives has
   * already been checked for null.
   */
  private ActivityPersonalSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civPersonalSettingsAvatar,
      @NonNull LinearLayoutCompat llPersonalSettingsAvatar, @NonNull MyListView lvPersonalSettings,
      @NonNull AppCompatImageView personalSettingPlaceholder) {
    this.rootView = rootView;
    this.civPersonalSettingsAvatar = civPersonalSettingsAvatar;
    this.llPersonalSettingsAvatar = llPersonalSettingsAvatar;
    this.lvPersonalSettings = lvPersonalSettings;
    this.personalSettingPlaceholder = personalSettingPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params. Attaching is left to the addView call
    // below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    // If attachToParent is true and parent is null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The first failed lookup stops the chain, so later ids are never checked and never
      // reported.
      id = R.id.civ_personal_settings_avatar;
      CircleImageView civPersonalSettingsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPersonalSettingsAvatar == null) {
        break missingId;
      }

      id = R.id.ll_personal_settings_avatar;
      LinearLayoutCompat llPersonalSettingsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalSettingsAvatar == null) {
        break missingId;
      }

      id = R.id.lv_personal_settings;
      MyListView lvPersonalSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvPersonalSettings == null) {
        break missingId;
      }

      id = R.id.personal_setting_placeholder;
      AppCompatImageView personalSettingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (personalSettingPlaceholder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityPersonalSettingsBinding((LinearLayoutCompat) rootView,
          civPersonalSettingsAvatar, llPersonalSettingsAvatar, lvPersonalSettings,
          personalSettingPlaceholder);
    }
    // id holds whichever lookup broke out of the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
