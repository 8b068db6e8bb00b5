package com.velraria.HotFit;

import android.widget.TextView;

import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.util.MobileInfoUtils;

/**
 * Launcher screen: shows the phone brand and leads on to the four-tab main screen.
 */
public class WelcomeActivity extends BaseOldActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        TextView phoneBrand = findView(R.id.test_phone_brand);
        phoneBrand.setText(MobileInfoUtils.getMobileType());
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
