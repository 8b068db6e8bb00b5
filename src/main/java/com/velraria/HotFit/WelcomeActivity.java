/*
 * Launcher screen that shows the welcome layout only while initData opens the band main screen,
 * then finishes itself so that pressing back from that screen leaves the app instead of returning
 * here.
 */
package com.velraria.HotFit;

import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.base.BaseOldActivity;

/**
 * Launcher screen: leads on to the four-tab main screen.
 */
public class WelcomeActivity extends BaseOldActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        goToNewActivity(MainActivityBand.class);
        finish();
    }
}
