/*
 * Binds the activity_main_band layout: a NoScrollViewPager, a RadioGroup, four
 * AppCompatRadioButton fields and an image view under a LinearLayoutCompat root. inflate produces
 * the tree and hands it to bind, which checks all seven views by id. bind either builds the
 * binding or throws, naming the first missing view. The fields are final and assigned once in the
 * private constructor, so after bind they stay fixed for the life of the binding.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.NoScrollViewPager;

public final class ActivityMainBandBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView buttonPlaceholder;

    /**
     * Bound individually even though rgMainNav is also exposed; this class records no relation
     * between the group and these buttons.
     */
    @NonNull
    public final AppCompatRadioButton navMainDevice;

    @NonNull
    public final AppCompatRadioButton navMainExercise;

    @NonNull
    public final AppCompatRadioButton navMainHome;

    @NonNull
    public final AppCompatRadioButton navMainMe;

    @NonNull
    public final NoScrollViewPager nsvMain;

    @NonNull
    public final RadioGroup rgMainNav;

    private ActivityMainBandBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView buttonPlaceholder, @NonNull AppCompatRadioButton navMainDevice,
            @NonNull AppCompatRadioButton navMainExercise, @NonNull AppCompatRadioButton navMainHome,
            @NonNull AppCompatRadioButton navMainMe, @NonNull NoScrollViewPager nsvMain,
            @NonNull RadioGroup rgMainNav) {
        this.rootView = rootView;
        this.buttonPlaceholder = buttonPlaceholder;
        this.navMainDevice = navMainDevice;
        this.navMainExercise = navMainExercise;
        this.navMainHome = navMainHome;
        this.navMainMe = navMainMe;
        this.nsvMain = nsvMain;
        this.rgMainNav = rgMainNav;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBandBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true and the parent is null, the addView call below throws a
        // NullPointerException, so callers that attach must supply the parent.
        View root = inflater.inflate(R.layout.activity_main_band, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBandBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field-name order, from button_placeholder first to rg_main_nav last. When
        // several ids are missing, only the earliest in this order appears in the error.
        missingId: {
            id = R.id.button_placeholder;
            AppCompatImageView buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlaceholder == null) {
                break missingId;
            }

            id = R.id.nav_main_device;
            AppCompatRadioButton navMainDevice = ViewBindings.findChildViewById(rootView, id);
            if (navMainDevice == null) {
                break missingId;
            }

            id = R.id.nav_main_exercise;
            AppCompatRadioButton navMainExercise = ViewBindings.findChildViewById(rootView, id);
            if (navMainExercise == null) {
                break missingId;
            }

            id = R.id.nav_main_home;
            AppCompatRadioButton navMainHome = ViewBindings.findChildViewById(rootView, id);
            if (navMainHome == null) {
                break missingId;
            }

            id = R.id.nav_main_me;
            AppCompatRadioButton navMainMe = ViewBindings.findChildViewById(rootView, id);
            if (navMainMe == null) {
                break missingId;
            }

            id = R.id.nsv_main;
            // The variable's type is the project's NoScrollViewPager, so the view under nsv_main
            // must be that class or this assignment fails with a ClassCastException.
            NoScrollViewPager nsvMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvMain == null) {
                break missingId;
            }

            id = R.id.rg_main_nav;
            RadioGroup rgMainNav = ViewBindings.findChildViewById(rootView, id);
            if (rgMainNav == null) {
                break missingId;
            }

            return new ActivityMainBandBinding((LinearLayoutCompat) rootView, buttonPlaceholder, navMainDevice,
                    navMainExercise, navMainHome, navMainMe, nsvMain, rgMainNav);
        }
        // Reached only through a break, with id left at the view that failed; the resource name
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
