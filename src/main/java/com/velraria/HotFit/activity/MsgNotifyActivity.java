/*
 * Shows the message-notification page with the same gray status bar and status-bar-height spacer
 * as the message center, and finds its three checkboxes. The bar style is reapplied on create,
 * start, pause and resume.
 */
package com.velraria.HotFit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class MsgNotifyActivity extends BaseOldActivity implements View.OnClickListener {
    private AppCompatImageView msgPlaceholder;
    private AppCompatCheckBox mCbReport;
    private AppCompatCheckBox mCbData;
    private AppCompatCheckBox mCbVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
    }

    /**
     * Called from four lifecycle callbacks, so the style is set again each time the page returns.
     */
    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.gray)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initView() {
        AppCompatTextView pageTitle = findView(R.id.page_title);
        pageTitle.setText(R.string.msg_notify);
        msgPlaceholder = findView(R.id.msg_placeholder);
        // The cast requires the spacer's parent to be a LinearLayoutCompat, or a
        // ClassCastException is thrown.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) msgPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        msgPlaceholder.setLayoutParams(layoutParams);

        // Only looked up here. Nothing in this class reads or changes their checked state.
        mCbReport = findView(R.id.cb_health_weekly_report);
        mCbData = findView(R.id.cb_exercise_data);
        mCbVersion = findView(R.id.cb_version_update);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notify;
    }
}
