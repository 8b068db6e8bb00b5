/*
 * Lists nearby watches found by Bluetooth LE scanning and connects to the one the user taps. The
 * scan callback keeps only new MAC addresses whose advertisement hex matches fixed prefix and
 * model values, and appends each one to six parallel lists. The list adapter and the item click
 * handler both index these lists by the same position. A tap copies that row into the shared
 * BlueToothVariable state and asks the shared Bluetooth helper to connect. The helper's event
 * listener then either records the device, resetting stored settings when its MAC differs from the
 * one under STR_BAND_MAC_BACK, or clears the shared target. Scanning starts in onResume (after the
 * scan permission on Android 12 and later) and stops in onPause.
 */
package com.velraria.HotFit.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.DeviceListAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.permission.PermissionListener;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.ToastUtil;
import com.velraria.HotFit.util.Util;
import com.velraria.HotFit.view.MyListView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen activity that overrides the base class hooks getLayoutId, initView, initData and
 * initListener, and implements View.OnClickListener only for the turn-on text.
 */
public class ScanConnectActivity extends BaseOldActivity implements View.OnClickListener {

    /**
     * Scanned devices in discovery order. Index i here matches index i in the MAC, name, RSSI,
     * type and map lists because onLeScan appends to all six together, and the item click handler
     * relies on that to pick the device to connect.
     */
    private ArrayList<BluetoothDevice> bleDevice = new ArrayList<>();
    /**
     * Also the duplicate filter: onLeScan skips any advertisement whose address is already in this
     * list.
     */
    private ArrayList<String> deviceMac_list = new ArrayList<>();  //mac列表
    private ArrayList<String> deviceName_list = new ArrayList<>();  //名称列表
    /**
     * Row data handed to the adapter; each map holds the keys name and mac.
     */
    private List<Map<String, String>> mDevicelist = new ArrayList<>();  //设备列表
    /**
     * Signal strength captured at first sighting only; later advertisements from the same address
     * do not update it.
     */
    private ArrayList<Integer> bleRssi = new ArrayList<>();
    /**
     * Four hex characters taken from positions 18 to 21 of the advertisement hex, copied to
     * BlueToothVariable.sDEVICE_TYPE when the row is tapped.
     */
    private ArrayList<String> bleDevType = new ArrayList<>();
    private DeviceListAdapter mDeviceAdapter;
    private MyListView mListView;
    private RelativeLayout mRlDevice;
    /**
     * Log tag passed to every PeachLogger call in this activity.
     */
    private String tag = "蓝牙连接扫描";
    private boolean mScanning;
    private Handler handler;
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothManager mBluetoothManager = null;
    /**
     * onActivityResult treats a cancelled result under this code as Bluetooth left off and does
     * not restart the scan.
     */
    private static final int REQUEST_ENABLE_BT = 1; // 发送开启蓝牙消息，请求码
    /**
     * Refreshes the Bluetooth status views when the adapter settles on on or off; transitional
     * states are only logged. Registered in initView and unregistered in onDestroy.
     */
    private BroadcastReceiver mBleState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra defaults to STATE_OFF, which leads to checkBleState just like a
                // real off event.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        PeachLogger.e(tag, "蓝牙模块正在打开BluetoothAdapter.STATE_TURNING_ON");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        PeachLogger.e(tag, "蓝牙模块处于开启状态BluetoothAdapter.STATE_ON");
                        checkBleState();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        PeachLogger.e(tag, "蓝牙模块正在关闭BluetoothAdapter.STATE_TURNING_OFF");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        PeachLogger.e(tag, "蓝牙模块处于关闭状态BluetoothAdapter.STATE_OFF");
                        checkBleState();
                        break;
                }
            }
        }
    };
    private LinearLayoutCompat mLinearLayout;
    private AppCompatTextView mTvBleStatus;
    private AppCompatTextView mTvNote;
    private AppCompatTextView mTvTurnOn;
    private AppCompatImageView scanBandPlaceholder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_connect;
    }

    private void showDialog() {

    }

    @Override
    protected void initView() {
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.device_nearby);
        // Sizes the placeholder to the status bar height so that, with the transparent status bar
        // set in initBar, the page content starts below the bar.
        scanBandPlaceholder = findView(R.id.scan_band_placeholder);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) scanBandPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        scanBandPlaceholder.setLayoutParams(layoutParams);

        mListView = findView(R.id.device_list);
        mRlDevice = findView(R.id.rl_search_band);
        mLinearLayout = findView(R.id.ll_search_wrist);
        mTvBleStatus = findView(R.id.tv_search_wrist_ble_status);
        mTvNote = findView(R.id.tv_search_wrist_note);
        mTvTurnOn = findView(R.id.tv_search_wrist_turn_on);

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mBleState, Util.getBleIntentFilter());
        handler = new Handler();
        // The adapter receives mDevicelist and bleRssi, which onLeScan later appends to before
        // calling notifyDataSetChanged.
        mDeviceAdapter = new DeviceListAdapter(this, mDevicelist, bleRssi, false);
        mListView.setAdapter(mDeviceAdapter);

        // Phones without BLE support get a message and the screen is closed.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showToast(R.string.no_ble_device);
            finish();
        }

        // Sends a broadcast with this custom action to any receiver registered for it.
        sendBroadcast(new Intent("com.myble.manualScan"));

        // BluetoothManager exists from API 18; older releases fall back to the default adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        // A null adapter means the phone has no Bluetooth, so the screen is closed.
        if (mBluetoothAdapter == null) {
            ToastUtil.showToast(R.string.no_phone_ble_device);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();

        BlueToothVariable.isBluetoothScan = true;

        if (BlueToothVariable.bluetoothDevice != null) {
            setTargetDevice(BlueToothVariable.bluetoothDevice);
        }

        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    /**
     * Applies a transparent status bar with dark text and a light navigation bar with dark icons.
     * It is called from onCreate, onStart, onResume and onPause, so the styling is reapplied at
     * each of these points.
     */
    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .hideBar(BarHide.FLAG_SHOW_BAR)//隐藏状态栏或导航栏或两者，不写默认不隐藏
                .statusBarColor(R.color.gray)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        //--------------------检测是否开启GPS定位服务
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; other location providers are not considered.
        boolean isOPen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOPen) {
            ToastUtil.showToast(R.string.open_gps);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                    this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            dialogBuilder.setTitle(R.string.open_gps_title);
            dialogBuilder.setMessage(R.string.open_gps_message);
            dialogBuilder.setPositiveButton(R.string.ok_h, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 0 differs from REQUEST_ENABLE_BT, so returning from the
                    // settings screen takes the else branch of onActivityResult.
                    startActivityForResult(intent, 0);
                }
            });
            dialogBuilder.setNeutralButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialogBuilder.show();
        }
        //--------------------检测是否开启GPS定位服务
    }

    // 检查蓝牙状态
    private void checkBleState() {
        // 判断手机蓝牙是否开启，没开启开启蓝牙
        if (BlueToothUtils.isBleEnable(this)) {
            mTvBleStatus.setText(R.string.ble_already_on);
            mTvNote.setText(R.string.searching_band_nearby);
            mLinearLayout.setVisibility(View.GONE);
        } else {
            // When Bluetooth is off, the system enable request is made, and the prompt block is
            // shown; its turn-on text repeats the request through onClick.
            BlueToothUtils.requestBleEnable(this);
            mRlDevice.setVisibility(View.VISIBLE);
            mTvBleStatus.setText(R.string.ble_not_on);
            mTvBleStatus.setVisibility(View.VISIBLE);
            mTvNote.setText(R.string.click_to_turn_on_ble);
            mLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts or stops the LE scan. Both branches pass the same mLeScanCallback object, which the
     * adapter uses to identify the scan to stop. mScanning only records the last request.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Runs for each advertisement received. List appends happen here directly, while view changes
     * are posted to the UI thread through runOnUiThread.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi,
                             byte[] scanRecord) {
            boolean isNewMac = true;
            String mac = device.getAddress();
            String name = device.getName();
            // Linear search of known addresses, where compareTo returning 0 means the strings are
            // equal. For example, a second advertisement from an already listed address stops the
            // loop at its index and the device is skipped.
            for (int i = 0; i < deviceMac_list.size(); i++) {
                String knownMac = deviceMac_list.get(i);
                if (mac.compareTo(knownMac) == 0) {
                    isNewMac = false;
                    break;
                }
            }
            if (isNewMac) {
                // Unnamed devices are neither listed nor remembered, so each later advertisement
                // from them is examined again.
                if (name != null) {
                    // The raw advertisement becomes a hex string, and every check below slices it
                    // by character position.
                    String scanRecord_str = Util
                            .bytesToHexString(scanRecord,
                                    scanRecord.length);
                    String scanRecord_company = scanRecord_str.substring(0, 4);//蓝牙数据类型
                    String scanRecord_model = scanRecord_str.substring(32, 36); //广播里面对应手表的不同型号

                    // Characters 66 to 67 and 66 to 69 are only logged, not used for filtering.
                    String shuxing = scanRecord_str.substring(66, 68); // 广播属性
                    String shuxing_connect = scanRecord_str.substring(66, 70); // 广播属性

                    PeachLogger.e(tag, "广播属性:" + shuxing + "NAME:" + device.getName() + "    MAC:" + device.getAddress());
                    PeachLogger.e(tag, "广播属性:" + shuxing_connect + "NAME:" + device.getName() + "    MAC:" + device.getAddress());

                    PeachLogger.e(tag, "scan_device_name:" + name);

                    // A device is listed only when its first four characters equal 1EFF and
                    // characters 32 to 35 equal 0000 or A000. Any other device is dropped, and
                    // because its address is not stored, it is checked again on its next
                    // advertisement.
                    if (scanRecord_company.equals("1EFF")
                            && (scanRecord_model.equals("0000") || scanRecord_model.equals("A000"))) {
                        PeachLogger.e(tag, "广播值:" + scanRecord_str);
                        // These six appends keep every list at the same length and order.
                        deviceMac_list.add(mac);
                        deviceName_list.add(name);
                        Map<String, String> map = new HashMap<>();
                        map.put("name", name);
                        map.put("mac", mac);
                        bleRssi.add(rssi);
                        bleDevType.add(scanRecord_str.substring(18, 22));
                        mDevicelist.add(map);
                        bleDevice.add(device);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first listed device hides the searching block; later calls
                                // simply set it again.
                                mRlDevice.setVisibility(View.GONE);
                                mDeviceAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }
    };

    @Override
    protected void initListener() {
        mTvTurnOn.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The LE scan stops before any connection attempt.
                scanLeDevice(false);
                    // If the helper already holds a connection, the tap only shows a message and
                    // closes the screen.
                    if (!BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {

                        if (deviceMac_list.get(position) != null) {
                            // The same position indexes the name, MAC, type and device lists.
                            // sDEVICE_MAC set here is the value onConnection later compares with
                            // the stored MAC.
                            BlueToothVariable.sDEVICE_NAME = deviceName_list.get(position);
                            BlueToothVariable.sDEVICE_MAC = deviceMac_list.get(position);
                            BlueToothVariable.sDEVICE_TYPE = bleDevType.get(position);

                            BlueToothVariable.isManualDisconnect = false;

                            BlueToothVariable.mBluetoothHelper.connectDevice(bleDevice.get(position));
                            // The loading dialog stays up until the status 1 case in onConnection
                            // calls Util.closeLoadingDialog.
                            Util.showLoadingDialog(ScanConnectActivity.this, R.string.set_the_prompt_connetct);
                        } else {
                            toast(R.string.device_connection_failed);
                        }
                    } else {
                        toast(R.string.device_already_connected);
                        finish();
                    }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search_wrist_turn_on) {
            BlueToothUtils.requestBleEnable(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBleState);
        // Without a Bluetooth adapter initView finished the screen before any scan.
        if (mBluetoothAdapter != null) scanLeDevice(false);

        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
        BlueToothVariable.isBluetoothScan = false;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
        // 蓝牙未开启时显示提示
        if (!mBluetoothAdapter.isEnabled()) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mTvBleStatus.setVisibility(View.VISIBLE);
            mTvNote.setVisibility(View.VISIBLE);
        }
        // From Android 12, BLUETOOTH_SCAN is a runtime permission. Classic discovery and the LE
        // scan start only after it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestRuntimePermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN}, new PermissionListener() {
                @Override
                public void onGranted() {
                    mBluetoothAdapter.startDiscovery();
                    scanLeDevice(true);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    toast(R.string.permission_bluetooth);
                }
            });
        } else {
            mBluetoothAdapter.startDiscovery();
            scanLeDevice(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
        scanLeDevice(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled enable request is ignored. Every other result, including the location
        // settings return, restarts the LE scan once the scan permission is held.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            PeachLogger.e(tag, "未打开蓝牙");
        } else {
            PeachLogger.e(tag, "成功打开蓝牙");
            // ConnectUtil.isHasScanPermission guards this restart, matching the permission gate in
            // onResume.
            if (ConnectUtil.isHasScanPermission(this)) scanLeDevice(true);
        }
    }


    /**
     * Receives connection events from the shared helper while registered, from onCreate until
     * onDestroy or until either button of the audio pairing dialog is pressed.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The helper status is mapped to a small code. Case 1 records the device and offers
            // audio pairing, while cases 2 and 0 drop the shared target when it is this device.
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            switch (connectStatus) {
                case 1:

                    // Cleared first, then set again to this device's address further down in this
                    // case.
                    BlueToothVariable.edrAdress = null;
                    PeachLogger.e(tag, "新旧地址:" + BlueToothVariable.sDEVICE_MAC+" ----> "+PeachPreference.getStr("STR_BAND_MAC_BACK"));

                    // A MAC that differs from the one stored under STR_BAND_MAC_BACK resets the
                    // stored sleep, health, exercise, band setting, profile, dial and notification
                    // values to defaults and deletes the custom dial folder. Reconnecting the same
                    // band keeps all of them.
                    if (!BlueToothVariable.sDEVICE_MAC.equals(PeachPreference.getStr("STR_BAND_MAC_BACK"))) {
                        PeachPreference.putInt("INT_SLEEP_TOTAL", 0);
                        PeachPreference.putInt("INT_SLEEP_DEAP", 0);
                        PeachPreference.putInt("INT_SLEEP_LIGHT", 0);
                        PeachPreference.putInt("INT_SLEEP_AWAKE", 0);

                        PeachPreference.putInt("INT_HEART_RATE", 0);
                        PeachPreference.putInt("INT_BLOOD_PRESSURE_PULL", 0);
                        PeachPreference.putInt("INT_BLOOD_PRESSURE_PUSH", 0);
                        PeachPreference.putInt("INT_BLOOD_OXYGEN", 0);

                        PeachPreference.putStr("STRING_EXERCISE_DISTANCE_WALK", "0");
                        PeachPreference.putStr("STRING_EXERCISE_DISTANCE_RUN", "0");
                        PeachPreference.putStr("STRING_EXERCISE_DISTANCE_RIDE", "0");

                        PeachPreference.putStr("STR_BAND_FIRMWARE_VERSION", "");
                        PeachPreference.putStr("STR_BAND_HARDWARE", "");

                        PeachPreference.putBoolean("BOOL_LONG_SIT_NOTIFY", false);
                        PeachPreference.putBoolean("BOOL_WEAR_MODE_RIGHT_HAND", false);
                        PeachPreference.putBoolean("BOOL_BAND_ALARM", false);
                        PeachPreference.putBoolean("BOOL_BAND_HEART_RATE_MEASURE", false);
                        PeachPreference.putBoolean("BOOL_BAND_SILENT_MODE", false);
                        PeachPreference.putBoolean("BOOL_BAND_ROLL_TO_LIGHT_UP", true);

                        PeachPreference.putBoolean("BOOL_LOW_POWER_ALARM", false);
                        PeachPreference.putInt("device_battery", 0);
                        PeachPreference.putInt("INT_SCREEN_LIGHT_LEVEL", 3);

                        PeachPreference.putStr("user_nickname", "");
                        PeachPreference.putInt("exercise_goal", 0);
                        PeachPreference.putInt("weight_goal", 0);
                        PeachPreference.putInt("foot_length", 0);

                        PeachPreference.putInt("SETTING_DIAL_BAND", 0);
                        PeachPreference.putInt("SETTING_OTA_DIAL_BAND", 0);
                        PeachPreference.putInt("SETTING_OTA_CUSTOM_DIAL_BAND", 0);
                        PeachPreference.putInt("SETTING_OTA_HISTROY_DIAL_BAND", 0);
                        PeachPreference.putBoolean("SETTING_OTA_CUSTOM_DIAL_BAND_POINTER", false);

                        PeachPreference.putBoolean("BOOL_APP_PUSH_CALL", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_SMS", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_WECHAT", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_QQ", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_FACEBOOK", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_TWITTER", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_LINE", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_WHATSAPP", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_INSTAGRAM", true);
                        PeachPreference.putBoolean("BOOL_APP_PUSH_TIKTOK", true);

                        Util.deleteDir(Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/");
                    }

                    // The device from the event, not the tapped row, becomes the shared device,
                    // and its name, address and type are persisted.
                    BlueToothVariable.bluetoothDevice = device;
                    BlueToothVariable.sDEVICE_NAME = device.getName();
                    BlueToothVariable.sDEVICE_MAC = device.getAddress();
                    PeachPreference.putStr("STR_BAND_TYPE", String.valueOf(device.getType()));
                    PeachPreference.putStr("STR_BAND_NAME", device.getName());
                    PeachPreference.putStr("STR_BAND_MAC", device.getAddress());
                    // Closes the loading dialog opened by the list item click.
                    Util.closeLoadingDialog();

                    //配对
                    BlueToothUtils.removePairDevice(device.getAddress());
                    BlueToothVariable.mBluetoothHelper.getBluetoothOp().isPaired(device);
                    BlueToothVariable.edrAdress = device.getAddress();
                    PeachPreference.putStr("edr_address",BlueToothVariable.edrAdress);

                    // The title and message use the same string. Both buttons unsubscribe the
                    // listener before finishing, but only the positive one also clears the
                    // scanning flag and opens PairBandAudioActivity.
                    DialogUtil.showCommonDialog(ScanConnectActivity.this,
                            R.string.pair_band_audio,
                            R.string.pair_band_audio,
                            R.string.ok_h,
                            R.string.cancel,
                            new DialogUtil.CommonDialogListener() {
                                @Override
                                public void onPositiveClick(View v) {
                                    goToNewActivity(PairBandAudioActivity.class);
                                    BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
                                    BlueToothVariable.isBluetoothScan = false;
                                    finish();
                                }

                                @Override
                                public void onNegativeClick(View v) {
                                    BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
                                    finish();
                                }
                            }
                    );

                    // When the helper reports the device as used, setTargetDevice repeats the
                    // assignment to BlueToothVariable.bluetoothDevice made earlier in this case.
                    if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                        setTargetDevice(device);
                    }
                    break;
                case 2:
                case 0:
                    // Only an event for the current target clears it; events for other devices are
                    // ignored.
                    if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device) &&
                            (connectStatus == 2 || connectStatus == 0)) {
                        setTargetDevice(null);
                    }
                    break;
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(tag, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            if (device != null) {
                setTargetDevice(device);
            }
        }
    };

    /**
     * Sets the shared current device that onCreate restores and that the status 2 and 0 case
     * compares against; passing null clears it.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }

}
