/*
 * Shows the progress of a transfer in a DialogFragment that the user cannot close. A Builder holds
 * the text, percent, tip and width; create gives that builder to a new fragment, and updateView
 * swaps in another one. refresh copies the builder into the view binding whenever a binding
 * exists, so values set before inflation appear in onCreateView and values set later appear at
 * once. mIsShow follows show and dismiss, so callers can check it before showing again.
 */
package com.velraria.HotFit.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velraria.HotFit.databinding.DialogUpgradeProgressBinding;

/**
 * Non-cancellable progress dialog for a file transfer to the band: a progress text, a bar from 0
 * to 100 and an optional tip line. Build it with Builder and refresh it with updateView.
 */
public class UpgradeProgressDialog extends DialogFragment {

    /**
     * Default builder used when the fragment is built with its no-arg constructor, as a
     * FragmentManager does on restore. refresh and onStart then read these defaults.
     */
    private Builder mBuilder = new Builder();
    /**
     * Non-null only between onCreateView and onDestroyView; refresh returns early while it is
     * null.
     */
    private DialogUpgradeProgressBinding mBinding;
    /**
     * Set before super.show because the fragment transaction commits later. A check of isShow made
     * in that gap already sees true.
     */
    private boolean mIsShow;

    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * True from show until the dialog is dismissed, including while the show is still pending.
     */
    public boolean isShow() {
        return mIsShow;
    }

    /**
     * Takes the builder's values and redraws if the view already exists.
     */
    public void updateView(Builder builder) {
        // The builder is held by reference, so setter calls made on it later show up only at the
        // next refresh.
        mBuilder = builder;
        refresh();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        mIsShow = true;
        super.show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable false, neither back nor a touch outside closes the dialog; only code can
        // dismiss it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogUpgradeProgressBinding.inflate(inflater, container, false);
        // Max is fixed at 100, so Builder.progress is read as a percent; ProgressBar clamps values
        // outside 0..100.
        mBinding.pbUpgradeProgress.setMax(100);
        refresh();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Layout is applied in onStart, once the dialog window exists. The width fraction is read
        // each time, so a changed width applies at the next start. For example, 0.8 on a 1080px
        // screen gives an 864px window.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * mBuilder.width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops refresh from writing into the views of a destroyed hierarchy.
        mBinding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared on every dismissal, so isShow turns false again and a later show is allowed.
        mIsShow = false;
    }

    private void refresh() {
        if (mBinding == null) {
            return;
        }
        mBinding.tvUpgradeProgressTitle.setText(mBuilder.progressText);
        mBinding.pbUpgradeProgress.setProgress(mBuilder.progress);
        mBinding.tvUpgradeProgressTips.setText(mBuilder.tips);
        // A null or empty tip uses GONE, so the hidden line takes no layout space.
        mBinding.tvUpgradeProgressTips.setVisibility(
                mBuilder.tips == null || mBuilder.tips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Values shown by the dialog. Each setter returns the builder for chaining.
     */
    public static class Builder {
        /**
         * Read only in onStart, so changing it while the dialog is showing takes effect the next
         * time the dialog starts.
         */
        private float width = 0.8f;
        /**
         * Empty defaults give setText a non-null value and keep the tip line hidden until a tip is
         * set.
         */
        private String progressText = "";
        private int progress;
        private String tips = "";

        /**
         * Dialog width as a fraction of the screen width, 1 for full width.
         */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /**
         * 0 to 100.
         */
        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public UpgradeProgressDialog create() {
            UpgradeProgressDialog dialog = new UpgradeProgressDialog();
            // Shares this builder rather than copying it, so later setter calls on it reach the
            // dialog at its next refresh.
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
