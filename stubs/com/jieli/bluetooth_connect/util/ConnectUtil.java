// Stand-in for the JieLi Bluetooth connection library's permission checks
// (com.jieli.bluetooth_connect), written from their callers in this app.
package com.jieli.bluetooth_connect.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The runtime permissions a Bluetooth scan and connection need. Below Android 12 they are
 * install-time permissions and always held.
 */
public class ConnectUtil {

    public static boolean isHasScanPermission(Context context) {
        return isGranted(context, Manifest.permission.BLUETOOTH_SCAN);
    }

    public static boolean isHasConnectPermission(Context context) {
        return isGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
