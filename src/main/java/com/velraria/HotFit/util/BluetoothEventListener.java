package com.velraria.HotFit.util;

import android.bluetooth.BluetoothDevice;

/**
 * What BluetoothHelper tells each registered listener, on the main thread. Every method does
 * nothing unless overridden.
 */
public abstract class BluetoothEventListener {

    /**
     * The link to device changed. status is raw: 0 disconnected (or failed), 1 connecting,
     * 2 connected; Util.convertWatchConnectStatus turns it into the app's 0, 3, 1.
     */
    public void onConnection(BluetoothDevice device, int status) {
    }

    /**
     * One frame from the band, e.g. 02 17 01 50 for a battery of 80 %.
     */
    public void onReceiveData(BluetoothDevice device, byte[] data) {
    }

    /**
     * device is now the band in use.
     */
    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }
}
