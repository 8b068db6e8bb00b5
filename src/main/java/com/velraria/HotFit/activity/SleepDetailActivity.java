/*
 * Shows the watch's sleep records: setting up the views registers a broadcast receiver and sends a
 * request for the number of stored sleep entries, and the Bluetooth listener registered in
 * onCreate handles the replies. A count reply sends one entry request per index, or zero-fills the
 * summary when the count is 0. Each entry reply with index 0 to 6 fills and reveals one of seven
 * fixed history rows. showDataView parses each entry's two minute fields, caps them, derives a
 * remainder, updates the summary panels and proportion labels and writes minute values to
 * PeachPreference, so the last entry handled decides what the summary shows and stores.
 */
package com.velraria.HotFit.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.constant.WatchBleConstant;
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

public class SleepDetailActivity extends BaseOldActivity implements View.OnClickListener {

    private AppCompatImageView sleepPlaceholder;
    /**
     * Summary views; showDataView writes the first packet field to mTvAwake, the second to mTvDeep
     * and the derived remainder to mTvLight.
     */
    private AppCompatTextView mTvDeep;
    private AppCompatTextView mTvAwake;
    private AppCompatTextView mTvLight;
    private AppCompatTextView mTvQuality;
    private AppCompatTextView mTvTotalTime;
    private AppCompatTextView mTvTitle;
    private AppCompatImageView mIvShare;

    private ScrollView mScrollView;

    // 历史列表
    /** 第一项的 */
    private AppCompatTextView listDateOne;
    /**
     * Seven fixed history rows, each with a date view, a total view, a container that stays hidden
     * until filled and a divider; reply index 0 fills row one, up to index 6 for row seven.
     */
    private AppCompatTextView listDataOne;
    /** 第二项的 */
    private AppCompatTextView listDateTwo;
    private AppCompatTextView listDataTwo;
    /** 第三项的 */
    private AppCompatTextView listDateThree;
    private AppCompatTextView listDataThree;
    /** 第四项的 */
    private AppCompatTextView listDateFour;
    private AppCompatTextView listDataFour;
    /** 第五项的 */
    private AppCompatTextView listDateFive;
    private AppCompatTextView listDataFive;
    /** 第六项的 */
    private AppCompatTextView listDateSix;
    private AppCompatTextView listDataSix;
    /** 第七项的 */
    private AppCompatTextView listDateSeven;
    private AppCompatTextView listDataSeven;

    /** 第一项的 */
    private LinearLayoutCompat listOne;
    /** 第二项的 */
    private LinearLayoutCompat listTwo;
    /** 第三项的 */
    private LinearLayoutCompat listThree;
    /** 第四项的 */
    private LinearLayoutCompat listFour;
    /** 第五项的 */
    private LinearLayoutCompat listFive;
    /** 第六项的 */
    private LinearLayoutCompat listSix;
    /** 第七项的 */
    private LinearLayoutCompat listSeven;

    /**
     * Divider under each history row, made visible together with its row.
     */
    private View lineOne;
    private View lineTwo;
    private View lineThree;
    private View lineFour;
    private View lineFive;
    private View lineSix;
    private View lineSeven;

    /**
     * Proportion labels that showDataView sets from the whole hours of each shown value, in fixed
     * steps.
     */
    private AppCompatTextView deepSleepProportion;
    private AppCompatTextView lightSleepProportion;
    private AppCompatTextView wideAwakeProportion;

    /**
     * Entry count parsed from the first accepted count reply; one entry request is sent for each
     * index below it.
     */
    private int mHistoryInfoNum;
    /**
     * Set on the first count reply and never reset in this class, so later count replies during
     * this activity's life are ignored and send no second round of entry requests.
     */
    private boolean isListHist = false;

    /**
     * Log tag passed to PeachLogger by the Bluetooth listener.
     */
    private String SleepDetailActivityTag = "SleepDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar style is reapplied in onCreate, onStart, onResume and onPause, so it is restored
        // whenever the activity returns to the front.
        initBar();
        // Registered here and removed in onDestroy; the anonymous listener holds a reference to
        // this activity until it is removed.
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
        // Transparent gray-backed status bar with dark text, light navigation bar with dark icons,
        // and both bars kept shown.
        ImmersionBar.with(this).transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.gray)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView; Android throws IllegalArgumentException for a
        // receiver that was never registered, so the two calls must stay paired.
        unregisterReceiver(mGattUpdateReceiver);
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initView() {
        sleepPlaceholder = findView(R.id.sleep_placeholder);
        // The placeholder takes the status bar height, so content starts below the transparent
        // status bar set in initBar.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) sleepPlaceholder.getLayoutParams();
        params.height = Util.getStatusBarHeight(getApplication());
        sleepPlaceholder.setLayoutParams(params);
        mTvDeep = findView(R.id.tv_sleep_detail_deep);
        mTvLight = findView(R.id.tv_sleep_detail_light);
        deepSleepProportion = findView(R.id.deep_proportion);
        lightSleepProportion = findView(R.id.light_sleep_proportion);
        wideAwakeProportion = findView(R.id.wide_awake_proportion);
        mTvAwake = findView(R.id.tv_sleep_detail_awake_time);
        mTvQuality = findView(R.id.tv_sleep_detail_quality);
        mTvTotalTime = findView(R.id.tv_sleep_detail_total_time);
        mTvTitle = findView(R.id.page_titles);
        mIvShare = findView(R.id.page_action);
        mScrollView = findView(R.id.scrollview);
        // 第一个列表项
        listDateOne = findView(R.id.history_list_item_date_one);
        listDataOne = findView(R.id.history_list_item_data_one);
        listOne = findView(R.id.list_one);
        lineOne = findView(R.id.line_one);
        // 第二个列表项
        listDateTwo = findView(R.id.history_list_item_date_two);
        listDataTwo = findView(R.id.history_list_item_data_two);
        listTwo = findView(R.id.list_two);
        lineTwo = findView(R.id.line_two);
        // 第三个列表项
        listDateThree = findView(R.id.history_list_item_date_three);
        listDataThree = findView(R.id.history_list_item_data_three);
        listThree = findView(R.id.list_three);
        lineThree = findView(R.id.line_three);
        // 第四个列表项
        listDateFour = findView(R.id.history_list_item_date_four);
        listDataFour = findView(R.id.history_list_item_data_four);
        listFour = findView(R.id.list_four);
        lineFour = findView(R.id.line_four);
        // 第五个列表项
        listDateFive = findView(R.id.history_list_item_date_five);
        listDataFive = findView(R.id.history_list_item_data_five);
        listFive = findView(R.id.list_five);
        lineFive = findView(R.id.line_five);
        // 第六个列表项
        listDateSix = findView(R.id.history_list_item_date_six);
        listDataSix = findView(R.id.history_list_item_data_six);
        listSix = findView(R.id.list_six);
        lineSix = findView(R.id.line_six);
        // 第七个列表项
        listDateSeven = findView(R.id.history_list_item_date_seven);
        listDataSeven = findView(R.id.history_list_item_data_seven);
        listSeven = findView(R.id.list_seven);
        lineSeven = findView(R.id.line_seven);

        //注册蓝牙广播监听器
        registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());
        //请求获取睡眠历史条数
        SendBleDateUtiles.cmdGetWristHistoryInfoNum((byte) 7);
    }

    @Override
    protected void initListener() {
        // The share action is the only view wired to onClick.
        mIvShare.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Also runs again after each history row is filled, through the calls in onReceiveData.
        mTvTitle.setText(getString(R.string.sleep));
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.page_action:
                if (mScrollView != null) {
                    // The null check guards a click that arrives before initView has looked up the
                    // scroll view.
                    ScreenUtil.shareScreen(this, ScreenUtil.getScrollViewBitmap(mScrollView));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {

            }
        }
    };


    /**
     * Reads one entry string laid out like the entry replies: chars 10–18 a timestamp, 18–22 and
     * 22–26 two minute counts. Only a non-zero timestamp fills the seventh row's date and whole
     * hours and the two summary views. Unlike showDataView it applies no caps and stores the first
     * count under INT_SLEEP_DEAP and the second under INT_SLEEP_LIGHT. Example: 0x0096 = 150
     * minutes gives row text 2 and 2时30分.
     */
    private void initDataHistory(String str) {
        //最近一次睡眠时间
        int lastestStamp = HexUtil.hexStr2Int(str.substring(10, 18));
        if (lastestStamp != 0) {
            Logger.e("获取时间值", "获取时间值:" + str.substring(10, 18) + "----" + lastestStamp);
            String yearTime = BlueToothUtils.stampToDate(lastestStamp);
            listDateSeven.setText(yearTime);
            int hours1 = HexUtil.hexStr2Int(str.substring(18, 22)) / 60;//小时
            int minutes1 = HexUtil.hexStr2Int(str.substring(18, 22)) % 60;//除小时后剩下的分钟数
            listDataSeven.setText(hours1 + "");
            mTvDeep.setText(hours1 + "时" + minutes1 + "分");
            PeachPreference.putInt("INT_SLEEP_DEAP", HexUtil.hexStr2Int(str.substring(18, 22)));
            int hours2 = HexUtil.hexStr2Int(str.substring(22, 26)) / 60;//小时
            int minutes2 = HexUtil.hexStr2Int(str.substring(22, 26)) % 60;//除小时后剩下的分钟数
            mTvLight.setText(hours2 + "时" + minutes2 + "分");
            PeachPreference.putInt("INT_SLEEP_LIGHT", HexUtil.hexStr2Int(str.substring(22, 26)));
        }
    }

    /**
     * 显示数据，返回总睡眠时长的文字
     */
    private String showDataView(String str) {
        // 浅睡
        //小时
        int hours1 = HexUtil.hexStr2Int(str.substring(18, 22)) / 60;
        //除小时后剩下的分钟数
        int minutes1 = HexUtil.hexStr2Int(str.substring(18, 22)) % 60;

        // str needs at least 26 characters, or substring throws and the caller's catch drops the
        // packet. The first field is capped at 10 hours: 700 minutes gives 11 h 40 min, shown as
        // 10 h 0 min and stored as 300.
        if (hours1 >= 10) {
            hours1 = 10;
            minutes1 = 0;
            PeachPreference.putInt("INT_SLEEP_LIGHT", 300);
        } else {
            PeachPreference.putInt("INT_SLEEP_LIGHT", HexUtil.hexStr2Int(str.substring(18, 22)));
        }
        // 深睡
        //小时
        int hours2 = HexUtil.hexStr2Int(str.substring(22, 26)) / 60;
        //除小时后剩下的分钟数
        int minutes2 = HexUtil.hexStr2Int(str.substring(22, 26)) % 60;

        // The second field is capped at 3 hours: 200 minutes gives 3 h 20 min, shown as 3 h 0 min
        // and stored as 180.
        if (hours2 >= 3) {
            hours2 = 3;
            minutes2 = 0;
            PeachPreference.putInt("INT_SLEEP_DEAP", 180);
        } else {
            PeachPreference.putInt("INT_SLEEP_DEAP", HexUtil.hexStr2Int(str.substring(22, 26)));
        }
        // 浅睡和深睡的小时数之和
        int hoursSum = hours1 + hours2;
        // hoursSum keeps the capped hours and feeds the quality check further down, so the later
        // overrides do not change the quality text.
        int minutesSum = minutes1 + minutes2;
        int awakeTotal;
        int hours3 = 0;
        int minutes3 = 0;
        // Awake time is what remains of a 600-minute window after both capped fields. With 8 h 0
        // min and 1 h 30 min: 600 - (9 * 60 + 30) = 30, so 0 h 30 min. Both branches give the same
        // value, since hoursSum * 60 is 0 in the else case.
        if (hoursSum > 0) {
            // 清醒时间 = 600 分钟减去睡眠时间
            awakeTotal = 600 - (hoursSum * 60 + minutesSum);
            hours3 = awakeTotal / 60;
            //除小时后剩下的分钟数
            minutes3 = awakeTotal % 60;
        } else {
            // 浅睡和深睡的小时数都是0
            awakeTotal = 600 - minutesSum;
            hours3 = awakeTotal / 60;
            minutes3 = awakeTotal % 60;
        }
        // 保证数据不能过大
        if (hours3 > 11) {
            hours3 = 10;
            minutes3 = 0;
        }
        // A negative remainder occurs once the capped fields pass 600 minutes: 10 h 0 min plus 3 h
        // 0 min gives 600 - 780 = -180, so -3 h 0 min, clamped to 0 h 0 min; 9 h 59 min plus 2 h
        // 59 min gives -178, which Java splits into -2 h and -58 min, both clamped to 0.
        if (hours3 < 0) {
            hours3 = 0;
        }
        if (minutes3 < 0) {
            minutes3 = 0;
        }
        int minutes2Zong = 0;
        // Only when the remainder shows 10 hours with some minutes is the first field replaced by
        // 3 h 0 min before the totals are summed.
        if (hours3 >= 10 && minutes3 > 0) {
            hours1 = 3;
            minutes1 = 0;
        }
        // 把睡眠时间相加在一块
        int hours2Zong = hours1 + hours2;
        minutes2Zong = minutes1 + minutes2;
        // 分钟满60进位到小时
        if (minutes2Zong >= 60) {
            // Carry example: 9 h 59 min plus 2 h 59 min gives 118 minutes, so 1 hour carries and
            // the total becomes 12 h 58 min, which the next check then reduces.
            int zhengCount = minutes2Zong / 60;
            int yuShu = minutes2Zong % 60;
            hours2Zong = hours2Zong + zhengCount;
            minutes2Zong = yuShu;
        }
        // 保证计算 出来的时间 睡眠时间不能大于10个小时
        if (hours2Zong >= 10) {
            // 浅睡 420 分钟
            PeachPreference.putInt("INT_SLEEP_LIGHT", 400 + 20);
            // 深睡 180 分钟
            PeachPreference.putInt("INT_SLEEP_DEAP", 180);
            // Shown and stored values are replaced together so the preferences match the panels: 7
            // h, 3 h, a 0 h remainder and a 10 h total, whatever the packet held.
            hours1 = 7;
            minutes1 = 0;
            hours2 = 3;
            minutes2 = 0;
            hours3 = 0;
            minutes3 = 0;
            hours2Zong = 10;
            minutes2Zong = 0;

        }
        String hoursStr = Util.numberStr(hours1);
        String minutesStr = Util.numberStr(minutes1);
        // 深睡
        String hours2Str = Util.numberStr(hours2);
        String minutes2Str = Util.numberStr(minutes2);
        //清醒
        String hours3Str = Util.numberStr(hours3);
        String minutes3Str = Util.numberStr(minutes3);
        // 总 时间
        String hoursZongStr = Util.numberStr(hours2Zong);
        String minutesZongStr = Util.numberStr(minutes2Zong);

        // The total goes through the some_hour_some_minute format string, while the three part
        // views join numbers and unit strings directly.
        mTvAwake.setText(hoursStr + getString(R.string.hour)
                + minutesStr + getString(R.string.minute));
        mTvDeep.setText(hours2Str + getString(R.string.hour)
                + minutes2Str + getString(R.string.minute));
        mTvLight.setText(hours3Str + getString(R.string.hour)
                + minutes3Str + getString(R.string.minute));
        mTvTotalTime.setText(getString(R.string.sleep_time_total) + " " + String.format(getString(R.string.some_hour_some_minute), hoursZongStr + "", minutesZongStr + ""));
        // Stores the awake time as shown, after the clamping and the 10-hour override above.
        PeachPreference.putInt("INT_SLEEP_AWAKE", hours3 * 60 + minutes3);

        // Deep proportion steps with whole hours of the second field: 0, 30, 60, then 100% from 3
        // hours; 1 h 30 min gives 30%.
        if (hours2 >= 3) {
            deepSleepProportion.setText("100%");
        } else if (hours2 == 2) {
            deepSleepProportion.setText("60%");
        } else if (hours2 == 1) {
            deepSleepProportion.setText("30%");
        } else if (hours2 == 0) {
            deepSleepProportion.setText("0%");
        }

        // Light proportion rises 20% per whole hour of the first field and is 100% from 5 hours,
        // so 8 h 0 min gives 100%.
        if (hours1 >= 5) {
            lightSleepProportion.setText("100%");
        } else if (hours1 == 4) {
            lightSleepProportion.setText("80%");
        } else if (hours1 == 3) {
            lightSleepProportion.setText("60%");
        } else if (hours1 == 2) {
            lightSleepProportion.setText("40%");
        } else if (hours1 == 1) {
            lightSleepProportion.setText("20%");
        } else if (hours1 == 0) {
            lightSleepProportion.setText("0%");
        }

        // Remainder proportion rises 10% per whole hour and is 100% from 10 hours; hours3 is never
        // negative here because of the clamp above.
        if (hours3 >= 10) {
            wideAwakeProportion.setText("100%");
        } else if (hours3 == 9) {
            wideAwakeProportion.setText("90%");
        } else if (hours3 == 8) {
            wideAwakeProportion.setText("80%");
        } else if (hours3 == 7) {
            wideAwakeProportion.setText("70%");
        } else if (hours3 == 6) {
            wideAwakeProportion.setText("60%");
        } else if (hours3 == 5) {
            wideAwakeProportion.setText("50%");
        } else if (hours3 == 4) {
            wideAwakeProportion.setText("40%");
        } else if (hours3 == 3) {
            wideAwakeProportion.setText("30%");
        } else if (hours3 == 2) {
            wideAwakeProportion.setText("20%");
        } else if (hours3 == 1) {
            wideAwakeProportion.setText("10%");
        } else if (hours3 == 0) {
            wideAwakeProportion.setText("0%");
        }

        // Quality uses hoursSum, the capped hours before any override: 8 h 0 min plus 1 h 30 min
        // gives 9, so excellent; 7 h 50 min plus 0 h 40 min gives 7 and shows --, although the
        // minutes add up past 8 hours.
        if (hoursSum >= 8) {
            mTvQuality.setText(getString(R.string.excellent));
        } else {
            mTvQuality.setText("--");
        }

        // Builds the total with hour and minute suffixes for the history row, apart from the
        // total_time panel text.
        String hoursZongStr2 = Util.numberStr(hours2Zong);
        String minutesZongStr2 = Util.numberStr(minutes2Zong);
        return hoursZongStr2 + getString(R.string.hour) + minutesZongStr2 + getString(R.string.minute);
    }

    /**
     * 蓝牙回调事件监听器
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // AppUtil.convertWatchConnectStatus maps the raw status to the codes tested here; code
            // 1 is the branch logged as a successful connection.
            int connectionStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectionStatus == 1) {
                PeachLogger.e(SleepDetailActivityTag,"-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                // Only a device the helper reports as in use becomes the shared target.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                // For the current target, codes 2 and 0 clear the shared target; for any other
                // device, code 0 is only logged.
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (connectionStatus == 2 || connectionStatus == 0) {
                        setTargetDevice(null);
                    }
                } else {
                    if (connectionStatus == 0) {
                        PeachLogger.e(SleepDetailActivityTag,"-回调断开 = " + connectionStatus);
                    }
                }
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(SleepDetailActivityTag,"-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // The packet becomes a hex string, and every check below works on character offsets
            // into it.
            String dataStr = Util.bytesToHexString(data, data.length);
            try {
                //请求睡眠数据
                if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_NUM) {
                    // Count replies need at least 16 characters and the 02050507 prefix; chars
                    // 8–16 hold the count.
                    if (dataStr.length() >= 16 && "02050507".equals(dataStr.substring(0, 8))) {
                        if (!isListHist) {
                            isListHist = true;
                            mHistoryInfoNum = HexUtil.hexStr2Int(dataStr.substring(8, 16));
                            Logger.d("睡眠历史条数原始数据", dataStr);
                            Logger.e("睡眠历史条数", mHistoryInfoNum + "");

                            if (mHistoryInfoNum != 0) {
                                Logger.e("获取历史条数", mHistoryInfoNum + "");
                                for (int i = 0; i < mHistoryInfoNum; i++) {
                                    // Requests go out back to back for indexes 0 to count - 1,
                                    // each cast to a byte; their replies are handled one at a time
                                    // in the branch below.
                                    SendBleDateUtiles.cmdGetWristHistoryInfo((byte) 7, (byte) (i));
                                }
                            } else {
                                // 没有数据返回，全部显示为 0
                                mTvDeep.setText(String.format(getString(R.string.some_hour_some_minute), "00", "00"));
                                mTvLight.setText(String.format(getString(R.string.some_hour_some_minute), "00", "00"));
                                mTvAwake.setText(String.format(getString(R.string.some_hour_some_minute), "00", "00"));
                                mTvTotalTime.setText(getString(R.string.sleep_time_total) + " " + String.format(getString(R.string.some_hour_some_minute), "00", "00"));
                                // A zero count also resets the three stored minute values, so
                                // PeachPreference matches the zeroed panels.
                                PeachPreference.putInt("INT_SLEEP_LIGHT", 0);
                                PeachPreference.putInt("INT_SLEEP_DEAP", 0);
                                PeachPreference.putInt("INT_SLEEP_AWAKE", 0);
                            }
                        }
                    }
                } else if (BaseApplication.CURRENT_ACTION_TYPE == WatchBleConstant.GET_HISTORY_INFO_SLEEP) {
                    //请求睡眠历史数据
                    if ("02060A07".equalsIgnoreCase(dataStr.substring(0, 8))) {
                        PeachLogger.e("睡眠数据", dataStr);
                        // Entry replies carry the index at chars 8–10 and a timestamp at 10–18,
                        // and a zero timestamp leaves that row hidden. This branch has no length
                        // check, so a short packet throws inside substring and the catch below
                        // handles it.
                        int historyIndex = HexUtil.hexStr2Int(dataStr.substring(8, 10));
                        // Indexes 0 to 6 map to rows one to seven; any other index matches none of
                        // these blocks and changes nothing.
                        if (historyIndex == 0) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                String date = BlueToothUtils.stampToDate(listDate);
                                listDateOne.setText(date);
                                // showDataView also rewrites the summary panels and stored values,
                                // so each filled row replaces the summary with its own entry.
                                listDataOne.setText(showDataView(dataStr));
                                listOne.setVisibility(View.VISIBLE);
                                lineOne.setVisibility(View.VISIBLE);

                                // Re-runs the base class initData and sets the title again after
                                // the row is shown.
                                initData();
                            }
                        }
                        if (historyIndex == 1) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                String date = BlueToothUtils.stampToDate(listDate);
                                listDateTwo.setText(date);
                                listDataTwo.setText(showDataView(dataStr) + "");
                                listTwo.setVisibility(View.VISIBLE);
                                lineTwo.setVisibility(View.VISIBLE);

                                initData();
                            }

                        }
                        if (historyIndex == 2) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                String date = BlueToothUtils.stampToDate(listDate);
                                listDateThree.setText(date);
                                listDataThree.setText(showDataView(dataStr) + "");
                                listThree.setVisibility(View.VISIBLE);
                                lineThree.setVisibility(View.VISIBLE);
                                initData();
                            }
                        }
                        if (historyIndex == 3) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                String date = BlueToothUtils.stampToDate(listDate);
                                listDateFour.setText(date);
                                listDataFour.setText(showDataView(dataStr) + "");
                                listFour.setVisibility(View.VISIBLE);
                                lineFour.setVisibility(View.VISIBLE);
                                initData();
                            }
                        }
                        if (historyIndex == 4) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                String date = BlueToothUtils.stampToDate(listDate);
                                listDateFive.setText(date);
                                listDataFive.setText(showDataView(dataStr) + "");
                                listFive.setVisibility(View.VISIBLE);
                                lineFive.setVisibility(View.VISIBLE);
                                initData();
                            }
                        }
                        if (historyIndex == 5) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                String date = BlueToothUtils.stampToDate(listDate);
                                listDateSix.setText(date);
                                listDataSix.setText(showDataView(dataStr) + "");
                                listSix.setVisibility(View.VISIBLE);
                                lineSix.setVisibility(View.VISIBLE);
                                initData();
                            }

                        }
                        if (historyIndex == 6) {
                            int listDate = HexUtil.hexStr2Int(dataStr.substring(10, 18));
                            if (listDate != 0) {
                                // Row seven alone also logs the raw timestamp characters and their
                                // parsed value.
                                PeachLogger.e("获取时间值", "获取时间值:" + dataStr.substring(10, 18) + "----" + listDate);
                                String date = BlueToothUtils.stampToDate(listDate);

                                listDateSeven.setText(date);
                                listDataSeven.setText(showDataView(dataStr) + "");
                                listSeven.setVisibility(View.VISIBLE);
                                lineSeven.setVisibility(View.VISIBLE);
                                initData();
                            }

                        }
                    }

                }
            } catch (Exception e) {
                // A parsing failure is printed and the packet dropped; rows already filled stay as
                // they are.
                e.printStackTrace();
            }

        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null switch is ignored, so the current target is cleared only through
            // onConnection.
            if (null != device) {
                setTargetDevice(device);
            }
        }
    };


    private void setTargetDevice(BluetoothDevice targetDevice) {
        // The target lives in a shared static field, so the change is visible beyond this
        // activity; null means no target.
        BlueToothVariable.bluetoothDevice = targetDevice;
    }
}
