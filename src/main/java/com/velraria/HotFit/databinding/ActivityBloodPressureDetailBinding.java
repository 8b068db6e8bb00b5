/*
 * Gives typed access to the views of the activity_blood_pressure_detail layout: the history list,
 * placeholder and animation images, scroll view, measure button and a text view. Either inflate
 * overload inflates the layout and calls bind, which resolves each of the six children by resource
 * ID and builds an immutable holder around them and the root. bind accepts any already-inflated
 * tree of this layout. A child that cannot be found aborts the build with a NullPointerException
 * carrying its resource name.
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
public final class ActivityBloodPressureDetailBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; it is the same object bind was given, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyListView bloodPressureHistoryList;

  @NonNull
  public final AppCompatImageView bloodPressurePlaceholder;

  @NonNull
  public final AppCompatImageView ivBloodPressureDetailAnim;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatButton tvBloodPressureDetailMeasure;

  @NonNull
  public final AppCompatTextView tvBloodPressureDetailPush;

  private ActivityBloodPressureDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyListView bloodPressureHistoryList,
      @NonNull AppCompatImageView bloodPressurePlaceholder,
      @NonNull AppCompatImageView ivBloodPressureDetailAnim, @NonNull ScrollView scrollview,
      @NonNull AppCompatButton tvBloodPressureDetailMeasure,
      @NonNull AppCompatTextView tvBloodPressureDetailPush) {
    this.rootView = rootView;
    this.bloodPressureHistoryList = bloodPressureHistoryList;
    this.bloodPressurePlaceholder = bloodPressurePlaceholder;
    this.ivBloodPressureDetailAnim = ivBloodPressureDetailAnim;
    this.scrollview = scrollview;
    this.tvBloodPressureDetailMeasure = tvBloodPressureDetailMeasure;
    this.tvBloodPressureDetailPush = tvBloodPressureDetailPush;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no container, so nothing is attached and the root keeps only its own
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied, so the returned view is the layout
    // root and attaching is handled by the next step.
    View root = inflater.inflate(R.layout.activity_blood_pressure_detail, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureDetailBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource ID.
    int id;
    // Searches happen in a fixed order and stop at the first failure; id always holds the ID of
    // the search that just ran, which is what the code after the block reports.
    missingId: {
      id = R.id.blood_pressure_history_list;
      // The result type is inferred from the variable, so a view with this ID but an incompatible
      // class throws ClassCastException rather than breaking out.
      MyListView bloodPressureHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureHistoryList == null) {
        break missingId;
      }

      id = R.id.blood_pressure_placeholder;
      AppCompatImageView bloodPressurePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressurePlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure_detail_anim;
      AppCompatImageView ivBloodPressureDetailAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressureDetailAnim == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_detail_measure;
      AppCompatButton tvBloodPressureDetailMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDetailMeasure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_detail_push;
      AppCompatTextView tvBloodPressureDetailPush = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDetailPush == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new ActivityBloodPressureDetailBinding((LinearLayoutCompat) rootView,
          bloodPressureHistoryList, bloodPressurePlaceholder, ivBloodPressureDetailAnim, scrollview,
          tvBloodPressureDetailMeasure, tvBloodPressureDetailPush);
    }
    // Converts the failing ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
