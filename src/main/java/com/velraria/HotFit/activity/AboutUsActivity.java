/*
 * Shows an about page with a share action. onCreate, onStart, onResume and onPause each reapply
 * the same ImmersionBar styling, so the bar colours and dark icons are set again at every one of
 * those lifecycle steps. initView sizes a top placeholder to the status bar height so the content
 * starts below the transparent status bar. It then fills in the page title and version text, and
 * shareApp hands a download text to whichever app handles ACTION_SEND.
 */
package com.velraria.HotFit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class AboutUsActivity extends BaseOldActivity {
    private AppCompatImageView aboutPlaceholder;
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
    protected void initListener() {

    }

    @Override
    protected void initView() {
        aboutPlaceholder = findView(R.id.about_placeholder);
        // The cast requires the placeholder's parent in the layout to be a LinearLayoutCompat; any
        // other parent type would throw ClassCastException here.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) aboutPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        aboutPlaceholder.setLayoutParams(layoutParams);

        AppCompatTextView title = findView(R.id.page_title);
        title.setText(R.string.about_us);
        AppCompatTextView appVersion = findViewById(R.id.tv_app_version);
        // The version_no string must hold one string placeholder, which String.format fills with
        // the fixed version literal.
        appVersion.setText(String.format(getString(R.string.version_no), "2.3.9"));
    }

    public void shareApp(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The download text resource and the fixed address literal are joined with no
            // separator between them.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_download_url) + "http://app.example/jl/app_download.html");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
