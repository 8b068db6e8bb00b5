/*
 * Binds the fragment_main_home layout: it holds a LinearLayoutCompat root and twenty typed child
 * views, among them a ScrollView, several LinearLayoutCompat groups, one RelativeLayout and a set
 * of text and image views. The layout is either inflated by inflate or taken as an existing view
 * by bind, and in both cases bind fills every field by resource ID lookup. Construction is
 * all-or-nothing: a single absent ID stops bind with a NullPointerException carrying that ID's
 * resource name. The object keeps no other state and exposes the root through getRoot.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

/**
 * Every instance comes out of bind with all twenty-one references checked, so code holding one can
 * use any field without a null check.
 */
public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView homeExerciseGoal;

  @NonNull
  public final AppCompatImageView homePlaceholder;

  @NonNull
  public final AppCompatTextView homeSleepTime;

  @NonNull
  public final AppCompatImageView ivMainHomeBack;

  @NonNull
  public final AppCompatImageView ivMainHomeMsg;

  @NonNull
  public final AppCompatImageView ivMainHomeShare;

  @NonNull
  public final LinearLayoutCompat llMainHomeBloodOxygen;

  @NonNull
  public final LinearLayoutCompat llMainHomeBloodPressure;

  /**
   * Typed RelativeLayout, while the other four ll fields are LinearLayoutCompat. bind's lookup for
   * this ID therefore requires a RelativeLayout in the layout, and changing that element's class
   * means changing this type and the matching variable in bind.
   */
  @NonNull
  public final RelativeLayout llMainHomeFootCount;

  @NonNull
  public final LinearLayoutCompat llMainHomeHeartRate;

  @NonNull
  public final LinearLayoutCompat llMainHomeSleep;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatTextView sportsStatistics;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView tvMainHomeBloodOxygen;

  @NonNull
  public final AppCompatTextView tvMainHomeBloodPressure;

  @NonNull
  public final AppCompatTextView tvMainHomeHeartRate;

  @NonNull
  public final AppCompatTextView tvMainHomeStepCalorie;

  @NonNull
  public final AppCompatTextView tvMainHomeStepDistance;

  @NonNull
  public final AppCompatTextView tvMainHomeStepNum;

  /**
   * Only bind calls this, with arguments in the order of the field declarations. Adding a view
   * means adding a field, a parameter here, an assignment below, a lookup in bind, and the
   * argument in the same position in bind's constructor call.
   */
  private FragmentMainHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView homeExerciseGoal, @NonNull AppCompatImageView homePlaceholder,
      @NonNull AppCompatTextView homeSleepTime, @NonNull AppCompatImageView ivMainHomeBack,
      @NonNull AppCompatImageView ivMainHomeMsg, @NonNull AppCompatImageView ivMainHomeShare,
      @NonNull LinearLayoutCompat llMainHomeBloodOxygen,
      @NonNull LinearLayoutCompat llMainHomeBloodPressure,
      @NonNull RelativeLayout llMainHomeFootCount, @NonNull LinearLayoutCompat llMainHomeHeartRate,
      @NonNull LinearLayoutCompat llMainHomeSleep, @NonNull ScrollView scrollview,
      @NonNull AppCompatTextView sportsStatistics, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView tvMainHomeBloodOxygen,
      @NonNull AppCompatTextView tvMainHomeBloodPressure,
      @NonNull AppCompatTextView tvMainHomeHeartRate,
      @NonNull AppCompatTextView tvMainHomeStepCalorie,
      @NonNull AppCompatTextView tvMainHomeStepDistance,
      @NonNull AppCompatTextView tvMainHomeStepNum) {
    this.rootView = rootView;
    this.homeExerciseGoal = homeExerciseGoal;
    this.homePlaceholder = homePlaceholder;
    this.homeSleepTime = homeSleepTime;
    this.ivMainHomeBack = ivMainHomeBack;
    this.ivMainHomeMsg = ivMainHomeMsg;
    this.ivMainHomeShare = ivMainHomeShare;
    this.llMainHomeBloodOxygen = llMainHomeBloodOxygen;
    this.llMainHomeBloodPressure = llMainHomeBloodPressure;
    this.llMainHomeFootCount = llMainHomeFootCount;
    this.llMainHomeHeartRate = llMainHomeHeartRate;
    this.llMainHomeSleep = llMainHomeSleep;
    this.scrollview = scrollview;
    this.sportsStatistics = sportsStatistics;
    this.textDate = textDate;
    this.tvMainHomeBloodOxygen = tvMainHomeBloodOxygen;
    this.tvMainHomeBloodPressure = tvMainHomeBloodPressure;
    this.tvMainHomeHeartRate = tvMainHomeHeartRate;
    this.tvMainHomeStepCalorie = tvMainHomeStepCalorie;
    this.tvMainHomeStepDistance = tvMainHomeStepDistance;
    this.tvMainHomeStepNum = tvMainHomeStepNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Gives back the root that bind received, already typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The inflater then returns the
    // inflated root itself rather than the parent, and the parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, which receives the root as its
      // last child.
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step below stores an ID in id, looks the view up under rootView, and leaves the block
    // on null. The block never completes normally, since its last statement returns.
    missingId: {
      id = R.id.home_exercise_goal;
      // The generic lookup takes its type from this variable, so a view with this ID of another
      // class throws ClassCastException here, which is not caught.
      AppCompatTextView homeExerciseGoal = ViewBindings.findChildViewById(rootView, id);
      if (homeExerciseGoal == null) {
        break missingId;
      }

      id = R.id.home_placeholder;
      AppCompatImageView homePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (homePlaceholder == null) {
        break missingId;
      }

      id = R.id.home_sleep_time;
      AppCompatTextView homeSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepTime == null) {
        break missingId;
      }

      id = R.id.iv_main_home_back;
      AppCompatImageView ivMainHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_main_home_msg;
      AppCompatImageView ivMainHomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHomeMsg == null) {
        break missingId;
      }

      id = R.id.iv_main_home_share;
      AppCompatImageView ivMainHomeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHomeShare == null) {
        break missingId;
      }

      id = R.id.ll_main_home_blood_oxygen;
      LinearLayoutCompat llMainHomeBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeBloodOxygen == null) {
        break missingId;
      }

      id = R.id.ll_main_home_blood_pressure;
      LinearLayoutCompat llMainHomeBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_main_home_foot_count;
      RelativeLayout llMainHomeFootCount = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeFootCount == null) {
        break missingId;
      }

      id = R.id.ll_main_home_heart_rate;
      LinearLayoutCompat llMainHomeHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeHeartRate == null) {
        break missingId;
      }

      id = R.id.ll_main_home_sleep;
      LinearLayoutCompat llMainHomeSleep = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeSleep == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sports_statistics;
      AppCompatTextView sportsStatistics = ViewBindings.findChildViewById(rootView, id);
      if (sportsStatistics == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.tv_main_home_blood_oxygen;
      AppCompatTextView tvMainHomeBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_main_home_blood_pressure;
      AppCompatTextView tvMainHomeBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_main_home_heart_rate;
      AppCompatTextView tvMainHomeHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_main_home_step_calorie;
      AppCompatTextView tvMainHomeStepCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeStepCalorie == null) {
        break missingId;
      }

      id = R.id.tv_main_home_step_distance;
      AppCompatTextView tvMainHomeStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeStepDistance == null) {
        break missingId;
      }

      id = R.id.tv_main_home_step_num;
      AppCompatTextView tvMainHomeStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeStepNum == null) {
        break missingId;
      }

      // rootView is cast only here, after the twenty lookups, so a root of another class passes
      // every lookup and then fails with ClassCastException.
      return new FragmentMainHomeBinding((LinearLayoutCompat) rootView, homeExerciseGoal,
          homePlaceholder, homeSleepTime, ivMainHomeBack, ivMainHomeMsg, ivMainHomeShare,
          llMainHomeBloodOxygen, llMainHomeBloodPressure, llMainHomeFootCount, llMainHomeHeartRate, llMainHomeSleep, scrollview, sportsStatistics, textDate,
          tvMainHomeBloodOxygen, tvMainHomeBloodPressure, tvMainHomeHeartRate,
          tvMainHomeStepCalorie, tvMainHomeStepDistance, tvMainHomeStepNum);
    }
    // Only reached through a break, with id holding the first ID in lookup order that matched
    // nothing. For example, if text_date and tv_main_home_step_num were both absent, the message
    // names only text_date, which is the fourteenth lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
