// Stand-in for the JieLi Bluetooth connection library's device helpers
// (com.jieli.bluetooth_connect), written from their callers in this app.
package com.jieli.bluetooth_connect.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Small helpers around BluetoothDevice.
 */
public class BluetoothUtil {

    /**
     * @return true when both are devices with the same address; false if either is null
     */
    public static boolean deviceEquals(BluetoothDevice a, BluetoothDevice b) {
        return a != null && b != null && a.getAddress().equals(b.getAddress());
    }

    /**
     * @return the system's device for a MAC such as "C0:DE:BA:5D:00:01", or null when the phone
     *         has no Bluetooth or the address is not valid
     */
    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }

    /**
     * @return "name(address)" for the log, or "null"
     */
    @SuppressLint("MissingPermission")
    public static String printBtDeviceInfo(BluetoothDevice device) {
        return device == null ? "null" : device.getName() + "(" + device.getAddress() + ")";
    }
}
