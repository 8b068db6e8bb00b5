/*
 * Shows today's band summary (steps, distance, calories, step goal, sleep, heart rate, blood
 * pressure and blood oxygen) and opens a detail screen for each card. PeachPreference is the
 * shared store: loadCacheData copies the stored health ints into fields, and refreshUI reads the
 * step values and goal itself, then writes every text view. When the fragment becomes visible it
 * loads, renders, then asks the band for today's steps and sets its clock. A listener registered
 * from onCreate to onDestroy parses incoming packets by their hex prefix, saves the values,
 * reloads them and re-renders.
 */
package com.velraria.HotFit.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.activity.BloodOxygenDetailActivity;
import com.velraria.HotFit.activity.BloodPressureDetailActivity;
import com.velraria.HotFit.activity.HeartRateDetailActivity;
import com.velraria.HotFit.activity.SleepDetailActivity;
import com.velraria.HotFit.activity.StepDetailActivity;
import com.velraria.HotFit.base.BaseOldFragment;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.HexUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

/**
 * 运动数据
 */

public class MainHomeFragment extends BaseOldFragment implements View.OnClickListener{

    private AppCompatImageView homePlaceholder;
    /**
     * Filled by initView; refreshUI writes to all of these, so it can only run after initView has
     * found them.
     */
    private AppCompatTextView mTvStepNum, mTvStepDistance,mTvStepCalorie, mTvSleepTime, mTvHeartRate, mTvBloodPressure, mTvBloodOxygen,homeExerciseGoal;
    private RelativeLayout mLlFootCount;
    private LinearLayoutCompat mLlSleep;
    private LinearLayoutCompat mLlHeartRate;
    private LinearLayoutCompat mLlBloodPressure;
    private LinearLayoutCompat mLlBloodOxygen;

    private ScrollView mScrollView;
    private long mStepNum;
    /**
     * Copies of stored values; refreshUI treats the sleep counts as minutes, dividing their sum by
     * 60 for hours.
     */
    private int mSleepDeep = 0, mSleepLight = 0, mSleepAwake = 0, mHeartRate = 0, mBloodPressurePull = 0, mBloodPressurePush = 0, mBloodOxygen = 0;
    /**
     * Already formatted text, starting as "0" and replaced by the stored string or by a freshly
     * parsed packet.
     */
    private String mStepCalorie ="0",mStepDistance="0";

    private String mainHomeTag="mainHomeTag";

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // The order matters: fields are reloaded from storage before refreshUI renders them, and
        // only then are the band requests sent.
        if (isVisible) {
            loadCacheData();
            refreshUI();
            syncBandData();
        }
    }
    @Override
    protected int getLayoutId(){
        return R.layout.fragment_main_home;
    }

    /**
     * Loads only the sleep, heart rate, blood pressure and oxygen ints; the step count, distance
     * and calorie values are read inside refreshUI.
     */
    private void loadCacheData() {
        mSleepDeep = PeachPreference.getInt("INT_SLEEP_DEAP");
        mSleepLight = PeachPreference.getInt("INT_SLEEP_LIGHT");
        mSleepAwake = PeachPreference.getInt("INT_SLEEP_AWAKE");

        mHeartRate = PeachPreference.getInt("INT_HEART_RATE");

        mBloodPressurePull = PeachPreference.getInt("INT_BLOOD_PRESSURE_PULL");
        mBloodPressurePush = PeachPreference.getInt("INT_BLOOD_PRESSURE_PUSH");

        mBloodOxygen = PeachPreference.getInt("INT_BLOOD_OXYGEN");
    }

    /**
     * 手环同步数据数据
     */

    private void syncBandData() {
        // Nothing is sent while no band is connected. Each request is posted on a new Handler
        // bound to the calling thread's looper: the step request fires 1000 ms after the call and
        // the time command 400 ms after that.
        if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //同步步数
                    SendBleDateUtiles.cmdGetTodayStepInfo();
                }
            },1000);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //同步时间
                    SendBleDateUtiles. cmdSetTime((int) Util.getTime());
                }
            }, 1400);
        }
    }

    private void refreshUI() {

        // When no goal is stored and the band is connected, 8000 is saved and shown, for example
        // "goal 8000". While disconnected a missing goal shows as 0 and is not saved.
        int exercise_goal=PeachPreference.getInt("exercise_goal");
        //如果没有任务并且处于已连接状态，就设置默认任务为8000
        if(exercise_goal==0 && BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
            exercise_goal=8000;
            PeachPreference.putInt("exercise_goal",exercise_goal);
        }
        homeExerciseGoal.setText(getString(R.string.exercise_goal)+" "+exercise_goal);


        // Read on every refresh, but shown only while the band is connected.
        mStepNum = PeachPreference.getLong("INT_TODAY_STEP_NUM");
        String todayStepDistance=PeachPreference.getStr("FLOAT_TODAY_STEP_DISTANCE");
        if(todayStepDistance!="")mStepDistance=todayStepDistance;
        // Distance is shown whether or not the band is connected, unlike the step count and
        // calories below.
        mTvStepDistance.setText(String.valueOf(mStepDistance));

        String today_step_calorie=PeachPreference.getStr("FLOAT_TODAY_STEP_CALORIE");
        if(today_step_calorie!="")mStepCalorie=today_step_calorie;



        // For example, 400 deep plus 250 light minutes makes 650, giving 10 h 50 min; the cap
        // below turns this into 10 h 00 min. A sum of 95 gives 1 h 35 min.
        int computedHour = (mSleepDeep + mSleepLight) / 60;
        int computedMinute = (mSleepDeep + mSleepLight) % 60;
        int sleepHour=computedHour;
        int sleepMinute=computedMinute;
        if (computedHour >= 10) {
            sleepMinute = 0;
            sleepHour = 10;
        }
        //如果手环已连接，就正常显示数据
        if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
            mTvStepNum.setText(String.valueOf(mStepNum));
            mTvStepCalorie.setText(String.valueOf(mStepCalorie));
        }else{
            //如果手机无连接的话 置零
            mTvStepNum.setText(String.valueOf(0));
            mTvStepCalorie.setText(String.valueOf(0));
            sleepHour=0;
            sleepMinute=0;
        }



        String sleepMinuteStr = Util.numberStr(sleepMinute);
        String sleepHourStr = Util.numberStr(sleepHour);
        // A zero hour or minute is written as "00" instead of going through Util.numberStr.
        mTvSleepTime.setText((sleepHour == 0 ? "00" : sleepHourStr) + getString(R.string.hour) + (sleepMinute == 0 ? "00" : sleepMinuteStr) + getString(R.string.minute));


        // Zero stands for "no reading": heart rate shows "00 BPM", pressure "000/00 MMHG" and
        // oxygen "000 HbO2".
        mTvHeartRate.setText((mHeartRate == 0 ? "00" : mHeartRate) + " BPM");
        // The push value is printed first, then the pull value.
        mTvBloodPressure.setText((mBloodPressurePush == 0 ? "000" : mBloodPressurePush) + "/" + (mBloodPressurePull == 0 ? "00" : mBloodPressurePull) + " MMHG");
        mTvBloodOxygen.setText((mBloodOxygen == 0 ? "000" : mBloodOxygen) + " HbO2");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on start as well keeps the text current even when no visibility change is
        // reported.
        refreshUI();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {

        homePlaceholder = findView(R.id.home_placeholder);
        LinearLayoutCompat.LayoutParams params;
        params = (LinearLayoutCompat.LayoutParams) homePlaceholder.getLayoutParams();
        // Sizes the top placeholder to the status bar height so the content starts below it.
        params.height = Util.getStatusBarHeight(getActivity().getApplication());
        homePlaceholder.setLayoutParams(params);

        mTvStepNum = findView(R.id.tv_main_home_step_num);
        mTvStepDistance=findView(R.id.tv_main_home_step_distance);
        mTvStepCalorie=findView(R.id.tv_main_home_step_calorie);

        mTvSleepTime = findView(R.id.home_sleep_time);
        mTvHeartRate = findView(R.id.tv_main_home_heart_rate);
        mTvBloodPressure = findView(R.id.tv_main_home_blood_pressure);
        mTvBloodOxygen = findView(R.id.tv_main_home_blood_oxygen);

        homeExerciseGoal=findView(R.id.home_exercise_goal);

        mLlFootCount = findView(R.id.ll_main_home_foot_count);
        mLlSleep = findView(R.id.ll_main_home_sleep);
        mLlHeartRate = findView(R.id.ll_main_home_heart_rate);
        mLlBloodPressure = findView(R.id.ll_main_home_blood_pressure);
        mLlBloodOxygen = findView(R.id.ll_main_home_blood_oxygen);

        mScrollView = findView(R.id.scrollview);


    }

    @Override
    protected void initData() {
        super.initData();
    }

    // 通信模块
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册蓝牙事件监听
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消蓝牙事件监听
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        mLlFootCount.setOnClickListener(this);
        mLlSleep.setOnClickListener(this);
        mLlHeartRate.setOnClickListener(this);
        mLlBloodPressure.setOnClickListener(this);
        mLlBloodOxygen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every card follows the same rule: open its detail activity if a band is connected,
        // otherwise show the disconnected toast.
        switch (v.getId()) {
            case R.id.ll_main_home_sleep://睡觉
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
                    //如果手环已连接
                    goToNewActivity(SleepDetailActivity.class);
                }else{
                    //如果手环未连接，则吐司提示
                    toast(R.string.device_already_disconnected);
                }

                break;
            //心率
            case R.id.ll_main_home_heart_rate:
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
                    //如果手环已连接
                    goToNewActivity(HeartRateDetailActivity.class);
                }else{
                    //如果手环未连接，则吐司提示
                    toast(R.string.device_already_disconnected);
                }

                break;
            //脚步
            case R.id.ll_main_home_foot_count:
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
                    //如果手环已连接
                    goToNewActivity(StepDetailActivity.class);
                }else{
                    //如果手环未连接，则吐司提示
                    toast(R.string.device_already_disconnected);
                }

                break;
             //氧气
            case R.id.ll_main_home_blood_oxygen:
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
                    //如果手环已连接
                    goToNewActivity(BloodOxygenDetailActivity.class);
                }else{
                    //如果手环未连接，则吐司提示
                    toast(R.string.device_already_disconnected);
                }

                break;
            //血压
            case R.id.ll_main_home_blood_pressure:
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()){
                    //如果手环已连接
                    goToNewActivity(BloodPressureDetailActivity.class);
                }else{
                    //如果手环未连接，则吐司提示
                    toast(R.string.device_already_disconnected);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Receives connection changes and raw packets from the shared Bluetooth helper and keeps
     * BlueToothVariable.bluetoothDevice and the stored readings up to date.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The raw status is mapped first; only a mapped value of 1 takes the connected path.
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectStatus == 1) {
                PeachLogger.e(mainHomeTag,"-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                // A device becomes the target only if the helper reports it as a used device; the
                // UI is refreshed either way.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {//已连接的设备
                    setTargetDevice(device);
                }
                refreshUI();
            } else if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {//如果当前连接设备断开
                if (connectStatus == 2 || connectStatus == 0) {
                    setTargetDevice(null);
                }
            }else if (connectStatus == 0) {
                PeachLogger.e(mainHomeTag,"-回调断开 = " + connectStatus);
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(mainHomeTag,"-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));

            // Redraws from the cached values before parsing; each matching branch below refreshes
            // again once its new values are stored.
            refreshUI();

            String info = Util.bytesToHexString(data, data.length);
            PeachLogger.e(mainHomeTag,"step_info:"+info);

            //====================心率回调==============================
            if(info.length() >= 16&&"02130501".equals(info.substring(0, 8))){
                mHeartRate = HexUtil.hexStr2Int(info.substring(8, 16));

                PeachPreference.putInt("INT_HEART_RATE",mHeartRate);

                // loadCacheData reads back the values just stored, so the fields and storage agree
                // before the redraw.
                loadCacheData();
                refreshUI();

                // After storing, a reply goes back to the band through cmdSetAsk; the blood
                // pressure, oxygen and 02130504 step branches send the same reply.
                SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) (0x00));
            }
            //====================血压回调==============================
            else if(info.length() >= 16&&"02130502".equals(info.substring(0, 8))){

                // Two four-character fields: positions 8 to 11 become pull and 12 to 15 become
                // push.
                mBloodPressurePull = HexUtil.hexStr2Int(info.substring(8, 12));
                mBloodPressurePush = HexUtil.hexStr2Int(info.substring(12, 16));

                PeachPreference.putInt("INT_BLOOD_PRESSURE_PULL",mBloodPressurePull);
                PeachPreference.putInt("INT_BLOOD_PRESSURE_PUSH",mBloodPressurePush);

                SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) (0x00));
                loadCacheData();
                refreshUI();
                //====================血氧回调==============================
            }else if(info.length() >= 16&& "02130503".equals(info.substring(0, 8))){
                mBloodOxygen=HexUtil.hexStr2Int(info.substring(8, 16));
                PeachPreference.putInt("INT_BLOOD_OXYGEN",mBloodOxygen);

                SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) (0x00));
                loadCacheData();
                refreshUI();
            }else if(info.length() >= 8&&"02130504".equals(info.substring(0, 8))){

                SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) (0x00));
                PeachLogger.e(mainHomeTag,"步数13:"+info);

                //步数
                mStepNum=HexUtil.hexStrLong(info.substring(8, 8+8));
                PeachPreference.putLong("INT_TODAY_STEP_NUM",mStepNum);

                //里程
                long mileage =HexUtil.hexStrLong(info.substring(16, 16+8));

                PeachLogger.e(mainHomeTag,"距离:"+mileage);
                // Mileage is divided by 1000 and given two decimals: 1234 becomes "1.23".
                mStepDistance=String.format("%.2f",mileage/1000.0);
                PeachPreference.putStr("FLOAT_TODAY_STEP_DISTANCE",mStepDistance);


                //卡路里
                long calorie =HexUtil.hexStrLong(info.substring(24, 24+8));
                PeachLogger.e(mainHomeTag,"卡路里:"+calorie);
                // Calories are divided by 1000 and given one decimal: 56789 becomes "56.8".
                mStepCalorie=String.format("%.1f",calorie/1000.0);
                PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE",mStepCalorie);




                loadCacheData();
                refreshUI();
            }else
            if ((info.length() >= 30)
                    && "0207".equals(info.substring(0, 4))) {

                PeachLogger.e(mainHomeTag,"步数"+info);

                //步数
                mStepNum=HexUtil.hexStrLong(info.substring(6, 6+8));
                PeachPreference.putLong("INT_TODAY_STEP_NUM",mStepNum);

                //里程
                long mileage =HexUtil.hexStrLong(info.substring(14, 14+8));
                PeachLogger.e(mainHomeTag,"距离:"+mileage);
                mStepDistance=String.format("%.2f",mileage/1000.0);
                PeachPreference.putStr("FLOAT_TODAY_STEP_DISTANCE",mStepDistance);


                //卡路里
                long calorie =HexUtil.hexStrLong(info.substring(22, 22+8));
                PeachLogger.e(mainHomeTag,"卡路里:"+calorie);
                mStepCalorie=String.format("%.1f",calorie/1000.0);
                PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE",mStepCalorie);










                loadCacheData();
                refreshUI();
            }
        }



        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored here, so only the disconnect path in onConnection can clear
            // the target.
            if (device != null) {
                setTargetDevice(device);
            }
        }


    };


    /**
     * 设置当前操作的设备
     *
     * @param device 蓝牙设备
     */
    private void setTargetDevice(BluetoothDevice device) {
        // Stored in a shared static, which onConnection compares against when a device
        // disconnects.
        BlueToothVariable.bluetoothDevice = device;
    }



}
