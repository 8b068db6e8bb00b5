/*
 * Shows a blood-oxygen detail screen that reads stored history records from a connected Bluetooth
 * watch and runs on-demand measurements. All data arrives through the single mEventListener
 * callback, which turns each packet into an upper-case-compared hex string and picks a parser by
 * its leading characters and by the global BaseApplication.CURRENT_ACTION_TYPE. History loading is
 * a two-step exchange: a count request (sent from initView and again after each measurement) is
 * answered with a record count, and one record request per index follows. Parsed records are
 * appended to historyEntityList, which the adapter renders. A measurement starts only after the
 * watch confirms the start command, and a result packet ends it and reloads the history.
 */
package com.velraria.HotFit.activity;

import android.animation.AnimatorSet;
import android.bluetooth.BluetoothDevice;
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

/**
 * Screen controller; the layout id it returns from getLayoutId is inflated by BaseOldActivity,
 * which is also expected to call initView, initListener and initData in the order their code
 * assumes (views found before listeners and data use them).
 */
public class BloodOxygenDetailActivity extends BaseOldActivity implements View.OnClickListener {

    private AppCompatImageView bloodOxgenPlaceholder;
    private AppCompatTextView mTvTitle;
    private AppCompatImageView mIvShare;
    private AppCompatButton mTvMeasure;
    private AppCompatTextView mTvReal;
    private AppCompatImageView mIvAnim;
    private ScrollView mScrollView;
    private ListView bloodOxygenDetailList;
    /**
     * One AnimatorSet is shared by start and stop, so Util.stopAnimation can halt the same
     * animation Util.startAnimation began.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();
    /**
     * True only between a confirmed start reply and the following stopMeasure; onClick uses it to
     * decide whether a tap starts or stops.
     */
    private boolean mIsMeauring = false;

    private HistoryListAdapter historyListAdapter;
    /**
     * The same list instance is handed to the adapter, so records added here appear once the
     * adapter is refreshed.
     */
    private List<HistoryEntity> historyEntityList = new ArrayList<>();
    /**
     * Record count from the last count reply; it sets how many per-index record requests are sent.
     */
    private int mHistoryInfoNum;

    /**
     * One slot per record index 0 to 6, each holding the last value parsed for that index, or 0
     * when that record was rejected; indexes above 6 are parsed for nothing.
     */
    private int oxygenNumber0;
    private int oxygenNumber1;
    private int oxygenNumber2;
    private int oxygenNumber3;
    private int oxygenNumber4;
    private int oxygenNumber5;
    private int oxygenNumber6;

    private String bloodOxygenDetailActivityTag = "bloodOxygenDetailActivityTag";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_oxygen_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Registered here and removed in onDestroy, so packets reach this screen for its whole
        // lifetime; the pairing keeps the global helper from calling into a destroyed activity.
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

    /**
     * Reapplied on start, resume and pause so the status and navigation bar styling is restored
     * whenever the window regains it.
     */
    private void initBar(){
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
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initView() {
        bloodOxgenPlaceholder = findView(R.id.blood_oxygen_placeholder);
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams)
                bloodOxgenPlaceholder.getLayoutParams();
        // Sizes the placeholder to the status bar height so the page content starts below the
        // transparent status bar.
        params.height = Util.getStatusBarHeight(getApplication());
        bloodOxgenPlaceholder.setLayoutParams(params);
        mTvTitle = findView(R.id.page_titles);
        mTvMeasure = findView(R.id.tv_blood_oxygen_detail_measure);
        mTvReal = findView(R.id.tv_blood_oxygen_detail_real_time);
        mIvShare = findView(R.id.page_action);
        mIvAnim = findView(R.id.iv_blood_oxygen_detail_anim);
        mScrollView = findView(R.id.scrollview);
        bloodOxygenDetailList = findView(R.id.blood_oxygen_history_list);
        historyListAdapter = new HistoryListAdapter(this, R.layout.history_list_item, historyEntityList);

        // Starts the history exchange only when a watch is connected; otherwise the list stays
        // empty until stopMeasure runs with a connection.
        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            SendBleDateUtiles.cmdGetWristHistoryInfoNum((byte) 0x06);
        }
    }

    @Override
    protected void initListener() {
        mIvShare.setOnClickListener(this);
        mTvMeasure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getString(R.string.blood_oxygen));

        bloodOxygenDetailList.setAdapter(historyListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_action:
                // Shares a bitmap of the whole scroll content, not just the visible part of the
                // screen.
                if (mScrollView != null) {
                    ScreenUtil.shareScreen(this, ScreenUtil.getScrollViewBitmap(mScrollView));
                }
                break;
            case R.id.tv_blood_oxygen_detail_measure:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    if (!mIsMeauring) {
                        // Sends the start command but does not start the UI; startMeasure runs
                        // only when the watch's confirmation reaches onReceiveData.
                        SendBleDateUtiles.cmdSetSensorMeasure((byte) 0x03,((byte) 0x01));
                        // Marks that a start is pending so the next confirmation packet is
                        // accepted exactly once.
                        startBut = true;
                    } else {
                        // Clearing the pending flag keeps a late confirmation from restarting a
                        // measurement the user just stopped.
                        startBut = false;
                        stopMeasure();
                    }
                }
                break;
        }
    }

    /**
     * Called only from the confirmation branch in onReceiveData, after the watch accepted the
     * start command.
     */
    private void startMeasure() {
        mIsMeauring = true;
        mTvMeasure.setText(R.string.stop_meausre);
        Util.startAnimation(mIvAnim, mAnimatorSet);
    }

    /**
     * Used both by the stop tap and by the result packet; it resets the UI, tells the watch to
     * stop when connected, and reloads history from scratch.
     */
    private void stopMeasure() {
        mIsMeauring = false;
        mTvMeasure.setText(R.string.start_meausre);
        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            SendBleDateUtiles.cmdSetSensorMeasure((byte) 0x03,((byte) 00));
        }
        Util.stopAnimation(mIvAnim, mAnimatorSet);
        // The list is emptied before the new count request so the re-fetched records rebuild it
        // instead of duplicating the earlier entries.
        historyEntityList.clear();
        historyListAdapter.notifyDataSetChanged();
        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            SendBleDateUtiles.cmdGetWristHistoryInfoNum((byte) 0x06);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Writes the app-wide device holder, so other screens reading
     * BlueToothVariable.bluetoothDevice see the change.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }

    /**
     * Set by a start tap and consumed by the first start confirmation; false means confirmations
     * are ignored.
     */
    private boolean startBut = false;
    /**
     * Receives connection, data and device-switch events from the shared Bluetooth helper on
     * whatever thread it calls back on.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            int watchStatus = AppUtil.convertWatchConnectStatus(status);
            // 1 = connected, 2 = connecting, 0 = disconnected
            if (watchStatus == 1) {
                PeachLogger.e(bloodOxygenDetailActivityTag,"-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                // Only a device the helper reports as in use becomes the target; other connections
                // are logged and left alone.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                // A connecting or disconnected status clears the target only when it concerns the
                // current target device; other devices' events just log on disconnect.
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (watchStatus == 2 || watchStatus == 0) {
                        setTargetDevice(null);
                    }
                } else {
                    if (watchStatus == 0) {
                        PeachLogger.e(bloodOxygenDetailActivityTag,"-回调断开 = 0");
                    }
                }
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {

            PeachLogger.e(bloodOxygenDetailActivityTag,"-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // Every parser below works on this hex string by character position, so offsets are
            // twice the byte offsets.
            String hexData = Util.bytesToHexString(data,data.length);
            PeachLogger.e(bloodOxygenDetailActivityTag,"-onReceiveData- hexData = " + hexData);

            // Strictly longer than 10 characters is required so substring(0, 10) is safe and the
            // packet carries more than the matched prefix.
            if (hexData.length()>10){
                if (hexData.substring(0,10).equals("0201021200")){
                    // Without a pending start the confirmation is ignored, so unsolicited or
                    // repeated confirmations do not start the animation.
                    if (startBut){
                        startMeasure();
                        startBut = false;
                    }
                }
            }

            // Any substring or parse failure from a short or malformed packet is caught below, so
            // one bad packet does not break the callback.
            try {

                // The parser is chosen by the globally recorded last request type, so a reply is
                // read only while that request type is current.
                if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_NUM) {
                    if (hexData.length() >= 16) {
                        // String equals is case-sensitive, so these prefixes match only if the hex
                        // string uses upper-case letters.
                        if ("02050506".equals(hexData.substring(0, 8))) {
                            // Characters 8 to 15 hold the count; for a 16-character packet
                            // starting with 02050506 this is its whole tail.
                            mHistoryInfoNum = HexUtil.hexStr2Int(hexData.substring(8, 16));
                            PeachLogger.d("血氧历史条数原始数据",hexData);
                            PeachLogger.e("血氧历史条数",String.valueOf(mHistoryInfoNum));

                            // A zero count sends no record requests and leaves the list as it was.
                            if (mHistoryInfoNum != 0){
                                for (int i = 0; i<mHistoryInfoNum ;i++){
                                    // One request per index from 0 to count minus 1; for a count
                                    // of 3 this sends requests for indexes 0, 1 and 2, each
                                    // answered by a separate record packet.
                                    SendBleDateUtiles.cmdGetWristHistoryInfo((byte) 0x06, (byte) i);
                                }
                            }
                        }
                    }
                } else if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_BLOOD_OXYGEN) {
                    // Needs at least 26 characters: 8 for the prefix, 2 for the index, 8 for the
                    // timestamp and 8 for the value.
                    if (hexData.length() >= 26) {
                        if ("02060A06".equals(hexData.substring(0, 8))) {
                            // Characters 8 and 9 give the record index, which selects which of the
                            // seven blocks below handles the packet.
                            int index = HexUtil.hexStr2Int(hexData.substring(8, 10));
                            if (index == 0){
                                // Characters 10 to 17 are the timestamp passed to
                                // BlueToothUtils.stampToDate for the row's date text.
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                // Characters 18 to 25 are the value shown in the list and kept in
                                // this index's slot.
                                oxygenNumber0 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                // A record with a zero timestamp or zero value is treated as empty
                                // and not added to the list.
                                if (timeStamp != 0 && oxygenNumber0 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber0));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber0));
                                    // Each accepted record overwrites the stored preference, so
                                    // the last one processed is what remains saved.
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber0);
                                    // Re-running initData reattaches the adapter to the list,
                                    // which redraws it with the record just added.
                                    initData();
                                }else {
                                    // Resets this index's slot so a rejected record leaves 0
                                    // rather than the parsed value.
                                    oxygenNumber0 = 0;
                                }
                            }
                            // Same parsing as index 0, storing into the index 1 slot; the blocks
                            // for indexes 2 to 6 follow the identical pattern.
                            if (index == 1){
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                oxygenNumber1 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                if (timeStamp != 0 && oxygenNumber1 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber1));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber1));
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber1);
                                    initData();
                                }else {
                                    oxygenNumber1 = 0;
                                }
                            }
                            if (index == 2){
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                oxygenNumber2 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                if (timeStamp != 0 && oxygenNumber2 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber2));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber2));
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber2);
                                    initData();
                                }else {
                                    oxygenNumber2 = 0;
                                }
                            }
                            if (index == 3){
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                oxygenNumber3 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                if (timeStamp != 0 && oxygenNumber3 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber3));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber3));
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber3);
                                    initData();
                                }else {
                                    oxygenNumber3 = 0;
                                }
                            }
                            if (index == 4){
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                oxygenNumber4 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                if (timeStamp != 0 && oxygenNumber4 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber4));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber4));
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber4);
                                    initData();
                                }else {
                                    oxygenNumber4 = 0;
                                }
                            }
                            if (index == 5){
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                oxygenNumber5 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                if (timeStamp != 0 && oxygenNumber5 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber5));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber5));
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber5);
                                    initData();
                                }else {
                                    oxygenNumber5 = 0;
                                }
                            }
                            if (index == 6){
                                int timeStamp = HexUtil.hexStr2Int(hexData.substring(10, 18));
                                String date = BlueToothUtils.stampToDate(timeStamp);
                                oxygenNumber6 = HexUtil.hexStr2Int(hexData.substring(18, 26));
                                if (timeStamp != 0 && oxygenNumber6 != 0){
                                    HistoryEntity historyEntity = new HistoryEntity(date, String.valueOf(oxygenNumber6));
                                    historyEntityList.add(historyEntity);
                                    PeachLogger.e("日期", date);
                                    PeachLogger.e("血氧", String.valueOf(oxygenNumber6));
                                    PeachPreference.putInt("INT_BLOOD_OXYGEN",oxygenNumber6);
                                    initData();
                                }else {
                                    oxygenNumber6 = 0;
                                }
                            }

                        }
                    }

                }
                // Checked on every packet regardless of the current action type, so a measurement
                // result is handled even during a history exchange.
                if (hexData.length() >= 16) {
                    if ("02130503".equals(hexData.substring(0, 8))) {
                        // Acknowledges the result packet to the watch before the value is read and
                        // shown.
                        SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) 0x00);
                        // Characters 8 to 15 carry the measured value, shown as plain text in the
                        // real-time field.
                        int value = HexUtil.hexStr2Int(hexData.substring(8, 16));
                        mTvReal.setText("" + value);

                        // Ending here means a result both stops the measurement on the watch and
                        // triggers a fresh history load that can include this reading.
                        stopMeasure();
                    }

                }
            } catch (Exception e) {
                // Failures are only printed; the screen keeps whatever state was set before the
                // exception.
                e.printStackTrace();
            }

        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so a switch event never clears the current target.
            if (device != null) {
                setTargetDevice(device);
            }
        }
    };

}
