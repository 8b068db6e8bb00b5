/*
 * Process-wide static state and constants for the watch connection, readable and writable from
 * anywhere. It keeps permission request codes, the chosen device's MAC, name, type and
 * BluetoothDevice, flags for in-progress flows such as dial changes, find-phone and camera
 * requests, and key strings for custom dial history. The service and both helper singletons are
 * fetched once at class load, so every reader shares the same instances.
 */
package com.velraria.HotFit.constant;

import android.bluetooth.BluetoothDevice;

import com.velraria.HotFit.service.BluetoothService;
import com.velraria.HotFit.tool.watch.WatchManager;
import com.velraria.HotFit.util.BluetoothHelper;

public class BlueToothVariable {
    /**
     * The two request codes differ by one (10000 and 10001), so a permission result callback can
     * tell the location request from the storage request.
     */
    public static final int RC_ACCESS_FINE_LOCATION_AND_ACCESS_COARSE_LOCATION = 0x2710;
    public static final int WRITE_EXTERNAL_STORAGE_AND_READ_EXTERNAL_STORAGE = 0x2711;
    /**
     * Unlike the two helpers below, this reference is not final and can be replaced after class
     * loading.
     */
    public static BluetoothService BLUETOOTH_SERVICE = BluetoothService.getBleService();
    public static String sDEVICE_MAC = "";
    public static String sDEVICE_NAME = "";
    public static String sDEVICE_TYPE = "";
    public static BluetoothDevice bluetoothDevice = null;
    public static final BluetoothHelper mBluetoothHelper = BluetoothHelper.getInstance();
    public static final WatchManager mWatchManager = WatchManager.getInstance();
    public static boolean isBluetoothScan = false;
    public static String phoneNumber = "";
    /**
     * Starts as null, not empty like the other device strings, so readers must test for null.
     */
    public static String edrAdress = null;
    public static boolean isDialSetting = false; //是否是更换表盘操作
    public static boolean isDialSettingMainService = false;
    public static boolean isDialSettingOtaService = false;
    public static boolean isDialSettingShow = false;
    public static boolean isBluetoothReceiver = false;
    public static boolean isBlueFindPhone = false;
    public static boolean isBlueFindPhoneAlarmStatus = false;
    public static boolean openSettingDial = false;
    public static boolean isManualDisconnect = false;
    /** 创建自定义表盘接口包含的参数 */
    public static String customHistoryDialDbName = "customHistoryDialDbName";
    /**
     * Each key's value is the same text as its field name.
     */
    public static String customHistoryDialId = "customHistoryDialId";
    public static String customHistoryDialName = "customHistoryDialName";
    public static String customHistoryDialType = "customHistoryDialType";
    public static String customHistoryDialGravity = "customHistoryDialGravity";
    public static String customHistoryDialTimeColor = "customHistoryDialTimeColor";
    public static String customHistoryDialSelect = "customHistoryDialSelect";
    public static int bleRemainingSpace = 0;
    /**
     * Has no initializer, so like the other flags it starts false.
     */
    public static boolean deviceRequestCamera;
    public static boolean isTakePictureActivity = false;

    /** 自定义天气的链接路径 */
    public static String weatherRealTimeCnUrl = System.getProperty("hotfit.weather.url", "https://tianqiapi.com/api?version=v5&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET");
}
