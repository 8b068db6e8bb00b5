/*
 * Gives typed access to nine views of the activity_scan_connect layout: a device list, layouts,
 * two placeholder images and four text views. The inflate methods build the tree and hand it to
 * bind. bind finds each id under the root in turn and builds the object only when all nine exist.
 * Unlike the other screens here, the root is a PercentFrameLayout, and getRoot returns it with
 * that type.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

public final class ActivityScanConnectBinding implements ViewBinding {
  /**
   * The root's type is PercentFrameLayout rather than the LinearLayoutCompat root used by the
   * neighbouring bindings, and bind casts to it.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final MyListView deviceList;

  @NonNull
  public final LinearLayoutCompat llSearchWrist;

  @NonNull
  public final RelativeLayout rlSearchBand;

  @NonNull
  public final AppCompatImageView scanBandPlaceholder;

  @NonNull
  public final AppCompatImageView scanBlePlaceholder;

  @NonNull
  public final AppCompatTextView tvSearchWristBleStatus;

  @NonNull
  public final AppCompatTextView tvSearchWristNotBind;

  @NonNull
  public final AppCompatTextView tvSearchWristNote;

  @NonNull
  public final AppCompatTextView tvSearchWristTurnOn;

  /**
   * Only bind calls this, with views that all passed their null checks.
   */
  private ActivityScanConnectBinding(@NonNull PercentFrameLayout rootView,
      @NonNull MyListView deviceList, @NonNull LinearLayoutCompat llSearchWrist,
      @NonNull RelativeLayout rlSearchBand, @NonNull AppCompatImageView scanBandPlaceholder,
      @NonNull AppCompatImageView scanBlePlaceholder,
      @NonNull AppCompatTextView tvSearchWristBleStatus,
      @NonNull AppCompatTextView tvSearchWristNotBind, @NonNull AppCompatTextView tvSearchWristNote,
      @NonNull AppCompatTextView tvSearchWristTurnOn) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.llSearchWrist = llSearchWrist;
    this.rlSearchBand = rlSearchBand;
    this.scanBandPlaceholder = scanBandPlaceholder;
    this.scanBlePlaceholder = scanBlePlaceholder;
    this.tvSearchWristBleStatus = tvSearchWristBleStatus;
    this.tvSearchWristNotBind = tvSearchWristNotBind;
    this.tvSearchWristNote = tvSearchWristNote;
    this.tvSearchWristTurnOn = tvSearchWristTurnOn;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params while keeping
    // root as the returned view. Attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_scan_connect, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScanConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out to the error code below; all nine must succeed to reach the
    // return.
    missingId: {
      id = R.id.device_list;
      // The pair-audio binding uses the same device_list id with a plain ListView. Here the result
      // is assigned to a MyListView variable, so a device_list view of another type throws
      // ClassCastException instead of the missing-view error.
      MyListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.ll_search_wrist;
      LinearLayoutCompat llSearchWrist = ViewBindings.findChildViewById(rootView, id);
      if (llSearchWrist == null) {
        break missingId;
      }

      id = R.id.rl_search_band;
      RelativeLayout rlSearchBand = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBand == null) {
        break missingId;
      }

      id = R.id.scan_band_placeholder;
      AppCompatImageView scanBandPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (scanBandPlaceholder == null) {
        break missingId;
      }

      id = R.id.scan_ble_placeholder;
      AppCompatImageView scanBlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (scanBlePlaceholder == null) {
        break missingId;
      }

      // The four text lookups run in declaration order. If tv_search_wrist_ble_status is absent,
      // the notes and turn-on text are never checked.
      id = R.id.tv_search_wrist_ble_status;
      AppCompatTextView tvSearchWristBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWristBleStatus == null) {
        break missingId;
      }

      id = R.id.tv_search_wrist_not_bind;
      AppCompatTextView tvSearchWristNotBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWristNotBind == null) {
        break missingId;
      }

      id = R.id.tv_search_wrist_note;
      AppCompatTextView tvSearchWristNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWristNote == null) {
        break missingId;
      }

      id = R.id.tv_search_wrist_turn_on;
      AppCompatTextView tvSearchWristTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWristTurnOn == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the inflated root is a PercentFrameLayout.
      return new ActivityScanConnectBinding((PercentFrameLayout) rootView, deviceList,
          llSearchWrist, rlSearchBand, scanBandPlaceholder, scanBlePlaceholder,
          tvSearchWristBleStatus, tvSearchWristNotBind, tvSearchWristNote, tvSearchWristTurnOn);
    }
    // id is still the id of the lookup that broke out, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
