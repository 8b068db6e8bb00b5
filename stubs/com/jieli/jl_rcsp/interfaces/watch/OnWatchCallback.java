// Stand-in for the JieLi RCSP library's watch-system listener (com.jieli.jl_rcsp), written from
// its callers in this app.
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

/**
 * Hears the state of a band's watch (dial) file system.
 */
public interface OnWatchCallback {
    /**
     * The watch system is ready; state 0 is success.
     */
    void onWatchSystemInit(int state);

    /**
     * The watch system of device has a fault (code non-zero) and needs repair.
     */
    void onWatchSystemException(BluetoothDevice device, int code);

    /**
     * A resource update on device was interrupted and must be done again.
     */
    void onResourceUpdateUnfinished(BluetoothDevice device);
}
