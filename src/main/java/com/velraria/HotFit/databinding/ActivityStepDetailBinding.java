/*
 * Holds typed references to the views of the step detail screen layout, so callers can read them
 * as fields instead of looking each one up. Callers get an instance through inflate, which builds
 * R.layout.activity_step_detail and hands its root to bind, or they call bind directly on a root
 * that already exists. bind resolves all nine required children in a fixed order. It either passes
 * them to the private constructor or throws if any is absent, so every public field of a returned
 * object is non-null. The root must be a LinearLayoutCompat, since bind casts it.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

/**
 * A view binding class for the view {@code activity_step_detail.xml}.
 */
public final class ActivityStepDetailBinding implements ViewBinding {
  /**
   * Top of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatTextView stepGoals;

  @NonNull
  public final AppCompatImageView stepPlaceholder;

  @NonNull
  public final AppCompatTextView sumStepTime;

  @NonNull
  public final AppCompatTextView tvStepDetailDailyGoal;

  @NonNull
  public final AppCompatTextView tvStepDetailTotal;

  @NonNull
  public final AppCompatTextView tvStepDetailTotalCalorie;

  @NonNull
  public final AppCompatTextView tvStepDetailTotalDistance;

  @NonNull
  public final MyListView tvStepHistoryList;

  private ActivityStepDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScrollView scrollview, @NonNull AppCompatTextView stepGoals,
      @NonNull AppCompatImageView stepPlaceholder, @NonNull AppCompatTextView sumStepTime,
      @NonNull AppCompatTextView tvStepDetailDailyGoal, @NonNull AppCompatTextView tvStepDetailTotal,
      @NonNull AppCompatTextView tvStepDetailTotalCalorie,
      @NonNull AppCompatTextView tvStepDetailTotalDistance, @NonNull MyListView tvStepHistoryList) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.stepGoals = stepGoals;
    this.stepPlaceholder = stepPlaceholder;
    this.sumStepTime = sumStepTime;
    this.tvStepDetailDailyGoal = tvStepDetailDailyGoal;
    this.tvStepDetailTotal = tvStepDetailTotal;
    this.tvStepDetailTotalCalorie = tvStepDetailTotalCalorie;
    this.tvStepDetailTotalDistance = tvStepDetailTotalDistance;
    this.tvStepHistoryList = tvStepHistoryList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done just below, so the result is always built on the
    // inflated layout itself rather than on parent.
    View root = inflater.inflate(R.layout.activity_step_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labelled block leaves id
    // at the first view that was not found. Later views are not searched once one is missing.
    missingId: {
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.step_goals;
      AppCompatTextView stepGoals = ViewBindings.findChildViewById(rootView, id);
      if (stepGoals == null) {
        break missingId;
      }

      id = R.id.step_placeholder;
      AppCompatImageView stepPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (stepPlaceholder == null) {
        break missingId;
      }

      id = R.id.sum_step_time;
      AppCompatTextView sumStepTime = ViewBindings.findChildViewById(rootView, id);
      if (sumStepTime == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_daily_goal;
      AppCompatTextView tvStepDetailDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailDailyGoal == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_total;
      AppCompatTextView tvStepDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailTotal == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_total_calorie;
      AppCompatTextView tvStepDetailTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_total_distance;
      AppCompatTextView tvStepDetailTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_history_list;
      MyListView tvStepHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHistoryList == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // LinearLayoutCompat.
      return new ActivityStepDetailBinding((LinearLayoutCompat) rootView, scrollview, stepGoals,
          stepPlaceholder, sumStepTime, tvStepDetailDailyGoal, tvStepDetailTotal,
          tvStepDetailTotalCalorie, tvStepDetailTotalDistance, tvStepHistoryList);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/step_goals, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
