/*
 * Binds the wrist alarm layout: a save button, a list view and an image view, each looked up once
 * and exposed as a final field. inflate builds the tree and delegates to bind. bind checks the
 * three ids in a fixed order and returns a holder only if all three are present. Otherwise it
 * throws for the first one missing.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityWristAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAlarmSave;

  @NonNull
  public final ListView lvAlarm;

  @NonNull
  public final AppCompatImageView wristAlarmPlaceholder;

  private ActivityWristAlarmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAlarmSave, @NonNull ListView lvAlarm,
      @NonNull AppCompatImageView wristAlarmPlaceholder) {
    this.rootView = rootView;
    this.btnAlarmSave = btnAlarmSave;
    this.lvAlarm = lvAlarm;
    this.wristAlarmPlaceholder = wristAlarmPlaceholder;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, the same type bind casts the
   * root to, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout parameters declared on the root are not applied by a container until
    // the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false so the returned view is the root itself
    // rather than the parent. Attaching, if asked for, happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wrist_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristAlarmBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id pointing at the missing view. For example, if lv_alarm
    // is absent, the message names lv_alarm even though btn_alarm_save was found before it.
    missingId: {
      id = R.id.btn_alarm_save;
      AppCompatButton btnAlarmSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmSave == null) {
        break missingId;
      }

      id = R.id.lv_alarm;
      ListView lvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lvAlarm == null) {
        break missingId;
      }

      id = R.id.wrist_alarm_placeholder;
      AppCompatImageView wristAlarmPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (wristAlarmPlaceholder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast still throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivityWristAlarmBinding((LinearLayoutCompat) rootView, btnAlarmSave, lvAlarm,
          wristAlarmPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
