/*
 * Shows the band's two alarms, lets the user toggle or edit them, and sends them to the watch over
 * Bluetooth. onResume rebuilds a two-item list from preferences, seeding defaults on first use.
 * Tapping an item opens the edit screen, which writes to the same preference keys. The save button
 * sends alarm 1. The Bluetooth listener waits for the watch's success reply, then persists alarm 1
 * and sends alarm 2; on the next success reply it persists alarm 2 and the band flag. mAlarmId is
 * the shared state telling the listener which alarm's reply it is waiting for.
 */
package com.velraria.HotFit.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.AlarmListAdapter;
import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.constant.WatchBleConstant;
import com.velraria.HotFit.entity.AlarmEntity;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.DateUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 类描述：设置手环闹钟
 */
public class WristAlarmActivity extends BaseOldActivity {

    private ListView mListView;
    /**
     * Shared with the adapter. After onResume it holds exactly two entries: index 0 is alarm 1 and
     * index 1 is alarm 2.
     */
    private List<AlarmEntity> mListItems = new ArrayList<>();
    private AlarmListAdapter mAdapter;
    /**
     * Index of the alarm whose reply is awaited. The save button sets it to 0 and the first
     * success reply moves it to 1.
     */
    private int mAlarmId;
    private String wristAlarmActivityTag = "wristAlarmActivityTag";
    /**
     * Switch states read from preferences in onResume; later toggles change only mListItems.
     */
    private boolean oneAlarmOnOff;
    private boolean twoAlarmOnOff;

    private AppCompatImageView wristAlarmPlaceholder;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrist_alarm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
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

    /**
     * Called from onCreate, onStart, onResume and onPause so the bar colours are reapplied each
     * time the screen comes back.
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
        // Pairs with registerReceiver in initView, and the listener removal pairs with onCreate;
        // both must be undone here or they outlive the activity.
        unregisterReceiver(mGattUpdateReceiver);
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initListener() { }

    @Override
    protected void initView() {
        wristAlarmPlaceholder = findView(R.id.wrist_alarm_placeholder);
        // 设置占位符高度
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) wristAlarmPlaceholder.getLayoutParams();
        // The status bar is made transparent in initBar, so this spacer pushes the content below
        // it. The cast requires the placeholder's parent to be a LinearLayoutCompat.
        layoutParams.height = Util.getStatusBarHeight(this);
        wristAlarmPlaceholder.setLayoutParams(layoutParams);

        AppCompatTextView pageTitle = findView(R.id.page_title);
        pageTitle.setText(R.string.wrist_alarm);

        View btnSave = findView(R.id.btn_alarm_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to 0 makes the next success reply count as alarm 1's, even if an
                // earlier send sequence stopped halfway.
                mAlarmId = 0;//选定了第一个闹钟然后传输给手表

                Logger.e("shezhishijian", String.valueOf(mListItems.get(mAlarmId).getTime()));

                    // An alarm that is off is sent with time 0. One that is on is sent in seconds:
                    // 1,600,000,000,000 ms becomes 1,600,000,000, which still fits in an int.
                    if (!mListItems.get(0).isOn()){
                        SendBleDateUtiles.cmdSetAlarmClock((byte) 1, (byte) mListItems.get(0).getType(), 0);
                    }else {
                        //先发闹钟1，收到反馈后再发闹钟2
                        SendBleDateUtiles.cmdSetAlarmClock((byte) 1, (byte) mListItems.get(0).getType(), (int) (mListItems.get(0).getTime() / 1000));
                    }

            }
        });

        mListView = findView(R.id.lv_alarm);

        // The adapter holds mListItems itself, so the clear and add calls in onResume plus
        // notifyDataSetChanged are enough to refresh the rows.
        mAdapter = new AlarmListAdapter(this, mListItems, new AlarmListAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {
                AlarmEntity item = mListItems.get(position);
                // The row position doubles as the alarm id; the edit screen maps 0 and 1 to the
                // matching preference keys.
                WristAlarmEditActivity.actionStart(WristAlarmActivity.this,position ,item.getTime(),item.getType());

            }

            @Override
            public void onSwitchClick(int position, boolean isOn) {
                Logger.e("闹钟开关", "当前选中的：" + position + "状态：" + isOn);
                // Only the in-memory entry changes. The state reaches preferences after the watch
                // confirms, and onResume rebuilds from preferences, so an unconfirmed toggle is
                // lost on return from the edit screen.
                mListItems.get(position).setOn(isOn);
            }
        });
        mListView.setAdapter(mAdapter);

        // BLE 监听
        registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());


    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
        //1.从sp中拿出来
        long oneAlarmTime = PeachPreference.getLong("LONG_ALARM_ONE_TIME");
        int oneAlarmType = PeachPreference.getInt("INT_ALARM_ONE_TYPE");
        oneAlarmOnOff = PeachPreference.getBoolean("INT_ALARM_ONE_ON");
        // A stored time of 0 is treated as never set. The 07:00 default and type 1 (daily) are
        // written back so the edit screen and later loads see the same values; the on/off flag is
        // not seeded.
        if (oneAlarmTime==0){
            //如果没初始化过的时候
            oneAlarmTime = DateUtil.getStringToDate("2020-1-1 07:00", "yyyy-MM-dd HH:mm");
            PeachPreference.putLong("LONG_ALARM_ONE_TIME",oneAlarmTime);
            oneAlarmType = 1;
            PeachPreference.putInt("INT_ALARM_ONE_TYPE",oneAlarmType);
        }

        long twoAlarmTime = PeachPreference.getLong("LONG_ALARM_TWO_TIME");
        int twoAlarmType = PeachPreference.getInt("INT_ALARM_TWO_TYPE");
        twoAlarmOnOff = PeachPreference.getBoolean("INT_ALARM_TWO_ON");
        if (twoAlarmTime==0){
            //如果没初始化过的时候
            twoAlarmTime = DateUtil.getStringToDate("2020-1-1 07:30", "yyyy-MM-dd HH:mm");
            PeachPreference.putLong("LONG_ALARM_TWO_TIME",twoAlarmTime);
            twoAlarmType = 1;
            PeachPreference.putInt("INT_ALARM_TWO_TYPE",twoAlarmType);
        }

        // Clearing before adding keeps the list at two entries, and the add order fixes the
        // index-to-alarm mapping used by the send chain.
        mListItems.clear();
        mListItems.add(new AlarmEntity(oneAlarmTime,oneAlarmType,oneAlarmOnOff));
        mListItems.add(new AlarmEntity(twoAlarmTime,twoAlarmType,twoAlarmOnOff));
        mAdapter.notifyDataSetChanged();



    }

    /**
     * Registered in onCreate and removed in onDestroy. It tracks the connected device and drives
     * the two-step alarm send from watch replies.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        //听蓝牙的连接方法
        public void onConnection(BluetoothDevice device, int status) {
            int result = AppUtil.convertWatchConnectStatus(status);
            // A converted status of 1 is handled as a connection and only adopted when the helper
            // reports the device as in use. Statuses 0 and 2 clear the target only when they
            // concern the stored device.
            if (result == 1) {
                PeachLogger.e(wristAlarmActivityTag, "-" + "CONNECTION_OK" + "- device = " + BluetoothUtil.printBtDeviceInfo(device));
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (result == 2 || result == 0) {
                        setTargetDevice(null);
                    }
                } else if (result == 0) {
                    PeachLogger.e(wristAlarmActivityTag, "-" + "回调断开" + " = " + 0);
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            if (null != device) {
                // Null devices are ignored, so a switch event never clears the stored target.
                setTargetDevice(device);
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(wristAlarmActivityTag, "-" + "onReceiveData" + "- device = " + BluetoothUtil.printBtDeviceInfo(device));

            String hexStr = Util.bytesToHexString(data, data.length);
            try {
                // Replies are only handled while SET_ALARM is current. The hex string has two
                // characters per byte, so the first four bytes must read 02010204. The length
                // checks stop substring from throwing on short packets.
                if (WatchBleConstant.SET_ALARM == BaseApplication.CURRENT_ACTION_TYPE) {
                    if (hexStr.length() >= 8 && Objects.equals(hexStr.substring(0, 8), "02010204")) {
                        Logger.e("闹钟开关", hexStr);
                        if (hexStr.length() >= 10 && Objects.equals(hexStr.substring(8, 10), "00")) {
                            //1.对应闹钟1或闹钟2的传输成功事件
                            if (mAlarmId == 0) {
                                // Alarm 1 is persisted only after the watch has confirmed it, so
                                // preferences mirror what the watch holds.
                                PeachPreference.putLong("LONG_ALARM_ONE_TIME", mListItems.get(0).getTime());
                                PeachPreference.putInt("INT_ALARM_ONE_TYPE", mListItems.get(0).getType());
                                PeachPreference.putBoolean("INT_ALARM_ONE_ON",mListItems.get(0).isOn());
                                Logger.e("闹钟开关", hexStr);
                                //2.当前闹钟传输成功，接着发送闹钟2
                                mAlarmId = 1;
                                if (!mListItems.get(1).isOn()){
                                    SendBleDateUtiles.cmdSetAlarmClock((byte) 2, (byte) mListItems.get(1).getType(), 0);
                                }else {
                                    SendBleDateUtiles.cmdSetAlarmClock((byte) 2, (byte) mListItems.get(1).getType(), (int) (mListItems.get(1).getTime() / 1000));
                                }

                            } else if (mAlarmId == 1) {
                                PeachPreference.putLong("LONG_ALARM_TWO_TIME", mListItems.get(1).getTime());
                                PeachPreference.putInt("INT_ALARM_TWO_TYPE", mListItems.get(1).getType());
                                PeachPreference.putBoolean("INT_ALARM_TWO_ON",mListItems.get(1).isOn());
                                //任一闹钟开启即开启手环闹钟
                                if (mListItems.get(0).isOn() || mListItems.get(1).isOn() ){
                                    PeachPreference.putBoolean("BOOL_BAND_ALARM",true);
                                }else {
                                    PeachPreference.putBoolean("BOOL_BAND_ALARM",false);
                                }

                                // The chain ends here but mAlarmId stays 1. Any later success
                                // reply repeats this branch until the save button resets it.
                                toastSuccess();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 手环连接信息
     */
    private void setTargetDevice(BluetoothDevice device) {
        // Writes the shared static device that other code reads; passing null clears it.
        BlueToothVariable.bluetoothDevice = device;
    }

    // BLE 监听
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {
                intent.getByteArrayExtra("data");
            }
        }
    };
}
