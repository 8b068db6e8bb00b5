// Stand-in for the JieLi Bluetooth connection library's connection manager
// (com.jieli.bluetooth_connect), written from its callers in this app. Over the air it talks to
// the stand-in band (band.StandInBand), not to a radio.
package com.jieli.bluetooth_connect;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.tool.DeviceStatusManager;

import java.util.HashSet;
import java.util.Set;

import band.StandInBand;

/**
 * Holds the one BLE link to a band and the classic (SPP/audio) links the app opens. Every event
 * reaches the callback later on the main thread, never inside the call that caused it.
 * <p>
 * Connection states as the callback gets them: {@link #STATE_DISCONNECTED},
 * {@link #STATE_CONNECTING}, {@link #STATE_CONNECTED}.
 */
public class BluetoothOperation {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /**
     * Hears the link.
     */
    public interface Callback {
        void onConnection(BluetoothDevice device, int state);

        void onReceiveData(BluetoothDevice device, byte[] data);

        void onSwitchConnectedDevice(BluetoothDevice device);
    }

    private final Callback callback;
    private final Set<String> profileDevices = new HashSet<>();
    private BluetoothDevice target;
    private int state = STATE_DISCONNECTED;
    private StandInBand band;

    public BluetoothOperation(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts connecting to device: the callback hears STATE_CONNECTING, then STATE_CONNECTED, or
     * STATE_DISCONNECTED when no band with that address is in range. A connected band then
     * becomes the active device (onSwitchConnectedDevice).
     *
     * @return false when a link exists or is being made already
     */
    public boolean connectBLEDevice(final BluetoothDevice device) {
        if (device == null || state != STATE_DISCONNECTED) return false;
        target = device;
        state = STATE_CONNECTING;
        post(() -> callback.onConnection(device, STATE_CONNECTING));
        post(() -> {
            if (target != device || state != STATE_CONNECTING) return;
            StandInBand found = StandInBand.find(device.getAddress());
            if (found == null || !found.attach(link)) {
                drop();
                return;
            }
            band = found;
            state = STATE_CONNECTED;
            DeviceStatusManager.getInstance().updateDeviceStatus(device, new DeviceInfo(found.sdkType),
                    new ExternalFlashMsgResponse(found.screenWidth, found.screenHeight));
            callback.onConnection(device, STATE_CONNECTED);
            callback.onSwitchConnectedDevice(device);
        });
        return true;
    }

    /**
     * Ends the link or the connecting to device; the callback hears STATE_DISCONNECTED. Any
     * other device is ignored.
     */
    public void disconnectBLEDevice(BluetoothDevice device) {
        if (state == STATE_DISCONNECTED || !BluetoothUtil.deviceEquals(device, target)) return;
        if (band != null) band.detach();
        drop();
    }

    /**
     * Sends one frame to the connected band.
     *
     * @return false when no band is connected
     */
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        if (state != STATE_CONNECTED || !BluetoothUtil.deviceEquals(device, target)) return false;
        band.receive(data);
        return true;
    }

    /**
     * @return the device of the BLE link while it is up, otherwise null
     */
    public BluetoothDevice getConnectedDevice() {
        return state == STATE_CONNECTED ? target : null;
    }

    public boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    /**
     * @return true when the phone is bonded with device
     */
    public boolean isPaired(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * @return true when {@link #connectByProfiles} linked device
     */
    public boolean isConnectedSppDevice(BluetoothDevice device) {
        return device != null && profileDevices.contains(device.getAddress());
    }

    /**
     * Opens the classic links (SPP and audio) to a bonded device.
     *
     * @return false for a device the phone is not bonded with
     */
    public boolean connectByProfiles(BluetoothDevice device) {
        if (!isPaired(device)) return false;
        profileDevices.add(device.getAddress());
        return true;
    }

    /**
     * Makes device the one the classic links serve; the stand-in serves every linked device alike.
     */
    public void setActivityBluetoothDevice(BluetoothDevice device) {
    }

    /** The band's end of the link. */
    private final StandInBand.Link link = new StandInBand.Link() {
        @Override
        public void receive(byte[] frame) {
            if (state == STATE_CONNECTED) callback.onReceiveData(target, frame);
        }

        @Override
        public void lost() {
            if (state != STATE_DISCONNECTED) drop();
        }
    };

    /** Forgets the link and tells the callback, later. */
    private void drop() {
        final BluetoothDevice device = target;
        DeviceStatusManager.getInstance().updateDeviceStatus(device, null, null);
        band = null;
        target = null;
        state = STATE_DISCONNECTED;
        post(() -> callback.onConnection(device, STATE_DISCONNECTED));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
