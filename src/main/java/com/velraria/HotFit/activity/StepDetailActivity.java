/*
 * Shows today's step, goal, distance and calorie figures from a connected watch, plus a list of
 * earlier step totals, and lets the user share an image of the scrolling page. A Bluetooth event
 * listener is registered in onCreate and removed in onDestroy. Each incoming packet becomes a hex
 * string and is matched by prefix; parsed fields are written to PeachPreference, and initData then
 * re-reads those stored values into the text views. History loading is a two-stage exchange:
 * initView asks for a record count, the count reply sends one request per record, and each record
 * reply adds an entry to the list. Which stage handles a reply depends on
 * BaseApplication.CURRENT_ACTION_TYPE, which this class only reads.
 */
package com.velraria.HotFit.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StepDetailActivity extends BaseOldActivity implements View.OnClickListener {
    private AppCompatImageView stepPlaceholder;
    private AppCompatTextView sumStepTime;
    private AppCompatTextView stepGoals;
    private AppCompatTextView mTvTitle;
    private AppCompatImageView mIvShare;
    /**
     * Daily goal read from the "exercise_goal" preference in initData; it is also the divisor for
     * the goal-multiple figure.
     */
    private int mExerciseGoal;
    private AppCompatTextView mTvGoal;
    private AppCompatTextView mTvStep;
    private AppCompatTextView mTvDistance;
    private AppCompatTextView mTvCalorie;
    private ScrollView mScrollView;
    private ListView listView;
    private HistoryListAdapter historyListAdapter;
    /**
     * Most recently built history record; each accepted record reply replaces it just before
     * appending it to historyEntityList.
     */
    private HistoryEntity historyEntity;
    private int test = 0;
    /**
     * Backing list shared with historyListAdapter; entries are appended in reply order and nothing
     * in this class clears it.
     */
    private List<HistoryEntity> historyEntityList = new ArrayList<>();
    /**
     * Record count from the count reply; it sets how many per-record requests are sent.
     */
    private int mHistoryInfoNum;
    /**
     * Set on the first accepted count reply so later count replies to this activity instance do
     * not resend the record requests; nothing here resets it.
     */
    private boolean isListHist = false;
    private String StepDetailActivityTag="StepDetailActivityTag";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBar also runs in onStart, onResume and onPause, so the bar styling is reapplied at
        // each of those lifecycle steps.
        initBar();
        // The listener stays registered from creation to destruction, so packets are still parsed
        // and stored while the activity is paused or stopped.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);//蓝牙连接状态及数据的回调监听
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
        // FLAG_SHOW_BAR keeps both system bars visible; the status bar is made transparent and
        // then given a gray color with dark icons.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR).statusBarColor(R.color.gray).statusBarDarkFont(true).navigationBarColor(R.color.color_f5f5f5).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal must pair with the registration in onCreate, since the anonymous listener holds
        // a reference to this activity.
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        stepPlaceholder = findView(R.id.step_placeholder);
        // The cast requires the placeholder's parent to be a LinearLayoutCompat; any other parent
        // makes it throw ClassCastException.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) stepPlaceholder.getLayoutParams();
        //获取状态栏高度
        layoutParams.height = Util.getStatusBarHeight(getApplication());
        // Sizing the placeholder to the status bar height pushes the page content below the
        // transparent status bar.
        stepPlaceholder.setLayoutParams(layoutParams);
        sumStepTime = findView(R.id.sum_step_time);
        stepGoals = findView(R.id.step_goals);
        //今日目标
        mTvGoal = findView(R.id.tv_step_detail_daily_goal);
        //总步数
        mTvStep = findView(R.id.tv_step_detail_total);
        //总距离
        mTvDistance = findView(R.id.tv_step_detail_total_distance);
        //总消耗
        mTvCalorie = findView(R.id.tv_step_detail_total_calorie);
        //标题
        mTvTitle = findView(R.id.page_titles);
        //分享键
        mIvShare = findView(R.id.page_action);
        mScrollView = findView(R.id.scrollview);
        listView = findView(R.id.tv_step_history_list);
        // Asks for the history record count. The reply is handled in onReceiveData only while
        // CURRENT_ACTION_TYPE is GET_HISTORY_INFO_NUM.
        SendBleDateUtiles.cmdGetWristHistoryInfoNum((byte) 1);
        // The adapter wraps historyEntityList itself and is not attached here; listView gets it
        // only when the first history record is accepted.
        historyListAdapter = new HistoryListAdapter(this,R.layout.history_list_item,historyEntityList);

    }
    /**
     * 初始化点击事件
     */
    @Override
    protected void initListener() {
        // Only the share action is wired; the listener in onClick acts on no other id.
        mIvShare.setOnClickListener(this);
    }
    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();

        mTvTitle.setText(getString(R.string.foot_count));

        // Calendar.getInstance uses the device's default time zone and locale, so at 14:30 local
        // time the view shows "14".
        Calendar calendar = Calendar.getInstance();
        long hour = calendar.get(Calendar.HOUR_OF_DAY);
        sumStepTime.setText(String.valueOf(hour));
        //今日目标
        mExerciseGoal = PeachPreference.getInt("exercise_goal");
        mTvGoal.setText(mExerciseGoal+"");
        //总步数
        long mToalStep = PeachPreference.getLong("INT_TODAY_STEP_NUM");
        // The goal multiple shown next uses long integer division, so 12500 steps against a goal
        // of 5000 shows 2, not 2.5.
        mTvStep.setText(String.valueOf(mToalStep));
        //是目标的几倍
        stepGoals.setText((mToalStep/mExerciseGoal)+"");
        //总公里数
        mTvDistance.setText(String.valueOf(PeachPreference.getStr("FLOAT_TODAY_STEP_DISTANCE")));
        //总卡路里
        mTvCalorie.setText(String.valueOf(PeachPreference.getStr("FLOAT_TODAY_STEP_CALORIE")));


    }
    /**
     * 蓝牙连接状态及接收数据的回调：实时步数、距离、卡路里及步数历史记录
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice bluetoothDevice, int status) {
            // The converted status 1 is treated as connected; 0 and 2 clear the target device, but
            // only when the event is for the current target.
            int connectStatus;
            connectStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectStatus == 1) {
                PeachLogger.e(StepDetailActivityTag,"-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(bluetoothDevice));
                //判断连接上的设备是否为使用过的设备。若是，则更新目标设备对象
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(bluetoothDevice)) {
                    setTargetDevice(bluetoothDevice);
                }
            } else if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, bluetoothDevice)) {
                if (connectStatus == 2 || connectStatus == 0) {
                    setTargetDevice(null);
                }
            }else if (connectStatus == 0) {
                // Reached only for status 0 on a device other than the current target, so it just
                // logs.
                PeachLogger.e(StepDetailActivityTag,"-回调断开 = 0");
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            // The live-data and history checks below are separate if-chains, so one packet is
            // tested against both; prefix and length checks work on two hex characters per byte.
            PeachLogger.e(StepDetailActivityTag,"-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            //将接收到的byte[]转成string字符串
            String receiveHexString = Util.bytesToHexString(data, data.length);

            /**
             * 当Hex数据长度大于等于32，且开头为02130504是默认实时步数
             */
            if ((receiveHexString.length() >= 32) && "02130504".equals(receiveHexString.substring(0, 8))) {
                //发送0x13 设置查询数据，并启动查询
                SendBleDateUtiles.cmdSetAsk((byte) 19, (byte) 00);
                // The three fields after the 4-byte prefix sit at characters 8–16, 16–24 and
                // 24–32; a 16-byte packet gives exactly the 32 characters the length check needs
                // for the last substring.
                Logger.e("步数13", receiveHexString);
                //步数 8位转long
                long stepNum = HexUtil.hexStrLong(receiveHexString.substring(8, 16));
                // Stored before initData runs so the refresh shows the new value.
                PeachPreference.putLong("INT_TODAY_STEP_NUM", stepNum);
                //距离
                int distance = (HexUtil.hexStr2Int(receiveHexString.substring(16, 24)));
                Logger.e("距离", String.valueOf(distance));
                // Distance and calorie are formatted from the raw integers with no scaling, unlike
                // the 0207 branch where calorie is divided by 1000.
                PeachPreference.putStr("FLOAT_TODAY_STEP_DISTANCE", Util.formatNumber(distance, "0.00"));
                //卡路里
                int calorie = (HexUtil.hexStr2Int(receiveHexString.substring(24, 32)));
                Logger.e("卡路里", String.valueOf(calorie));
                PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE", Util.formatNumber(calorie, "0.0"));

                // Refreshes every text view from the values just stored.
                initData();

            }//当Hex数据长度大于等于30，且开头为0207是日期步数


            else if ((receiveHexString.length() >= 30) && "0207".equals(receiveHexString.substring(0, 4))) {
                // Only reached when the 02130504 test fails; fields start at character 6, so
                // characters 4–6 are skipped, and 30 characters are needed for substring(22, 30).
                Logger.e("步数", receiveHexString);
                //步数 8位转long
                long stepNum = HexUtil.hexStrLong(receiveHexString.substring(6, 14));
                // Same preference keys as the live branch, so whichever packet arrives last sets
                // what the screen shows.
                PeachPreference.putLong("INT_TODAY_STEP_NUM", stepNum);
                //距离
                int distance = (HexUtil.hexStr2Int(receiveHexString.substring(14, 22)));
                Logger.e("距离", String.valueOf(distance));
                PeachPreference.putStr("FLOAT_TODAY_STEP_DISTANCE", Util.formatNumber(distance, "0.00"));

                //卡路里
                int calorie = (HexUtil.hexStr2Int(receiveHexString.substring(22, 30)));
                Logger.e("卡路里", String.valueOf(calorie));
                if (calorie != 0) {
                    // Locale.US makes the decimal separator a dot, which Double.valueOf needs; for
                    // example, 2560 becomes 2.56, is formatted to "2.6", and is stored as "2.6".
                    Double calorieValue = Double.valueOf(String.format(Locale.US, "%.1f", (double) calorie / 1000));
                    PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE", String.valueOf(calorieValue));
                } else {
                    // A zero reading is stored as "0" rather than "0.0".
                    PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE", String.valueOf(0));
                }
                initData();

            }
            // Handled whatever the live branches did; a live packet still arrives here but fails
            // the history prefix tests.
            if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_NUM) {
                if (receiveHexString.length() >= 16 && "02050501".equals(receiveHexString.substring(0, 8))) {
                        if(!isListHist){
                            // The flag is set before any request goes out, so a duplicate count
                            // reply while requests are pending is ignored.
                            isListHist=true;
                            //步数历史数据条数总数
                            mHistoryInfoNum = HexUtil.hexStr2Int(receiveHexString.substring(15, 16));
                            Logger.d("步数历史条数原始数据",receiveHexString);
                            Logger.e("步数历史条数", String.valueOf(mHistoryInfoNum));
                            if(mHistoryInfoNum!=0){
                                //发送 条数查询命令
                                for(int i=0;i<mHistoryInfoNum;i++){
                                    // Requests are sent back-to-back without waiting; replies are
                                    // matched by the record number they carry, not by send order.
                                    SendBleDateUtiles.cmdGetWristHistoryInfo((byte) 1, (byte) i);
                                }
                            }
                        }

                }
            }
            else if(BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_STEP){
                // Record replies carry a 1-byte record number at characters 8–10, a timestamp at
                // 10–18 and a step total at 18–26, so 26 characters is the minimum length.
                if (receiveHexString.length() >= 26 && "02060A01".equals(receiveHexString.substring(0, 8))) {
                    //条数号
                    Integer historyNum = HexUtil.hexStr2Int(receiveHexString.substring(8, 10));
                    Logger.d("步数历史条数内容数据",receiveHexString);
                    // The seven branches differ only in the record number and log labels; record 0
                    // reads its timestamp as a long and casts it to int, while the others read an
                    // int directly.
                    if(historyNum.equals(0)){
                        //时间戳
                        long firstTimeStamp = HexUtil.hexStrLong(receiveHexString.substring(10, 18));
                        String mFirstDate = BlueToothUtils.stampToDate((int) firstTimeStamp);
                        //步数
                        long firstNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        // Records with a zero timestamp or zero steps are dropped, so the list can
                        // end up shorter than the reported count.
                        if(firstTimeStamp!=0&&firstNum!=0) {
                            historyEntity = new HistoryEntity(mFirstDate, String.valueOf(firstNum));
                            // Entries keep arrival order, not date order, and a repeated reply for
                            // the same record number adds a second entry.
                            historyEntityList.add(historyEntity);
                            // Rebinding the adapter on each accepted record is what makes the
                            // ListView show the grown list.
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期1", mFirstDate);
                            Logger.e("步数", String.valueOf(firstNum));
                        }
                    }
                    else if(historyNum.equals(1)){
                        //时间戳
                        int secondTimeStamp = HexUtil.hexStr2Int(receiveHexString.substring(10, 18));
                        String mSecondDate = BlueToothUtils.stampToDate(secondTimeStamp);
                        //步数
                        long secondNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        if(secondTimeStamp!=0&&secondNum!=0) {
                            historyEntity = new HistoryEntity(mSecondDate, String.valueOf(secondNum));
                            historyEntityList.add(historyEntity);
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期2", mSecondDate);
                            Logger.e("步数", String.valueOf(secondNum));
                        }
                    }
                    else if(historyNum.equals(2)){
                        //时间戳
                        int thirdTimeStamp = HexUtil.hexStr2Int(receiveHexString.substring(10, 18));
                        String mThirdDate = BlueToothUtils.stampToDate(thirdTimeStamp);
                        //步数
                        long thirdNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        // A zero timestamp or zero step total skips this record, as for the other
                        // record numbers.
                        if(thirdTimeStamp!=0&&thirdNum!=0) {
                            historyEntity = new HistoryEntity(mThirdDate, String.valueOf(thirdNum));
                            historyEntityList.add(historyEntity);
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期3", mThirdDate);
                            Logger.e("步数", String.valueOf(thirdNum));
                        }
                    }
                    else if(historyNum.equals(3)){
                        //时间戳
                        int fourthTimeStamp = HexUtil.hexStr2Int(receiveHexString.substring(10, 18));
                        String mFourthDate = BlueToothUtils.stampToDate(fourthTimeStamp);
                        //步数
                        long fourthNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        if(fourthTimeStamp!=0&&fourthNum!=0) {
                            historyEntity = new HistoryEntity(mFourthDate, String.valueOf(fourthNum));
                            historyEntityList.add(historyEntity);
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期4", mFourthDate);
                            Logger.e("步数", String.valueOf(fourthNum));
                        }
                    }
                    else if(historyNum.equals(4)){
                        //时间戳
                        int fifthTimeStamp = HexUtil.hexStr2Int(receiveHexString.substring(10, 18));
                        String mFifthDate = BlueToothUtils.stampToDate(fifthTimeStamp);
                        //步数
                        long fifthNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        if(fifthTimeStamp!=0&&fifthNum!=0){
                            historyEntity = new HistoryEntity(mFifthDate, String.valueOf(fifthNum));
                            historyEntityList.add(historyEntity);
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期5", mFifthDate);
                            Logger.e("步数", String.valueOf(fifthNum));
                        }
                    }
                    else if(historyNum.equals(5)){
                        //时间戳
                        int sixthTimeStamp = HexUtil.hexStr2Int(receiveHexString.substring(10, 18));
                        String mSixthDate = BlueToothUtils.stampToDate(sixthTimeStamp);
                        //步数
                        long sixthNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        // Same parsing and filtering as the other record numbers.
                        if(sixthTimeStamp!=0&&sixthNum!=0){
                            historyEntity = new HistoryEntity(mSixthDate, String.valueOf(sixthNum));
                            historyEntityList.add(historyEntity);
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期6", mSixthDate);
                            Logger.e("步数", String.valueOf(sixthNum));
                        }
                    }
                    else if(historyNum.equals(6)){
                        //时间戳
                        int seventhTimeStamp = HexUtil.hexStr2Int(receiveHexString.substring(10, 18));
                        String mSeventhDate = BlueToothUtils.stampToDate(seventhTimeStamp);
                        //步数
                        long seventhNum = HexUtil.hexStrLong(receiveHexString.substring(18, 26));
                        if(seventhTimeStamp!=0&&seventhNum!=0) {
                            historyEntity = new HistoryEntity(mSeventhDate, String.valueOf(seventhNum));
                            historyEntityList.add(historyEntity);
                            listView.setAdapter(historyListAdapter);
                            Logger.e("日期7", mSeventhDate);
                            Logger.e("步数", String.valueOf(seventhNum));
                        }
                    }
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so the target is cleared only from onConnection.
            if (device != null) {
                setTargetDevice(device);
            }
        }

    };
    /**
     * 点击事件
     *
     * @param view 类型
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.page_action) {
            if (mScrollView != null) {
                // The null check keeps a click that arrives before initView has run from passing a
                // null view to the bitmap capture.
                ScreenUtil.shareScreen(this, ScreenUtil.getScrollViewBitmap(mScrollView));
            }
        }
    }

    private void setTargetDevice(BluetoothDevice device) {
        // The target lives in a static field of BlueToothVariable, so the change is shared state
        // visible to any other code that reads it.
        BlueToothVariable.bluetoothDevice = device;
    }
    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in initView; findView is used with no null
        // checks.
        return R.layout.activity_step_detail;
    }
}
