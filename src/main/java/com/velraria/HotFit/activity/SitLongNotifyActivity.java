/*
 * Edits one on/off switch and one interval in one of two modes chosen by a launch extra: type 0
 * for the sit-long reminder and type 1 for timed heart-rate measuring. initData loads the pair for
 * the mode from PeachPreference. The checkbox and a wheel picker then change mIsLongSitNotify and
 * mTime. Saving in type 0 stores both and sends a device-info command; in type 1 it sends a
 * measure command, and mEventListener stores both when a matching reply arrives. The Bluetooth
 * listener added in onCreate and the receiver registered in initView are both released in
 * onDestroy.
 */
package com.velraria.HotFit.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 久坐提醒页
 */
public class SitLongNotifyActivity extends BaseOldActivity implements View.OnClickListener {

    private static final String KEY_TYPE = "key_type";
    /**
     * Switch state for whichever mode is open, used by type 1 as well as type 0.
     */
    private boolean mIsLongSitNotify;
    /**
     * Interval in minutes; it keeps the value initData loaded until the picker's OK sets one of
     * the timeList values.
     */
    private int mTime;
    /**
     * 0 or 1 from the launch intent; any other value matches no branch in initView, initData or
     * onClick, so titles and fields stay as the layout and defaults leave them.
     */
    private int mType;

    private AppCompatTextView mTvSave;
    private AppCompatCheckBox mCbSwitch;
    private LinearLayoutCompat mLlNotify;
    private AppCompatTextView mTvTime;
    private AppCompatTextView mTvSwitchTitle;
    private AppCompatTextView mTvTimeTitle;

    /**
     * timeList and optionList are parallel, so one index gives the minutes and their label; for
     * example, index 4 is 120 with the label 2 plus the hour string.
     */
    private List<Integer> timeList = new ArrayList<>();
    private List<String> optionList = new ArrayList<>();
    private OptionsPickerView mPickerView;

    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, SitLongNotifyActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    private AppCompatImageView sitLongPlaceholder;
    private String sitLongNotifyActivityTag = "sitLongNotifyActivityTag";

    @Override
    protected void getIntentData() {
        super.getIntentData();

        Intent intent = getIntent();
        // A missing extra yields 0, so the page then opens in sit-long mode.
        mType = intent.getIntExtra(KEY_TYPE, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBar();

        // Paired with removeBluetoothEventListener in onDestroy.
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


    //修改状态栏为全透明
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

        // Matches the registerReceiver call at the end of initView.
        unregisterReceiver(mGattUpdateReceiver);

        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initView() {
        mTvSave = findView(R.id.page_action);
        mTvSave.setText(R.string.save);

        sitLongPlaceholder = findView(R.id.sit_long_placeholder);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) sitLongPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        sitLongPlaceholder.setLayoutParams(layoutParams);


        TextView tvTitle = findView(R.id.page_title);
        mCbSwitch = findView(R.id.cb_sit_long_notify);
        mLlNotify = findView(R.id.ll_sit_long_notify_time);
        mTvTime = findView(R.id.tv_sit_long_notify_time);
        mTvSwitchTitle = findView(R.id.tv_sit_long_notify_switch_title);
        mTvTimeTitle = findView(R.id.tv_sit_long_notify_time_title);

        // Only the titles differ by mode; the same switch and time views serve both.
        if (mType == 0) {
            tvTitle.setText(R.string.sit_long_notify);
            mTvSwitchTitle.setText(R.string.notify_switch);
            mTvTimeTitle.setText(R.string.notify_time);
        } else if (mType == 1) {
            tvTitle.setText(R.string.heart_rate_setting);
            mTvSwitchTitle.setText(R.string.on_time_measure);
            mTvTimeTitle.setText(R.string.select_time);
        }


        timeList.add(15);
        timeList.add(30);
        timeList.add(45);
        timeList.add(60);
        timeList.add(120);
        timeList.add(180);
        timeList.add(240);


        optionList.add(15 + getString(R.string.minute));
        optionList.add(30 + getString(R.string.minute));
        optionList.add(45 + getString(R.string.minute));
        optionList.add(1 + getString(R.string.hour));
        optionList.add(2 + getString(R.string.hour));
        optionList.add(3 + getString(R.string.hour));
        optionList.add(4 + getString(R.string.hour));


        // initPickerView hands optionList to the picker, so both lists are filled first.
        initPickerView();

        registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());

    }

    private void initPickerView() {
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both parallel lists; for example, choosing the fourth row sets
                // mTime to 60 and shows 1 plus the hour string.
                mTime = timeList.get(options1);
                mTvTime.setText(optionList.get(options1));
            }
        }).setLayoutRes(R.layout.pickerview_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final AppCompatTextView tvTitle = v.findViewById(R.id.tv_pickerview_title);
                final AppCompatTextView ok = v.findViewById(R.id.tv_pickerview_ok);
                AppCompatTextView cancel = v.findViewById(R.id.tv_pickerview_cancel);
                tvTitle.setText(R.string.time);
                // OK passes the current wheel choice to onOptionsSelect before closing, while
                // cancel only closes and leaves mTime and the label unchanged.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //返回选择数据
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });
            }
        }).setDividerType(WheelView.DividerType.WRAP).isDialog(true).build();
        mPickerView.setPicker(optionList);
    }

    @Override
    protected void initListener() {
        mCbSwitch.setOnClickListener(this);
        mLlNotify.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        if (mType == 0) {
            mIsLongSitNotify = PeachPreference.getBoolean("BOOL_LONG_SIT_NOTIFY");
            mTime = PeachPreference.getInt("INT_LONG_SIT_TIME");
        } else if (mType == 1) {
            mIsLongSitNotify = PeachPreference.getBoolean("BOOL_BAND_HEART_RATE_MEASURE");
            mTime = PeachPreference.getInt("INT_BAND_HEART_RATE_MEASURE_TIME");
        }

        mCbSwitch.setChecked(mIsLongSitNotify);
        // The time row is shown only while the switch is on.
        mLlNotify.setVisibility(mIsLongSitNotify ? View.VISIBLE : View.GONE);
        // A stored time that is not in timeList falls back to the first label. For example, a
        // stored 90 shows the 15-minute label while mTime stays 90, so saving without picking
        // writes 90 back.
        mTvTime.setText(optionList.get(timeList.contains(mTime) ? timeList.indexOf(mTime) : 0) + "");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_sit_long_notify) {
            // The checkbox has already toggled by the time the click arrives, so isChecked gives
            // the new state.
            boolean isChecked = mCbSwitch.isChecked();
            mIsLongSitNotify = isChecked;
            mLlNotify.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ll_sit_long_notify_time) {
            mPickerView.show();
        } else if (id == R.id.page_action) {
            if (mType == 0) {
                PeachPreference.putBoolean("BOOL_LONG_SIT_NOTIFY", mIsLongSitNotify);
                // The chosen time is stored with the switch. A time of 0 means none was ever
                // chosen; 15 is stored to match the first picker option, but mTime itself stays 0.
                PeachPreference.putInt("INT_LONG_SIT_TIME", mTime == 0 ? 15 : mTime);
                if (getApplicationContext() != null) {
                    SendBleDateUtiles.cmdSetDeviceInfo(getApplicationContext());
                }
            } else if (mType == 1) {
                // For type 1 the switch and time are not saved here; they are stored only when
                // the device acknowledges, in onReceiveData. A time never chosen is the 15 shown.
                if (mTime == 0) {
                    mTime = 15;
                }
                // The casts keep the low 8 bits, and every timeList value fits an unsigned byte;
                // for example, 240 goes out as 0xF0, which Java shows as -16.
                SendBleDateUtiles.cmdSetHrsMeasure((byte) (mIsLongSitNotify ? 1 : 0), (byte) (mTime));
            }
        }
    }

    private void setTargetDevice(BluetoothDevice device) {
        // Writes the static field shared through BlueToothVariable, so other code reading it sees
        // the device chosen here.
        BlueToothVariable.bluetoothDevice = device;
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only this action is handled; the receiver is registered with the filter from
            // Util.getBleIntentFilter.
            if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {
                intent.getByteArrayExtra("data");
            }
        }
    };

    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            // After conversion, 1 is the case logged as connected; a connected device becomes the
            // target only if the helper reports it as the device in use.
            if (connectStatus == 1) {
                PeachLogger.e(sitLongNotifyActivityTag, "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                // For the current target, 2 or 0 clears it; for any other device, 0 is only
                // logged.
                if (connectStatus == 2 || connectStatus == 0) {
                    setTargetDevice(null);
                }
            } else {
                if (connectStatus == 0) {
                    PeachLogger.e(sitLongNotifyActivityTag, "-回调断开 = 0");
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device leaves the current target unchanged.
            if (device != null) {
                setTargetDevice(device);
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(sitLongNotifyActivityTag, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // Each byte becomes two hex characters, so a five-byte reply such as 02 01 02 0D 00
            // gives the ten characters "0201020D00".
            String dataStr = Util.bytesToHexString(data, data.length);
            try {
                // The length check keeps both substring calls inside the string; replies shorter
                // than five bytes are ignored.
                if (dataStr.length() >= 10) {
                    if ("0201020D".equals(dataStr.substring(0, 8))) {
                        if ("00".equals(dataStr.substring(8, 10))) {
                            // Stores the field values as they stand when the reply arrives, so a
                            // switch or time changed after saving but before the reply is stored
                            // instead of the sent one.
                            PeachPreference.putBoolean("BOOL_BAND_HEART_RATE_MEASURE", mIsLongSitNotify);
                            PeachPreference.putInt("INT_BAND_HEART_RATE_MEASURE_TIME", mTime);
                        }
                    }
                }
                if (dataStr.length() >= 10) {
                    if ("0201020A".equals(dataStr.substring(0, 8))) {
                        if ("00".equals(dataStr.substring(8, 10))) {

                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sit_long_notify;
    }
}
