/*
 * Opens system settings screens by explicit intents. jumpStartInterface looks up
 * Build.MANUFACTURER in AUTO_START_SCREENS and launches that component, and jumpPowerInterface
 * launches the battery-optimization list. Both fall back to the app's details page through
 * openAppDetails. Every launch goes through tryStart, which turns a missing or forbidden screen
 * into a false result instead of an exception.
 */
package com.velraria.HotFit.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Phone brand and the system screens where the user lets the app start by itself and run in the
 * background.
 */
public final class MobileInfoUtils {

    /**
     * Auto-start manager of each brand, as {manufacturer, package, activity}.
     */
    private static final String[][] AUTO_START_SCREENS = {
            {"Xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"Letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"samsung", "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"},
            {"HUAWEI", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"Meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"OPPO", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
    };

    private MobileInfoUtils() {
    }

    /**
     * The manufacturer as the phone reports it, e.g. "Xiaomi", "HUAWEI" or "samsung".
     */
    public static String getMobileType() {
        return Build.MANUFACTURER;
    }

    /**
     * Opens the brand's auto-start manager. Unknown brands, and brands whose screen is missing on
     * this phone, get the app's details page instead.
     */
    public static void jumpStartInterface(Context context) {
        for (String[] screen : AUTO_START_SCREENS) {
            // The manufacturer must match exactly, case included, so "xiaomi" does not match the
            // "Xiaomi" row; the first matching row is the only one tried.
            if (screen[0].equals(getMobileType())) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(screen[1], screen[2]));
                if (tryStart(context, intent)) {
                    return;
                }
                // A failed launch ends the search rather than trying later rows, and control falls
                // through to the details page.
                break;
            }
        }
        openAppDetails(context);
    }

    /**
     * Opens the system battery-optimization list, or the app's details page where that screen
     * does not exist.
     */
    public static void jumpPowerInterface(Context context) {
        // The battery-optimization settings action exists from Android M on; older phones go
        // straight to the details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && tryStart(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))) {
            return;
        }
        openAppDetails(context);
    }

    private static void openAppDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // The result is ignored: if even the details page cannot open, nothing happens.
        tryStart(context, intent);
    }

    private static boolean tryStart(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // ActivityNotFoundException, or SecurityException for a screen that is not exported.
            e.printStackTrace();
            return false;
        }
    }
}
