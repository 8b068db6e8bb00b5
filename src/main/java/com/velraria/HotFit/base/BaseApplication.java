/*
 * Application subclass created before any activity. onCreate stores the instance for
 * getApplication, sets up LitePal's database layer and the Logger's Android output, and hooks
 * lifecycle callbacks that feed ActivityCollectorUtils. CURRENT_ACTION_TYPE is a plain static
 * field shared by every screen, with no locking around it.
 */
package com.velraria.HotFit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.velraria.HotFit.util.ActivityCollectorUtils;

import org.litepal.LitePalApplication;

/**
 * Application entry. Holds the app-wide instance, a main-thread handler and the last action type
 * sent to the band, and keeps ActivityCollectorUtils in step with the activity stack.
 */
public class BaseApplication extends Application {

    /**
     * Type of the command last sent to the band. Screens compare it with their own type to know
     * whether an incoming frame answers their request.
     */
    public static int CURRENT_ACTION_TYPE;

    /**
     * Set once in onCreate; getApplication returns null if it is called before that.
     */
    private static BaseApplication sApplication;
    private static Handler sHandler;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getApplication() {
        return sApplication;
    }

    /**
     * Handler bound to the main looper, created on first use.
     */
    public static synchronized Handler getHandler() {
        // The synchronized method stops two threads from each building a handler on first use.
        // Every caller gets the same main-looper handler, so work posted through it always runs on
        // the UI thread.
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        // LitePal is set up right after the instance is stored, before any screen can reach the
        // database.
        LitePalApplication.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Registered in onCreate, so every activity of the process, the first one included, passes
        // through these callbacks.
        registerActivityLifecycleCallbacks(mActivityCallbacks);
    }

    /**
     * A created or resumed activity becomes the top one; a destroyed one is dropped.
     */
    private final ActivityLifecycleCallbacks mActivityCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityCollectorUtils.addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming calls addActivity again for an activity already added at creation, so a
            // screen that comes back to the foreground is handed to the collector once more.
            ActivityCollectorUtils.addActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityCollectorUtils.removeActivity(activity);
        }
    };
}
