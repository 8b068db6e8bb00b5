/*
 * Shows the message-center page: a title plus a spacer as tall as the status bar, so the content
 * starts below the transparent status bar. The bar is styled gray with dark icons on create,
 * start, pause and resume.
 */
package com.velraria.HotFit.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class MsgCenterActivity extends BaseOldActivity {
    private AppCompatImageView msgCenterPlaceholder;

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
     * Called from four lifecycle callbacks, so the style is applied again whenever the page comes
     * back, whatever the previous screen set.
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
        msgCenterPlaceholder = findView(R.id.msg_center_placeholder);
        // The cast assumes the placeholder sits inside a LinearLayoutCompat. Any other parent type
        // would throw ClassCastException here.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) msgCenterPlaceholder.getLayoutParams();
        // The spacer's height equals the status bar height, which pushes the title clear of the
        // transparent bar.
        layoutParams.height = Util.getStatusBarHeight(this);
        msgCenterPlaceholder.setLayoutParams(layoutParams);
        AppCompatTextView pageTitle = findView(R.id.page_title);
        pageTitle.setText(R.string.msg_center);
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }
}
