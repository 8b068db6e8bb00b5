/*
 * Holds typed references to the thirteen required child views of the activity_exercise layout:
 * three control buttons, a chronometer, images, two containers and three text views. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up each child by resource ID
 * in a fixed order and builds an immutable holder around them and the root. bind can also wrap a
 * tree inflated elsewhere. If any child is absent, bind throws a NullPointerException naming the
 * first missing resource, so the layout and this class must keep the same set of IDs.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

@SuppressWarnings("ALL")
public final class ActivityExerciseBinding implements ViewBinding {
  /**
   * The layout root, cast from the view passed to bind; it must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnExerciseContinue;

  @NonNull
  public final AppCompatButton btnExercisePause;

  @NonNull
  public final AppCompatButton btnExerciseStop;

  /**
   * A framework Chronometer rather than an AppCompat widget, so its timing methods are called on
   * it directly.
   */
  @NonNull
  public final Chronometer chronometer;

  /**
   * Typed as a plain ImageView, unlike the other images, which are AppCompatImageView.
   */
  @NonNull
  public final ImageView enSportBgActivity;

  @NonNull
  public final AppCompatImageView exerciseActivityPlaceholder;

  /**
   * Typed only as View, so callers get View members and no widget-specific API.
   */
  @NonNull
  public final View footDetailBg;

  @NonNull
  public final AppCompatImageView ivExercise;

  /**
   * These two LinearLayoutCompat fields are separate children found by ID, distinct from the root
   * even though they share its type.
   */
  @NonNull
  public final LinearLayoutCompat llExerciseContinueStop;

  @NonNull
  public final LinearLayoutCompat llFootDetailData;

  @NonNull
  public final AppCompatTextView tvExerciseCalorie;

  @NonNull
  public final AppCompatTextView tvExerciseDistance;

  @NonNull
  public final AppCompatTextView tvExerciseSpeed;

  private ActivityExerciseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnExerciseContinue, @NonNull AppCompatButton btnExercisePause,
      @NonNull AppCompatButton btnExerciseStop, @NonNull Chronometer chronometer,
      @NonNull ImageView enSportBgActivity,
      @NonNull AppCompatImageView exerciseActivityPlaceholder, @NonNull View footDetailBg,
      @NonNull AppCompatImageView ivExercise, @NonNull LinearLayoutCompat llExerciseContinueStop,
      @NonNull LinearLayoutCompat llFootDetailData, @NonNull AppCompatTextView tvExerciseCalorie,
      @NonNull AppCompatTextView tvExerciseDistance, @NonNull AppCompatTextView tvExerciseSpeed) {
    this.rootView = rootView;
    this.btnExerciseContinue = btnExerciseContinue;
    this.btnExercisePause = btnExercisePause;
    this.btnExerciseStop = btnExerciseStop;
    this.chronometer = chronometer;
    this.enSportBgActivity = enSportBgActivity;
    this.exerciseActivityPlaceholder = exerciseActivityPlaceholder;
    this.footDetailBg = footDetailBg;
    this.ivExercise = ivExercise;
    this.llExerciseContinueStop = llExerciseContinueStop;
    this.llFootDetailData = llFootDetailData;
    this.tvExerciseCalorie = tvExerciseCalorie;
    this.tvExerciseDistance = tvExerciseDistance;
    this.tvExerciseSpeed = tvExerciseSpeed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent is only used to build its layout
    // params.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    // Requesting attachment with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource ID.
    int id;
    // The thirteen lookups run in field order and stop at the first null result; e.g. if both the
    // chronometer and tv_exercise_speed are missing, only chronometer is reported because its
    // search runs first.
    missingId: {
      id = R.id.btn_exercise_continue;
      AppCompatButton btnExerciseContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseContinue == null) {
        break missingId;
      }

      id = R.id.btn_exercise_pause;
      AppCompatButton btnExercisePause = ViewBindings.findChildViewById(rootView, id);
      if (btnExercisePause == null) {
        break missingId;
      }

      id = R.id.btn_exercise_stop;
      AppCompatButton btnExerciseStop = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseStop == null) {
        break missingId;
      }

      id = R.id.chronometer;
      // Each lookup infers its type from the variable; a view with the right ID but an
      // incompatible class raises ClassCastException instead of the missing-view error.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.en_sport_bg_activity;
      ImageView enSportBgActivity = ViewBindings.findChildViewById(rootView, id);
      if (enSportBgActivity == null) {
        break missingId;
      }

      id = R.id.exercise_activity_placeholder;
      AppCompatImageView exerciseActivityPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exerciseActivityPlaceholder == null) {
        break missingId;
      }

      id = R.id.foot_detail_bg;
      // Found as a plain View, so any view class with this ID is accepted.
      View footDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (footDetailBg == null) {
        break missingId;
      }

      id = R.id.iv_exercise;
      AppCompatImageView ivExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivExercise == null) {
        break missingId;
      }

      id = R.id.ll_exercise_continue_stop;
      LinearLayoutCompat llExerciseContinueStop = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseContinueStop == null) {
        break missingId;
      }

      id = R.id.ll_foot_detail_data;
      LinearLayoutCompat llFootDetailData = ViewBindings.findChildViewById(rootView, id);
      if (llFootDetailData == null) {
        break missingId;
      }

      id = R.id.tv_exercise_calorie;
      AppCompatTextView tvExerciseCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCalorie == null) {
        break missingId;
      }

      id = R.id.tv_exercise_distance;
      AppCompatTextView tvExerciseDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDistance == null) {
        break missingId;
      }

      id = R.id.tv_exercise_speed;
      AppCompatTextView tvExerciseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseSpeed == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, so swapping two
      // of them would still compile yet bind the wrong views.
      return new ActivityExerciseBinding((LinearLayoutCompat) rootView, btnExerciseContinue,
          btnExercisePause, btnExerciseStop, chronometer, enSportBgActivity,
          exerciseActivityPlaceholder, footDetailBg, ivExercise, llExerciseContinueStop,
          llFootDetailData, tvExerciseCalorie, tvExerciseDistance, tvExerciseSpeed);
    }
    // id holds the failed lookup's ID, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
