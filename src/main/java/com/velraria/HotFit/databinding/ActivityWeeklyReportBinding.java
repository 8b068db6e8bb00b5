/*
 * Holds final references to the weekly report screen's root and its nine required children, looked
 * up from R.layout.activity_weekly_report. Callers either inflate the layout, optionally attaching
 * it to a parent, or pass a root that already exists to bind. Both paths end in bind, which
 * resolves the children in field order and throws a NullPointerException with the resource name of
 * the first one missing. A successful bind therefore guarantees that all fields are non-null, and
 * the root must be a LinearLayoutCompat for the final cast.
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
 * A view binding class for the view {@code activity_weekly_report.xml}.
 */
public final class ActivityWeeklyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as plain View, so any view class with id foot_detail_bg satisfies the lookup.
   */
  @NonNull
  public final View footDetailBg;

  @NonNull
  public final AppCompatImageView ivExercise;

  /**
   * A nested LinearLayoutCompat found by id, separate from the root.
   */
  @NonNull
  public final LinearLayoutCompat llFootDetailData;

  @NonNull
  public final AppCompatTextView tvFootDetailTotalUsage;

  /**
   * These ids reuse the tv_step_detail_ names; lookups are scoped to this root, so the same ids in
   * another inflated layout do not interfere.
   */
  @NonNull
  public final AppCompatTextView tvStepDetailDailyGoal;

  @NonNull
  public final AppCompatTextView tvStepDetailDate;

  @NonNull
  public final AppCompatTextView tvStepDetailTotal;

  @NonNull
  public final AppCompatTextView tvStepDetailTotalDistance;

  @NonNull
  public final AppCompatTextView tvStepDetailWeekDate;

  private ActivityWeeklyReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View footDetailBg, @NonNull AppCompatImageView ivExercise,
      @NonNull LinearLayoutCompat llFootDetailData,
      @NonNull AppCompatTextView tvFootDetailTotalUsage,
      @NonNull AppCompatTextView tvStepDetailDailyGoal, @NonNull AppCompatTextView tvStepDetailDate,
      @NonNull AppCompatTextView tvStepDetailTotal,
      @NonNull AppCompatTextView tvStepDetailTotalDistance,
      @NonNull AppCompatTextView tvStepDetailWeekDate) {
    this.rootView = rootView;
    this.footDetailBg = footDetailBg;
    this.ivExercise = ivExercise;
    this.llFootDetailData = llFootDetailData;
    this.tvFootDetailTotalUsage = tvFootDetailTotalUsage;
    this.tvStepDetailDailyGoal = tvStepDetailDailyGoal;
    this.tvStepDetailDate = tvStepDetailDate;
    this.tvStepDetailTotal = tvStepDetailTotal;
    this.tvStepDetailTotalDistance = tvStepDetailTotalDistance;
    this.tvStepDetailWeekDate = tvStepDetailWeekDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view below keeps the returned root equal
    // to the inflated layout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weekly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyReportBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing child. For example, if iv_exercise is absent, only
    // foot_detail_bg was found, and the exception names iv_exercise.
    missingId: {
      id = R.id.foot_detail_bg;
      View footDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (footDetailBg == null) {
        break missingId;
      }

      id = R.id.iv_exercise;
      AppCompatImageView ivExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivExercise == null) {
        break missingId;
      }

      id = R.id.ll_foot_detail_data;
      LinearLayoutCompat llFootDetailData = ViewBindings.findChildViewById(rootView, id);
      if (llFootDetailData == null) {
        break missingId;
      }

      id = R.id.tv_foot_detail_total_usage;
      AppCompatTextView tvFootDetailTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvFootDetailTotalUsage == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_daily_goal;
      AppCompatTextView tvStepDetailDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailDailyGoal == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_date;
      AppCompatTextView tvStepDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_total;
      AppCompatTextView tvStepDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailTotal == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_total_distance;
      AppCompatTextView tvStepDetailTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_week_date;
      AppCompatTextView tvStepDetailWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailWeekDate == null) {
        break missingId;
      }

      // All nine children were found; casting the root throws a ClassCastException if it is not a
      // LinearLayoutCompat.
      return new ActivityWeeklyReportBinding((LinearLayoutCompat) rootView, footDetailBg, ivExercise,
          llFootDetailData, tvFootDetailTotalUsage, tvStepDetailDailyGoal, tvStepDetailDate,
          tvStepDetailTotal, tvStepDetailTotalDistance, tvStepDetailWeekDate);
    }
    // The id set just before the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
