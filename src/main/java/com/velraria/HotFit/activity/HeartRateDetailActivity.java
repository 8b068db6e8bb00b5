/*
 * Shows a heart-rate screen that starts a live measurement on a connected watch over Bluetooth and
 * lists past heart-rate records read back from it. Button clicks send commands through
 * SendBleDateUtiles. Replies arrive as raw bytes in the listener's onReceiveData, which turns them
 * into a hex string and branches on fixed hex prefixes and on the global
 * BaseApplication.CURRENT_ACTION_TYPE. A history refresh runs as a count request, then one record
 * request per index, then one list entry per non-zero record. Measurement state lives in
 * mIsMeauring and startBut, and the click handlers and the listener share the history list, its
 * adapter and the seven per-index heart-rate fields.
 */
package com.velraria.HotFit.activity;

import android.animation.AnimatorSet;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class HeartRateDetailActivity extends BaseOldActivity implements View.OnClickListener {

    private AppCompatImageView mIvShare;
    /**
     * True only between startMeasure and stopMeasure; onClick reads it to decide whether the
     * button starts or stops a measurement.
     */
    private boolean mIsMeauring = false;
    private AppCompatButton mTvMeasure;
    private AppCompatTextView mTvRealMeasure;
    private AppCompatImageView mIvAnim;
    private ScrollView mScrollView;

    private AppCompatImageView heartRatePlaceholder;
    private AppCompatTextView mTvTitle;
    /**
     * One AnimatorSet is reused, so Util.startAnimation and Util.stopAnimation both act on the
     * same instance for the pulsing image.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();
    private HistoryListAdapter historyListAdapter;
    /**
     * Passed to HistoryListAdapter in initView and then mutated in place: stopMeasure clears it
     * and onReceiveData appends to it, and the field is never reassigned.
     */
    private List<HistoryEntity> historyEntityList = new ArrayList<>();
    private ListView heartRateDetailList;

    private String heartRateDetailActivityTag = "heartRateDetailActivityTag";
    /**
     * Each of heartRateNumber0 to heartRateNumber6 holds the heart rate of the history record with
     * that index, or 0 when that record's timestamp or rate was zero; stopMeasure does not reset
     * them, so a value stays until its index is read again.
     */
    private int heartRateNumber0;
    private int heartRateNumber1;
    private int heartRateNumber2;
    private int heartRateNumber3;
    private int heartRateNumber4;
    private int heartRateNumber5;
    private int heartRateNumber6;
    /**
     * Set when a start command has been sent, and cleared once the device's matching reply is seen
     * or the user stops; while it is false, that reply does not switch the UI into measuring mode.
     */
    private Boolean startBut = false;
    /**
     * Record count parsed from the count reply; one record request is sent for each index from 0
     * to count-1.
     */
    private int mHistoryInfoNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Pairs with removeBluetoothEventListener in onDestroy, which detaches this activity's
        // listener from the shared helper.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // initBar is reapplied in onCreate, onStart, onResume and onPause, so the bar styling is
        // set again at each of these lifecycle steps.
        initBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
    }

    //系统通知栏 -显示与隐藏
    @Override
    protected void onResume() {
        super.onResume();
        initBar();
    }

    /**
     * The status bar is made transparent while visible, which is why initView pads the top with a
     * placeholder of status-bar height.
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
    protected int getLayoutId() {
        return R.layout.activity_heart_rate_detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so initView must have run before the
        // activity is destroyed.
        unregisterReceiver(mGattUpdateReceiver);
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initView() {
        heartRatePlaceholder = findView(R.id.heart_rate_placeholder);
        // The cast assumes the placeholder's parent is a LinearLayoutCompat; any other parent
        // layout makes this line throw ClassCastException.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) heartRatePlaceholder.getLayoutParams();
        // Sized to the status bar height so that content starts below the transparent status bar
        // set by initBar.
        layoutParams.height = Util.getStatusBarHeight(getApplication());
        heartRatePlaceholder.setLayoutParams(layoutParams);
        mTvTitle = findView(R.id.page_titles);
        mTvMeasure = findView(R.id.tv_heart_rate_detail_measure);
        mTvRealMeasure = findView(R.id.tv_heart_rate_detail_result);
        mIvShare = findView(R.id.page_action);
        mIvAnim = findView(R.id.iv_heart_rate_anim);
        mScrollView = findView(R.id.scrollview);
        heartRateDetailList = findView(R.id.heart_rate_history_list);
        historyListAdapter = new HistoryListAdapter(this, R.layout.history_list_item, historyEntityList);
        registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());
        // Asks the watch for its history record count at once; onReceiveData handles the reply and
        // then requests each record, so the list fills in asynchronously after the screen opens.
        SendBleDateUtiles.cmdGetWristHistoryInfoNum((byte) 2);
    }

    @Override
    protected void initListener() {
        mIvShare.setOnClickListener(this);
        mTvMeasure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getString(R.string.heart_rate));
        // onReceiveData also calls initData after each accepted record; setting the adapter again
        // makes the ListView reload from historyEntityList, which is how newly appended entries
        // become visible.
        heartRateDetailList.setAdapter(historyListAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.page_action) {
            if (mScrollView != null) {
                // Shares a bitmap built from the scroll view; the null check skips sharing if
                // initView has not yet assigned mScrollView.
                ScreenUtil.shareScreen(this, ScreenUtil.getScrollViewBitmap(mScrollView));
            }

        } else if (id == R.id.tv_heart_rate_detail_measure) {
            // With no connected device the click is ignored and no state changes.
            if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {

                if (!mIsMeauring) {
                    //1：打开心率测量  0：停止心率测量
                    SendBleDateUtiles.cmdSetSensorMeasure((byte) 1, (byte) 1);
                    startBut = true;
                } else {
                    // Stopping also clears startBut, so a late reply to an earlier start command
                    // cannot flip the screen back into measuring.
                    startBut = false;
                    stopMeasure();
                }
            }

        }
    }

    /**
     * Called only from onReceiveData after the start command's reply; setting mIsMeauring makes
     * the next click take the stop path.
     */
    private void startMeasure() {
        mIsMeauring = true;
        mTvMeasure.setText(R.string.stop_meausre);
        Util.startAnimation(mIvAnim, mAnimatorSet);
    }

    /**
     * Runs both when the user stops and after a live result arrives. Besides sending the stop
     * command and ending the animation, it empties the list and asks for the history count again,
     * so the list is rebuilt from the watch's records instead of being patched.
     */
    private void stopMeasure() {
        mIsMeauring = false;
        mTvMeasure.setText(R.string.start_meausre);
        //1：打开心率测量  0：停止心率测量
        SendBleDateUtiles.cmdSetSensorMeasure((byte) 1, (byte) 0);
        Util.stopAnimation(mIvAnim, mAnimatorSet);
        historyEntityList.clear();
        // Notifying right after the clear keeps the ListView from reading stale positions before
        // the new records arrive.
        historyListAdapter.notifyDataSetChanged();
        SendBleDateUtiles.cmdGetWristHistoryInfoNum((byte) 2);
    }

    @Override
    public void finish() {
        super.finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 蓝牙连接相关逻辑
    ///////////////////////////////////////////////////////////////////////////

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {
            }
        }

    };


    /**
     * The target is kept in the static BlueToothVariable.bluetoothDevice, not in this activity;
     * passing null clears it.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }

    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The raw status is mapped by AppUtil.convertWatchConnectStatus, and the result is
            // then compared only against 0, 1 and 2.
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectStatus == 1) {
                PeachLogger.e(heartRateDetailActivityTag, "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                // On status 1 the device becomes the target only if the helper reports it as a
                // used device; otherwise nothing changes.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                if (connectStatus == 2 || connectStatus == 0) {
                    setTargetDevice(null);
                }
            } else {
                if (connectStatus == 0) {
                    PeachLogger.e(heartRateDetailActivityTag, "-回调断开 = 0");
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so a switch callback never clears the target.
            if (device != null) {
                setTargetDevice(device);
            }

        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(heartRateDetailActivityTag, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // Each byte becomes two hex characters, so every offset below is twice the byte
            // position; for example, substring(8, 16) covers bytes 4 to 7.
            String hexData = Util.bytesToHexString(data, data.length);
            PeachLogger.e(heartRateDetailActivityTag, "-onReceiveData- hexData = " + hexData);

            // Requires more than 10 hex characters before comparing the first five bytes. The
            // reply counts only while startBut is set, and startBut is cleared at once, so a
            // repeated reply does not call startMeasure again.
            if (hexData.length() > 10 && hexData.substring(0, 10).equals("0201021200") && startBut) {
                startMeasure();
                startBut = false;
            }
            // Any exception from substring or parsing is caught and printed, and the rest of that
            // reply is skipped; steps already applied for the same reply remain in effect.
            try {
                // Which parser runs depends on the global BaseApplication.CURRENT_ACTION_TYPE, not
                // only on the reply, so a count or record reply is ignored unless that field holds
                // the matching action value when it arrives.
                if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_NUM) {
                    if (hexData.length() >= 16 && "02050502".equals(hexData.substring(0, 8))) {
                        // The count is the eight hex characters after the four-byte prefix; for
                        // hexData "0205050200000003", substring(8, 16) is "00000003", which gives
                        // 3 and leads to requests for indices 0, 1 and 2.
                        mHistoryInfoNum = HexUtil.hexStr2Int(hexData.substring(8, 16));
                        PeachLogger.d(heartRateDetailActivityTag, "心率历史条数原始数据:" + hexData);
                        PeachLogger.e(heartRateDetailActivityTag, "心率历史条数:" + mHistoryInfoNum);
                        if (mHistoryInfoNum != 0) {
                            for (int i = 0; i < mHistoryInfoNum; i++) {
                                // Each index is sent as a single byte, and all requests go out
                                // back to back without waiting for replies, so records are handled
                                // in whatever order they arrive.
                                SendBleDateUtiles.cmdGetWristHistoryInfo((byte) 2, (byte) i);
                            }
                        }
                    }
                } else if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_HEART_RATE) {
                    // A record reply needs at least 26 hex characters (13 bytes): the prefix at
                    // 0-7, the index at 8-9, the timestamp at 10-17 and the heart rate at 18-25.
                    if (hexData.length() >= 26 && "02060A02".equals(hexData.substring(0, 8))) {
                        int histotyIndex = HexUtil.hexStr2Int(hexData.substring(8, 10));
                        // Only indices 0 to 6 have branches; a record with any other index is not
                        // added to the list.
                        if (histotyIndex == 0) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber0 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            // A zero timestamp or a zero rate marks an empty slot: no entry is
                            // added and the field for this index is set back to 0.
                            if (timeStamp != 0 && heartRateNumber0 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber0));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率:" + heartRateNumber0);
                                // Each accepted record overwrites INT_HEART_RATE, so after a
                                // refresh it holds the rate of whichever accepted record arrived
                                // last, not necessarily the one with the highest index.
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber0);
                                // Re-setting the adapter through initData refreshes the list once
                                // for each accepted record.
                                initData();
                            } else {
                                heartRateNumber0 = 0;
                            }
                        }
                        if (histotyIndex == 1) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber1 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            if (timeStamp != 0 && heartRateNumber1 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber1));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率:" + heartRateNumber1);
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber1);

                                // The array combines the stored rates of all lower indices with
                                // this one, so it uses whatever those fields held when this record
                                // arrived. For example, rates 70 and 81 give an integer mean of
                                // 151 / 2 = 75.
                                int[] rates = {heartRateNumber0, heartRateNumber1};
                                int mean = (heartRateNumber0 + heartRateNumber1) / 2;
                                int max = rates[0], min = rates[0];
                                // The scan starts from rates[0] as both max and min and compares
                                // each remaining entry; zeros from empty slots take part, so min
                                // can be 0.
                                for (int i = 1; i < 2; i++) {
                                    if (rates[i] > max) {
                                        max = rates[i];
                                    }
                                    if (rates[i] < min) {
                                        min = rates[i];
                                    }
                                }
                                initData();
                            } else {
                                heartRateNumber1 = 0;
                            }

                        }
                        if (histotyIndex == 2) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber2 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            if (timeStamp != 0 && heartRateNumber2 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber2));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率:" + heartRateNumber2);
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber2);

                                int[] rates = {heartRateNumber0, heartRateNumber1, heartRateNumber2};
                                // Same pattern with three values; for example, 70, 81 and 0 give a
                                // mean of 151 / 3 = 50, a max of 81 and a min of 0.
                                int mean = (heartRateNumber0 + heartRateNumber1 + heartRateNumber2) / 3;
                                int max = rates[0], min = rates[0];
                                for (int i = 1; i < 3; i++) {
                                    if (rates[i] > max) {
                                        max = rates[i];
                                    }
                                    if (rates[i] < min) {
                                        min = rates[i];
                                    }
                                }
                                initData();
                            } else {
                                heartRateNumber2 = 0;
                            }

                        }
                        if (histotyIndex == 3) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber3 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            if (timeStamp != 0 && heartRateNumber3 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber3));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率:" + heartRateNumber3);
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber3);

                                int[] rates = {heartRateNumber0, heartRateNumber1, heartRateNumber2, heartRateNumber3};
                                int mean = (heartRateNumber0 + heartRateNumber1 + heartRateNumber2 + heartRateNumber3) / 4;
                                int max = rates[0], min = rates[0];
                                for (int i = 1; i < 4; i++) {
                                    if (rates[i] > max) {
                                        max = rates[i];
                                    }
                                    if (rates[i] < min) {
                                        min = rates[i];
                                    }
                                }
                                initData();
                            } else {
                                heartRateNumber3 = 0;
                            }

                        }
                        if (histotyIndex == 4) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber4 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            if (timeStamp != 0 && heartRateNumber4 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber4));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率:" + heartRateNumber4);
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber4);

                                int[] rates = {heartRateNumber0, heartRateNumber1, heartRateNumber2, heartRateNumber3, heartRateNumber4};
                                int mean = (heartRateNumber0 + heartRateNumber1 + heartRateNumber2 + heartRateNumber3 + heartRateNumber4) / 5;
                                int max = rates[0], min = rates[0];
                                for (int i = 1; i < 5; i++) {
                                    if (rates[i] > max) {
                                        max = rates[i];
                                    }
                                    if (rates[i] < min) {
                                        min = rates[i];
                                    }
                                }
                                initData();
                            } else {
                                heartRateNumber4 = 0;
                            }

                        }
                        if (histotyIndex == 5) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber5 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            if (timeStamp != 0 && heartRateNumber5 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber5));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期5:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率5:" + heartRateNumber5);
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber5);

                                int[] rates = {heartRateNumber0, heartRateNumber1, heartRateNumber2, heartRateNumber3, heartRateNumber4, heartRateNumber5};
                                int mean = (heartRateNumber0 + heartRateNumber1 + heartRateNumber2 + heartRateNumber3 +
                                        heartRateNumber4 + heartRateNumber5) / 6;
                                int max = rates[0], min = rates[0];
                                for (int i = 1; i < 6; i++) {
                                    if (rates[i] > max) {
                                        max = rates[i];
                                    }
                                    if (rates[i] < min) {
                                        min = rates[i];
                                    }
                                }
                                initData();

                            } else {
                                heartRateNumber5 = 0;
                            }

                        }
                        if (histotyIndex == 6) {
                            int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                            String date = BlueToothUtils.stampToDate(timeStamp);
                            heartRateNumber6 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                            if (timeStamp != 0 && heartRateNumber6 != 0) {
                                HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(heartRateNumber6));
                                historyEntityList.add(historyEntity);
                                PeachLogger.e(heartRateDetailActivityTag, "日期6:" + date);
                                PeachLogger.e(heartRateDetailActivityTag, "心率6" + heartRateNumber6);
                                PeachPreference.putInt("INT_HEART_RATE", heartRateNumber6);
                                // Covers all seven slots; any of them may still hold a value from
                                // an earlier refresh if its record has not arrived again yet.
                                int[] rates = {heartRateNumber0, heartRateNumber1, heartRateNumber2, heartRateNumber3, heartRateNumber4, heartRateNumber5, heartRateNumber6};
                                int mean = (
                                        heartRateNumber0 + heartRateNumber1 + heartRateNumber2 +
                                                heartRateNumber3 + heartRateNumber4 + heartRateNumber5 +
                                                heartRateNumber6) / 7;
                                int max = rates[0], min = rates[0];
                                for (int i = 1; i < 7; i++) {
                                    if (rates[i] > max) {
                                        max = rates[i];
                                    }
                                    if (rates[i] < min) {
                                        min = rates[i];
                                    }
                                }
                                initData();

                            } else {
                                heartRateNumber6 = 0;
                            }

                        }

                    }

                }
                // Checked for every reply, whatever the action type or measuring state; a live
                // result shows the value, then stopMeasure ends the measurement and starts a new
                // history refresh.
                if (hexData.length() >= 16 && "02130501".equals(hexData.substring(0, 8))) {
                    int heartRate = HexUtil.hexStr2Int(hexData.substring(8, 16));
                    // The "" + prefix turns the int into a string; passing the int alone would
                    // make setText treat it as a string resource id.
                    mTvRealMeasure.setText("" + heartRate);
                    stopMeasure();
                    // initData here re-sets the adapter on the list that stopMeasure just cleared,
                    // so the history shows empty until the new records come in.
                    initData();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
