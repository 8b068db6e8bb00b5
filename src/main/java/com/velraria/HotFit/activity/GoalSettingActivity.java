/*
 * Lets the user pick one number with a seek bar for one of four settings, chosen by the type extra
 * passed to actionStart, then stores it in PeachPreference and, for some types, sends it to the
 * connected device through SendBleDateUtiles. initView reads mGoalType and mGoalValue, so
 * getIntentData must fill them first; the seek bar listener then keeps mGoalValue in step with the
 * shown number, and the confirm click persists it. A Bluetooth event listener, added in onCreate
 * and removed in onDestroy, shows a success toast when an incoming reply matches a known prefix.
 * The same listener updates the shared BlueToothVariable.bluetoothDevice as connections change.
 */
package com.velraria.HotFit.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

/**
 * @Description 目标设置
 */
public class GoalSettingActivity extends BaseOldActivity {

    /**
     * Both keys are used by actionStart to write the extras and by getIntentData to read them, so
     * the pair must stay identical.
     */
    private static final String KEY_GOAL_TYPE = "key_goal_type";
    private static final String KEY_GOAL_VALUE = "key_goal_value";
    private String goalSettingActivityTag = "goalSettingActivityTag";
    private AppCompatImageView goalPlaceholder;
    private AppCompatSeekBar mSeekbar;
    private AppCompatTextView mTvType;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvGoal;
    private AppCompatTextView mTvUnit;
    private AppCompatTextView mTvConfirm;

    /**
     * Type 0 to 3 selects every switch branch below; mGoalValue is the shown value, and for type 3
     * it is a 1-based level rather than the raw progress.
     */
    private int mGoalType;
    private int mGoalValue;

    public static void actionStart(Context context, int type, int value) {
        Intent starter = new Intent(context, GoalSettingActivity.class);
        starter.putExtra(KEY_GOAL_TYPE, type);
        starter.putExtra(KEY_GOAL_VALUE, value);
        context.startActivity(starter);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Absent extras default to 0, which selects the exercise goal with a starting value of 0.
        mGoalType = getIntent().getIntExtra(KEY_GOAL_TYPE, 0);
        mGoalValue = getIntent().getIntExtra(KEY_GOAL_VALUE, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goal_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Added here and removed in onDestroy, so replies and connection changes are only handled
        // while this activity exists.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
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
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mGattUpdateReceiver);
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initView() {
        goalPlaceholder = findView(R.id.goal_placeholder);
        // The cast requires the placeholder's parent to be a LinearLayoutCompat; its height is set
        // to the status bar height so content starts below the transparent status bar.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) goalPlaceholder .getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(GoalSettingActivity.this);
        goalPlaceholder .setLayoutParams(layoutParams);
        mSeekbar = findView(R.id.sb_goal_setting);
        mTvType = findView(R.id.tv_goal_setting_type);
        mTvTitle = findView(R.id.tv_goal_setting_title);
        mTvGoal = findView(R.id.tv_goal_setting_goal);
        mTvUnit = findView(R.id.tv_goal_setting_unit);
        mTvConfirm = findView(R.id.tv_goal_setting_confirm);
        //目标类型(0:运动目标;1:体重目标;2:脚长;3:屏幕亮度等级)
        switch (mGoalType) {
            // Seek bar ranges are 0..100000 for type 0, 0..150 for type 1, 0..200 for type 2 and
            // 0..4 for type 3; any other type keeps the layout's default text and range.
            case 0:
                mTvType.setText(R.string.exercise_goal);
                mTvTitle.setText(R.string.daily_exercise_goal);
                mTvUnit.setText(R.string.foot);
                mSeekbar.setMax(100000);
                break;
            case 1:
                mTvType.setText(R.string.weight_goal);
                mTvTitle.setText(R.string.weight_goal);
                mTvUnit.setText(R.string.unit_weight);
                mSeekbar.setMax(150);
                break;
            case 2:
                mTvType.setText(R.string.foot_length_setting);
                mTvTitle.setText(R.string.current_foot_length);
                mTvUnit.setText(R.string.unit_height);
                mSeekbar.setMax(200);
                break;
            case 3:
                mTvType.setText(R.string.screen_light_level_band);
                mTvTitle.setText(R.string.screen_light_level_current);
                // The brightness level is shown without a unit.
                mTvUnit.setText(null);
                mSeekbar.setMax(4);
                break;
        }
        mTvGoal.setText("" + mGoalValue);
        // For brightness the progress is offset by one: a level of 3 gives progress 2, so the 0..4
        // range covers levels 1..5.
        mSeekbar.setProgress(mGoalType == 3 ? mGoalValue - 1 : mGoalValue);

        // Registered here and unregistered in onDestroy, which therefore relies on initView having
        // run.
        registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());
    }

    @Override
    protected void initListener() {


        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress back to a level, e.g. progress 4 gives level 5; the other types
                // use the progress unchanged.
                if (mGoalType == 3) {
                    mTvGoal.setText("" + (progress + 1));
                    mGoalValue = progress + 1;
                    return;
                }
                mTvGoal.setText("" + progress);
                mGoalValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0, 1 and 2 store the value under their own key and close the screen, with
                // types 1 and 2 also sending personal info to the device. Type 3 stores the level
                // and sends device info but keeps the screen open, so success is only reported by
                // the reply toast.
                switch (mGoalType) {
                    case 0:
                        PeachPreference.putInt("exercise_goal", mGoalValue);
                        finish();
                        break;
                    case 1:
                        PeachPreference.putInt("weight_goal", mGoalValue);
                        SendBleDateUtiles.cmdSetPersonerInfo(GoalSettingActivity.this);
                        finish();
                        break;
                    case 2:
                        PeachPreference.putInt("foot_length", mGoalValue);
                        SendBleDateUtiles.cmdSetPersonerInfo(GoalSettingActivity.this);
                        finish();
                        break;
                    case 3:
                        PeachPreference.putInt("INT_SCREEN_LIGHT_LEVEL", mGoalValue);
                        // The send for type 3 goes through the application's base context rather
                        // than this activity.
                        if (getApplication().getBaseContext() != null) {
                            SendBleDateUtiles.cmdSetDeviceInfo(getApplication().getBaseContext());
                        }
                        break;

                }
            }
        });
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {
                // The packet is read but nothing else is done with it here.
                byte[] packet = intent.getByteArrayExtra("data");
            }
        }
    };
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(goalSettingActivityTag, "-onReceiveData-" + " device = " + BluetoothUtil.printBtDeviceInfo(device));
            // Replies are matched as uppercase-free hex text built from the whole byte array,
            // compared by fixed prefixes below.
            String hexString = Util.bytesToHexString(data, data.length);
            try {
                // The length checks before each substring keep short packets from throwing. On a
                // match the current mGoalValue is written again under the brightness key.
                if (hexString.length() >= 10 && "0201020A".equals(hexString.substring(0, 8)) && "00".equals(hexString.substring(8, 10))) {
                    PeachPreference.putInt("INT_SCREEN_LIGHT_LEVEL", mGoalValue);
                    toastSuccess();
                }

                // The two prefixes differ at their third byte, so one packet can match at most one
                // of these checks.
                if (hexString.length() >= 6 && "02010D".equals(hexString.substring(0, 6))) {
                    PeachLogger.e("设置用户数据", "用户设置数据成功");
                    toastSuccess();
                }

            } catch (Exception e) {
                // Any failure while parsing a reply is only printed, so the listener keeps
                // running.
                e.printStackTrace();
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // After conversion, 1 is treated as connected; 0 and 2 are handled as disconnect
            // states below.
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectStatus == 1) {
                PeachLogger.e(goalSettingActivityTag, "-CONNECTION_OK-" + " device = " + BluetoothUtil.printBtDeviceInfo(device));
                // Only devices the helper reports as in use become the shared target.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                // Dropping the current target on status 2 or 0 clears the shared device; a drop of
                // any other device is only logged, and only for status 0.
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (connectStatus == 2 || connectStatus == 0) {
                        setTargetDevice(null);
                    }
                } else {
                    if (connectStatus == 0) {
                        PeachLogger.e(goalSettingActivityTag, "-回调断开" + " = 0");
                    }
                }
            }
        }


        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored here, so a switch event never clears the target.
            if (device != null) {
                setTargetDevice(device);
            }
        }

    };

    /**
     * Writes the static shared field that onConnection compares incoming devices against.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }


}
