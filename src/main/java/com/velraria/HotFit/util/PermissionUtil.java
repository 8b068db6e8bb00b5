/*
 * Checks held runtime permissions with ContextCompat, checks whether GPS is on, and turns the
 * arrays of a permission-request result into a PermissionListener callback. getDeniedPermissions
 * is the shared core: the two has-permission helpers are true only when it returns an empty list.
 */
package com.velraria.HotFit.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.velraria.HotFit.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission and location-service checks.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * True when the GPS provider is switched on.
     */
    public static boolean checkGpsProviderEnable(Context context) {
        // A null context counts as GPS off rather than throwing.
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service also counts as off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Both coarse and fine location, as the scan flow requests them together.
     */
    public static boolean isHasLocationPermission(Context context) {
        return getDeniedPermissions(context, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}).isEmpty();
    }

    /**
     * Both read and write external storage.
     */
    public static boolean isHasStoragePermission(Context context) {
        return getDeniedPermissions(context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}).isEmpty();
    }

    /**
     * The permissions of the list that the app does not hold yet.
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        // An empty permission array gives an empty list, which the callers read as all granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Tells the listener how a request ended. An interrupted request comes back with empty
     * arrays and counts as denied.
     */
    public static void deliverResult(PermissionListener listener, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as denied: permissions [CAMERA,
            // RECORD_AUDIO] with grantResults [GRANTED] gives onDenied([RECORD_AUDIO]).
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // This requires a non-empty grantResults, so a request that comes back with empty arrays
        // still reports onDenied, with an empty list.
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
