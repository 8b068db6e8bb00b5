/*
 * Wraps the view tree of the activity_goal_setting layout so callers reach its image view, seek
 * bar and five text views through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which finds each required child by id beneath the root and throws if any
 * is absent. As a result, a returned instance always has every field filled. The private
 * constructor is reached only from bind, and getRoot hands back the LinearLayoutCompat that bind
 * cast from its argument.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityGoalSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the ViewBinding method that returns the top
     * of the tree.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView goalPlaceholder;

    @NonNull
    public final AppCompatSeekBar sbGoalSetting;

    @NonNull
    public final AppCompatTextView tvGoalSettingConfirm;

    @NonNull
    public final AppCompatTextView tvGoalSettingGoal;

    @NonNull
    public final AppCompatTextView tvGoalSettingTitle;

    @NonNull
    public final AppCompatTextView tvGoalSettingType;

    @NonNull
    public final AppCompatTextView tvGoalSettingUnit;

    private ActivityGoalSettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView goalPlaceholder, @NonNull AppCompatSeekBar sbGoalSetting,
            @NonNull AppCompatTextView tvGoalSettingConfirm, @NonNull AppCompatTextView tvGoalSettingGoal,
            @NonNull AppCompatTextView tvGoalSettingTitle, @NonNull AppCompatTextView tvGoalSettingType,
            @NonNull AppCompatTextView tvGoalSettingUnit) {
        this.rootView = rootView;
        this.goalPlaceholder = goalPlaceholder;
        this.sbGoalSetting = sbGoalSetting;
        this.tvGoalSettingConfirm = tvGoalSettingConfirm;
        this.tvGoalSettingGoal = tvGoalSettingGoal;
        this.tvGoalSettingTitle = tvGoalSettingTitle;
        this.tvGoalSettingType = tvGoalSettingType;
        this.tvGoalSettingUnit = tvGoalSettingUnit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: with no parent, the root gets no parent-derived layout
        // params and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the root from it, while adding happens separately below. With attachToParent true the
        // parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_goal_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first
        // missing view's id. For example, if both the seek bar and the unit text are absent, the
        // message names sb_goal_setting, because that check runs first.
        missingId: {
            id = R.id.goal_placeholder;
            AppCompatImageView goalPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (goalPlaceholder == null) {
                break missingId;
            }

            id = R.id.sb_goal_setting;
            AppCompatSeekBar sbGoalSetting = ViewBindings.findChildViewById(rootView, id);
            if (sbGoalSetting == null) {
                break missingId;
            }

            id = R.id.tv_goal_setting_confirm;
            AppCompatTextView tvGoalSettingConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalSettingConfirm == null) {
                break missingId;
            }

            id = R.id.tv_goal_setting_goal;
            AppCompatTextView tvGoalSettingGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalSettingGoal == null) {
                break missingId;
            }

            id = R.id.tv_goal_setting_title;
            AppCompatTextView tvGoalSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalSettingTitle == null) {
                break missingId;
            }

            id = R.id.tv_goal_setting_type;
            AppCompatTextView tvGoalSettingType = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalSettingType == null) {
                break missingId;
            }

            id = R.id.tv_goal_setting_unit;
            AppCompatTextView tvGoalSettingUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalSettingUnit == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // fails here with a ClassCastException.
            return new ActivityGoalSettingBinding((LinearLayoutCompat) rootView, goalPlaceholder, sbGoalSetting,
                    tvGoalSettingConfirm, tvGoalSettingGoal, tvGoalSettingTitle, tvGoalSettingType, tvGoalSettingUnit);
        }
        // Converts the numeric id to its resource name so the exception message shows the layout
        // id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
