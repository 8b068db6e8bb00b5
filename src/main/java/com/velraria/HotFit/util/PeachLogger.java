/*
 * Forwards debug and error messages to android.util.Log under the caller's tag, converting the
 * message with String.valueOf first.
 */
package com.velraria.HotFit.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. A null message is logged as "null" instead of throwing.
 */
public final class PeachLogger {

    private PeachLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
