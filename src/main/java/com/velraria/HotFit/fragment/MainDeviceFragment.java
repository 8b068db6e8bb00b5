/*
 * Runs the device page for a paired band. It shows the connection state and four settings lists,
 * sends commands to the band over Bluetooth, and turns the band's replies into stored settings and
 * a redrawn page. Each time the page becomes visible it reads cached preferences, redraws, and
 * schedules timed queries. Replies arrive in mEventListener.onReceiveData, which writes
 * PeachPreference keys and calls refreshUI; refreshUI then reads those keys again and rebuilds the
 * lists. State is shared through static BlueToothVariable fields and keys such as STR_BAND_MAC and
 * EDR_DEVICE. The listener is added in onCreate, the receiver is registered in initView, and
 * onDestroy removes both.
 */
package com.velraria.HotFit.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.activity.AppPermissionActivity;
import com.velraria.HotFit.activity.AppPushActivity;
import com.velraria.HotFit.activity.AppPushTestActivity;
import com.velraria.HotFit.activity.GoalSettingActivity;
import com.velraria.HotFit.activity.MsgCenterActivity;
import com.velraria.HotFit.activity.OtaBandDialActivity;
import com.velraria.HotFit.activity.PairBandAudioActivity;
import com.velraria.HotFit.activity.ScanConnectActivity;
import com.velraria.HotFit.activity.SitLongNotifyActivity;
import com.velraria.HotFit.activity.TakePictureActivity;
import com.velraria.HotFit.activity.WearModeActivity;
import com.velraria.HotFit.activity.WeatherActivity;
import com.velraria.HotFit.activity.WristAlarmActivity;
import com.velraria.HotFit.adapter.ListItemAdapter;
import com.velraria.HotFit.base.BaseOldFragment;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItem;
import com.velraria.HotFit.permission.PermissionListener;
import com.velraria.HotFit.service.NotificationMonitorService;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.tool.watch.WatchManager;
import com.velraria.HotFit.ui.ContentActivity;
import com.velraria.HotFit.ui.device.contact.ContactFragment;
import com.velraria.HotFit.ui.dialog.PermissionDialog;
import com.velraria.HotFit.ui.dialog.RequireGPSDialog;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.DeviceUtil;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.HexUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.PermissionUtil;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.ToastUtil;
import com.velraria.HotFit.util.Util;
import com.velraria.HotFit.view.MyListView;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主界面
 *
 */
@RuntimePermissions
public class MainDeviceFragment extends BaseOldFragment implements View.OnClickListener {
    /**
     * Log tag passed to every PeachLogger call in this fragment.
     */
    private String TAG = "设备";
    //适配去掉状态栏布局
    private AppCompatImageView devicePlaceholder;

    /**
     * Holds the weather value typed on the page. Only the setting_weather button reads it,
     * together with wenduE.
     */
    private AppCompatEditText weaterE;

    /**
     * Holds the temperature typed on the page. It is parsed as a short when the setting_weather
     * button is pressed.
     */
    private AppCompatEditText wenduE;

    /**
     * Test buttons. Both are given this fragment as click listener in initListener, but onClick
     * has a case for app_push_test only, so a tap on bandDialTest reaches the default branch and
     * does nothing.
     */
    private AppCompatButton appPushTest;
    private AppCompatButton bandDialTest;

    //当前连接设备状态
    private AppCompatTextView deviceState;

    //消息
    private AppCompatImageView mIvMsg;

    //当前连接设备状态标识
    private AppCompatImageView mIvStatus;

    //连接设备
    private AppCompatTextView mTvConnect;

    //自定义时间
    private AppCompatButton customTimeButTest;
    //文本框time
    private AppCompatEditText customTimeTests;
    /**
     * One list view per settings group. Each has its own adapter and backing list, and is filled
     * by refreshListItems. Rows of lists one, three and four are handled by the item click
     * listeners in initListener; the switches of list two are handled by adapter two's
     * onSwitchClick.
     */
    private MyListView listViewOne;
    private MyListView listViewTwo;
    private MyListView listViewThree;
    private MyListView listViewFour;
    /**
     * Each backing list is cleared and refilled in place by refreshListItems, and its adapter is
     * then notified. Click handlers look rows up by position in the same list, so the row order
     * built there is what the handlers see.
     */
    private ListItemAdapter listItemOneAdapter;
    private List<ListItem> listItemOne = new ArrayList<ListItem>();
    private ListItemAdapter listItemTwoAdapter;
    private List<ListItem> listItemTwo = new ArrayList<ListItem>();
    private ListItemAdapter listItemThreeAdapter;
    private List<ListItem> listItemThree = new ArrayList<ListItem>();
    private ListItemAdapter listItemFourAdapter;
    private List<ListItem> listItemFour = new ArrayList<ListItem>();
    /**
     * Cached copies of band settings. loadCacheData reads them from PeachPreference, and
     * refreshListItems shows them as row values or switch states when a device is connected.
     */
    private boolean mIsRightHand;
    private boolean mIsAlarmOn;
    private boolean mIsHeartRateMeasureOn;
    private boolean mIsSilentMode;
    private boolean mIsRollToLightUp;
    private boolean mIsLongSitNotify;
    private boolean mIsLowPowerAlarm;
    /**
     * A stored 0 is replaced with 5 in loadCacheData, so this is never 0 after a load.
     */
    private int mScreenLigntLevel; //屏幕亮度
    /**
     * Clamped to at least 0 in loadCacheData; for example, a stored -1 is shown as 0.
     */
    private int mBattery; //电量
    /**
     * Version strings read from the cache. onReceiveData overwrites them and the cache when a
     * version frame arrives.
     */
    private String mFirmwareVersion;
    private String mHardwareVersion;
    /**
     * Decides whether a band acknowledgement shows a success toast. A switch tap in list two sets
     * it to false, so later 0201020A replies with status 00 toast success. A version reply sets it
     * back to true, after which acknowledgements to background device-info sends stay silent.
     */
    private boolean mIsBackgroundSetDeviceInfo = true;
    // 是否进入表盘
    private boolean openSettingDial = false;
    /**
     * Root layout of the page. initView makes it focusable and gives it focus, and initListener
     * makes it a click target.
     */
    private LinearLayoutCompat myDeviceLinear;//布局
    private AppCompatButton settingWeather; //设置天气

    /**
     * 进入当前页面
     *
     * @param visible true or false
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) { //当进入设备页面
            // Asked once per visit (not per refresh): the reply tells whether the band is EDR.
            if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && !PeachPreference.getBoolean("EDR_DEVICE")) {
                SendBleDateUtiles.cmdUniversal(0X20);
            }
            // loadCacheData runs here, and refreshUI runs it again, so the fields always match the
            // stored keys before the lists are rebuilt.
            loadCacheData();
            refreshUI();
            syncBandData();
        }
    }

    /**
     * Queues four commands when a device is connected, each on its own Handler delay measured from
     * the same moment: battery at 1000 ms, time at 1400 ms, device info at 2000 ms and firmware
     * version at 3000 ms. The replies come back through onReceiveData, which stores them and
     * redraws. Nothing cancels these tasks, so they still fire if the page is left before the
     * delays end.
     */
    private void syncBandData() {
        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            //同步时间
            new Handler().postDelayed(() -> {
                SendBleDateUtiles.cmdSetTime((int) Util.getTime());
            }, 1400);
            //电量
            new Handler().postDelayed(() -> {
                SendBleDateUtiles.cmdGetPowerLevel();
            }, 1000);
            //其他控制
            new Handler().postDelayed(() -> {
                // The fragment may be detached within the 2000 ms delay. getActivity is then null
                // and the device-info send is skipped.
                if (getActivity() != null) {
                    SendBleDateUtiles.cmdSetDeviceInfo(getActivity());
                }
            }, 2000);
            new Handler().postDelayed(() -> {
                SendBleDateUtiles.cmdGetDevVersion();
            }, 3000);
            //查看通知是否以打开
            NotificationMonitorService.checkNotificationListener(getContext());
        }
    }

    /**
     * 加载本地数据
     */
    private void loadCacheData() {
        // Copies stored band settings into fields. It has no side effects other than the battery
        // log line, so it can be called again at any time; refreshUI does so on every refresh.
        mFirmwareVersion = PeachPreference.getStr("STR_BAND_FIRMWARE_VERSION");
        mHardwareVersion = PeachPreference.getStr("STR_BAND_HARDWARE");
        mIsRightHand = PeachPreference.getBoolean("BOOL_WEAR_MODE_RIGHT_HAND");
        mIsLongSitNotify = PeachPreference.getBoolean("BOOL_LONG_SIT_NOTIFY");
        mIsAlarmOn = PeachPreference.getBoolean("BOOL_BAND_ALARM");
        mIsHeartRateMeasureOn = PeachPreference.getBoolean("BOOL_BAND_HEART_RATE_MEASURE");
        mIsSilentMode = PeachPreference.getBoolean("BOOL_BAND_SILENT_MODE");
        mIsRollToLightUp = PeachPreference.getBoolean("BOOL_BAND_ROLL_TO_LIGHT_UP");
        mIsLowPowerAlarm = PeachPreference.getBoolean("BOOL_LOW_POWER_ALARM");
        mBattery = PeachPreference.getInt("device_battery");
        PeachLogger.e(TAG, "获取到电量:" + mBattery);
        // Negative battery values are clamped to 0 before display.
        mBattery = mBattery < 0 ? 0 : mBattery;
        mScreenLigntLevel = PeachPreference.getInt("INT_SCREEN_LIGHT_LEVEL");
        // A screen light level of 0 is treated as unset and shown as 5.
        mScreenLigntLevel = mScreenLigntLevel == 0 ? 5 : mScreenLigntLevel;
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        // Uses the stored band name as the global device name when one is saved. An empty stored
        // name leaves the current global value as it is.
        if (!PeachPreference.getStr("STR_BAND_NAME").equals("")) {
            BlueToothVariable.sDEVICE_NAME = PeachPreference.getStr("STR_BAND_NAME");
        }
        // A connection in progress takes priority over the connected check: the name plus the
        // syncing text is shown first, then the name plus connected, otherwise only the
        // disconnected text.
        if (BlueToothVariable.mBluetoothHelper.getBluetoothOp().isConnecting()) {
            deviceState.setText(BlueToothVariable.sDEVICE_NAME + " " + getString(R.string.syncing_data_loading));
        } else {
            if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                deviceState.setText(BlueToothVariable.sDEVICE_NAME + " " + getString(R.string.status_connected));
            } else {
                deviceState.setText(getString(R.string.status_disconnected));
            }
        }
        // The same text view works as a toggle. It reads disconnect while connected, and otherwise
        // go to connect; onClick picks the action from the live connection state, not from this
        // text.
        mTvConnect.setText(BlueToothVariable.mBluetoothHelper.isConnectedDevice()
                ? R.string.disconnect
                : R.string.go_to_connect);
        // The status icon is chosen by the stored EDR_DEVICE flag. onReceiveData sets that flag
        // from the band's reply, and the disconnect button clears it.
        if (PeachPreference.getBoolean("EDR_DEVICE")) {
            mIvStatus.setImageResource(BlueToothVariable.mBluetoothHelper.isConnectedDevice()
                    ? R.mipmap.ic_band_edr : R.mipmap.ic_band_edr);
        } else {
            mIvStatus.setImageResource(BlueToothVariable.mBluetoothHelper.isConnectedDevice()
                    ? R.mipmap.ic_band_disconnect : R.mipmap.ic_band_disconnect);
        }
        // Re-reads the cache, because onReceiveData writes new values, such as battery, into
        // PeachPreference just before it calls refreshUI.
        loadCacheData();
        refreshListItems();
    }

    /**
     * Adds no behaviour. The layout comes from getLayoutId through the base class.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // Gives the top placeholder the height of the status bar, so the content starts below it.
        // The cast assumes the placeholder's parent is a LinearLayoutCompat, and getActivity is
        // assumed non-null here.
        devicePlaceholder = findView(R.id.device_placeholder);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) devicePlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(getActivity().getApplication());
        devicePlaceholder.setLayoutParams(layoutParams);
        myDeviceLinear = findView(R.id.device_linear);//布局
        // The root layout takes focus so that none of the edit texts holds it when the page opens.
        myDeviceLinear.setFocusable(true);
        myDeviceLinear.setFocusableInTouchMode(true);
        myDeviceLinear.requestFocus();

        settingWeather = findView(R.id.setting_weather);//发送天气
        appPushTest = findView(R.id.app_push_test);//app 通知
        bandDialTest = findView(R.id.app_band_dial_test);
        deviceState = findView(R.id.device_state);
        mIvMsg = findView(R.id.iv_main_device_msg);
        mIvStatus = findView(R.id.iv_main_device_status);

        // Registers on the activity, not the fragment, with the filter from
        // Util.getBleIntentFilter. onDestroy unregisters it, again only when the activity is still
        // reachable.
        if (getActivity() != null) {
            getActivity().registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());
        }
        mTvConnect = findView(R.id.tv_main_device_connect);

        //自定义时间测试
        customTimeButTest = findView(R.id.custom_time_button);

        listViewOne = findView(R.id.lv_main_device_one_settings);
        listViewTwo = findView(R.id.lv_main_device_two_settings);
        listViewThree = findView(R.id.lv_main_device_three_settings);
        listViewFour = findView(R.id.lv_main_device_four_settings);

        //天气
        weaterE = findView(R.id.weater);
        wenduE = findView(R.id.wendu);
        //自定义时间测试
        customTimeTests = findView(R.id.custom_time_edit);
        // Taps on rows of list one are handled by the item click listener in initListener, so both
        // callbacks here are empty.
        listItemOneAdapter = new ListItemAdapter(getHoldingActivity(), listItemOne, new ListItemAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSwitchClick(int position, boolean isChecked) {

            }
        });
        listViewOne.setAdapter(listItemOneAdapter);


        // Switch changes in list two arrive here. The position follows the row order built in
        // refreshListItems: 0 is silent mode, 1 is roll wrist to light up, 2 is low battery alarm.
        listItemTwoAdapter = new ListItemAdapter(getHoldingActivity(), listItemTwo, new ListItemAdapter.IClickItemListemer() {
            @Override
            public void onSwitchClick(int position, boolean isChecked) {
                // Every branch needs a connected device; otherwise it only toasts. refreshUI runs
                // at the end in all cases and rebuilds list two from the cached flags, so a switch
                // tapped while disconnected goes back to the state the list shows.
                PeachLogger.e(TAG, "设备控制开关状态:" + "posi: " + position + ", check: " + isChecked);
                if (position == 0) {
                    if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                        mIsSilentMode = isChecked;
                        PeachPreference.putBoolean("BOOL_BAND_SILENT_MODE", isChecked);
                        // Set before the send so that the band's 0201020A acknowledgement shows a
                        // success toast in onReceiveData.
                        mIsBackgroundSetDeviceInfo = false;
                        if (getContext() != null) {
                            SendBleDateUtiles.cmdSetDeviceInfo(getContext());
                        }
                    } else {
                        toast(R.string.device_already_disconnected);
                    }
                } else if (position == 1) {
                    if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                        mIsRollToLightUp = isChecked;
                        PeachPreference.putBoolean("BOOL_BAND_ROLL_TO_LIGHT_UP", isChecked);
                        mIsBackgroundSetDeviceInfo = false;
                        if (getContext() != null) {
                            SendBleDateUtiles.cmdSetDeviceInfo(getContext());
                        }
                    } else {
                        toast(R.string.device_already_disconnected);
                    }
                } else if (position == 2) {
                    // The low battery alarm is only stored locally. onReceiveData reads
                    // mIsLowPowerAlarm when a battery frame arrives, and nothing is sent to the
                    // band.
                    if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                        mIsLowPowerAlarm = isChecked;
                        PeachPreference.putBoolean("BOOL_LOW_POWER_ALARM", isChecked);
                    } else {
                        toast(R.string.device_already_disconnected);
                    }
                }
                // 刷新UI
                refreshUI();
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        listViewTwo.setAdapter(listItemTwoAdapter);


        // Lists three and four are handled by item click listeners in initListener, so these
        // adapter callbacks stay empty.
        listItemThreeAdapter = new ListItemAdapter(getHoldingActivity(), listItemThree, new ListItemAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSwitchClick(int position, boolean isChecked) {

            }
        });
        listViewThree.setAdapter(listItemThreeAdapter);

        listItemFourAdapter = new ListItemAdapter(getHoldingActivity(), listItemFour, new ListItemAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSwitchClick(int position, boolean isChecked) {

            }
        });
        listViewFour.setAdapter(listItemFourAdapter);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that initView registered and removes the listener that onCreate
        // added, so neither one calls refreshUI on a destroyed fragment.
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mGattUpdateReceiver);
        }
        //移除蓝牙监听
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void initListener() {
        // Wires the root, buttons and list rows to their handlers. Most row handlers need a
        // connected device and otherwise show the device_already_disconnected toast.
        myDeviceLinear.setOnClickListener(this);//根布局点击空白处

        settingWeather.setOnClickListener(this);//天气

        appPushTest.setOnClickListener(this);
        bandDialTest.setOnClickListener(this);//表盘

        mIvMsg.setOnClickListener(this);
        mTvConnect.setOnClickListener(this);
        // Each branch compares the row's item type, not its position, so this handler keeps
        // working if the row order in refreshListItems changes.
        listViewOne.setOnItemClickListener((parent, itemView, position, id) -> {
            if (listItemOne.get(position).getItemType() == ListItem.ListItemType.SETTING_BAND_DIAL) {
                // The dial flow starts only when connected, when a MAC is known and when no dial
                // request is pending, so a second tap while waiting for the reply does nothing but
                // toast.
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && !"".equals(BlueToothVariable.sDEVICE_MAC) && !openSettingDial) {
                    PeachLogger.e(TAG, "系统版本：" + Build.VERSION.SDK_INT);
                    // On API 30 storage access is requested through the base class helper. A grant
                    // sends query 0x20, marks the dial request as pending and shows the loading
                    // dialog; onReceiveData closes the dialog when the reply arrives.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestRuntimePermissions(permissions, new PermissionListener() {
                                @Override
                                public void onGranted() {

                                    SendBleDateUtiles.cmdUniversal(0X20);
                                    openSettingDial = true;
                                    Util.showLoadingDialog(getActivity(), R.string.set_the_prompt_data);

                                }

                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                    toast(R.string.note_permission_avatar);

                                }
                            });
                        }
                    } else {
                        // On other API levels three conditions are checked in order, and each true
                        // one starts the dial query without asking: storage permission held, API
                        // 31 or later with read access not granted, or a HarmonyOS device on API
                        // 29. In every other case the request goes through the generated
                        // dispatcher.
                        if (PermissionUtil.isHasStoragePermission(requireContext())) {

                            SendBleDateUtiles.cmdUniversal(0X20);
                            openSettingDial = true;
                            Util.showLoadingDialog(getActivity(), R.string.set_the_prompt_data);

                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            SendBleDateUtiles.cmdUniversal(0X20);
                            openSettingDial = true;
                            Util.showLoadingDialog(getActivity(), R.string.set_the_prompt_data);

                        } else if (isHarmonyOs() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {

                            // The HarmonyOS path sends the query and marks it pending, but shows
                            // no loading dialog.
                            SendBleDateUtiles.cmdUniversal(0X20);
                            openSettingDial = true;

                        } else {
                            // The dispatcher calls toDailSettingActivity once
                            // READ_EXTERNAL_STORAGE is granted, and otherwise the rationale,
                            // never-ask-again or denied handlers below.
                            MainDeviceFragmentPermissionsDispatcher.toDailSettingActivityWithPermissionCheck(MainDeviceFragment.this);
                        }
                    }

                } else {
                    ToastUtil.showToast(getString(R.string.device_already_disconnected));
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.SETTING_CONTACTS) {
                // Asks the watch manager for device info before the connection check, so this call
                // happens even when no band is connected.
                WatchManager.getInstance().getDeviceInfo();
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    ContentActivity.startContentActivity(requireContext(), ContactFragment.class.getCanonicalName());
                } else {
                    toast(R.string.device_already_disconnected);
                }

            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.SETTING_TIME_SYN) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // Sends the current time to the band at once. The same command is also queued
                    // by syncBandData on each page visit.
                    SendBleDateUtiles.cmdSetTime((int) Util.getTime());
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.SCREEN_LIGHT_LEVEL) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // Opens the goal setting screen with mode 3 and the current brightness level,
                    // for example 5 when nothing was stored.
                    GoalSettingActivity.actionStart(getHoldingActivity(), 3, mScreenLigntLevel);
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.WRIST_ALARM) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    goToNewActivity(WristAlarmActivity.class);
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.SIT_LONG_NOTIFY) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // The same screen serves two rows: mode 0 for long sitting reminders and mode
                    // 1 for heart rate settings.
                    SitLongNotifyActivity.actionStart(getHoldingActivity(), 0);
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.HEART_RATE_SETTING) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    SitLongNotifyActivity.actionStart(getHoldingActivity(), 1);
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.APP_PUSH) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // App push needs notification listener access. Without it the user is offered
                    // the system access screen, and the push screen opens only on a later tap once
                    // access is on.
                    if (!NotificationMonitorService.isNotificationListenerEnabled(getContext())) {
                        DialogUtil.showCommonDialog(getContext(),
                                R.string.note,
                                R.string.note_app_push_access_enable,
                                R.string.ok_h,
                                R.string.cancel,
                                new DialogUtil.CommonDialogListener() {
                                    @Override
                                    public void onPositiveClick(View v) {
                                        NotificationMonitorService.openNotificationAccess(getContext());
                                    }

                                    @Override
                                    public void onNegativeClick(View v) {

                                    }
                                });
                    } else {
                        goToNewActivity(AppPushActivity.class);
                    }
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.RUN_IN_BACKGROUND) {
                // The permission page opens with or without a connected band.
                goToNewActivity(AppPermissionActivity.class);
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.WEAR_MODE) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    goToNewActivity(WearModeActivity.class);
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.FIND_BAND) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // The band's reply 0201020E with status 00 is turned into the band_found toast
                    // in onReceiveData.
                    SendBleDateUtiles.cmdSetFondDev();
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemOne.get(position).getItemType() == ListItem.ListItemType.PAIR_BAND_AUDIO) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    PeachLogger.e(TAG, BlueToothVariable.mBluetoothHelper.isConnectedEdrDevice() + "");
                    // A stored edr_address means a classic pairing was made before. If that
                    // classic link is still connected, only a toast is shown; otherwise the old
                    // pairing is removed before the pairing screen opens again.
                    if (!"".equals(PeachPreference.getStr("edr_address"))) {
                        if (BlueToothUtils.isConnectClassicBT(PeachPreference.getStr("edr_address"))) {
                            ToastUtil.showToast(getString(R.string.device_already_connected));
                        } else {
                            BlueToothUtils.removePairDevice(PeachPreference.getStr("edr_address"));
                            goToNewActivity(PairBandAudioActivity.class);
                        }
                    } else {
                        goToNewActivity(PairBandAudioActivity.class);
                    }

                } else {
                    toast(R.string.device_already_disconnected);
                }
            }
        });

        // Rows of list two are driven by their switches in adapter two, so row taps do nothing.
        listViewTwo.setOnItemClickListener((parent, itemView, position, id) -> {

        });

        listViewThree.setOnItemClickListener((parent, itemView, position, id) -> {
            // Tapping the battery row asks the band again; the reply updates device_battery and
            // the row through onReceiveData.
            if (listItemThree.get(position).getItemType() == ListItem.ListItemType.BAND_BATTERY) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    SendBleDateUtiles.cmdGetPowerLevel();
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemThree.get(position).getItemType() == ListItem.ListItemType.SETTING_BAND_CLEAR) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // Reset runs only after confirmation in a dialog.
                    DialogUtil.showCommonDialog(getActivity(), R.string.reset, R.string.reset_note, R.string.ok_h, R.string.cancel, new DialogUtil.CommonDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            // The clear command is sent before the disconnect, while the link is
                            // still up.
                            SendBleDateUtiles.cmdSetClearUsrData();

                            // 清除后断开设备
                            boolean isConnected = BlueToothVariable.mBluetoothHelper.isConnectedDevice();
                            if (isConnected) {
                                PeachLogger.e(TAG, "断开" + isConnected + "进入");
                                BlueToothVariable.mBluetoothHelper.disconnectDevice(BlueToothVariable.bluetoothDevice);

                            } else {
                                refreshUI();
                                PeachLogger.e(TAG, "断开" + isConnected + "未进入");
                            }
                            // Removes any stored classic pairing and clears the stored and global
                            // EDR address.
                            if (!"".equals(PeachPreference.getStr("edr_address"))) {
                                BlueToothUtils.removePairDevice(PeachPreference.getStr("edr_address"));
                                PeachPreference.putStr("edr_address", "");
                                BlueToothVariable.edrAdress = null;
                            }
                            // Copies name and MAC to the _BACK keys before the active keys are
                            // cleared just below; after the clear they would read empty.
                            PeachPreference.putStr("STR_BAND_NAME_BACK", PeachPreference.getStr("STR_BAND_NAME"));
                            PeachPreference.putStr("STR_BAND_MAC_BACK", PeachPreference.getStr("STR_BAND_MAC"));
                            // Marks this disconnect as manual, so the disconnect callback in
                            // mEventListener refreshes the page at once instead of after 30000 ms.
                            BlueToothVariable.isManualDisconnect = true;
                            BlueToothVariable.bluetoothDevice = null;
                            PeachPreference.putStr("STR_BAND_TYPE", "");
                            BlueToothVariable.sDEVICE_NAME = "";
                            BlueToothVariable.sDEVICE_MAC = "";
                            PeachPreference.putStr("STR_BAND_NAME", "");
                            PeachPreference.putStr("STR_BAND_MAC", "");
                        }

                        @Override
                        public void onNegativeClick(View v) {
                        }
                    });
                } else {
                    toast(R.string.device_already_disconnected);
                }
            }
        });

        // List four is built the same way in both connection states; both of its handlers still
        // check the connection themselves.
        listViewFour.setOnItemClickListener((parent, itemView, position, id) -> {
            if (listItemFour.get(position).getItemType() == ListItem.ListItemType.TAKE_PICTURE) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    PeachLogger.e(TAG, "系统版本：" + Build.VERSION.SDK_INT);
                    // Same permission steps as the dial row in list one, but every granted path
                    // opens TakePictureActivity, and the dispatcher path ends in
                    // toTakePictureActivity.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestRuntimePermissions(permissions, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    MainDeviceFragment.this.goToNewActivity(TakePictureActivity.class);

                                }

                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                    toast(R.string.note_permission_avatar);

                                }
                            });
                        }
                    } else {
                        if (PermissionUtil.isHasStoragePermission(requireContext())) {
                            goToNewActivity(TakePictureActivity.class);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            goToNewActivity(TakePictureActivity.class);
                        } else if (isHarmonyOs() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            goToNewActivity(TakePictureActivity.class);
                        } else {
                            MainDeviceFragmentPermissionsDispatcher.toTakePictureActivityWithPermissionCheck(this);
                        }
                    }
                } else {
                    toast(R.string.device_already_disconnected);
                }
            } else if (listItemFour.get(position).getItemType() == ListItem.ListItemType.ITEM_WEATHER) {
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {

                    // The weather screen opens only with a network; without one the open_intenet
                    // toast is shown and nothing opens.
                    if (Util.checkNetworkAvailable(getActivity().getApplicationContext())) {
                        PeachLogger.e(TAG, "有网络");
                        goToNewActivity(WeatherActivity.class);
                    } else {
                        toast(R.string.open_intenet);
                        PeachLogger.e(TAG, "无网络");
                    }

                } else {
                    toast(R.string.device_already_disconnected);
                }
            }
        });
        customTimeButTest.setOnClickListener(this); //自定义时间
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Handles the buttons wired in initListener by view id. Ids with no case fall to the
        // default branch and do nothing.
        switch (v.getId()) {
            case R.id.app_push_test:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    goToNewActivity(AppPushTestActivity.class);
                } else {
                    toast(R.string.device_already_disconnected);
                }

                break;
            // The message centre opens without any connection check.
            case R.id.iv_main_device_msg:
                goToNewActivity(MsgCenterActivity.class);
                break;
            case R.id.setting_weather: //发送天气数据
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    PeachLogger.e(TAG, "设置天气按钮ceshi");
                    String weather = weaterE.getText().toString();
                    // This parses the temperature as a short. Integer.parseInt below is cast to
                    // byte, which keeps only the low 8 bits. For example, 300 becomes 44 and 200
                    // becomes -56. An empty or non-numeric field sends nothing.
                    try {
                        short wendu = Short.parseShort(wenduE.getText().toString());
                        SendBleDateUtiles.cmdSetWeatherDev((byte) Integer.parseInt(weather), wendu);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(R.string.device_already_disconnected);
                }
                break;
            case R.id.custom_time_button: //独自定义按钮
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    String timeText = customTimeTests.getText().toString();
                    // The field must use the pattern yyyy-MM-dd-HH-mm-ss. The result is whole
                    // seconds as a string, or null for text off the pattern. Null, or seconds past
                    // the int range (after 2038), send nothing.
                    String seconds = dateToTimestamp(timeText);
                    try {
                        SendBleDateUtiles.cmdSetTime(Integer.parseInt(seconds));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    PeachLogger.e(TAG, "设置时间按钮ceshi");
                } else {
                    toast(R.string.device_already_disconnected);
                }

                break;
            case R.id.tv_main_device_connect:
                // When connected, the button asks for confirmation and then disconnects. When not
                // connected, it starts the scan flow through tryToScanDevice.
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    DialogUtil.showCommonDialog(getActivity(), R.string.disconnect, R.string.note_device_disconnect, R.string.ok_h, R.string.cancel, new DialogUtil.CommonDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            // The connection is checked again because the link may drop while the
                            // dialog is open; if it has dropped, confirming does nothing.
                            if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                                boolean isConnected = BlueToothVariable.mBluetoothHelper.isConnectedDevice();
                                if (isConnected) {
                                    PeachLogger.e(TAG, "断开" + isConnected + "进入");
                                    BlueToothVariable.mBluetoothHelper.disconnectDevice(BlueToothVariable.bluetoothDevice);
                                    // A loading dialog is shown during the disconnect; the
                                    // disconnect branch of mEventListener.onConnection closes it
                                    // with Util.closeLoadingDialog.
                                    Util.showLoadingDialog(getActivity(), R.string.set_the_prompt_disconnected);
                                } else {
                                    refreshUI();
                                    PeachLogger.e(TAG, "断开" + isConnected + "未进入");
                                }
                                if (!"".equals(PeachPreference.getStr("edr_address"))) {
                                    BlueToothUtils.removePairDevice(PeachPreference.getStr("edr_address"));
                                    PeachPreference.putStr("edr_address", "");
                                    BlueToothVariable.edrAdress = null;
                                }
                                // Name and MAC are saved to the _BACK keys before the clear, the
                                // same order as in the reset flow.
                                PeachPreference.putStr("STR_BAND_NAME_BACK", PeachPreference.getStr("STR_BAND_NAME"));
                                PeachPreference.putStr("STR_BAND_MAC_BACK", PeachPreference.getStr("STR_BAND_MAC"));
                                BlueToothVariable.isManualDisconnect = true;
                                BlueToothVariable.bluetoothDevice = null;
                                PeachPreference.putStr("STR_BAND_TYPE", "");
                                BlueToothVariable.sDEVICE_NAME = "";
                                BlueToothVariable.sDEVICE_MAC = "";
                                PeachPreference.putStr("STR_BAND_NAME", "");
                                PeachPreference.putStr("STR_BAND_MAC", "");
                                // Unlike reset, this also clears EDR_DEVICE, so the next page
                                // visit with a connected band sends the 0x20 query again.
                                PeachPreference.putBoolean("EDR_DEVICE", false);
                            }
                        }

                        @Override
                        public void onNegativeClick(View v) {
                        }
                    });

                } else {
                    tryToScanDevice();
                }
                break;
            default:
                break;
        }
    }

    // 时间戳方法
    public static String dateToTimestamp(String time) {
        // Parses in the device's default time zone. SimpleDateFormat is lenient by default, so
        // out-of-range fields roll over rather than fail.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        String times = null;
        try {
            //将时间转为时间戳
            long millis = sdr.parse(time).getTime();
            // getTime is in milliseconds, so 1700000000123 becomes "1700000000".
            String seconds = String.valueOf(millis / 1000);
            times = String.valueOf(seconds);
        } catch (Exception e) {
            // A null or mismatched input throws inside the try and lands here, so the method
            // returns null.
            e.printStackTrace();
        }
        return times;

    }



    //刷新列表数据
    private void refreshListItems() {

        // All four lists are rebuilt from scratch on every call, so the connection state and
        // cached fields at that moment fully decide what is shown.
        listItemOne.clear();
        listItemTwo.clear();
        listItemThree.clear();
        listItemFour.clear();
        // While disconnected, list one shows the same rows with no values, passing null or an
        // empty string where the connected branch passes a value.
        if (!BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            listItemOne.add(new ListItem(ListItem.ListItemType.PAIR_BAND_AUDIO, R.mipmap.ic_call, R.string.pair_band_audio, false, false, false, true, "", true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SETTING_BAND_DIAL, R.mipmap.ic_device_dial_setting, R.string.setting_band_dial, false, false, false, true, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SETTING_TIME_SYN, R.mipmap.ic_time_syn, R.string.time_synchronization, false, false, false, true, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SCREEN_LIGHT_LEVEL, R.mipmap.ic_device_brightness, R.string.screen_light_level, false, false, false, false, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.WRIST_ALARM, R.mipmap.ic_device_alarm, R.string.wrist_alarm, false, false, false, false, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SIT_LONG_NOTIFY, R.mipmap.ic_device_sit_long_notify, R.string.sit_long_notify, false, false, false, true, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.HEART_RATE_SETTING, R.mipmap.ic_device_heart_rate_setting, R.string.heart_rate_setting, false, false, false, false, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.APP_PUSH, R.mipmap.ic_device_app_push, R.string.app_push, false, false, false, false, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.RUN_IN_BACKGROUND, R.mipmap.ic_device_run_in_background, R.string.app_permission_title, false, false, false, true, "", true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.WEAR_MODE, R.mipmap.ic_device_wear_mode, R.string.wear_mode, false, false, false, true, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.FIND_BAND, R.mipmap.ic_device_find_band, R.string.find_band, false, false, false, false, null, false, true, false));
        } else {
            listItemOne.add(new ListItem(ListItem.ListItemType.PAIR_BAND_AUDIO, R.mipmap.ic_call, R.string.pair_band_audio, false, false, false, true, "", true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SETTING_BAND_DIAL, R.mipmap.ic_device_dial_setting, R.string.setting_band_dial, false, false, false, true, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SETTING_TIME_SYN, R.mipmap.ic_time_syn, R.string.time_synchronization, false, false, false, true, null, true, true, false));
            // When connected, some rows carry a value: brightness level, alarm and reminder states
            // as already on or already off, and wear mode as right or left hand.
            listItemOne.add(new ListItem(ListItem.ListItemType.SCREEN_LIGHT_LEVEL, R.mipmap.ic_device_brightness, R.string.screen_light_level, false, false, false, true, mScreenLigntLevel + "", true, true, false));

            listItemOne.add(new ListItem(ListItem.ListItemType.WRIST_ALARM, R.mipmap.ic_device_alarm, R.string.wrist_alarm, false, false, false, true, mIsAlarmOn ? getString(R.string.already_on) : getString(R.string.already_off), true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.SIT_LONG_NOTIFY, R.mipmap.ic_device_sit_long_notify, R.string.sit_long_notify, false, false, false, true, mIsLongSitNotify ? getString(R.string.already_on) : getString(R.string.already_off), true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.HEART_RATE_SETTING, R.mipmap.ic_device_heart_rate_setting, R.string.heart_rate_setting, false, false, false, true, mIsHeartRateMeasureOn ? getString(R.string.already_on) : getString(R.string.already_off), true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.APP_PUSH, R.mipmap.ic_device_app_push, R.string.app_push, false, false, false, false, null, true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.RUN_IN_BACKGROUND, R.mipmap.ic_device_run_in_background, R.string.app_permission_title, false, false, false, true, "", true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.WEAR_MODE, R.mipmap.ic_device_wear_mode, R.string.wear_mode, false, false, false, true, mIsRightHand ? getString(R.string.right_hand) : getString(R.string.left_hand), true, true, false));
            listItemOne.add(new ListItem(ListItem.ListItemType.FIND_BAND, R.mipmap.ic_device_find_band, R.string.find_band, false, false, false, false, null, false, true, false));
        }
        listItemOneAdapter.notifyDataSetChanged();

        if (!BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            // Without a connection every switch row in list two gets false as its sixth argument,
            // whatever is cached.
            listItemTwo.add(new ListItem(ListItem.ListItemType.SLIENT_MODE, R.mipmap.ic_device_slient_mode, R.string.silent_mode, true, true, false, false, null, false, false, false));
            listItemTwo.add(new ListItem(ListItem.ListItemType.ROLL_WRIST_TO_LIGHT_UP, R.mipmap.ic_device_roll_wrist_to_light_up, R.string.roll_wrist_to_light_up, true, true, false, false, null, false, false, false));
            listItemTwo.add(new ListItem(ListItem.ListItemType.ALARM_BATTERY_LOW_10_PERCENT, R.mipmap.ic_device_alarm_battery_percent, R.string.alarm_battery_low_10_percent, true, true, false, false, null, false, false, false));
        } else {
            // When connected, the sixth argument carries the cached flag of each row, in the order
            // position 0, 1, 2 that onSwitchClick expects.
            listItemTwo.add(new ListItem(ListItem.ListItemType.SLIENT_MODE, R.mipmap.ic_device_slient_mode, R.string.silent_mode, true, true, mIsSilentMode, false, null, false, true, false));
            listItemTwo.add(new ListItem(ListItem.ListItemType.ROLL_WRIST_TO_LIGHT_UP, R.mipmap.ic_device_roll_wrist_to_light_up, R.string.roll_wrist_to_light_up, true, true, mIsRollToLightUp, false, null, false, false, false));
            listItemTwo.add(new ListItem(ListItem.ListItemType.ALARM_BATTERY_LOW_10_PERCENT, R.mipmap.ic_device_alarm_battery_percent, R.string.alarm_battery_low_10_percent, true, true, mIsLowPowerAlarm, false, null, false, false, false));
        }
        listItemTwoAdapter.notifyDataSetChanged();

        if (!BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            // Disconnected rows of list three have null values, so battery, versions and MAC are
            // shown only while a band is connected.
            listItemThree.add(new ListItem(ListItem.ListItemType.BAND_BATTERY, R.mipmap.ic_device_battery_level, R.string.device_battery, false, false, false, true, null, false, true, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.HARDWARE_VERSION, R.mipmap.ic_device_hardware_version, R.string.hardware_version, false, false, false, true, null, false, false, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.FIRMWARE_VERSION, R.mipmap.ic_device_firmware_vsion, R.string.firmware_version, false, false, false, true, null, false, false, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.BLUETOOTH_ADDRESS, R.mipmap.ic_device_mac, R.string.bluetooth_address, false, false, false, true, null, false, false, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.SETTING_BAND_CLEAR, R.mipmap.ic_device_setting_band_clear, R.string.reset, false, false, false, true, null, false, true, false));
        } else {
            // Battery text is the number followed by the unit string; for example, mBattery 85
            // becomes "85" plus unit_percent.
            listItemThree.add(new ListItem(ListItem.ListItemType.BAND_BATTERY, R.mipmap.ic_device_battery_level, R.string.device_battery, false, false, false, true, String.format(mBattery < 0 ? 0 + "" : mBattery + "") + getString(R.string.unit_percent), false, true, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.HARDWARE_VERSION, R.mipmap.ic_device_hardware_version, R.string.hardware_version, false, false, false, true, mHardwareVersion, false, false, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.FIRMWARE_VERSION, R.mipmap.ic_device_firmware_vsion, R.string.firmware_version, false, false, false, true, mFirmwareVersion, false, false, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.BLUETOOTH_ADDRESS, R.mipmap.ic_device_mac, R.string.bluetooth_address, false, false, false, true, BlueToothVariable.sDEVICE_MAC, false, false, false));
            listItemThree.add(new ListItem(ListItem.ListItemType.SETTING_BAND_CLEAR, R.mipmap.ic_device_setting_band_clear, R.string.reset, false, false, false, true, null, false, true, false));

        }
        listItemThreeAdapter.notifyDataSetChanged();

        // Camera and weather rows are the same whether or not a band is connected.
        listItemFour.add(new ListItem(ListItem.ListItemType.TAKE_PICTURE, R.mipmap.ic_camera, R.string.str_camera, false, false, false, false, null, false, true, false));
        listItemFour.add(new ListItem(ListItem.ListItemType.ITEM_WEATHER, R.mipmap.ic_weater, R.string.weather_title, false, false, false, false, null, false, true, false));
        listItemFourAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Added here and removed in onDestroy, so Bluetooth events reach this fragment for its
        // whole life, including while another page is shown.
        super.onCreate(savedInstanceState);
        //为蓝牙Manager设置监听
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }


    //收到蓝牙广播时，若设备已连接则刷新UI
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts cause a refresh only while a device is connected.
            if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                refreshUI();
            }
        }
    };

    //蓝牙监听
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The raw status is first converted by AppUtil.convertWatchConnectStatus, and the
            // branches below test the converted value: 3, 1, or anything else.
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectStatus == 3) {
                BlueToothVariable.bluetoothDevice = device;
                // From API 31, reading the device name needs BLUETOOTH_CONNECT, so without that
                // grant the method returns after storing the device and before the log and the
                // refresh.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                PeachLogger.e(TAG, "设备正在连接：" + device.getName() + "___" + device.getAddress());
                refreshUI();

            } else if (connectStatus == 1) {
                refreshUI();
                PeachLogger.e(TAG, "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                // The device becomes the target only when the helper reports it as the device in
                // use.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                // Events for the current target device clear it on status 2 or 0. Events for any
                // other device are handled below only on status 0.
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (connectStatus == 2 || connectStatus == 0) {
                        setTargetDevice(null);
                    }
                } else {
                    if (connectStatus == 0) {
                        if (BlueToothVariable.bluetoothDevice != null) {
                            // Drops the link to the current target device, if one is set.
                            BlueToothVariable.mBluetoothHelper.disconnectDevice(BlueToothVariable.bluetoothDevice);
                        }
                        if (!BlueToothVariable.isManualDisconnect && PeachPreference.getStr("STR_BAND_MAC") != "") {
                            BlueToothVariable.mBluetoothHelper.getBluetoothOp().isConnecting();
                        }
                        PeachLogger.e(TAG, "-回调断开 = " + connectStatus);
                        Util.closeLoadingDialog();
                        // Hides the info list on disconnect. A later battery frame in
                        // onReceiveData makes it visible again.
                        listViewThree.setVisibility(View.GONE);
                        // After a manual disconnect, the page refreshes at once. Otherwise it
                        // waits 30000 ms before refreshing. That delayed task is not cancelled; it
                        // refreshes only if the fragment is still attached by then.
                        if (BlueToothVariable.isManualDisconnect) {
                            refreshUI();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) refreshUI();
                                }
                            }, 30000);
                        }
                    }
                }
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            // Every frame is turned into an uppercase-style hex string, two characters per byte,
            // so substring(10, 14) is the sixth and seventh byte. The checks below are independent
            // and several can match the same frame.
            PeachLogger.e(TAG, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            String dataStr = Util.bytesToHexString(data, data.length);
            int battery;
            // Sets EDR_DEVICE only when both the 022004 prefix and 050D at characters 10 to 13
            // match; nothing here sets it back to false.
            if (dataStr.length() >= 14 && "022004".equals(dataStr.substring(0, 6)) && "050D".equals(dataStr.substring(10, 14))) {
                PeachPreference.putBoolean("EDR_DEVICE", true);
            }
            // The dial reply is handled only while a dial request is pending. The 0x20 query sent
            // on page visit leaves openSettingDial false, so its reply does not open the dial
            // screen.
            if (openSettingDial) {
                if (dataStr.length() >= 14 && "022004".equals(dataStr.substring(0, 6))) {
                    BlueToothVariable.isDialSetting = true;
                    openSettingDial = false;
                    Util.closeLoadingDialog();
                    // Any reply clears the pending flag and the loading dialog and resets the
                    // remaining space to 0 before the code is checked.
                    BlueToothVariable.bleRemainingSpace = 0;
                    PeachLogger.e(TAG, "设置表盘剩余空间：" + BlueToothVariable.bleRemainingSpace);
                    // Each known code at characters 10 to 13 stores its own DEVICE_PIXELS value
                    // and opens the dial upload screen; for example, 0202 stores 2, while 0302
                    // stores 11 and 0305 stores 10.
                    if ("0200".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 0);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0202".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 2);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0203".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 3);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0204".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 4);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0205".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 5);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0206".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 6);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0207".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 7);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0308".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 8);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0309".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 9);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0302".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 11);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("0305".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 10);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("030A".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 12);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else if ("050D".equals(dataStr.substring(10, 14))) {
                        PeachPreference.putInt("DEVICE_PIXELS", 15);
                        goToNewActivity(OtaBandDialActivity.class);
                    } else {
                        // An unknown code stores 20, clears isDialSetting and shows
                        // no_dial_setting, so the dial screen does not open.
                        PeachPreference.putInt("DEVICE_PIXELS", 20);
                        BlueToothVariable.isDialSetting = false;
                        ToastUtil.showToast(getString(R.string.no_dial_setting));

                    }
                }
            }
            // Battery frames start with 021701 and carry the level in characters 6 and 7, the
            // fourth byte, read by HexUtil.hexStr2Int.
            if (dataStr.length() >= 8 && "021701".equals(dataStr.substring(0, 6))) {
                listViewThree.setVisibility(View.VISIBLE);
                battery = HexUtil.hexStr2Int(dataStr.substring(6, 8));
                // With the low battery alarm on, any level below 10 vibrates for 500 ms and
                // toasts, and the stored value is raised to 10; for example, a reported 7 is saved
                // and shown as 10.
                if (mIsLowPowerAlarm && battery < 10) {
                    DeviceUtil.vibrate(getHoldingActivity(), 500);
                    toast(R.string.note_battery_low);
                    battery = 10;
                }
                PeachPreference.putInt("device_battery", battery);
                PeachLogger.e(TAG, "电量值:" + battery);
                refreshUI();
            }
            try {
                // A version frame needs at least 36 hex characters, or 18 bytes. Firmware is taken
                // from characters 6 to 19 and hardware from 22 to 35, seven bytes each, converted
                // to text.
                if (dataStr.length() >= 36 && "0209".equals(dataStr.substring(0, 4))) {
                    mFirmwareVersion = HexUtil.hexStr2Ascii(dataStr.substring(6, 20));
                    mHardwareVersion = HexUtil.hexStr2Ascii(dataStr.substring(22, 36));
                    PeachPreference.putStr("STR_BAND_FIRMWARE_VERSION", mFirmwareVersion);
                    PeachPreference.putStr("STR_BAND_HARDWARE", mHardwareVersion);
                    refreshUI();
                    PeachLogger.e(TAG, "设备版本信息" + "mFirmwareVersion: " + mFirmwareVersion + ", mHardwareVersion: " + mHardwareVersion);
                    mIsBackgroundSetDeviceInfo = true;
                } else if (dataStr.length() >= 10 && "0201020A".equals(dataStr.substring(0, 8))) {
                    if ("00".equals(dataStr.substring(8, 10))) {
                        if (!mIsBackgroundSetDeviceInfo) toastSuccess();
                    }
                } else if (dataStr.length() >= 10 && "0201020E".equals(dataStr.substring(0, 8))) {
                    // A find-band reply with status 0 shows the band_found toast.
                    if (HexUtil.hexStr2Int(dataStr.substring(8, 10)) == 0) { // 查找设备
                        toast(R.string.band_found);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs for every frame, whatever it held.
            refreshUI();
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so switching never clears the current target device.
            if (device != null) {
                setTargetDevice(device);
            }
        }
    };

    /**
     * Sets the global target device that the disconnect, reset and connection handlers use; null
     * clears it.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_device;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared static flag on BlueToothVariable; the fragment's own openSettingDial
        // field is a separate value and keeps its state.
        BlueToothVariable.openSettingDial = false;
    }

    private void showOpenGPSDialog() {
        // Shows the GPS dialog with no permission request, in location-service mode.
        showGPSDialog(null, true);
    }

    private void showGPSDialog(PermissionRequest request, boolean isLocationService) {
        // A permission request is passed when the dialog follows a rationale; the location-service
        // flag tells the dialog which case it shows.
        RequireGPSDialog gpsDialog = new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        gpsDialog.setLocationService(isLocationService);
        gpsDialog.setCancelable(true);
        gpsDialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }

    /**
     * Runs once both location permissions are granted. It still needs GPS to be enabled before the
     * scan page opens; otherwise the GPS dialog is shown.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void checkLocationPermission() {
        PeachLogger.e(TAG, "checkLocationPermission :: >>>");
        if (!PermissionUtil.checkGpsProviderEnable(getContext())) {
            showOpenGPSDialog();
        } else {
            //跳转到扫描连接页面
            goToNewActivity(ScanConnectActivity.class);
        }
    }


    /**
     * Opens the scan page at once when scan, connect and location permissions are held and GPS is
     * on. Otherwise it asks for the first missing part.
     */
    private void tryToScanDevice() {
        if (ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasConnectPermission(requireContext()) && PermissionUtil.isHasLocationPermission(requireContext())
                && PermissionUtil.checkGpsProviderEnable(requireContext())) {
            //跳转到扫描连接页面
            goToNewActivity(ScanConnectActivity.class);
        } else {
            // On API 31 and later the Bluetooth permissions are requested first, with code 211.
            // onRequestPermissionsResult calls this method again after a grant, which then moves
            // on to the location check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (!ConnectUtil.isHasScanPermission(requireContext()) || !ConnectUtil.isHasConnectPermission(requireContext()))) {
                requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE_BLUETOOTH_PERMISSION);
            } else {
                // Location permission goes through the generated dispatcher, which ends in
                // checkLocationPermission or one of the location handlers.
                MainDeviceFragmentPermissionsDispatcher.checkLocationPermissionWithPermissionCheck(this);
            }
        }
    }

    /**
     * 是否不再询问
     */
    private boolean isUserNeverAskAgain = false;

    /**
     * After showing the rationale dialog, this sets the flag that makes the next never-ask-again
     * callback return without a second dialog.
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void showRelationForLocationPermission(PermissionRequest request) {
        showRequireGPSPermissionDialog(request);
        isUserNeverAskAgain = true;
    }

    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        showGPSDialog(request, false);
    }

    /**
     * Builds a cancelable storage permission dialog, tagged by class name, from the given request.
     */
    private void showExternalStragePermissionDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        // The first never-ask-again callback after a rationale only clears the flag. A later one
        // shows the GPS dialog with no request.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
            return;
        }
        showRequireGPSPermissionDialog(null);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationDenied() {
        // A denied location request only shows a toast; the scan page does not open.
        toast(R.string.user_denies_permissions);
    }

    /**
     * Same start as the direct dial paths: send query 0x20, mark the request pending and show the
     * loading dialog until onReceiveData answers.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void toDailSettingActivity() {

        SendBleDateUtiles.cmdUniversal(0X20);
        openSettingDial = true;
        Util.showLoadingDialog(getActivity(), R.string.set_the_prompt_data);

    }

    /**
     * Runs once READ_EXTERNAL_STORAGE is granted through the dispatcher.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void toTakePictureActivity() {
        goToNewActivity(TakePictureActivity.class);

    }

    /**
     * Shares isUserNeverAskAgain with the location flow, so a rationale in either flow makes the
     * next never-ask-again callback in either flow return early.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showRelationForExternalStoragePermission(PermissionRequest request) {
        showExternalStorageDialog(request);
        isUserNeverAskAgain = true;
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onExternalStorageNeverAskAgain() {
        // The first callback after a rationale only clears the flag; a later one shows the storage
        // dialog with no request.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
            return;
        }
        showExternalStorageDialog(null);
    }

    /**
     * Shows a cancelable storage permission dialog. When the request is null, as after
     * never-ask-again, the dialog has no pending request.
     */
    private void showExternalStorageDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Request code for the Bluetooth scan and connect request; onRequestPermissionsResult matches
     * on it.
     */
    private static final int REQUEST_CODE_BLUETOOTH_PERMISSION = 211;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the generated dispatcher first, so the annotated storage and location
        // callbacks run before the Bluetooth request code is checked.
        MainDeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        if (requestCode == REQUEST_CODE_BLUETOOTH_PERMISSION) {
            // Only a full grant of both Bluetooth permissions restarts the scan flow; a partial
            // grant or a denial ends it here.
            if (ConnectUtil.isHasScanPermission(requireContext()) && ConnectUtil.isHasConnectPermission(requireContext())) {
                tryToScanDevice();
            }
        }
    }

    /**
     * Looks up a vendor build class by reflection and calls its static getOsBrand method. The
     * result is true only when the returned brand equals "Harmony" ignoring case. Any Throwable,
     * such as a missing class or method, gives false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}
