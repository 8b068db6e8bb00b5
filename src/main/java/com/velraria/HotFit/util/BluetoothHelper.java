/*
 * Wraps one BluetoothOperation in a lazily built singleton. The operation's callback fans each
 * event out to a snapshot of the registered listeners and then, for connection states and data
 * frames, to a package-scoped broadcast. Callers register listeners, drive the link with
 * connectDevice, disconnectDevice and sendDataToDevice, and query its state, all delegating to the
 * same operation.
 */
package com.velraria.HotFit.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.service.BluetoothService;
import com.jieli.bluetooth_connect.BluetoothOperation;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one link to the band, over the JieLi connection manager (getBluetoothOp). Each event
 * goes to every registered BluetoothEventListener, on the main thread, and also out as a
 * broadcast to the app's own receivers, so that a manifest receiver hears it too:
 * BluetoothService.GATT_CONNECTED on connecting, GATT_DISCONNECTED when the link ends, and
 * ACTION_DATA_CHANGED with the frame as byte[] in the extra "data" for each frame.
 */
public class BluetoothHelper {
    /**
     * volatile so a thread that sees a non-null instance also sees it fully built in the
     * double-checked getInstance.
     */
    private static volatile BluetoothHelper instance;

    /**
     * Guarded by its own monitor; callbacks iterate a copy, never the list itself.
     */
    private final List<BluetoothEventListener> listeners = new ArrayList<>();
    private final BluetoothOperation bluetoothOp;

    private BluetoothHelper() {
        bluetoothOp = new BluetoothOperation(new BluetoothOperation.Callback() {
            @Override
            public void onConnection(BluetoothDevice device, int state) {
                // Iterating a copy lets a listener add or remove listeners inside its callback
                // without a ConcurrentModificationException.
                for (BluetoothEventListener listener : copyListeners()) {
                    listener.onConnection(device, state);
                }
                // Only STATE_CONNECTED and STATE_DISCONNECTED are broadcast; any other state
                // reaches the listeners only.
                if (state == BluetoothOperation.STATE_CONNECTED) {
                    broadcast(new Intent(BluetoothService.GATT_CONNECTED));
                } else if (state == BluetoothOperation.STATE_DISCONNECTED) {
                    broadcast(new Intent(BluetoothService.GATT_DISCONNECTED));
                }
            }

            @Override
            public void onReceiveData(BluetoothDevice device, byte[] data) {
                for (BluetoothEventListener listener : copyListeners()) {
                    listener.onReceiveData(device, data);
                }
                broadcast(new Intent(BluetoothService.ACTION_DATA_CHANGED).putExtra("data", data));
            }

            @Override
            public void onSwitchConnectedDevice(BluetoothDevice device) {
                // A switch goes to listeners only; no broadcast is sent for it.
                for (BluetoothEventListener listener : copyListeners()) {
                    listener.onSwitchConnectedDevice(device);
                }
            }
        });
    }

    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one helper.
                if (instance == null) {
                    instance = new BluetoothHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Adding the same listener twice keeps one registration.
     */
    public void addBluetoothEventListener(BluetoothEventListener listener) {
        synchronized (listeners) {
            // null is ignored; contains uses equals, so an equal listener counts as already
            // registered.
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeBluetoothEventListener(BluetoothEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * @return the JieLi connection manager under this helper
     */
    public BluetoothOperation getBluetoothOp() {
        return bluetoothOp;
    }

    /**
     * @return true while a band is linked
     */
    public boolean isConnectedDevice() {
        return bluetoothOp.getConnectedDevice() != null;
    }

    /**
     * @return true while the linked band is also linked over classic Bluetooth (SPP)
     */
    public boolean isConnectedEdrDevice() {
        BluetoothDevice device = bluetoothOp.getConnectedDevice();
        // false with no linked band, before the SPP check is asked.
        return device != null && bluetoothOp.isConnectedSppDevice(device);
    }

    /**
     * @return true when device is the linked band
     */
    public boolean isUsedBtDevice(BluetoothDevice device) {
        return BluetoothUtil.deviceEquals(device, bluetoothOp.getConnectedDevice());
    }

    /**
     * Starts linking to device; the listeners hear how it went. Ignored while a band is linked or
     * being linked.
     */
    public void connectDevice(BluetoothDevice device) {
        bluetoothOp.connectBLEDevice(device);
    }

    /**
     * Ends the link to device, if it is the band linked or being linked.
     */
    public void disconnectDevice(BluetoothDevice device) {
        bluetoothOp.disconnectBLEDevice(device);
    }

    /**
     * Writes one frame to the linked band.
     *
     * @return false when no band is linked
     */
    public boolean sendDataToDevice(byte[] data) {
        // The current link's device is passed as is; with no band linked it is null and the result
        // is left to BluetoothOperation.
        return bluetoothOp.sendDataToDevice(bluetoothOp.getConnectedDevice(), data);
    }

    private List<BluetoothEventListener> copyListeners() {
        synchronized (listeners) {
            // The copy is taken under the lock, so it never sees a half-done add or remove.
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Sent to this app's package only, so manifest receivers get it as well.
     */
    private static void broadcast(Intent intent) {
        Context context = BaseApplication.getApplication();
        // Before the application object exists the event is dropped; the listeners have already
        // been told.
        if (context == null) return;
        // Naming the package makes the broadcast explicit, which Android 8 and later still deliver
        // to manifest receivers, and keeps other apps from receiving it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
