/*
 * Static Bluetooth helpers around shared state: sScanMac and one shared scan callback let
 * autoScanBlue find a stored band and hand it to BluetoothHelper, while sAlarmPlayer and
 * BlueToothVariable.isBlueFindPhone track the find-phone alarm between its start and end calls.
 * Bond removal and the classic-connection check reach hidden BluetoothDevice methods by
 * reflection.
 */
package com.velraria.HotFit.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

/**
 * Phone-side Bluetooth helpers: finding the stored band again, bonds, the adapter switch, and the
 * find-phone alarm.
 */
@SuppressLint("MissingPermission")
public final class BlueToothUtils {
    /** Request code of requestBleEnable; ScanConnectActivity reads its result under it. */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * The address the shared scan callback matches; a later autoScanBlue call overwrites it.
     */
    private static String sScanMac;
    private static MediaPlayer sAlarmPlayer;

    private BlueToothUtils() {
    }

    /**
     * Starts an LE scan for the band with this MAC and links to it when its advert is seen; the
     * scan then stops. Nothing happens while a band is linked or being linked, or without an
     * enabled adapter.
     */
    public static void autoScanBlue(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Also returns for a null or empty MAC, before any scan starts.
        if (adapter == null || !adapter.isEnabled() || mac == null || "".equals(mac)) return;
        BluetoothHelper helper = BluetoothHelper.getInstance();
        if (helper.isConnectedDevice() || helper.getBluetoothOp().isConnecting()) return;
        // Set before starting, because the callback reads it for every advert.
        sScanMac = mac;
        adapter.startLeScan(sAutoScanCallback);
    }

    /**
     * One callback instance, so stopLeScan(this) stops the very scan startLeScan began.
     */
    private static final BluetoothAdapter.LeScanCallback sAutoScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // String equals is case-sensitive, so mac must match the address exactly as getAddress
            // gives it.
            if (device == null || !device.getAddress().equals(sScanMac)) return;
            // Stopping first keeps later adverts from the same band from starting more links.
            BluetoothAdapter.getDefaultAdapter().stopLeScan(this);
            // Scan results may come on a binder thread; the link is made on the main thread.
            BaseApplication.getHandler().post(() -> BluetoothHelper.getInstance().connectDevice(device));
        }
    };

    /**
     * Rings the phone's alarm sound in a loop until endFindPhoneAlarm, for the band's "find my
     * phone". BlueToothVariable.isBlueFindPhone is true while it rings; a second call while
     * ringing does nothing.
     */
    public static void startFindPhoneAlarm(Context context) {
        if (BlueToothVariable.isBlueFindPhone) return;
        // The flag is set before the player is built, so a second call is ignored even while this
        // one is still starting.
        BlueToothVariable.isBlueFindPhone = true;
        // create returns null if the alarm sound cannot be prepared, and then nothing plays.
        sAlarmPlayer = MediaPlayer.create(context.getApplicationContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (sAlarmPlayer != null) {
            sAlarmPlayer.setLooping(true);
            sAlarmPlayer.start();
        }
    }

    /**
     * Stops the find-phone alarm.
     */
    public static void endFindPhoneAlarm(Context context) {
        BlueToothVariable.isBlueFindPhone = false;
        if (sAlarmPlayer != null) {
            sAlarmPlayer.stop();
            // Released and cleared so the next start builds a fresh player; with no player only
            // the flag is reset.
            sAlarmPlayer.release();
            sAlarmPlayer = null;
        }
    }

    /**
     * Removes the phone's bond with the device at this MAC, if there is one.
     */
    public static void removePairDevice(String mac) {
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(mac);
        if (device == null || device.getBondState() != BluetoothDevice.BOND_BONDED) return;
        try {
            // removeBond is not public API, so it is called by reflection; any failure is only
            // logged.
            device.getClass().getMethod("removeBond").invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return true when the classic (audio) device at this MAC is connected to the phone
     */
    public static boolean isConnectClassicBT(String mac) {
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(mac);
        if (device == null) return false;
        try {
            // Any reflection failure, or a missing method, reads as not connected.
            return (Boolean) device.getClass().getMethod("isConnected").invoke(device);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isBleEnable(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to switch Bluetooth on; the answer comes to onActivityResult under
     * REQUEST_ENABLE_BT.
     */
    public static void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    /**
     * A band time stamp, seconds since 1970, as "yyyy-MM-dd HH:mm" in the phone's time zone.
     */
    public static String stampToDate(int seconds) {
        // 1000L makes the product a long: 3,000,000 s times an int 1000 would exceed the int
        // range.
        return Util.getDate(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }
}
