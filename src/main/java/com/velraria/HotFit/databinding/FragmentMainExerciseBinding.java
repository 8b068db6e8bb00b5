/*
 * Wraps the views of the fragment_main_exercise layout in one object whose fields give typed,
 * non-null access to nineteen child views plus the LinearLayoutCompat root. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or hand an already
 * inflated root to bind directly. bind looks up each child by resource ID in a fixed order. The
 * first ID that finds nothing aborts with a NullPointerException naming that resource, so a partly
 * filled binding is never built. After construction the object holds only final references and
 * does no further work.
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

public final class FragmentMainExerciseBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and handed out through getRoot. bind casts it to
   * LinearLayoutCompat, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field's declared type must match the class of the view with its ID in the
   * layout, because bind assigns the looked-up view straight into a variable of this type. A
   * mismatch fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnExerciseStart;

  @NonNull
  public final AppCompatImageView enSportBg;

  @NonNull
  public final LinearLayoutCompat exerciseDataView;

  @NonNull
  public final AppCompatImageView exercisePlaceholder;

  @NonNull
  public final ScrollView exerciseScrollview;

  @NonNull
  public final AppCompatImageView ivMainExerciseMsg;

  @NonNull
  public final AppCompatImageView ivMainExerciseSetting;

  @NonNull
  public final AppCompatImageView ivMainExerciseShare;

  @NonNull
  public final AppCompatTextView tvExerciseData;

  @NonNull
  public final AppCompatTextView tvExerciseRide;

  @NonNull
  public final LinearLayoutCompat tvExerciseRideL;

  @NonNull
  public final AppCompatImageView tvExerciseRideView;

  @NonNull
  public final AppCompatTextView tvExerciseRun;

  @NonNull
  public final LinearLayoutCompat tvExerciseRunL;

  @NonNull
  public final AppCompatImageView tvExerciseRunView;

  @NonNull
  public final AppCompatTextView tvExerciseType;

  @NonNull
  public final AppCompatTextView tvExerciseWalk;

  @NonNull
  public final LinearLayoutCompat tvExerciseWalkL;

  @NonNull
  public final AppCompatImageView tvExerciseWalkView;

  /**
   * Private so that bind is the only way in. bind passes each argument only after checking it
   * against null, so the constructor does no checks of its own and only stores the references.
   */
  private FragmentMainExerciseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnExerciseStart, @NonNull AppCompatImageView enSportBg,
      @NonNull LinearLayoutCompat exerciseDataView, @NonNull AppCompatImageView exercisePlaceholder,
      @NonNull ScrollView exerciseScrollview, @NonNull AppCompatImageView ivMainExerciseMsg,
      @NonNull AppCompatImageView ivMainExerciseSetting,
      @NonNull AppCompatImageView ivMainExerciseShare, @NonNull AppCompatTextView tvExerciseData,
      @NonNull AppCompatTextView tvExerciseRide, @NonNull LinearLayoutCompat tvExerciseRideL,
      @NonNull AppCompatImageView tvExerciseRideView, @NonNull AppCompatTextView tvExerciseRun,
      @NonNull LinearLayoutCompat tvExerciseRunL, @NonNull AppCompatImageView tvExerciseRunView,
      @NonNull AppCompatTextView tvExerciseType, @NonNull AppCompatTextView tvExerciseWalk,
      @NonNull LinearLayoutCompat tvExerciseWalkL, @NonNull AppCompatImageView tvExerciseWalkView) {
    this.rootView = rootView;
    this.btnExerciseStart = btnExerciseStart;
    this.enSportBg = enSportBg;
    this.exerciseDataView = exerciseDataView;
    this.exercisePlaceholder = exercisePlaceholder;
    this.exerciseScrollview = exerciseScrollview;
    this.ivMainExerciseMsg = ivMainExerciseMsg;
    this.ivMainExerciseSetting = ivMainExerciseSetting;
    this.ivMainExerciseShare = ivMainExerciseShare;
    this.tvExerciseData = tvExerciseData;
    this.tvExerciseRide = tvExerciseRide;
    this.tvExerciseRideL = tvExerciseRideL;
    this.tvExerciseRideView = tvExerciseRideView;
    this.tvExerciseRun = tvExerciseRun;
    this.tvExerciseRunL = tvExerciseRunL;
    this.tvExerciseRunView = tvExerciseRunView;
    this.tvExerciseType = tvExerciseType;
    this.tvExerciseWalk = tvExerciseWalk;
    this.tvExerciseWalkL = tvExerciseWalkL;
    this.tvExerciseWalkView = tvExerciseWalkView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object that was passed to bind, with the narrower LinearLayoutCompat type
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and without a parent the inflater has
    // no container from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // attachToRoot is false so that the call returns the layout's own root rather than the parent,
    // which bind needs in order to find the children and to cast it.
    View root = inflater.inflate(R.layout.fragment_main_exercise, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. With attachToParent true, the parent must not
      // be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single error exit: any lookup that returns null breaks out past the
    // return to the exception code below. Only a run in which all nineteen lookups succeed reaches
    // the constructor.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // Because the lookups run in this order, the first missing view in this order is the one
      // reported.
      id = R.id.btn_exercise_start;
      AppCompatButton btnExerciseStart = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseStart == null) {
        break missingId;
      }

      id = R.id.en_sport_bg;
      AppCompatImageView enSportBg = ViewBindings.findChildViewById(rootView, id);
      if (enSportBg == null) {
        break missingId;
      }

      id = R.id.exercise_data_view;
      LinearLayoutCompat exerciseDataView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDataView == null) {
        break missingId;
      }

      id = R.id.exercise_placeholder;
      AppCompatImageView exercisePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exercisePlaceholder == null) {
        break missingId;
      }

      id = R.id.exercise_scrollview;
      ScrollView exerciseScrollview = ViewBindings.findChildViewById(rootView, id);
      if (exerciseScrollview == null) {
        break missingId;
      }

      id = R.id.iv_main_exercise_msg;
      AppCompatImageView ivMainExerciseMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainExerciseMsg == null) {
        break missingId;
      }

      id = R.id.iv_main_exercise_setting;
      AppCompatImageView ivMainExerciseSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMainExerciseSetting == null) {
        break missingId;
      }

      id = R.id.iv_main_exercise_share;
      AppCompatImageView ivMainExerciseShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMainExerciseShare == null) {
        break missingId;
      }

      id = R.id.tv_exercise_data;
      AppCompatTextView tvExerciseData = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseData == null) {
        break missingId;
      }

      id = R.id.tv_exercise_ride;
      AppCompatTextView tvExerciseRide = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseRide == null) {
        break missingId;
      }

      id = R.id.tv_exercise_ride_l;
      LinearLayoutCompat tvExerciseRideL = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseRideL == null) {
        break missingId;
      }

      id = R.id.tv_exercise_ride_view;
      AppCompatImageView tvExerciseRideView = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseRideView == null) {
        break missingId;
      }

      id = R.id.tv_exercise_run;
      AppCompatTextView tvExerciseRun = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseRun == null) {
        break missingId;
      }

      id = R.id.tv_exercise_run_l;
      LinearLayoutCompat tvExerciseRunL = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseRunL == null) {
        break missingId;
      }

      id = R.id.tv_exercise_run_view;
      AppCompatImageView tvExerciseRunView = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseRunView == null) {
        break missingId;
      }

      id = R.id.tv_exercise_type;
      AppCompatTextView tvExerciseType = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseType == null) {
        break missingId;
      }

      id = R.id.tv_exercise_walk;
      AppCompatTextView tvExerciseWalk = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseWalk == null) {
        break missingId;
      }

      id = R.id.tv_exercise_walk_l;
      LinearLayoutCompat tvExerciseWalkL = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseWalkL == null) {
        break missingId;
      }

      id = R.id.tv_exercise_walk_view;
      AppCompatImageView tvExerciseWalkView = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseWalkView == null) {
        break missingId;
      }

      // The cast happens only after all children were found, so a root that is not a
      // LinearLayoutCompat fails here with ClassCastException instead of the missing-view message.
      return new FragmentMainExerciseBinding((LinearLayoutCompat) rootView, btnExerciseStart,
          enSportBg, exerciseDataView, exercisePlaceholder, exerciseScrollview, ivMainExerciseMsg,
          ivMainExerciseSetting, ivMainExerciseShare, tvExerciseData, tvExerciseRide, tvExerciseRideL,
          tvExerciseRideView, tvExerciseRun, tvExerciseRunL, tvExerciseRunView, tvExerciseType,
          tvExerciseWalk, tvExerciseWalkL, tvExerciseWalkView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if
    // tv_exercise_ride is absent, the first nine lookups pass, id still holds
    // R.id.tv_exercise_ride, and the message ends with a name of the form
    // package:id/tv_exercise_ride.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
