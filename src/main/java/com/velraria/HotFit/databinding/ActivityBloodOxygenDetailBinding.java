/*
 * Holds typed references to the views of the activity_blood_oxygen_detail layout so screen code
 * can reach them without repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind, which finds six required child views by resource ID and stores them with the root
 * in an immutable instance. bind can also wrap a view tree inflated elsewhere. If any required
 * child is absent, construction stops with a NullPointerException naming that child's resource.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

@SuppressWarnings("ALL")
public final class ActivityBloodOxygenDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever view it receives to this
   * type, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyListView bloodOxygenHistoryList;

  @NonNull
  public final AppCompatImageView bloodOxygenPlaceholder;

  @NonNull
  public final AppCompatImageView ivBloodOxygenDetailAnim;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatButton tvBloodOxygenDetailMeasure;

  @NonNull
  public final AppCompatTextView tvBloodOxygenDetailRealTime;

  private ActivityBloodOxygenDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyListView bloodOxygenHistoryList,
      @NonNull AppCompatImageView bloodOxygenPlaceholder,
      @NonNull AppCompatImageView ivBloodOxygenDetailAnim, @NonNull ScrollView scrollview,
      @NonNull AppCompatButton tvBloodOxygenDetailMeasure,
      @NonNull AppCompatTextView tvBloodOxygenDetailRealTime) {
    this.rootView = rootView;
    this.bloodOxygenHistoryList = bloodOxygenHistoryList;
    this.bloodOxygenPlaceholder = bloodOxygenPlaceholder;
    this.ivBloodOxygenDetailAnim = ivBloodOxygenDetailAnim;
    this.scrollview = scrollview;
    this.tvBloodOxygenDetailMeasure = tvBloodOxygenDetailMeasure;
    this.tvBloodOxygenDetailRealTime = tvBloodOxygenDetailRealTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while still
    // returning the layout's own root; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenDetailBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource ID.
    int id;
    // Each step sets id before searching, so a break leaves id on the first child not found;
    // lookups run in field order, so if both the placeholder and the scroll view are absent, only
    // the placeholder is reported.
    missingId: {
      id = R.id.blood_oxygen_history_list;
      MyListView bloodOxygenHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenHistoryList == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_placeholder;
      AppCompatImageView bloodOxygenPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_blood_oxygen_detail_anim;
      AppCompatImageView ivBloodOxygenDetailAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygenDetailAnim == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_detail_measure;
      AppCompatButton tvBloodOxygenDetailMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenDetailMeasure == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_detail_real_time;
      AppCompatTextView tvBloodOxygenDetailRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenDetailRealTime == null) {
        break missingId;
      }

      return new ActivityBloodOxygenDetailBinding((LinearLayoutCompat) rootView,
          bloodOxygenHistoryList, bloodOxygenPlaceholder, ivBloodOxygenDetailAnim, scrollview,
          tvBloodOxygenDetailMeasure, tvBloodOxygenDetailRealTime);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
