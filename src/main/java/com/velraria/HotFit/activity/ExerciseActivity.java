/*
 * Runs a band workout screen: it shows a running clock and fills distance, calories and speed from
 * packets the band sends over Bluetooth. The exercise type chosen at launch (0, 1 or 2) picks the
 * title, the value sent with every sports command and the preference key the distance is saved
 * under. Pause, continue and stop send a command to the band and halt or shift the Chronometer,
 * and mRangeTime carries the moment of the last halt between them. The Bluetooth listener is added
 * in onCreate and the broadcast receiver is registered in initView. onDestroy releases both and
 * also calls stopExercise.
 */
package com.velraria.HotFit.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.HexUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

public class ExerciseActivity extends BaseOldActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the exercise type; getIntentData reads it back with 0 as the
     * default.
     */
    private static final String KEY_EXERCISE_TYPE = "key_exercise_type";
    private String TAG = "手环运动";
    private AppCompatTextView mTvDistance;// 距离
    private AppCompatTextView mTvSpeed;// 速度
    private AppCompatTextView mTvCalorie;// 卡路里
    private Chronometer mChronometer;
    private AppCompatButton mBtnPause;
    private AppCompatButton mBtnContinue;
    private AppCompatButton mBtnStop;
    private LinearLayoutCompat mLlContinueStop;
    private int mExerciseType;
    /**
     * SystemClock.elapsedRealtime() at the last pause or stop, 0 until then; startExercise uses it
     * to measure how long the clock stood still.
     */
    private long mRangeTime;
    private AppCompatImageView exerciseActivityPlaceholder;

    private AppCompatImageView enSportBg;//背景图片

    /**
     * 进入页面
     */
    public static void actionStart(Context context, int exerciseType) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra(KEY_EXERCISE_TYPE, exerciseType);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra falls back to 0, so the screen then uses the walk title and the walk
        // preference key.
        mExerciseType = getIntent().getIntExtra(KEY_EXERCISE_TYPE, 0);
        PeachLogger.e(exerciseActivityTag, String.valueOf(mExerciseType));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise;
    }

    private void initBar() {
        // Makes the status bar transparent, which is why initView pads the top with a placeholder;
        // onStart, onResume and onPause call this again so the bar styling is reapplied at each of
        // those steps.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR).statusBarColor(R.color.gray)
                .statusBarDarkFont(true).navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true).init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // The helper lives in a static field, so this listener must be removed again in onDestroy.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }


    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initView; stopExercise then sends the stop command
        // so the band ends the session when the screen is destroyed.
        unregisterReceiver(mGattUpdateReceiver);
        stopExercise();
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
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

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    protected void initView() {
        exerciseActivityPlaceholder = findView(R.id.exercise_activity_placeholder);
        LinearLayoutCompat.LayoutParams placeholderParams =
                (LinearLayoutCompat.LayoutParams) exerciseActivityPlaceholder.getLayoutParams();
        // Sizes the placeholder to the status bar height so the page content starts below the
        // transparent status bar.
        placeholderParams.height = Util.getStatusBarHeight(this);
        exerciseActivityPlaceholder.setLayoutParams(placeholderParams);

        TextView tvPageTitle = findView(R.id.page_title);
        // Only 0, 1 and 2 have titles; any other type keeps the layout's own title text.
        switch (mExerciseType) {
            case 0:
                tvPageTitle.setText(R.string.exercise_walk);
                break;
            case 1:
                tvPageTitle.setText(R.string.exercise_run);
                break;
            case 2:
                tvPageTitle.setText(R.string.exercise_ride);
                break;
        }

        mTvDistance = findView(R.id.tv_exercise_distance);
        mTvSpeed = findView(R.id.tv_exercise_speed);
        mTvCalorie = findView(R.id.tv_exercise_calorie);
        mChronometer = findView(R.id.chronometer);
        mBtnPause = findView(R.id.btn_exercise_pause);
        mBtnContinue = findView(R.id.btn_exercise_continue);
        mBtnStop = findView(R.id.btn_exercise_stop);
        mLlContinueStop = findView(R.id.ll_exercise_continue_stop);

        //运动背景图
        enSportBg = findView(R.id.en_sport_bg_activity);

        // 设置计时器显示格式
        long elapsed = SystemClock.elapsedRealtime() - mChronometer.getBase();
        // The base has not been set yet, so elapsed counts only from the chronometer's creation
        // and minutes is normally 0; the format is fixed once here, putting text such as "00:" in
        // front of the chronometer's own MM:SS string.
        int minutes = (int) (elapsed / 1000 / 60);
        mChronometer.setFormat("0" + minutes + ":%s");
        // The clock starts on entry; this step sends no command to the band, which gets one from
        // startExercise only on continue.
        mChronometer.start();

        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());
    }

    @Override
    protected void initListener() {
        mBtnPause.setOnClickListener(this);
        mBtnContinue.setOnClickListener(this);
        mBtnStop.setOnClickListener(this);
        mLlContinueStop.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Pause swaps the single pause button for the continue/stop row; continue swaps them
            // back.
            case R.id.btn_exercise_pause:
                mBtnPause.setVisibility(View.GONE);
                mLlContinueStop.setVisibility(View.VISIBLE);
                pauseExercise();
                break;
            case R.id.btn_exercise_continue:
                mBtnPause.setVisibility(View.VISIBLE);
                mLlContinueStop.setVisibility(View.GONE);
                startExercise();
                break;
            case R.id.btn_exercise_stop:
                stopExercise();
                finish();
                break;
        }
    }

    private void startExercise() {
        // The first argument maps type 0, 1, 2 to 1, 2, 3; the second is the state, which this
        // class sends as 1 to start, 2 to pause and 0 to stop.
        SendBleDateUtiles.cmdStartSports(mExerciseType + 1, 1);

        // Moves the base forward by the paused time so the display leaves the pause out: with base
        // 1000, paused at 6000 (showing 5 s) and resumed at 9000, range is 3000, the base becomes
        // 4000 and the clock resumes at 9000 - 4000 = 5 s. With no recorded halt the clock
        // restarts from zero.
        if (mRangeTime != 0) {
            long range = SystemClock.elapsedRealtime() - mRangeTime;
            mChronometer.setBase(mChronometer.getBase() + range);
        } else {
            mChronometer.setBase(SystemClock.elapsedRealtime());
        }
        mChronometer.start();
    }

    private void stopExercise() {
        SendBleDateUtiles.cmdStartSports(mExerciseType + 1, 0);

        mChronometer.stop();
        // Recorded so a later startExercise can subtract the time the clock stood still.
        mRangeTime = SystemClock.elapsedRealtime();
    }

    private void pauseExercise() {
        SendBleDateUtiles.cmdStartSports(mExerciseType + 1, 2);

        mChronometer.stop();
        mRangeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onBackPressed() {
        // Sends the stop command after the default back handling so the band is told the workout
        // ended.
        super.onBackPressed();
        stopExercise();
    }

    @Override
    public void finishCurrentActivity(View view) {
        super.finishCurrentActivity(view);
        // As in onBackPressed, the stop command follows the base class handling.
        stopExercise();
    }


    private String exerciseActivityTag = "exerciseActivityTag";
    private int index = 0;
    /**
     * Connection callbacks keep the shared BlueToothVariable.bluetoothDevice up to date, and data
     * packets refresh the three readings and the saved distance.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            int deviceStatus = AppUtil.convertWatchConnectStatus(status);
            // Status 1 from AppUtil.convertWatchConnectStatus counts as connected, and the device
            // becomes the target only if the helper reports it as the one in use. For the current
            // target, status 2 or 0 clears it; status 0 from any other device is only logged.
            if (deviceStatus == 1) {
                PeachLogger.e(exerciseActivityTag, "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                boolean isSystemConnected = BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device);
                if (isSystemConnected) {
                    setTargetDevice(device);
                }
            } else if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                if (deviceStatus == 2 || deviceStatus == 0) {
                    setTargetDevice(null);
                }
            } else if (deviceStatus == 0) {
                PeachLogger.e(exerciseActivityTag, "-回调断开 = " + deviceStatus);
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(exerciseActivityTag, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            String result = Util.bytesToHexString(data, data.length);
            // A packet must give at least 32 hex characters (16 bytes) so every substring below is
            // in range; shorter packets are ignored.
            if (result.length() < 32) {
                return;
            }
            // The first three bytes identify the message; only packets starting with 02150D are
            // read.
            String cmd = result.substring(0, 6);
            if ("02150D".equals(cmd)) {
                PeachLogger.e("开始运动", result);

                // Characters 8-16 (bytes 4-7; byte 3 is skipped) hold the distance, divided by
                // 1000 for display: 000004D2 is 1234, shown as 1.23.
                long distance = HexUtil.hexStr2Int(result.substring(8, 16));
                String distanceText = String.format("%.2f", (double) distance / 1000);
                PeachLogger.e("开始运动 距离", distanceText);

                // Bytes 8-11 hold the calories, formatted with one decimal place by the "0.0"
                // pattern.
                String cal = Util.formatNumber(HexUtil.hexStr2Int(result.substring(16, 24)), "0.0");
                PeachLogger.e("开始运动 卡路里", cal);

                // Bytes 12-15 hold the speed, shown as the raw integer with no scaling.
                int speed = HexUtil.hexStr2Int(result.substring(24, 32));
                PeachLogger.e("开始运动 平均速度", String.valueOf(speed));

                mTvDistance.setText(distanceText);
                mTvSpeed.setText(speed + "");
                mTvCalorie.setText(cal + getString(R.string.kilo_calorie));

                // The latest distance text is stored under a key for each exercise type, replacing
                // the previous value on every packet; other types store nothing.
                switch (mExerciseType) {
                    case 0:
                        PeachPreference.putStr("STRING_EXERCISE_DISTANCE_WALK", distanceText);
                        break;
                    case 1:
                        PeachPreference.putStr("STRING_EXERCISE_DISTANCE_RUN", distanceText);
                        break;
                    case 2:
                        PeachPreference.putStr("STRING_EXERCISE_DISTANCE_RIDE", distanceText);
                        break;
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so the current target is kept.
            if (device != null) {
                setTargetDevice(device);
            }
        }
    };

    /**
     * Registered in initView and unregistered in onDestroy; the readings on this screen come from
     * mEventListener instead.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {
                intent.getByteArrayExtra("data");
            }
        }
    };

    private void setTargetDevice(BluetoothDevice device) {
        // The target is static state, not owned by this screen, so every reader of
        // BlueToothVariable.bluetoothDevice sees the change.
        BlueToothVariable.bluetoothDevice = device;
    }


}
