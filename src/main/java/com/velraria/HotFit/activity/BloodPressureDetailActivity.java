/*
 * Shows blood pressure readings from a connected device: a live reading from a measurement the
 * user starts, and a history list pulled from the device one record at a time. All device traffic
 * arrives in one Bluetooth listener. It matches each frame by its hex prefix and matches history
 * frames also by the app-wide current action type. initView sends the first count request; a count
 * frame then schedules one record request per record on a main-looper handler, and each accepted
 * record frame is appended to the list the adapter shows. A live reading ends the measurement
 * through stopMeasure, which empties the list and asks for the count again, so the history is
 * reloaded from the device after each reading.
 */
package com.velraria.HotFit.activity;

import android.animation.AnimatorSet;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.HistoryListAdapter;
import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.constant.WatchBleConstant;
import com.velraria.HotFit.entity.HistoryEntity;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.HexUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.ScreenUtil;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BloodPressureDetailActivity
 * @Description: 血压详情界面
 */
public class BloodPressureDetailActivity extends BaseOldActivity
    implements View.OnClickListener {

    /**
     * Resized in initView to the status bar height so the page content starts below the
     * transparent status bar.
     */
    private AppCompatImageView bloodPressurePlaceholder;
    private AppCompatTextView mTvTitle;
    private AppCompatImageView mIvAnim, mIvShare;
    private AppCompatTextView mTvRealPush;
    /**
     * One animator set shared by startMeasure and stopMeasure, so the stop call acts on the same
     * set the start call began.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();
    // 测量状态
    private boolean mIsMeauring = false;
    /**
     * Its text switches between the start and stop labels with the measuring state; its click
     * either starts or cancels a measurement.
     */
    private AppCompatButton mTvMeasure;
    private ScrollView mScrollView;
    private ListView bloodPressureDetailList;
    private HistoryListAdapter historyListAdapter;
    /**
     * Record count from the last count frame; it sets how many record requests are posted and how
     * long the final acknowledgement waits.
     */
    private int mHistoryInfoNum;
    /**
     * Given to the adapter in initView; the listener appends accepted records to it and
     * stopMeasure empties it before the history is reloaded.
     */
    private List<HistoryEntity> historyEntityList = new ArrayList<>();
    /**
     * Sends the record requests 200 ms apart; its pending requests are dropped when the history is
     * reloaded and when the screen is destroyed.
     */
    private final Handler mHistoryHandler = new Handler(Looper.getMainLooper());
    //血压界面TAG,用于输出
    private String bloodPressureDetailActivityTag = "bloodPressureDetailActivityTag";
    //开启血压测量按钮
    private boolean startBut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Registered here and removed only in onDestroy, so frames keep reaching this screen while
        // it is paused or stopped.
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

    // gyf框架沉浸式状态栏
    private void initBar() {
        // Reapplied from onCreate, onStart, onResume and onPause, so the bar styling is set again
        // after each lifecycle change.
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
        // Unregistering stops the shared helper from calling into this finished screen; clearing
        // the handler drops record requests and the acknowledgement still waiting to go out.
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
        mHistoryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Frames are handled as hex strings with two characters per byte, so every substring offset in
     * this listener counts hex characters, not bytes.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        /*
         * @param device
         * @param status 是否连接成功回调方法
         */
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Status 1 is the case logged as a successful connection; other values matter only
            // when they concern the current target device.
            int convertStatus = AppUtil.convertWatchConnectStatus(status);
            if (convertStatus == 1) {
                PeachLogger.e(bloodPressureDetailActivityTag,
                    "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                // Only a device the helper reports as used becomes the target; other successful
                // connections leave the target as it was.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                // For the current target, status 2 or 0 clears the shared target to null; status 0
                // from any other device is only logged.
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (convertStatus == 2 ||
                        convertStatus == 0) {
                        setTargetDevice(null);
                    }
                } else if (convertStatus == 0) {
                    PeachLogger.e(bloodPressureDetailActivityTag,
                        "-回调断开 = 0");
                }
            }
        }


        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(bloodPressureDetailActivityTag,
                "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // Hex form of the whole frame; the checks below compare its prefix and read fields by
            // character offset.
            String hexData = Util.bytesToHexString(data, data.length);
            PeachLogger.e(bloodPressureDetailActivityTag, "-onReceiveData- hexData = " + hexData);
            //开启血压测量
            if (hexData.length() > 10) {
                // The measure button only arms startBut; the screen enters the measuring state
                // when the device answers with this prefix while armed. Clearing the flag keeps a
                // repeated answer from restarting it. The length test requires more than 10
                // characters, so a frame of exactly five bytes never matches.
                if (hexData.substring(0, 10).equals("0201021200") && startBut) {
                    startMeasure();
                    startBut = false;
                }
            }
            // Any exception from parsing is printed and swallowed, so one bad frame does not stop
            // later frames from being handled.
            try {
                //历史数据接收
                if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_NUM) {
                    //接收到血压历史条数
                    if (hexData.length() >= 16 && "02050505".equals(hexData.substring(0, 8))) {
                        // Characters 8 to 16 hold a four-byte count; for a count of 3, index 0 is
                        // requested at once, index 1 after 200 ms, index 2 after 400 ms, and the
                        // acknowledgement after 600 ms.
                        mHistoryInfoNum = HexUtil.hexStr2Int(hexData.substring(8, 16));
                    	PeachLogger.d("血压历史条数原始数据", hexData);
                        PeachLogger.e("血压历史条数", String.valueOf(mHistoryInfoNum));
                        if (mHistoryInfoNum != 0) {
                            // One request per record, from index 0 up to count minus 1, 200 ms
                            // apart: index 0 goes now, the others are posted, so this callback's
                            // thread is not held while they go out.
                            //获取手环历史信息
                            SendBleDateUtiles.cmdGetWristHistoryInfo((byte) 5, (byte) 0);
                            for (int index = 1; index < mHistoryInfoNum; index++) {
                                // Copied into a final local because the lambda cannot capture the
                                // changing loop variable; the delay is a long product, so 200
                                // times the index cannot overflow int.
                                final byte recordIndex = (byte) index;
                                mHistoryHandler.postDelayed(() -> SendBleDateUtiles
                                    .cmdGetWristHistoryInfo((byte) 5,
                                        recordIndex), 200L * index);
                            }
                        }
                        // Posted even when the count is 0, in which case it runs with no delay and
                        // no record is requested; its delay puts it after every record request.
                        mHistoryHandler.postDelayed(() -> SendBleDateUtiles
                            .cmdSetAsk((byte) 19, (byte) 0), 200L * mHistoryInfoNum);
                    }
                }
                //血压历史数据解析
                else if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_BLOOD_PRESSURE) {
                    // A record frame needs at least 26 hex characters (13 bytes): type at 8 to 10,
                    // a four-byte timestamp at 10 to 18, high pressure at 18 to 22 and low
                    // pressure at 22 to 26. Shorter frames and other prefixes are ignored.
                    if (hexData.length() >= 26 && "02060A05".equals(hexData.substring(0, 8))) {
                        // Types 0 through 6 are handled by identical blocks; any other type value
                        // adds nothing.
                        int type = HexUtil.hexStr2Int(hexData.substring(8, 10));

                        if (type == 0) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));

                            // A record with a zero timestamp or a zero pressure is dropped; for an
                            // accepted record the list text puts low before high, so high 120 and
                            // low 80 give "80/120".
                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                // Both preference values are overwritten by each accepted record,
                                // so after a full pull they hold the last record accepted.
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                // Reattaching the adapter makes the list show the appended record;
                                // initData also sets the page title again each time.
                                initData();
                            }
                        }
                        // Same offsets, zero checks and side effects as the type 0 block; only the
                        // type value differs.
                        if (type == 1) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));

                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                initData();
                            }
                        }
                        if (type == 2) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));
                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                initData();
                            }
                        }
                        if (type == 3) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));

                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                initData();
                            }
                        }
                        if (type == 4) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));

                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                initData();
                            }
                        }
                        if (type == 5) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));

                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                initData();
                            }
                        }
                        if (type == 6) {
                            // 日期时间戳
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String dateStamp = BlueToothUtils.stampToDate(timeStamp);

                            int highPressure = HexUtil.hexStr2Int(hexData.substring(18, 22));

                            int lowPressure = HexUtil.hexStr2Int(hexData.substring(22, 26));

                            if (timeStamp != 0 && highPressure != 0 && lowPressure != 0) {
                                HistoryEntity historyEntity;
                                historyEntity = new HistoryEntity(dateStamp,
                                    lowPressure + "/" + highPressure);
                                historyEntityList.add(historyEntity);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PULL", highPressure);
                                PeachPreference
                                    .putInt("INT_BLOOD_PRESSURE_PUSH", lowPressure);
                                PeachLogger.e("日期", dateStamp);
                                PeachLogger.e("血压", highPressure + "/" + lowPressure);
                                initData();
                            }
                        }
                    }
                }
                //接受实时血压信号
                if (hexData.length() >= 16 && "02130502".equals(hexData.substring(0, 8))) {
                    //低压
                    int lowPressure = HexUtil.hexStr2Int(hexData.substring(8, 12));
                    //高压
                    int highPressure = HexUtil.hexStr2Int(hexData.substring(12, 16));
                    // Checked after the history branches and whatever the action type; the live
                    // frame holds low at characters 8 to 12 and high at 12 to 16, yet the text
                    // shows high first, e.g. "120/80". stopMeasure then ends the measuring state
                    // and starts a history reload.
                    mTvRealPush.setText(highPressure + "/" + lowPressure);
                    stopMeasure();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 切换设备的通知
         *
         * @param device
         */
        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so the previous target stays in place.
            if (null != device) {
                setTargetDevice(device);
            }
        }
    };

    @Override
    protected void initView() {
        bloodPressurePlaceholder = findView(R.id.blood_pressure_placeholder);
        //占位控件高度设为状态栏高度
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams)
            bloodPressurePlaceholder.getLayoutParams();
        // The cast requires the placeholder's parent to be a LinearLayoutCompat; the height is set
        // to the status bar height so content is not drawn under the transparent bar.
        layoutParams.height = Util.getStatusBarHeight(getApplication());
        bloodPressurePlaceholder.setLayoutParams(layoutParams);

        mTvTitle = findView(R.id.page_titles);
        mTvMeasure = findView(R.id.tv_blood_pressure_detail_measure);
        mTvRealPush = findView(R.id.tv_blood_pressure_detail_push);
        mIvShare = findView(R.id.page_action);
        mIvAnim = findView(R.id.iv_blood_pressure_detail_anim);
        mScrollView = findView(R.id.scrollview);
        bloodPressureDetailList = findView(R.id.blood_pressure_history_list);
        // Built over historyEntityList and attached to the list view in initData; the count
        // request sent just below starts the history pull that the listener continues.
        historyListAdapter = new HistoryListAdapter(
            BloodPressureDetailActivity.this
            , R.layout.history_list_item
            , historyEntityList);
        //获取血压历史信息条数指令
        SendBleDateUtiles
            .cmdGetWristHistoryInfoNum((byte) 5);
    }

    @Override
    protected void initListener() {
        mIvShare.setOnClickListener(this);
        mTvMeasure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // initData runs again for each accepted record, so this title and adapter setup repeat
        // with every record.
        mTvTitle.setText(getString(R.string.blood_pressure));
        bloodPressureDetailList.setAdapter(historyListAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.page_action) {
            if (null != mScrollView) {
                // Renders the whole scroll view content to a bitmap and shares it; nothing happens
                // if the view was not found.
                ScreenUtil.shareScreen(this,
                    ScreenUtil.getScrollViewBitmap(mScrollView));
            }
        } else if (id == R.id.tv_blood_pressure_detail_measure) {
            // Without a connected device the button does nothing and the measuring state is left
            // unchanged.
            if (!BlueToothVariable.mBluetoothHelper.isConnectedDevice()) return;
            // Starting only sends the sensor command and arms startBut; the button text and
            // animation change later, when the device's answer reaches onReceiveData.
            if (!mIsMeauring) {
                SendBleDateUtiles.
                    cmdSetSensorMeasure((byte) 2,
                    (byte) 1);
                //通知手环、手表启动血压测量

                startBut = true;
            } else {
                // Disarming first means a late start answer from the device cannot switch the
                // screen back into measuring.
                startBut = false;
                //通知手环、手表取消血压测量
                stopMeasure();
            }
        }
    }

    /**
     * Called only from onReceiveData, once the device has answered the start request.
     */
    private void startMeasure() {
        mIsMeauring = true;
        mTvMeasure.setText(R.string.stop_meausre);
        Util.startAnimation(mIvAnim, mAnimatorSet);
    }

    /**
     * Ends a measurement and reloads the history. It sends the sensor stop command, empties the
     * list and cancels pending record requests. It then waits 200 ms on the calling thread and
     * requests the record count again, which restarts the chain in onReceiveData.
     */
    private void stopMeasure() {
        mIsMeauring = false;
        mTvMeasure.setText(R.string.start_meausre);
        //停止测量血压
        SendBleDateUtiles.cmdSetSensorMeasure(
            (byte) 2,
            (byte) 0);
        Util.stopAnimation(mIvAnim, mAnimatorSet);
        historyEntityList.clear();
        historyListAdapter.notifyDataSetChanged();
        // Dropping pending requests keeps the previous pull's requests from mixing with the new
        // one.
        mHistoryHandler.removeCallbacksAndMessages(null);
        try {
            // Blocks whichever thread called stopMeasure for 200 ms between the stop command and
            // the new count request.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SendBleDateUtiles.
            cmdGetWristHistoryInfoNum((byte) 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_detail;
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void setTargetDevice(BluetoothDevice device) {
        // Writes the app-wide shared device field, so every reader of
        // BlueToothVariable.bluetoothDevice sees the change; null means there is no target.
        BlueToothVariable.bluetoothDevice = device;
    }
}
