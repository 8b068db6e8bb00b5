/*
 * Pairs the phone with the classic Bluetooth side of a band and then moves on to
 * AppPermissionActivity. The first press of the start button sends command 0x1f through
 * SendBleDateUtiles. The reply, caught by mEventListener, carries the band's classic address. That
 * address is formatted into BlueToothVariable.edrAdress, isEdrAutoConnect is set, and discovery is
 * restarted. mBleState lists each new named device and, when the stored address turns up, connects
 * it by profiles or starts bonding; the user can also tap a row to do the same by hand. The
 * receiver, the event listener and the A2DP proxy are taken during creation and released in
 * onDestroy.
 */
package com.velraria.HotFit.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.DeviceListAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.ToastUtil;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener only for the start button; taps on list rows go through the lambda
 * set in initListener.
 */
public class PairBandAudioActivity extends BaseOldActivity implements View.OnClickListener {
    private AppCompatImageView pairBandAudioPlaceholder;
    private AppCompatButton startPairBandAudioBtn;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Last device read from an ACTION_FOUND or bond broadcast; the receiver stores it here and
     * appends it to scanSppBle.
     */
    private BluetoothDevice device;
    private ListView mListView;
    private DeviceListAdapter mDeviceAdapter;//设备适配器
    /**
     * One map per listed device, with keys name and mac. It is appended together with scanSppBle,
     * so a list position picks the matching BluetoothDevice.
     */
    private List<Map<String, String>> mDevicelist = new ArrayList<>();//设备数据集
    private ArrayList<Integer> bleRssiArry = new ArrayList<Integer>();//RSSI 指示值数据集
    private List<BluetoothDevice> scanSppBle = new ArrayList<BluetoothDevice>();
    /**
     * Set once the band's address has arrived and discovery has restarted. While true, list taps
     * are ignored and the connecting dialog is shown on the next new find. Cleared on bonding or
     * on a reply that does not match.
     */
    private boolean isEdrAutoConnect = false;
    /**
     * True from the press that sends the command until the next data packet arrives. It decides
     * whether a press sends the command again or only restarts discovery.
     */
    private boolean isBtnScanEdr = false;
    /**
     * Filled later by mListener; null until the A2DP service connects and again after it
     * disconnects.
     */
    private BluetoothA2dp bluetoothA2dp;
    private String TAG = "经典蓝牙";
    /**
     * Keeps the connecting dialog to one instance per auto-connect run; it is reset and the dialog
     * closed when bonding completes.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBar also runs in onStart, onResume and onPause, so the bar styling is re-applied on
        // each of those steps.
        initBar();
        // The shared helper keeps this listener until onDestroy removes it.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pair_band_audio;
    }

    @Override
    protected void initView() {
        pairBandAudioPlaceholder = findView(R.id.pair_band_placeholder);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) pairBandAudioPlaceholder.getLayoutParams();
        // Sizes the placeholder to the status bar height so the content starts below the
        // transparent status bar that initBar sets.
        layoutParams.height = Util.getStatusBarHeight(this);
        pairBandAudioPlaceholder.setLayoutParams(layoutParams);
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.pair_band_audio);
        startPairBandAudioBtn = findView(R.id.start_pair_band_audio_btn);
        //获取设备列表
        mListView = findView(R.id.device_list);
        // 注册蓝牙状态广播接收者
        registerReceiver(mBleState, getAutoBlue());
        // The adapter gets the same list instances the receiver appends to, and the receiver calls
        // notifyDataSetChanged after each append.
        mDeviceAdapter = new DeviceListAdapter(this, mDevicelist, bleRssiArry, true);
        mListView.setAdapter(mDeviceAdapter);
        // initData dereferences this adapter, so it relies on initView having run first.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // 判断本地蓝牙是否打开
        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        }
        //获取蓝牙Profile
        mBluetoothAdapter.getProfileProxy(this, mListener, BluetoothProfile.A2DP);
        //取消扫描
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    protected void initListener() {
        startPairBandAudioBtn.setOnClickListener(this);
        // position indexes scanSppBle, which is filled in the same order as the rows.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // 点击后先删除该设备的配对记录，再进行配对或连接
            if (!isEdrAutoConnect) {
                BlueToothUtils.removePairDevice(scanSppBle.get(position).getAddress());
                boolean paired = BlueToothVariable.mBluetoothHelper.getBluetoothOp().isPaired(scanSppBle.get(position));
                // Saves the chosen address globally and under the preference key edr_address, the
                // same value the receiver's auto-connect branch compares found devices against.
                BlueToothVariable.edrAdress = scanSppBle.get(position).getAddress();
                PeachPreference.putStr("edr_address", BlueToothVariable.edrAdress);
                // If the device is already paired, profiles are connected only when no SPP link is
                // up, and the device is marked active. Otherwise bonding starts, and its progress
                // comes back as ACTION_BOND_STATE_CHANGED.
                if (paired) {
                    boolean isConnectedSpp = BlueToothVariable.mBluetoothHelper.getBluetoothOp().isConnectedSppDevice(scanSppBle.get(position));
                    if (!isConnectedSpp) {
                        BlueToothVariable.mBluetoothHelper.getBluetoothOp().connectByProfiles(scanSppBle.get(position));
                        BlueToothVariable.mBluetoothHelper.getBluetoothOp().setActivityBluetoothDevice(scanSppBle.get(position));
                    }
                } else {
                    try {
                        // createBond is called through reflection. Any exception is only printed,
                        // so no bond broadcast follows and the page shows nothing.
                        Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                        createBondMethod.invoke(scanSppBle.get(position));
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_pair_band_audio_btn) {
            // The first press sends command 0x1f, and onReceiveData waits for the reply. A press
            // while still waiting restarts discovery instead, cancelling a running scan first so
            // that a fresh one begins.
            if (!isBtnScanEdr) {
                SendBleDateUtiles.cmdUniversal(0x1f);
                isBtnScanEdr = true;
                ToastUtil.showToast(getString(R.string.set_the_prompt_find));
            } else if (isBtnScanEdr) {
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
                mBluetoothAdapter.startDiscovery();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver in initView, the listener added in onCreate and the A2DP
        // proxy asked for in initData.
        unregisterReceiver(mBleState);
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 广播接收者，接收搜索到设备和配对状态变化的事件
     */
    private BroadcastReceiver mBleState = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_FOUND and ACTION_BOND_STATE_CHANGED do work. The A2DP connection case
            // and the other registered actions (playing state, adapter on/off) end without effect.
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:// 进入此处，表示搜索到蓝牙设备
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);// 从中获取蓝牙设备对象
                    // Devices that report no name are neither listed nor auto-connected.
                    if (null != device && null != device.getName()) {
                        PeachLogger.e(TAG, device.getName() + " " + device.getAddress());
                        String mac = device.getAddress();
                        device.getName();
                        // Duplicate check by MAC against every listed row. A repeat sighting
                        // returns early and skips the auto-connect step too, so the stored address
                        // is acted on only the first time it enters the list.
                        for (int i = 0; i < mDevicelist.size(); i++) {
                            if (mac.compareTo(mDevicelist.get(i).get("mac")) == 0)
                                return;// 判断是否已经扫描到该蓝牙设备？
                        }
                        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                            // This local shadows the field, though both come from the same extra.
                            // RSSI is read only for devices that are not yet bonded.
                            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                                // 取出信号强度RSSI的值
                                bleDeviceRSSI = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                            }
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("name", device.getName());
                        map.put("mac", device.getAddress());
                        // The map and the device are appended in the same pass, which keeps the
                        // two lists index-aligned for the click handler.
                        mDevicelist.add(map);
                        scanSppBle.add(PairBandAudioActivity.this.device);
                        // While auto-connecting, the first new device listed opens the connecting
                        // dialog; isLoading stops later finds from opening another.
                        if (isEdrAutoConnect) {
                            if (!isLoading) {
                                Util.showLoadingDialog(PairBandAudioActivity.this, R.string.device_connecting);
                                ToastUtil.showToast(getString(R.string.device_connecting));
                                isLoading = true;
                            }
                        }
                        runOnUiThread(() -> mDeviceAdapter.notifyDataSetChanged());
                        // Auto-connect step: a found MAC equal to the stored address (for example
                        // A1:B2:C3:D4:E5:F6 from onReceiveData, compared case-sensitively) is
                        // saved again, then connected or bonded the same way as a list tap.
                        if (BlueToothVariable.edrAdress != null) {
                            if (device.getAddress().equals(BlueToothVariable.edrAdress)) {
                                boolean paired = BlueToothVariable.mBluetoothHelper.getBluetoothOp().isPaired(PairBandAudioActivity.this.device);
                                PeachPreference.putStr("edr_address", BlueToothVariable.edrAdress);
                                PeachLogger.e(TAG, "连接状态：" + paired);
                                if (paired) {
                                    boolean isConnectedSpp = BlueToothVariable.mBluetoothHelper.getBluetoothOp().isConnectedSppDevice(PairBandAudioActivity.this.device);
                                    if (!isConnectedSpp) {
                                        BlueToothVariable.mBluetoothHelper.getBluetoothOp().connectByProfiles(PairBandAudioActivity.this.device);
                                        BlueToothVariable.mBluetoothHelper.getBluetoothOp().setActivityBluetoothDevice(PairBandAudioActivity.this.device);
                                    }
                                } else {
                                    try {
                                        Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                                        createBondMethod.invoke(PairBandAudioActivity.this.device);
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only BONDING and BONDED are handled, so BOND_NONE leaves the flags and the
                    // dialog as they are. The BONDED branch does not check which device bonded.
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_BONDING:
                            PeachLogger.e(TAG, "配对中");
                            ToastUtil.showToast(getString(R.string.set_the_prompt_connetct));
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            // Stops the scan before leaving, resets both flags and closes the
                            // dialog, then finishes this page and opens AppPermissionActivity.
                            if (mBluetoothAdapter.isDiscovering()) {
                                mBluetoothAdapter.cancelDiscovery();
                            }
                            PeachLogger.e(TAG, "配对成功");
                            ToastUtil.showToast(getString(R.string.status_connected));
                            isEdrAutoConnect = false;
                            isBtnScanEdr = false;
                            if (isLoading) {
                                isLoading = false;
                                Util.closeLoadingDialog();
                            }
                            finish();
                            goToNewActivity(AppPermissionActivity.class);
                            break;
                    }
                    break;
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    break;
            }
        }
    };

    /**
     * 获取蓝牙Profile时的监听器
     */
    private BluetoothProfile.ServiceListener mListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
            // Only the A2DP proxy is tracked; other profiles are ignored in both callbacks.
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = null;
            }
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = (BluetoothA2dp) proxy;
            }
        }
    };

    /**
     * 搜索设备广播
     */
    private IntentFilter getAutoBlue() {
        // Filter for mBleState; it is registered in initView and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED); // Profile连接状态
        filter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);//广播添加：发现设备
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//广播添加：配对状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙开关
        return filter;
    }

    /**
     * Boxed value; it stays null until the first unbonded device is found.
     */
    private Short bleDeviceRSSI;

    /**
     * 设置配对设备
     */
    private void setTargetDevice(BluetoothDevice device) {
        // Stores the device in the shared BlueToothVariable.bluetoothDevice, which onConnection
        // compares against when a link drops.
        BlueToothVariable.bluetoothDevice = device;
    }

    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(TAG, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            String hexData = Util.bytesToHexString(data, data.length);
            // Only data that arrives while waiting for the 0x1f reply is parsed. Any packet in
            // that window ends the wait, whether it matches or not.
            if (isBtnScanEdr) {
                isBtnScanEdr = false;
                // Needs at least 18 hex characters beginning with 021F (case-sensitive).
                // Characters 6 to 17 hold the 12-digit address.
                if (hexData.length() >= 18 && "021F".equals(hexData.substring(0, 4))) {
                    PeachLogger.e(TAG, hexData);
                    String bleAddress = hexData.substring(6, 18);
                    // 得到蓝牙地址，冒号分割
                    StringBuffer stringBuffer = new StringBuffer(bleAddress);
                    // Colons are inserted from the right so earlier offsets don't shift:
                    // A1B2C3D4E5F6 becomes A1B2C3D4E5:F6, then A1B2C3D4:E5:F6, and finally
                    // A1:B2:C3:D4:E5:F6, 17 characters.
                    stringBuffer.insert(10, ":");
                    stringBuffer.insert(8, ":");
                    stringBuffer.insert(6, ":");
                    stringBuffer.insert(4, ":");
                    stringBuffer.insert(2, ":");
                    BlueToothVariable.edrAdress = stringBuffer.toString();
                    PeachLogger.e(TAG, "蓝牙地址：" + BlueToothVariable.edrAdress);
                    // 得到经典蓝牙地址后重新扫描，扫描到该设备时进行配对或连接
                    if (BlueToothVariable.edrAdress.length() == 17) {
                        // 通过蓝牙地址，删除对应的已配对的设备
                        BlueToothUtils.removePairDevice(BlueToothVariable.edrAdress);
                        // The restarted scan lets the band be found afresh; the ACTION_FOUND
                        // branch then connects or bonds it.
                        if (mBluetoothAdapter.isDiscovering()) {
                            mBluetoothAdapter.cancelDiscovery();
                        }
                        mBluetoothAdapter.startDiscovery();
                        isEdrAutoConnect = true;
                        isBtnScanEdr = false;
                    }
                } else {
                    // A reply that does not match abandons auto-connect, and the next button press
                    // sends the command again.
                    isEdrAutoConnect = false;
                }
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // A successful connection becomes the target only for a device the shared helper
            // reports as in use. A drop or failure clears the target only when it is the current
            // target; for other devices, status 0 is just logged.
            int convertStatus = AppUtil.convertWatchConnectStatus(status);
            if (convertStatus == 1) {
                PeachLogger.e(TAG, "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                //连接成功
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (convertStatus == 2 || convertStatus == 0) {
                        //断开连接或连接失败
                        setTargetDevice(null);
                    }
                } else {
                    if (convertStatus == 0) {
                        PeachLogger.e(TAG, "-回调断开 = 0");
                    }
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null switch is ignored, so the previous target is kept.
            if (device != null) {
                setTargetDevice(device);
            }
        }
    };

    /**
     * Transparent status bar tinted gray with dark icons, bars kept visible, and a light
     * navigation bar with dark icons.
     */
    private void initBar() {
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR).statusBarColor(R.color.gray)
                .statusBarDarkFont(true).navigationBarColor(R.color.color_f5f5f5).navigationBarDarkIcon(true).init();
    }

}
