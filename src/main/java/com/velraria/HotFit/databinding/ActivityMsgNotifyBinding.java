/*
 * Binds the activity_msg_notify layout, exposing three AppCompatCheckBox fields and a placeholder
 * image view under a LinearLayoutCompat root. Either inflate overload builds the tree and passes
 * it to bind, which looks up the four views in order. bind returns a binding only if all four
 * exist; otherwise it throws a NullPointerException naming the first missing id. The binding only
 * holds the views; reading or setting the check states is left to callers.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityMsgNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatCheckBox cbExerciseData;

    @NonNull
    public final AppCompatCheckBox cbHealthWeeklyReport;

    @NonNull
    public final AppCompatCheckBox cbVersionUpdate;

    @NonNull
    public final AppCompatImageView msgPlaceholder;

    private ActivityMsgNotifyBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatCheckBox cbExerciseData, @NonNull AppCompatCheckBox cbHealthWeeklyReport,
            @NonNull AppCompatCheckBox cbVersionUpdate, @NonNull AppCompatImageView msgPlaceholder) {
        this.rootView = rootView;
        this.cbExerciseData = cbExerciseData;
        this.cbHealthWeeklyReport = cbHealthWeeklyReport;
        this.cbVersionUpdate = cbVersionUpdate;
        this.msgPlaceholder = msgPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true the root is added here with addView, so the parent must not
        // be null in that case.
        View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgNotifyBinding bind(@NonNull View rootView) {
        int id;
        // If, say, cb_health_weekly_report is missing, the second check breaks out with id holding
        // that value, and the last two lookups never run.
        missingId: {
            id = R.id.cb_exercise_data;
            AppCompatCheckBox cbExerciseData = ViewBindings.findChildViewById(rootView, id);
            if (cbExerciseData == null) {
                break missingId;
            }

            id = R.id.cb_health_weekly_report;
            AppCompatCheckBox cbHealthWeeklyReport = ViewBindings.findChildViewById(rootView, id);
            if (cbHealthWeeklyReport == null) {
                break missingId;
            }

            id = R.id.cb_version_update;
            AppCompatCheckBox cbVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (cbVersionUpdate == null) {
                break missingId;
            }

            id = R.id.msg_placeholder;
            AppCompatImageView msgPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (msgPlaceholder == null) {
                break missingId;
            }

            return new ActivityMsgNotifyBinding((LinearLayoutCompat) rootView, cbExerciseData, cbHealthWeeklyReport,
                    cbVersionUpdate, msgPlaceholder);
        }
        // Turns the failing id into its resource name for the message; the exception thrown is a
        // NullPointerException, not a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
