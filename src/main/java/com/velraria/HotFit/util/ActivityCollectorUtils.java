/*
 * Keeps a static list of activities whose last element is the top one; adding moves an activity to
 * the end, removing drops it, and getTopActivity reads the end.
 */
package com.velraria.HotFit.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities in the order they last came to the front. BaseApplication feeds it from the
 * activity lifecycle callbacks.
 */
public final class ActivityCollectorUtils {

    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityCollectorUtils() {
    }

    /**
     * Adds the activity, or moves it to the top if it is already kept.
     */
    public static void addActivity(Activity activity) {
        // Removing first keeps one entry per activity: with [A, B], adding A gives [B, A].
        sActivities.remove(activity);
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * The activity most recently created or resumed, or null when none is alive.
     */
    public static Activity getTopActivity() {
        if (sActivities.isEmpty()) {
            return null;
        }
        return sActivities.get(sActivities.size() - 1);
    }
}
