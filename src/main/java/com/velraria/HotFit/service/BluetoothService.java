/*
 * Runs a sticky foreground service that keeps the app linked to a stored band and answers packets
 * the band sends. A listener registered with the shared Bluetooth helper in onCreate records the
 * connected device and reacts to incoming packets by their hex prefix: it starts the find-phone
 * alarm, fetches weather, or opens the camera screen. The listener is removed in onDestroy. A
 * repeating three-minute task on autoConnectHandler either resyncs time and phone info or
 * reconnects to the stored band MAC, and a broadcast receiver restarts that task when the adapter
 * turns on or an ACL link drops. Weather JSON is fetched on a worker thread and handed to
 * handlerWeather, which turns it into a realtime command and three daily forecast commands. Shared
 * state lives in BlueToothVariable and in the stored band MAC and name.
 */
package com.velraria.HotFit.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velraria.HotFit.R;
import com.velraria.HotFit.WelcomeActivity;
import com.velraria.HotFit.activity.TakePictureActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.permission.PermissionListener;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.ActivityCollectorUtils;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bluetooth communication service, all bluetooth cmd is handled on this service.
 *
 */
public class BluetoothService extends Service {

    /**
     * Set to the running instance in onCreate and returned by getBleService, so other code can
     * reach the service without binding; it is null until the service is first created.
     */
    private static BluetoothService sBleService = null;
    /**
     * Broadcast action names. Of these constants, only GATT_DISCONNECTED is sent from this class,
     * through broadcastUpdate, and ACTION_DATA_CHANGED is one of the actions the main receiver is
     * registered for.
     */
    public final static String ACTION_DATA_CHANGE = "com.bluetooth.ble.ACTION_DATA_CHANGE";
    public final static String ACTION_DATA_CHANGED = "com.bluetooth.ble.ACTION_DATA_CHANGED";
    public final static String GATT_CONNECTED = "com.bluetooth.ble.GATT_CONNECTED";
    public final static String GATT_DISCONNECTED = "com.bluetooth.ble.GATT_DISCONNECTED";
    public final static String GATT_SERVICES_DISCOVERED = "com.bluetooth.ble.GATT_SERVICES_DISCOVERED";
    public static final int LOCATION_CODE = 301;
    public final static String ACTION_DATA_READ = "com.bluetooth.ble.ACTION_DATA_READ";
    public final static String ACTION_DATA_WRITE = "com.bluetooth.ble.ACTION_DATA_WRITE";
    public final static String ACTION_RSSI_READ = "com.bluetooth.ble.ACTION_RSSI_READ";
    /**
     * Passed to ActivityCompat.requestPermissions, so the result that reaches the top activity's
     * permission callback can be matched to this request.
     */
    private static final int REQUEST_CODE_PERMISSION = 30;
    /**
     * Holds the listener from the latest requestRuntimePermissions call; each call overwrites the
     * previous one.
     */
    private PermissionListener mPermissionListener = null;
    /**
     * Registered on the main receiver and also broadcast from onDestroy. No switch case matches
     * it, so on receipt it only triggers the ServiceKilledByAppStop start at the top of onReceive.
     */
    private String customMianAction = "com.myBleDevice.mainService";
    private IntentFilter mIF;
    private String myBleServerTAG = "APP后台主服务";
    /**
     * Filled once in onCreate. autoConnectBle reads its name and onCreate may start discovery on
     * it, so both depend on onCreate having assigned it first.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice device;
    private BluetoothManager mBluetoothManager = null;
    /**
     * Built once in onCreate and returned by every onBind call, so all bound clients share one
     * binder.
     */
    private IBinder iBinder;

    private LocationManager locationManager;
    private String locationProvider = null;
    // The weather server answers in Chinese, and nothing sets uvIndexInt.
    private boolean isZhongguo = true;
    /**
     * Rebuilt on each weather response: cleared, then filled with one map per forecast day,
     * holding week, wea_img, tem1 and tem2, for the first three entries of data.
     */
    private List<Map<String, String>> weatherMap = new ArrayList<>();
    /**
     * These Send fields keep the values last sent in the realtime weather command and outlive a
     * single response. WeaImageIntSend keeps its old value when a new wea_img matches no known
     * code.
     */
    private String humidityStrSend;
    private String winMeterStrSend;
    private String visibilityStrSend;
    private String rainPcpnStrSend;
    private String ziWaiXianLevelStrSend;
    private String temStrSend;
    private int WeaImageIntSend;
    private int uvIndexInt;
    /**
     * Public, so other code can assign it; within this class it is only read, in the manual-scan
     * branch of the receiver.
     */
    public BluetoothGatt mBluetoothGatt;

    /**
     * Helper callbacks arrive here for as long as the listener stays registered, from onCreate
     * until onDestroy removes it.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The raw status is converted first. After conversion, 3 only records the device, 1
            // handles a newly connected device, and 0 or 2 are acted on only when the event
            // concerns the currently recorded device.
            status = AppUtil.convertWatchConnectStatus(status);
            if (status == 3) {
                BlueToothVariable.bluetoothDevice = device;
            } else if (status == 1) {
                // Only a device the helper reports as used becomes the target. That sets the
                // shared name and MAC, which the ACL-disconnect check in the receiver later
                // compares against.
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
                // The power-level query is sent on every status 1 event, including one for a
                // device that was not made the target.
                SendBleDateUtiles.cmdGetPowerLevel();
            } else if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                if (status == 2 || status == 0) {
                    setTargetDevice(null);
                }
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e(myBleServerTAG, "所有指令：-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // Prefix checks below compare this hex text with upper-case literals; a packet
            // starting with bytes 02 0E matches "020E" only if the conversion gives upper-case
            // digits.
            String hex = Util.bytesToHexString(data, data.length);
            PeachLogger.e("所有指令", hex);
            // At least two bytes (four hex characters) are needed before substring(0, 4) can be
            // taken; shorter packets skip both commands.
            if (hex.length() >= 4) {
                if ("020E".equals(hex.substring(0, 4))) {
                    // Errors from starting the alarm are caught here, so the cmdSetAsk reply below
                    // is still sent.
                    try {
                        BlueToothUtils.startFindPhoneAlarm(getApplication());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Replies through cmdSetAsk with 0x0E, the same value as the packet's second
                    // byte, and 0x00. The reply is sent whether or not the alarm started.
                    SendBleDateUtiles.cmdSetAsk((byte) 0x0E, (byte) 0x00);
                } else if ("0223".equals(hex.substring(0, 4))) {// 接收请求天气的指令
                    PeachLogger.e("收到请求天气指令", hex);
                    // With no network the request is only logged, and nothing is sent back to the
                    // band from here.
                    if (Util.checkNetworkAvailable(getApplicationContext())) {
                        PeachLogger.e("网络状态", "有网络！");
                        // arg1 2 is the only value handlerWeather acts on, so the response is
                        // parsed as realtime plus three-day weather.
                        getJSON(BlueToothVariable.weatherRealTimeCnUrl, 2);
                    } else {
                        PeachLogger.e("网络状态", "无网络！");
                    }
                }
            }

            //遥控拍照
            if (hex.length()>=8){
                // This test runs independently of the block above, so every packet is checked
                // against both. The outer length check of eight characters guarantees the command
                // byte exists after the three-byte prefix.
                if ("020F01".equals(hex.substring(0,6))){
                    // The two characters after the prefix are the command byte, parsed as hex.
                    // Packet 02 0F 01 01 gives "020F0101", so status is 1.
                    int status = Integer.parseInt(hex.substring(6,8), 16);
                    // Only status 1 opens the camera screen; any other value is ignored.
                    if (status == 1){
                        PeachLogger.e("状态",""+BlueToothVariable.deviceRequestCamera+BlueToothVariable.isTakePictureActivity);
                        // The screen is started only while both shared flags are false, so
                        // repeated packets do not open it again while either flag is set.
                        if (!BlueToothVariable.deviceRequestCamera&&!BlueToothVariable.isTakePictureActivity){
                            Intent intent = new Intent(BluetoothService.this, TakePictureActivity.class);
                            // NEW_TASK is required because startActivity is called from a Service
                            // context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Marks this launch as coming from the service through the serviceOpen
                            // extra.
                            intent.putExtra("serviceOpen",true);
                            startActivity(intent);
                        }
                    }
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so the previously recorded target stays in place.
            if (device != null) {
                setTargetDevice(device);
            }
        }
    };

    /**
     * Returns null until onCreate has run.
     */
    public static BluetoothService getBleService() {
        return sBleService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first, so getBleService already works for code reached during the rest of
        // onCreate.
        sBleService = this;
        // Paired with the removal in onDestroy; without that removal the helper would keep calling
        // into a destroyed service.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);

        iBinder = new LoadcalBinder();
        // For a new instance the adapter is always null at this point. API 18 and later get it
        // through BluetoothManager; older versions use the default adapter.
        if (null == mBluetoothAdapter) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);//获取系统蓝牙服务
                mBluetoothAdapter = mBluetoothManager.getAdapter();
            } else {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        }

        // Discovery starts only when a band MAC was stored earlier. From API 31 it needs
        // BLUETOOTH_SCAN granted at runtime, requested through the top activity. With no top
        // activity, discovery is not started from this branch.
        if (PeachPreference.getStr("STR_BAND_MAC") != "") { // 之前已经连接过
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestRuntimePermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN}, new PermissionListener() {
                    // Runs right away when the permission is already held, or otherwise only if
                    // something later invokes the stored listener.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted() {
                        mBluetoothAdapter.startDiscovery();
                    }

                    // Denial leaves discovery unstarted, but the periodic reconnect task still
                    // runs.
                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }
                });
            } else {
                mBluetoothAdapter.startDiscovery();
            }
        }
        // Receiver for the actions added to mIF below. It stays registered until onDestroy, and
        // its callbacks run on the main thread.
        mainBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every broadcast, whatever its action, first starts ServiceKilledByAppStop before
                // being dispatched below.
                startService(new Intent(BluetoothService.this, ServiceKilledByAppStop.class));
                // The switch handles adapter state changes and ACL disconnects. Other actions fall
                // through to the if checks that follow it.
                switch (intent.getAction()) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                            case BluetoothAdapter.STATE_OFF:
                                PeachLogger.e(myBleServerTAG, "STATE_OFF");
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                PeachLogger.e(myBleServerTAG, "STATE_TURNING_OFF");
                                break;
                            case BluetoothAdapter.STATE_ON:

                                PeachLogger.e(myBleServerTAG, "STATE_ON");
                                // Bluetooth turning on restarts the reconnect chain at once
                                // instead of waiting for its next three-minute run.
                                autoConnectBle();
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                PeachLogger.e(myBleServerTAG, "STATE_TURNING_ON");
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        // An ACL disconnect of any device restarts the chain; the check against
                        // the target MAC happens further down.
                        autoConnectBle();
                        break;

                }
                // Acts only when isManualDisconnect is set and a GATT object exists. The
                // disconnect and the GATT_DISCONNECTED broadcast happen only if connect() returns
                // true.
                if ("com.myble.manualScan".equals(intent.getAction())) { // 手动断开连接
                    if (BlueToothVariable.isManualDisconnect) {
                        if (mBluetoothGatt != null) {
                            if (mBluetoothGatt.connect()) {
                                mBluetoothGatt.disconnect();
                                broadcastUpdate(GATT_DISCONNECTED);
                                PeachLogger.e(myBleServerTAG, "手动扫描");
                            }
                        }
                    }
                } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    autoConnectBle();
                }

                if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    // The ACL broadcast carries the device. GATT_DISCONNECTED is sent only when
                    // the device's address equals the MAC recorded by setTargetDevice.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if ((BlueToothVariable.sDEVICE_MAC != "") && (device.getAddress().equals(BlueToothVariable.sDEVICE_MAC))) {
                        broadcastUpdate(GATT_DISCONNECTED);
                    }
                }
            }
        };
        // Only the actions added here reach the receiver; it is registered once and unregistered
        // in onDestroy.
        mIF = new IntentFilter();
        mIF.addAction(customMianAction); //后台启动另外一个服务的action
        mIF.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mIF.addAction(ACTION_DATA_CHANGED);
        mIF.addAction("com.myble.manualScan");
        mIF.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mainBroadcastReceiver, mIF);
        String message = getString(R.string.running);
        // On API 26 and later, this call also moves the service into the foreground before
        // reconnect work begins.
        setNotification(message);
        PeachLogger.e(myBleServerTAG, "后台服务创建");
        // The first reconnect run happens synchronously, inside onCreate.
        autoConnectBle();

        // A Handler built without a looper binds to the thread running onCreate, which is the main
        // thread. Weather parsing and the BLE sends it triggers therefore run there, not on
        // getJSON's worker thread.
        handlerWeather = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only messages with arg1 2 are parsed; any others are dropped.
                if (msg.arg1 == 2) {
                    String objString = msg.obj.toString();
                    PeachLogger.e("天气数据2：", objString);

                    try {
                        JSONObject jsonObjectAll = JSON.parseObject(objString);

                        // getInteger returns null when errcode is absent, and null plus "" gives
                        // the text "null". So only a response with no errcode field is parsed; any
                        // errcode value, even 0, skips it.
                        String errcode = jsonObjectAll.getInteger("errcode") + "";
                        if (errcode.equals("null")) {
                            JSONArray dataArray = jsonObjectAll.getJSONArray("data");
                            // The first entry of data supplies both the hourly list and the
                            // realtime fields read below.
                            JSONObject dataJSON = dataArray.getJSONObject(0);
                            JSONArray hours = dataJSON.getJSONArray("hours");
                            // These defaults are sent when no hourly entry is at or after the
                            // phone's current hour.
                            String wea_imgStr = "qing";
                            String temStr = "25";
                            String hoursStr = null;
                            int hourInt = Util.getHour();
                            for (int i = 0; i < hours.size(); i++) {
                                JSONObject hourJSON = hours.getJSONObject(i);
                                hoursStr = hourJSON.getString("hours");
                                int weatherHour = 0;
                                // Values of six or more characters take the hour from the
                                // characters at index 3 and 4. Shorter values take it from the
                                // first two, so "09" gives 9.
                                if (hoursStr.length() >= 6) {
                                    weatherHour = Integer.parseInt(hoursStr.substring(3, 5));
                                } else {
                                    weatherHour = Integer.parseInt(hoursStr.substring(0, 2));
                                }
                                PeachLogger.e("天气小时", weatherHour + "   " + hoursStr.length());
                                PeachLogger.e("手机小时", hourInt + "");
                                // The first entry whose hour is at or after now wins. For example,
                                // with the phone at hour 14 and entries 12, 13 and 15, the entry
                                // for 15 is chosen.
                                if (weatherHour >= hourInt) {
                                    wea_imgStr = hourJSON.getString("wea_img");
                                    temStr = hourJSON.getString("tem");
                                    break;
                                }
                            }
                            // Weather codes map to 1 through 9 for the band. An unmatched code
                            // leaves WeaImageIntSend at its previous value, since it is a field.
                            if (wea_imgStr.equals("xue")) {//大雪 暴雪
                                WeaImageIntSend = 1;
                            } else if (wea_imgStr.equals("lei")) {//雷阵雨
                                WeaImageIntSend = 2;
                            } else if (wea_imgStr.equals("shachen")) {//沙尘暴
                                WeaImageIntSend = 3;
                            } else if (wea_imgStr.equals("wu")) {//雾
                                WeaImageIntSend = 4;
                            } else if (wea_imgStr.equals("bingbao")) {//冰雹
                                WeaImageIntSend = 5;
                            } else if (wea_imgStr.equals("yun")) {//多云
                                WeaImageIntSend = 6;
                            } else if (wea_imgStr.equals("yu")) {//雨、暴雨
                                WeaImageIntSend = 7;
                            } else if (wea_imgStr.equals("yin")) {//阴
                                WeaImageIntSend = 8;
                            } else if (wea_imgStr.equals("qing")) {//晴
                                WeaImageIntSend = 9;
                            }
                            temStrSend = temStr;
                            String temMaxStr = dataJSON.getString("tem2");
                            String temMinStr = dataJSON.getString("tem1");

                            int uvIndexSend = uvIndexInt;
                            // ziwaixian holds its own JSON text, which is parsed again to read
                            // level. The UV value starts at uvIndexInt and is replaced by 1, 2 or
                            // 3 according to a keyword in the level, or by 0 when none is found.
                            String ziwaixianStr = dataJSON.getString("ziwaixian");
                            if (dataJSON.getString("ziwaixian") != null) {
                                ziwaixianStr = JSONObject.parseObject(dataJSON.getString("ziwaixian")).getString("level");
                                ziWaiXianLevelStrSend = ziwaixianStr;
                                if (isZhongguo) {
                                    // The first match wins, so a level containing both 中 and 强
                                    // gives 2, not 3.
                                    if (ziWaiXianLevelStrSend.contains("弱")) {
                                        uvIndexSend = 1;
                                    } else if (ziWaiXianLevelStrSend.contains("中")) {
                                        uvIndexSend = 2;
                                    } else if (ziWaiXianLevelStrSend.contains("强")) {
                                        uvIndexSend = 3;
                                    } else {
                                        uvIndexSend = 0;
                                    }
                                }
                            }
                            String humidityStr = dataJSON.getString("humidity");
                            if (dataJSON.getString("humidity") != null) {
                                humidityStr = dataJSON.getString("humidity");
                                PeachLogger.e("降雨量", humidityStr);
                                // Drops the last character, so "45%" becomes "45". The remainder
                                // must parse as an int at the send below.
                                humidityStrSend = humidityStr.substring(0, humidityStr.length() - 1);
                            } else {
                                humidityStrSend = "0";
                            }
                            if (dataJSON.getString("visibility") != null) {
                                String visibilityStr = dataJSON.getString("visibility");
                                // Drops the last two characters, so "10km" becomes "10".
                                visibilityStrSend = visibilityStr.substring(0, visibilityStr.length() - 2);
                            } else {
                                visibilityStrSend = "0";
                            }
                            if (dataJSON.getString("win_meter") != null) {
                                String win_meter = dataJSON.getString("win_meter");
                                // Drops the last four characters, so "12km/h" becomes "12".
                                winMeterStrSend = win_meter.substring(0, win_meter.length() - 4);
                            } else {
                                winMeterStrSend = "0";
                            }
                            if (dataJSON.getString("rain_pcpn") != null) {
                                // Precipitation is sent exactly as received, with no trimming.
                                rainPcpnStrSend = dataJSON.getString("rain_pcpn");
                            } else {
                                rainPcpnStrSend = "0";
                            }

                            // Humidity is the only value parsed to int here. A non-numeric
                            // remainder throws NumberFormatException, which the JSONException
                            // catch below does not handle.
                            SendBleDateUtiles.cmdSetRealTimeWeather(WeaImageIntSend, temStrSend, winMeterStrSend, rainPcpnStrSend, uvIndexSend,
                                    Integer.parseInt(humidityStrSend), visibilityStrSend);

                            // Cleared before refilling, so the list holds only this response's
                            // days.
                            weatherMap.clear();
                            // Reads the first three entries of data, one per forecast day.
                            for (int i = 0; i < 3; i++) {
                                JSONObject modelJSON = dataArray.getJSONObject(i);
                                String week = modelJSON.getString("week");
                                // A weekday name is computed only when week is missing: today's
                                // weekday for i 0, then one or two days later for i 1 and 2.
                                if (week == null) {
                                    Calendar calendar = Calendar.getInstance();//获得一个日历的实例   
                                    if (i == 0) {
                                        int weekInt = calendar.get(Calendar.DAY_OF_WEEK);//获取星期   
                                        PeachLogger.e("星期", String.valueOf(weekInt));
                                        if (weekInt == Calendar.SUNDAY) {
                                            week = "Sunday";
                                        } else if (weekInt == Calendar.MONDAY) {
                                            week = "Monday";
                                        } else if (weekInt == Calendar.TUESDAY) {
                                            week = "Tuesday";
                                        } else if (weekInt == Calendar.WEDNESDAY) {
                                            week = "Wednesday";
                                        } else if (weekInt == Calendar.THURSDAY) {
                                            week = "Thursday";
                                        } else if (weekInt == Calendar.FRIDAY) {
                                            week = "Friday";
                                        } else if (weekInt == Calendar.SATURDAY) {
                                            week = "Saturday";
                                        }
                                    }
                                    if (i == 1) {
                                        int weekInt = calendar.get(Calendar.DAY_OF_WEEK);//获取星期   
                                        PeachLogger.e("星期1", String.valueOf(weekInt));
                                        // Wraps past Saturday: Saturday is 7, plus 1 gives 8,
                                        // which becomes 1 (Sunday).
                                        weekInt = weekInt + 1;
                                        if (weekInt == 8) {
                                            weekInt = 1;
                                        }
                                        if (weekInt == Calendar.SUNDAY) {
                                            week = "Sunday";
                                        } else if (weekInt == Calendar.MONDAY) {
                                            week = "Monday";
                                        } else if (weekInt == Calendar.TUESDAY) {
                                            week = "Tuesday";
                                        } else if (weekInt == Calendar.WEDNESDAY) {
                                            week = "Wednesday";
                                        } else if (weekInt == Calendar.THURSDAY) {
                                            week = "Thursday";
                                        } else if (weekInt == Calendar.FRIDAY) {
                                            week = "Friday";
                                        } else if (weekInt == Calendar.SATURDAY) {
                                            week = "Saturday";
                                        }
                                    }
                                    if (i == 2) {
                                        int weekInt = calendar.get(Calendar.DAY_OF_WEEK);//获取星期   
                                        PeachLogger.e("星期1", String.valueOf(weekInt));
                                        // Wraps past Saturday: Friday gives 6+2=8, which becomes 1
                                        // (Sunday), and Saturday gives 7+2=9, which becomes 2
                                        // (Monday).
                                        weekInt = weekInt + 1 + 1;
                                        if (weekInt == 8) {
                                            weekInt = 1;
                                        } else if (weekInt == 9) {
                                            weekInt = 2;
                                        }
                                        if (weekInt == Calendar.SUNDAY) {
                                            week = "Sunday";
                                        } else if (weekInt == Calendar.MONDAY) {
                                            week = "Monday";
                                        } else if (weekInt == Calendar.TUESDAY) {
                                            week = "Tuesday";
                                        } else if (weekInt == Calendar.WEDNESDAY) {
                                            week = "Wednesday";
                                        } else if (weekInt == Calendar.THURSDAY) {
                                            week = "Thursday";
                                        } else if (weekInt == Calendar.FRIDAY) {
                                            week = "Friday";
                                        } else if (weekInt == Calendar.SATURDAY) {
                                            week = "Saturday";
                                        }
                                    }
                                }
                                String wea = modelJSON.getString("wea_img");
                                String tem1 = modelJSON.getString("tem1");
                                String tem2 = modelJSON.getString("tem2");
                                Map<String, String> weatherMapItem = new HashMap<>();
                                weatherMapItem.put("week", week);
                                weatherMapItem.put("wea_img", wea);
                                weatherMapItem.put("tem1", tem1);
                                weatherMapItem.put("tem2", tem2);
                                weatherMap.add(weatherMapItem);
                            }

                            // Day numbers sent to the band run Monday 1 through Sunday 7, unlike
                            // Calendar where Sunday is 1. Chinese and English names are both
                            // accepted, and a missing or unknown name gives 0.
                            for (int i = 0; i < weatherMap.size(); i++) {
                                int weekNum = 0;
                                if (weatherMap.get(i).get("week") != null) {
                                    String weekStr = weatherMap.get(i).get("week");
                                    if (weekStr.equals("星期一") || weekStr.equals("Monday")) {
                                        weekNum = 1;
                                    } else if (weekStr.equals("星期二") || weekStr.equals("Tuesday")) {
                                        weekNum = 2;
                                    } else if (weekStr.equals("星期三") || weekStr.equals("Wednesday")) {
                                        weekNum = 3;
                                    } else if (weekStr.equals("星期四") || weekStr.equals("Thursday")) {
                                        weekNum = 4;
                                    } else if (weekStr.equals("星期五") || weekStr.equals("Friday")) {
                                        weekNum = 5;
                                    } else if (weekStr.equals("星期六") || weekStr.equals("Saturday")) {
                                        weekNum = 6;
                                    } else if (weekStr.equals("星期日") || weekStr.equals("Sunday")) {
                                        weekNum = 7;
                                    }
                                }
                                String wea_imgStrItem = weatherMap.get(i).get("wea_img");
                                // Each day's image defaults to 0 for an unknown code, unlike the
                                // realtime field, which keeps its old value.
                                int WeaImageInt = 0;
                                if (wea_imgStrItem.equals("xue")) {//大雪 暴雪
                                    WeaImageInt = 1;
                                } else if (wea_imgStrItem.equals("lei")) {//雷阵雨
                                    WeaImageInt = 2;
                                } else if (wea_imgStrItem.equals("shachen")) {//沙尘暴
                                    WeaImageInt = 3;
                                } else if (wea_imgStrItem.equals("wu")) {//雾
                                    WeaImageInt = 4;
                                } else if (wea_imgStrItem.equals("bingbao")) {//冰雹
                                    WeaImageInt = 5;
                                } else if (wea_imgStrItem.equals("yun")) {//多云
                                    WeaImageInt = 6;
                                } else if (wea_imgStrItem.equals("yu")) {//	雨、暴雨
                                    WeaImageInt = 7;
                                } else if (wea_imgStrItem.equals("yin")) {//阴
                                    WeaImageInt = 8;
                                } else if (wea_imgStrItem.equals("qing")) {//晴
                                    WeaImageInt = 9;
                                }
                                // i, from 0 to 2, identifies the day slot. tem1 and tem2 are
                                // passed in the same order they were stored.
                                SendBleDateUtiles.cmdSetSevenDayWeather(i, weekNum, WeaImageInt, weatherMap.get(i).get("tem1"),
                                        weatherMap.get(i).get("tem2"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Each call cancels the chain a previous call started and starts a repeating chain of its own
     * on autoConnectHandler, so onCreate, Bluetooth turning on and every ACL disconnect keep a
     * single chain; onDestroy cancels it. Nothing happens unless a band MAC has been stored.
     */
    private void autoConnectBle() {
        // Nothing is scheduled without a stored band MAC.
        if (PeachPreference.getStr("STR_BAND_MAC") != "") {
            // Removing all callbacks and messages first cancels any pending run, so repeated calls
            // never stack up parallel chains.
            autoConnectHandler.removeCallbacksAndMessages(null);
            Runnable runnableConnect = new Runnable() {
                @Override
                public void run() {
                    PeachLogger.e(myBleServerTAG, "断开循环连接运行");
                    // The body runs when either flag is false and is skipped only while both are
                    // true; the run is rescheduled in every case.
                    if (BlueToothVariable.isDialSetting == false || BlueToothVariable.isBluetoothScan == false) {
                        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) { // 连接蓝牙了

                            // While connected, every run resends the time and phone info, so the
                            // band is resynced every three minutes.
                            SendBleDateUtiles.cmdSetTime((int) Util.getTime());
                            // 设置手机信息
                            SendBleDateUtiles.cmdSetDeviceInfo(BluetoothService.this);
                        } else {
                            if (PeachPreference.getStr("STR_BAND_MAC") != "") { // 之前已经连接过
                                String mBluetoothAdapterName = mBluetoothAdapter.getName();
                                String bleName = PeachPreference.getStr("STR_BAND_NAME");
                                PeachLogger.e(myBleServerTAG, "bleName：" + PeachPreference.getStr("STR_BAND_NAME") + " —————— mBluetoothAdapterName：" + mBluetoothAdapterName);

                                // Builds a device for the stored MAC. If its name equals the
                                // stored band name, it connects directly; a different or null name
                                // falls back to a scan for that MAC.
                                BluetoothDevice serviceStartGetDevice = BluetoothUtil.getRemoteDevice(PeachPreference.getStr("STR_BAND_MAC"));
                                PeachLogger.e(myBleServerTAG, "serviceStartGetDevice：" + serviceStartGetDevice.getName() + "   " + serviceStartGetDevice.getAddress());
                                if (serviceStartGetDevice.getName() != null) {
                                    if (serviceStartGetDevice.getName().equals(bleName)) {
                                        BlueToothVariable.mBluetoothHelper.connectDevice(serviceStartGetDevice);
                                    } else {
                                        BlueToothUtils.autoScanBlue(PeachPreference.getStr("STR_BAND_MAC"));
                                    }
                                } else {
                                    BlueToothUtils.autoScanBlue(PeachPreference.getStr("STR_BAND_MAC"));
                                }
                            }
                        }
                    }
                    // Reschedules after 180000 ms whichever branch ran. An exception thrown above
                    // skips this line and ends the chain until the next autoConnectBle call.
                    autoConnectHandler.postDelayed(this, 1000 * 60 * 3);// 3分钟后执行Runnable
                }
            };
            // The first run executes immediately on the caller's thread; later runs come from
            // autoConnectHandler.
            runnableConnect.run();
        }
    }

    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mainBroadcastReceiver;
    /**
     * Created when the service object is constructed, which happens on the main thread, so the
     * reconnect runs happen on the main looper.
     */
    private final Handler autoConnectHandler = new Handler();

    /**
     * Sends a broadcast carrying only the action, with no extras, to every receiver whose filter
     * matches.
     */
    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * Hands bound clients the running service instance directly; this works for clients in the
     * same process.
     */
    public class LoadcalBinder extends Binder { //继承了Binder就可以建立通信功能
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Before tearing down, the service asks to be started again and broadcasts
        // customMianAction. It then unregisters the receiver, cancels the reconnect chain and
        // detaches the listener.
        Intent mainService = new Intent(this, BluetoothService.class);
        startService(mainService);

        Intent intent = new Intent();
        intent.setAction(customMianAction);
        sendBroadcast(intent);
        unregisterReceiver(mainBroadcastReceiver);
        // Without this, autoConnectHandler would keep running the reconnect task against the
        // destroyed service.
        autoConnectHandler.removeCallbacksAndMessages(null);
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
        PeachLogger.e(myBleServerTAG, "服务销毁: onDestroy");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it, possibly with a null
     * intent; this method ignores the intent, so a null one is harmless.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Builds the ongoing notification for the service and posts it under id 1349, with a tap that
     * opens WelcomeActivity.
     */
    private void setNotification(String value) {
        Notification notification = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creates the "band" channel at high importance; creating a channel that already
            // exists does not create a duplicate.
            notificationManager.createNotificationChannel(new NotificationChannel("band", "BAND", NotificationManager.IMPORTANCE_HIGH));
            Notification.Builder builder = new Notification.Builder(this).setChannelId("band")
                    .setContentTitle(getString(R.string.app_name)) // 标题
                    .setContentText(value) // 文字内容
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher); //设置通知小ICON
            notification = builder.build();
            // The service is made foreground only on API 26 and later; below that, the
            // notification is only posted by notify below.
            startForeground(1349, notification);
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(getString(R.string.app_name)).setContentText(value)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                    .setOngoing(true).setChannelId("band");
            notification = mBuilder.build();
        }

        // FLAG_NO_CLEAR keeps the clear-all action from removing the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        // 实例化Intent
        Intent intent = new Intent(this, WelcomeActivity.class);
        // SINGLE_TOP reuses WelcomeActivity when it is already at the top instead of stacking
        // another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 指定通知的内容,flags标志
        PendingIntent contentIntent = null;
        // From API 31, a PendingIntent must state its mutability. Below that, FLAG_UPDATE_CURRENT
        // keeps one tap intent that fires on every tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification.contentIntent = contentIntent;
        // Reposting under the same id 1349 replaces the notification shown by startForeground with
        // this copy, which carries the tap intent.
        notificationManager.notify(1349, notification);
    }

    /**
     * Copies the device, its name and its MAC into shared state. A null device leaves all three
     * unchanged.
     */
    private void setTargetDevice(BluetoothDevice device) {
        if (device != null) {
            BlueToothVariable.bluetoothDevice = device;
            BlueToothVariable.sDEVICE_NAME = device.getName();
            BlueToothVariable.sDEVICE_MAC = device.getAddress();
        }
    }

    /**
     * Resolves the permission check through the top activity and calls onGranted directly when
     * nothing is missing.
     */
    public void requestRuntimePermissions(String[] permissions, PermissionListener listener) {
        Activity topActivity = ActivityCollectorUtils.getTopActivity();
        // With no activity on top, the method returns without storing or calling the listener, so
        // the caller's action is simply skipped.
        if (topActivity == null) {
            return;
        }
        mPermissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Collects only the permissions not yet granted; for example, a single missing
                // BLUETOOTH_SCAN produces a one-element request.
                if (ContextCompat.checkSelfPermission(topActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                // The listener is not called here; it stays in mPermissionListener, and the result
                // goes to the top activity's callback with REQUEST_CODE_PERMISSION.
                ActivityCompat.requestPermissions(topActivity, permissionList.toArray(new String[permissionList.size()]),
                        REQUEST_CODE_PERMISSION);
            } else {
                mPermissionListener.onGranted();
            }
        } else {
            // Below API 23, permissions are granted at install time, so the listener is called
            // immediately.
            mPermissionListener.onGranted();
        }
    }

    /**
     * Fetches the URL on a new thread and posts the first line of the body to handlerWeather,
     * tagged with arg1.
     */
    private void getJSON(final String url, final int arg1) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                try {
                    // Interrupt checks before and after connecting let a thread interrupted early
                    // stop before sending a message.
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    URL urlObject = new URL(url);
                    con = (HttpURLConnection) urlObject.openConnection();
                    // Waits up to 15 seconds to connect and 10 seconds per read; a timeout lands
                    // in the catch, and no message is sent.
                    con.setReadTimeout(10000 /* milliseconds */);
                    con.setConnectTimeout(15000 /* milliseconds */);
                    con.setRequestMethod("GET");
                    con.setDoInput(true);
                    // Start the query
                    con.connect();
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));

                    // Only the first line is read, so the body must fit on one line for the
                    // handler's JSON parse to succeed.
                    String line = reader.readLine();
                    reader.close();
                    // The message is obtained from handlerWeather, so it is delivered to that
                    // handler on the main thread.
                    Message msg = handlerWeather.obtainMessage();
                    msg.arg1 = arg1;
                    msg.obj = line;
                    handlerWeather.sendMessage(msg);

                } catch (Exception ex) {
                    // Network or read failures are only printed, so the band receives no weather
                    // from this request.
                    ex.printStackTrace();
                } finally {
                    if (con != null) {
                        // Runs on both success and failure, releasing the connection.
                        con.disconnect();
                    }
                }
            }
        }).start();
    }

    // 获取实时天气
    private Handler handlerWeather;

}
