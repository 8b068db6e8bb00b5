/*
 * Binds the activity_image_show layout, whose RelativeLayout root holds a single required
 * ImageView. inflate creates the tree and defers to bind, which returns the binding or throws if
 * show_pictures is absent.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityImageShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView showPictures;

    private ActivityImageShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView showPictures) {
        this.rootView = rootView;
        this.showPictures = showPictures;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching lets it supply layout params; the root is attached
        // only on request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_image_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageShowBinding bind(@NonNull View rootView) {
        int id;
        // Uses a labeled block even with one view, so a failed lookup falls through to the shared
        // error path with id already set.
        missingId: {
            id = R.id.show_pictures;
            ImageView showPictures = ViewBindings.findChildViewById(rootView, id);
            if (showPictures == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ActivityImageShowBinding((RelativeLayout) rootView, showPictures);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
