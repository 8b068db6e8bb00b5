/*
 * Binds the activity_msg_center layout, which has one required child, an AppCompatImageView, under
 * a LinearLayoutCompat root. inflate builds the tree, and bind wraps it after confirming that
 * child exists.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityMsgCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView msgCenterPlaceholder;

    private ActivityMsgCenterBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView msgCenterPlaceholder) {
        this.rootView = rootView;
        this.msgCenterPlaceholder = msgCenterPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is added to it
        // afterwards only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
        // With a single lookup, the check and the exception sit inline rather than behind the
        // labeled block used when there are several views; the message carries the id's resource
        // name.
        int id = R.id.msg_center_placeholder;
        AppCompatImageView msgCenterPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (msgCenterPlaceholder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with a ClassCastException if the layout's root is not a LinearLayoutCompat.
        return new ActivityMsgCenterBinding((LinearLayoutCompat) rootView, msgCenterPlaceholder);
    }
}
