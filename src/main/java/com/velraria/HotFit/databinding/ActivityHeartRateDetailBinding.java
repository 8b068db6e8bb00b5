/*
 * Binds the activity_heart_rate_detail layout, exposing a MyListView, a scroll view, two image
 * views, a button and a result text view as typed fields. inflate builds the tree and passes the
 * root to bind, which looks up the six children by id in a fixed order. bind either returns a
 * fully populated instance or throws, naming the first id it could not find. Callers that already
 * hold an inflated tree call bind directly instead of inflate.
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
import com.velraria.HotFit.view.MyListView;

public final class ActivityHeartRateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyListView heartRateHistoryList;

    @NonNull
    public final AppCompatImageView heartRatePlaceholder;

    @NonNull
    public final AppCompatImageView ivHeartRateAnim;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final AppCompatButton tvHeartRateDetailMeasure;

    @NonNull
    public final AppCompatTextView tvHeartRateDetailResult;

    /**
     * Private so instances come only out of bind, where all six views have already been checked
     * for null.
     */
    private ActivityHeartRateDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MyListView heartRateHistoryList, @NonNull AppCompatImageView heartRatePlaceholder,
            @NonNull AppCompatImageView ivHeartRateAnim, @NonNull ScrollView scrollview,
            @NonNull AppCompatButton tvHeartRateDetailMeasure, @NonNull AppCompatTextView tvHeartRateDetailResult) {
        this.rootView = rootView;
        this.heartRateHistoryList = heartRateHistoryList;
        this.heartRatePlaceholder = heartRatePlaceholder;
        this.ivHeartRateAnim = ivHeartRateAnim;
        this.scrollview = scrollview;
        this.tvHeartRateDetailMeasure = tvHeartRateDetailMeasure;
        this.tvHeartRateDetailResult = tvHeartRateDetailResult;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the result stays detached until the caller
        // attaches its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding manually afterwards makes inflate return
        // the layout's own root, which bind needs; with attachToRoot true it would return the
        // parent instead. If attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_heart_rate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // still set to the view that was missing.
        missingId: {
            id = R.id.heart_rate_history_list;
            MyListView heartRateHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (heartRateHistoryList == null) {
                break missingId;
            }

            id = R.id.heart_rate_placeholder;
            AppCompatImageView heartRatePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (heartRatePlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_heart_rate_anim;
            AppCompatImageView ivHeartRateAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartRateAnim == null) {
                break missingId;
            }

            // findChildViewById infers its return type from this variable, so a view of some other
            // class under this id would fail with a ClassCastException at this assignment rather
            // than returning null.
            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate_detail_measure;
            AppCompatButton tvHeartRateDetailMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateDetailMeasure == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate_detail_result;
            AppCompatTextView tvHeartRateDetailResult = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateDetailResult == null) {
                break missingId;
            }

            // Casting the root to LinearLayoutCompat means this binding only fits a layout whose
            // top element is that class.
            return new ActivityHeartRateDetailBinding((LinearLayoutCompat) rootView, heartRateHistoryList,
                    heartRatePlaceholder, ivHeartRateAnim, scrollview, tvHeartRateDetailMeasure,
                    tvHeartRateDetailResult);
        }
        // Reached only by a break; getResourceName turns the stored id into its readable name for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
