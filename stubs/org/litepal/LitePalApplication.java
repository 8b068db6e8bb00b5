// Stand-in for org.litepal's LitePalApplication: only holds the application Context.
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application Context so code without one can reach it through getContext.
 */
public class LitePalApplication extends Application {

    private static Context sContext;

    /** Stores the application Context of the given one; call at app start. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Returns the Context passed to initialize, or null before it was called. */
    public static Context getContext() {
        // LitePal's version throws a GlobalException here instead of returning null.
        return sContext;
    }
}
