// Stand-in for the JieLi RCSP library's device status store (com.jieli.jl_rcsp), written from its
// callers in this app.
package com.jieli.jl_rcsp.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * What each connected band reported, by address. The connection layer fills it when a band
 * connects and clears it when the band goes.
 */
public class DeviceStatusManager {
    private static final DeviceStatusManager sInstance = new DeviceStatusManager();

    private final Map<String, DeviceInfo> deviceInfos = new HashMap<>();
    private final Map<String, ExternalFlashMsgResponse> flashMsgs = new HashMap<>();

    public static DeviceStatusManager getInstance() {
        return sInstance;
    }

    /**
     * @return what the band reported, or null for a null or unknown device
     */
    public synchronized DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : deviceInfos.get(device.getAddress());
    }

    /**
     * @return the band's watch-face flash information, or null for a null or unknown device
     */
    public synchronized ExternalFlashMsgResponse getExtFlashMsg(BluetoothDevice device) {
        return device == null ? null : flashMsgs.get(device.getAddress());
    }

    /**
     * Keeps what a band reported on connecting; null values forget it (the band is gone).
     */
    public synchronized void updateDeviceStatus(BluetoothDevice device, DeviceInfo info, ExternalFlashMsgResponse flashMsg) {
        String address = device.getAddress();
        if (info == null) deviceInfos.remove(address); else deviceInfos.put(address, info);
        if (flashMsg == null) flashMsgs.remove(address); else flashMsgs.put(address, flashMsg);
    }
}
