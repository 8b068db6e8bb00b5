/*
 * Holds typed references to the nine views of the alarm edit layout: a vibrate check box, three
 * row containers for label, time and type, four text views and a placeholder image. The inflate
 * overloads create the tree and pass its top view to bind. bind resolves each id in declaration
 * order and constructs the holder only after every lookup succeeds. All fields are final, so one
 * instance stays tied to the tree it was bound to, and a new tree needs a new bind.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityWristAlarmEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type must match the cast in bind, or
   * binding fails.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbAlarmVibrate;

  @NonNull
  public final LinearLayoutCompat llAlarmLabel;

  @NonNull
  public final LinearLayoutCompat llAlarmTime;

  @NonNull
  public final LinearLayoutCompat llAlarmType;

  @NonNull
  public final AppCompatTextView tvAlarmComplete;

  @NonNull
  public final AppCompatTextView tvAlarmLabel;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvAlarmType;

  @NonNull
  public final AppCompatImageView wristAlarmEditPlaceholder;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ActivityWristAlarmEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbAlarmVibrate, @NonNull LinearLayoutCompat llAlarmLabel,
      @NonNull LinearLayoutCompat llAlarmTime, @NonNull LinearLayoutCompat llAlarmType,
      @NonNull AppCompatTextView tvAlarmComplete, @NonNull AppCompatTextView tvAlarmLabel,
      @NonNull AppCompatTextView tvAlarmTime, @NonNull AppCompatTextView tvAlarmType,
      @NonNull AppCompatImageView wristAlarmEditPlaceholder) {
    this.rootView = rootView;
    this.cbAlarmVibrate = cbAlarmVibrate;
    this.llAlarmLabel = llAlarmLabel;
    this.llAlarmTime = llAlarmTime;
    this.llAlarmType = llAlarmType;
    this.tvAlarmComplete = tvAlarmComplete;
    this.tvAlarmLabel = tvAlarmLabel;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
    this.wristAlarmEditPlaceholder = wristAlarmEditPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristAlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root therefore carries no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristAlarmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view equal to the layout root that bind expects. A
    // true value would return parent instead, and bind would then search the wrong tree and cast
    // the parent.
    View root = inflater.inflate(R.layout.activity_wrist_alarm_edit, parent, false);
    // Callers that ask to attach must supply a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristAlarmEditBinding bind(@NonNull View rootView) {
    // Records the id currently being resolved, so the failure path below the block can report
    // exactly which lookup came back null.
    int id;
    missingId: {
      // The order of lookups only decides which missing view is reported. With both
      // cb_alarm_vibrate and tv_alarm_time absent, only cb_alarm_vibrate is named, because the
      // first null breaks out at once.
      id = R.id.cb_alarm_vibrate;
      AppCompatCheckBox cbAlarmVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarmVibrate == null) {
        break missingId;
      }

      id = R.id.ll_alarm_label;
      LinearLayoutCompat llAlarmLabel = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmLabel == null) {
        break missingId;
      }

      id = R.id.ll_alarm_time;
      LinearLayoutCompat llAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTime == null) {
        break missingId;
      }

      id = R.id.ll_alarm_type;
      LinearLayoutCompat llAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_complete;
      AppCompatTextView tvAlarmComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmComplete == null) {
        break missingId;
      }

      id = R.id.tv_alarm_label;
      AppCompatTextView tvAlarmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLabel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      AppCompatTextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.wrist_alarm_edit_placeholder;
      AppCompatImageView wristAlarmEditPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (wristAlarmEditPlaceholder == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if the root view has a different
      // type.
      return new ActivityWristAlarmEditBinding((LinearLayoutCompat) rootView, cbAlarmVibrate,
          llAlarmLabel, llAlarmTime, llAlarmType, tvAlarmComplete, tvAlarmLabel, tvAlarmTime,
          tvAlarmType, wristAlarmEditPlaceholder);
    }
    // The message carries the full resource name, e.g. "com.velraria.HotFit:id/cb_alarm_vibrate".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Callers get an exception, never a null holder, so a layout
    // lacking any of the nine ids fails at bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
