/*
 * Runs a single vibration through the system Vibrator service, using the VibrationEffect API on
 * Android O and later and the older millisecond call below it.
 */
package com.velraria.HotFit.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Phone hardware helpers.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * One vibration of the given length. Needs the VIBRATE permission; does nothing on a phone
     * without a vibrator.
     */
    public static void vibrate(Context context, long milliseconds) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // createOneShot rejects a length of zero or less, so milliseconds must be positive here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
