/*
 * Shows short toasts from any thread, always through the application context. The String overload
 * checks whether the calling thread runs the main looper: if so it shows the toast directly, and
 * if not it posts the same work to BaseApplication's handler. The resource overload resolves the
 * text first and then takes that same path.
 */
package com.velraria.HotFit.util;

import android.os.Looper;
import android.widget.Toast;

import com.velraria.HotFit.base.BaseApplication;

/**
 * Short toasts on the application context. Calls from a worker thread are posted to the main
 * thread.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(int resId) {
        showToast(BaseApplication.getApplication().getString(resId));
    }

    public static void showToast(final String text) {
        // A worker thread normally has no Looper, so myLooper() returns null there and the toast
        // is posted instead of shown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            BaseApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
