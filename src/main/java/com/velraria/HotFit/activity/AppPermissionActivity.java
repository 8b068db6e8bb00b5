/*
 * Permission-setup page that labels two text views with the detected phone brand and passes this
 * activity to MobileInfoUtils when either of two buttons is tapped. initView must run before
 * initListener, because it looks up the buttons that initListener registers this activity on as
 * the click handler. Bar styling is reapplied in onCreate, onStart, onResume and onPause, as on
 * the about page. shareApp sends only the download text through ACTION_SEND.
 */
package com.velraria.HotFit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.util.MobileInfoUtils;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 应用权限设置页面
 */
public class AppPermissionActivity extends BaseOldActivity implements View.OnClickListener {
    private AppCompatImageView appPermissionPlaceholder;
    private AppCompatButton btAutoBoot;
    private AppCompatButton btPowerSetting;
    /**
     * Both brand labels always receive the same string from initMobilePhone.
     */
    private AppCompatTextView mobilePhone;
    private AppCompatTextView mobilePhoneOne;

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
        // Both buttons are fields assigned in initView, so this must run after it; otherwise these
        // calls throw NullPointerException.
        btAutoBoot.setOnClickListener(this);
        btPowerSetting.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        appPermissionPlaceholder = findView(R.id.app_permission_placeholder);
        // As on the about page, this cast needs the placeholder's parent to be a
        // LinearLayoutCompat.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) appPermissionPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        appPermissionPlaceholder.setLayoutParams(layoutParams);

        AppCompatTextView title = findView(R.id.page_title);
        title.setText(R.string.app_permission_title);
        btAutoBoot = findView(R.id.bt_auto_boot);
        btPowerSetting = findView(R.id.bt_power_setting);
        mobilePhone = findView(R.id.mobile_phone);
        mobilePhoneOne = findView(R.id.mobile_phone_one);
        // Called last, so that both brand text views have already been looked up.
        initMobilePhone();
    }

    protected void initMobilePhone() {
        // Each branch calls getMobileType again and compares it case-sensitively with the exact
        // spelling shown, so "Xiaomi" matches but "xiaomi" does not. The result must not be null,
        // since equals is called on it.
        if (MobileInfoUtils.getMobileType().equals("Xiaomi")) {
            mobilePhone.setText(R.string.xiaomi);
            mobilePhoneOne.setText(R.string.xiaomi);
        } else if (MobileInfoUtils.getMobileType().equals("Letv")) {
            mobilePhone.setText(R.string.letv);
            mobilePhoneOne.setText(R.string.letv);
        } else if (MobileInfoUtils.getMobileType().equals("samsung")) {
            mobilePhone.setText(R.string.samsung);
            mobilePhoneOne.setText(R.string.samsung);
        } else if (MobileInfoUtils.getMobileType().equals("HUAWEI")) {
            mobilePhone.setText(R.string.huawei);
            mobilePhoneOne.setText(R.string.huawei);
        } else if (MobileInfoUtils.getMobileType().equals("vivo")) {
            mobilePhone.setText(R.string.vivo);
            mobilePhoneOne.setText(R.string.vivo);
        } else if (MobileInfoUtils.getMobileType().equals("Meizu")) {
            mobilePhone.setText(R.string.meizu);
            mobilePhoneOne.setText(R.string.meizu);
        } else if (MobileInfoUtils.getMobileType().equals("OPPO")) {
            mobilePhone.setText(R.string.oppo);
            mobilePhoneOne.setText(R.string.oppo);
        } else {
            // Any brand not listed above falls through to the generic phone_brand label, including
            // a listed brand in another capitalisation.
            mobilePhone.setText(R.string.phone_brand);
            mobilePhoneOne.setText(R.string.phone_brand);
        }
    }

    //分享APP
    public void shareApp(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Unlike the about page, only the download text resource is shared, with nothing
            // appended to it.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_download_url));
            startActivity(intent);
        } catch (Exception e) {
            // A failure to start the share activity is logged and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.bt_auto_boot:
                //自启动
                MobileInfoUtils.jumpStartInterface(this);
                break;
            case R.id.bt_power_setting:
                //应用行为
                MobileInfoUtils.jumpPowerInterface(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_permission;
    }
}
