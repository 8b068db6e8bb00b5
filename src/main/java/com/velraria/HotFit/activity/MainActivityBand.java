/*
 * Hosts the four main screens of the band app in a pager that cannot be swiped, switched by a
 * bottom radio-button bar, and keeps the status bar style and the band's Bluetooth link in step
 * with the selected screen. One tab index (0 to 3) selects both the pager page and the highlighted
 * nav label in setCurrentTab, and initBar picks the status bar colours for the same index. When
 * the activity is created, when a tab changes and when it resumes, it tries to reconnect to the
 * band whose address is saved in preferences, using the shared BlueToothVariable state. On resume
 * it also sends the time and device info to a connected band. A second back press within two
 * seconds is needed to leave.
 */
package com.velraria.HotFit.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.MyViewPagerAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.fragment.MainDeviceFragment;
import com.velraria.HotFit.fragment.MainExerciseFragment;
import com.velraria.HotFit.fragment.MainHomeFragment;
import com.velraria.HotFit.fragment.MainMeFragment;
import com.velraria.HotFit.service.BluetoothService;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.ToastUtil;
import com.velraria.HotFit.util.Util;
import com.velraria.HotFit.view.NoScrollViewPager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * initListener attaches to mNavTab, which is only assigned in initView, so initView has to run
 * before it.
 */
public class MainActivityBand extends BaseOldActivity {
    private NoScrollViewPager mViewPager;
    private RadioGroup mNavTab;
    private AppCompatRadioButton mNavHome;
    private AppCompatRadioButton mNavDevice;
    private AppCompatRadioButton mNavExercise;
    private AppCompatRadioButton mNavMe;

    /**
     * True while the next back press should show the exit hint instead of leaving. The first press
     * clears it, and handler sets it again 2000 ms later.
     */
    private boolean mShowExitHint = true;
    /**
     * These indices are also ViewPager page positions, so they must match the order in which
     * setupViewPager adds the fragments.
     */
    private final int TAB_HOME = 0;
    private final int TAB_DEVICE = 1;
    private final int TAB_EXERCISE = 2;
    private final int TAB_ME = 3;
    /**
     * The last selected tab. onRestart and onResume read it again to restore the matching status
     * bar style.
     */
    private int mCurrentTab = TAB_HOME;
    private MyViewPagerAdapter mViewPagerAdapter;

    /**
     * The what code of the delayed message that sets mShowExitHint back to true.
     */
    private static final int MESSAGE_BACK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCurrentTab is still TAB_HOME at this point, so the home style is applied.
        initBar(mCurrentTab);

        // Starts an auto-scan only when the saved band address is not empty and the shared helper
        // reports no connected device.
        if (!"".equals(PeachPreference.getStr("STR_BAND_MAC"))) {
            if (!BlueToothVariable.mBluetoothHelper.isConnectedDevice())
                BlueToothUtils.autoScanBlue(PeachPreference.getStr("STR_BAND_MAC"));

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initBar(mCurrentTab);

    }

    /**
     * Home, Device and Me share a yellow status bar with light icons. Exercise gets a white bar
     * with dark icons. Any other index falls back to gray with dark icons. The navigation bar
     * looks the same in all three branches.
     */
    protected void initBar(int position) {
        if (position == TAB_HOME || position == TAB_DEVICE || position == TAB_ME) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColor(R.color.yellow_main)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.color_f5f5f5)
                    .navigationBarDarkIcon(true)
                    .init();
        } else if (position == TAB_EXERCISE) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.color_f5f5f5)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColor(R.color.gray)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.color_f5f5f5)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    @Override
    protected void initView() {
        mViewPager = findView(R.id.nsv_main);
        // With four pages, a limit of 3 keeps every page alive (the current one plus three
        // others), so switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(3);
        // The adapter has to be set before setCurrentTab, which moves the pager to a page.
        setupViewPager(mViewPager);
        mNavTab = findView(R.id.rg_main_nav);
        mNavHome = findView(R.id.nav_main_home);
        mNavDevice = findView(R.id.nav_main_device);
        mNavExercise = findView(R.id.nav_main_exercise);
        mNavMe = findView(R.id.nav_main_me);
        // Sets the pager page and the label colours for mCurrentTab. The status bar itself is
        // styled separately through initBar.
        setCurrentTab(mCurrentTab);

        DialogUtil.showPermissionReminderDialog(this, new DialogUtil.CommonDialogListener() {
            @Override
            public void onPositiveClick(View view) {

            }

            @Override
            public void onNegativeClick(View view) {

            }
        });
        DialogUtil.showPrivacyPolicyDialog(this);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerReceiver(mBleState, Util.getBleIntentFilter());
    }

    @Override
    protected void initListener() {
        // Each nav button restyles the bars before switching the page, so the bar colour follows
        // the tab the user picks. Unknown ids change nothing.
        mNavTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nav_main_home:
                        initBar(TAB_HOME);
                        setCurrentTab(TAB_HOME);
                        break;
                    case R.id.nav_main_device:
                        initBar(TAB_DEVICE);
                        setCurrentTab(TAB_DEVICE);
                        break;
                    case R.id.nav_main_exercise:
                        initBar(TAB_EXERCISE);
                        setCurrentTab(TAB_EXERCISE);
                        break;
                    case R.id.nav_main_me:
                        initBar(TAB_ME);
                        setCurrentTab(TAB_ME);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Every tab switch doubles as a reconnect trigger. It silences a running find-phone alarm.
     * When a band address is saved, it starts an auto-scan unless the user disconnected manually,
     * a connection or scan is already underway, a device is connected, or dial setting is active.
     */
    private void setCurrentTab(int position) {
        if (BlueToothVariable.isBlueFindPhone) {
            BlueToothUtils.endFindPhoneAlarm(this);
        }
        if (!"".equals(PeachPreference.getStr("STR_BAND_MAC"))) {
            if (!BlueToothVariable.isManualDisconnect && !BlueToothVariable.mBluetoothHelper.getBluetoothOp().isConnecting() && !BlueToothVariable.mBluetoothHelper.isConnectedDevice() && !BlueToothVariable.isBluetoothScan && !BlueToothVariable.isDialSetting)
                BlueToothUtils.autoScanBlue(PeachPreference.getStr("STR_BAND_MAC"));
        }
        // Recorded before the pager moves, so later onResume and onRestart calls restyle the bar
        // for this tab.
        mCurrentTab = position;
        // Passing false jumps to the page without the scroll animation.
        mViewPager.setCurrentItem(position, false);
        Resources resources = getResources();
        int colorYellow = resources.getColor(R.color.yellow_main);
        int colorGray = resources.getColor(R.color.text_gray_nav);
        // Exactly one label turns yellow, the selected tab, and the other three turn gray. An
        // index outside 0 to 3 leaves the label colours unchanged, even though the pager was still
        // asked to move.
        switch (position) {
            case TAB_HOME:
                mNavHome.setTextColor(colorYellow);
                mNavDevice.setTextColor(colorGray);
                mNavExercise.setTextColor(colorGray);
                mNavMe.setTextColor(colorGray);
                break;
            case TAB_DEVICE:
                mNavHome.setTextColor(colorGray);
                mNavDevice.setTextColor(colorYellow);
                mNavExercise.setTextColor(colorGray);
                mNavMe.setTextColor(colorGray);

                break;
            case TAB_EXERCISE:
                mNavHome.setTextColor(colorGray);
                mNavDevice.setTextColor(colorGray);
                mNavExercise.setTextColor(colorYellow);
                mNavMe.setTextColor(colorGray);
                break;
            case TAB_ME:
                mNavHome.setTextColor(colorGray);
                mNavDevice.setTextColor(colorGray);
                mNavExercise.setTextColor(colorGray);
                mNavMe.setTextColor(colorYellow);
                break;
            default:
                break;
        }
    }

    /**
     * The order of the pages here defines the tab indices: home 0, device 1, exercise 2, me 3.
     */
    private void setupViewPager(ViewPager viewPager) {
        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(new MainHomeFragment());
        mViewPagerAdapter.addFragment(new MainDeviceFragment());
        mViewPagerAdapter.addFragment(new MainExerciseFragment());
        mViewPagerAdapter.addFragment(new MainMeFragment());
        viewPager.setAdapter(mViewPagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_band;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Close a duplicate instance launched from the home screen
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(mBleState);
        // Drops any pending MESSAGE_BACK, so the handler does not run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs only on API 23 and later, and only while coarse location is not yet granted. That
     * single permission decides whether the whole batch below is requested.
     */
    private void requestPermissions() {
        try {
            //版本判断
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(MainActivityBand.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.CHANGE_CONFIGURATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.LOCATION_HARDWARE,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.BROADCAST_STICKY,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                    };
                    // When the app cannot write system settings, the list drops READ_PHONE_STATE
                    // and is otherwise the same as the first one.
                    boolean canWrite = Settings.System.canWrite(this);//判断注册修改系统设置权限
                    if (!canWrite) {
                        permissions = new String[]{
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.CHANGE_CONFIGURATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_SETTINGS,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.LOCATION_HARDWARE,
                                Manifest.permission.WRITE_SETTINGS,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.BROADCAST_STICKY,

                                Manifest.permission.BLUETOOTH, Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA,
                        };
                    }
                    // The system reports the outcome to onRequestPermissionsResult with this
                    // request code.
                    ActivityCompat.requestPermissions(MainActivityBand.this, permissions, BlueToothVariable.RC_ACCESS_FINE_LOCATION_AND_ACCESS_COARSE_LOCATION);
                }
            }


        } catch (Exception e) {
            // Any exception is only printed, so the telephony lookup below still runs.
            e.printStackTrace();
        }

        // Runs whether or not permissions were requested or granted.
        Util.getITelephony(this);
    }

    // Re-arms the back-press exit check after the delay
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what == MESSAGE_BACK) {
                mShowExitHint = true;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        initBar(mCurrentTab);
        if (BlueToothVariable.isBlueFindPhone) {
            BlueToothUtils.endFindPhoneAlarm(this);
        }
        // If the service exists, no band is connected or connecting, and an address is saved, it
        // scans again. In every other case, including a connected band, it calls startService. On
        // a service that is already running, this only delivers another start command.
        if (BlueToothVariable.BLUETOOTH_SERVICE != null && !BlueToothVariable.mBluetoothHelper.isConnectedDevice()
                && !BlueToothVariable.mBluetoothHelper.getBluetoothOp().isConnecting() && !"".equals(PeachPreference.getStr("STR_BAND_MAC"))) {
            BlueToothUtils.autoScanBlue(PeachPreference.getStr("STR_BAND_MAC"));
        } else {
            Intent intent = new Intent(this, BluetoothService.class);
            startService(intent);
        }

        // Once a band is connected, it sets the band clock from Util.getTime() cast to int, then
        // sends the device info.
        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            SendBleDateUtiles.cmdSetTime((int) (Util.getTime()));
            SendBleDateUtiles.cmdSetDeviceInfo(this);
        }
    }

    private BroadcastReceiver mBleState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            "com.bluetooth.ble.GATT_CONNECTED".equals(intent.getAction());
        }
    };

    /**
     * Has the signature that an XML android:onClick handler needs: public, void and taking a
     * single View.
     */
    public void startWeather(View v) {
        goToNewActivity(WeatherActivity.class);
    }

    /**
     * The first back press shows the exit toast, consumes the key and schedules mShowExitHint to
     * be set again after 2000 ms. A later press while the flag is false goes to super.onKeyUp. For
     * example, presses at 0 ms and 1500 ms leave, while presses at 0 ms and 2500 ms just show the
     * hint a second time.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mShowExitHint) {
                mShowExitHint = false;
                ToastUtil.showToast(R.string.exit_app);
                handler.sendEmptyMessageDelayed(MESSAGE_BACK, 2000);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
