/*
 * Covers the exercise session, notification and call push to the band, the push test screen and
 * the background-run settings. These run through real activities or NotificationMonitorService
 * under Robolectric. A test connects a StandInBand, drives screens by clicks, and uses
 * BandTestSupport.idle or idleFor so the band's answers and timed reports arrive. It then checks
 * frames, the band's settings and message list, and the stored preferences. The static helpers
 * open a tab of MainActivityBand, tap a Device row by type, click a row's switch, and build
 * StatusBarNotifications to post.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velraria.HotFit.activity.AppPermissionActivity;
import com.velraria.HotFit.activity.AppPushActivity;
import com.velraria.HotFit.activity.AppPushTestActivity;
import com.velraria.HotFit.activity.ExerciseActivity;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.entity.ListItem;
import com.velraria.HotFit.fragment.MainDeviceFragment;
import com.velraria.HotFit.fragment.MainExerciseFragment;
import com.velraria.HotFit.service.NotificationMonitorService;
import com.velraria.HotFit.storage.PeachPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import band.StandInBand;

/** Exercise session, notification push, push test, background-run settings. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePushTest {

    /** PeachPreference keeps its preferences in a static, which outlives the test's application. */
    @Before
    public void clearPreferences() {
        BandTestSupport.clearStoredSettings();
    }

    @Test
    public void exerciseSessionRunsOnTheBandAndItsDistanceShowsOnTheTab() {
        StandInBand band = BandTestSupport.connectedBand();
        // The band's report values are set first. 1234 shows as "1.23", divided by 1000 with two
        // decimals; 56000 shows as "56.0" kilocalories, divided by 1000 with one decimal; speed 7
        // shows as "7".
        band.sportDistance = 1234;
        band.sportCalories = 56000;
        band.sportSpeed = 7;
        ActivityController<MainActivityBand> mainController = Robolectric.buildActivity(MainActivityBand.class).setup();
        MainActivityBand main = mainController.get();
        View tab = openTab(main, R.id.nav_main_exercise, MainExerciseFragment.class);
        // The run type is chosen before start; start sends the session command and opens
        // ExerciseActivity.
        tab.findViewById(R.id.tv_exercise_run_l).performClick();
        tab.findViewById(R.id.btn_exercise_start).performClick();
        assertEquals("0215020201", band.lastReceived(0x15));
        // Main is paused and stopped, as it would be when the exercise screen covers it.
        mainController.pause().stop();
        ExerciseActivity exercise = TestViews.started(main, ExerciseActivity.class).get();
        // Waiting SPORT_REPORT_MS lets one timed report from the band reach the exercise screen.
        BandTestSupport.idleFor(StandInBand.SPORT_REPORT_MS);
        assertEquals("1.23", TestViews.text(exercise, R.id.tv_exercise_distance));
        assertEquals("7", TestViews.text(exercise, R.id.tv_exercise_speed));
        assertEquals("56.0" + exercise.getString(R.string.kilo_calorie), TestViews.text(exercise, R.id.tv_exercise_calorie));
        Chronometer chronometer = exercise.findViewById(R.id.chronometer);
        // ran is the chronometer's time before the pause; after a 5 s pause and continue it must
        // match within 100 ms, so the base moves forward by the paused time.
        long ran = SystemClock.elapsedRealtime() - chronometer.getBase();
        exercise.findViewById(R.id.btn_exercise_pause).performClick();
        assertEquals("0215020202", band.lastReceived(0x15));
        BandTestSupport.idleFor(5000);
        exercise.findViewById(R.id.btn_exercise_continue).performClick();
        assertEquals("0215020201", band.lastReceived(0x15));
        // The 5 s pause is left out of the time (Robolectric's frames move the clock a few ms).
        assertEquals(ran, SystemClock.elapsedRealtime() - chronometer.getBase(), 100);
        exercise.findViewById(R.id.btn_exercise_stop).performClick();
        // Stop sends the final session command and finishes the screen.
        assertEquals("0215020200", band.lastReceived(0x15));
        assertTrue(exercise.isFinishing());

        // Restarting and resuming main brings the tab back, now showing the session's distance.
        mainController.restart().resume();
        assertEquals("1.23", TestViews.text(tab, R.id.tv_exercise_data));
    }

    @Test
    public void switchedOnAppNotificationsAndCallsReachTheBand() {
        StandInBand band = BandTestSupport.connectedBand();
        Application app = RuntimeEnvironment.getApplication();
        // Listing the service in enabled_notification_listeners grants notification access, so the
        // APP_PUSH row opens its screen instead of the access dialog.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitorService.class).flattenToString());
        // Phone-state and call-log permissions let the ringing call be read and pushed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        tapDeviceRow(main, ListItem.ListItemType.APP_PUSH);
        AppPushActivity push = TestViews.started(main, AppPushActivity.class).get();
        // Row 1 is SMS; turning it on sets bit 1 of the mask, giving 0b10.
        clickSwitch(push.findViewById(R.id.lv_app_push), 1, R.id.cb_list_item_switch); // SMS
        BandTestSupport.idle();
        assertTrue(PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_SMS));
        assertEquals(Integer.valueOf(0b10), band.settings.get("pushMask"));

        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        // The first package's switch is off, so its notification is dropped; only the SMS one goes
        // out, as app2 with title and text.
        service.onNotificationPosted(notification("com.whatsapp", "Bo", "Hey")); // switched off
        service.onNotificationPosted(notification("com.android.mms", "Ann", "Hello"));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing state with number 123 reaches the band as call1:123, after the SMS message.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "123");
        BandTestSupport.idle();
        assertEquals("[app2:Ann:Hello, call1:123]", band.messages.toString());

        // A switch turned while the band is away is kept when the screen opens again.
        band.setInRange(false);
        // Idle lets the app see that the band is out of range before the next switch is turned.
        BandTestSupport.idle();
        clickSwitch(push.findViewById(R.id.lv_app_push), 2, R.id.cb_list_item_switch); // WeChat
        ListView again = Robolectric.buildActivity(AppPushActivity.class).setup().get().findViewById(R.id.lv_app_push);
        // A fresh AppPushActivity shows row 2 checked, so the switch was stored although the band
        // could not take it.
        assertTrue(((CheckBox) again.getAdapter().getView(2, null, again).findViewById(R.id.cb_list_item_switch)).isChecked());
    }

    @Test
    public void styledNotificationTitleAndTextReachTheBandAsText() {
        StandInBand band = BandTestSupport.connectedBand();
        PeachPreference.putBoolean(PeachPreference.BOOL_APP_PUSH_SMS, true);
        SpannableString title = new SpannableString("Ann");
        // Bold and italic spans cover the whole title and text; the band still gets plain "Ann"
        // and "Hello".
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        SpannableString text = new SpannableString("Hello");
        text.setSpan(new StyleSpan(Typeface.ITALIC), 0, 5, 0);
        Notification styled = new Notification.Builder(RuntimeEnvironment.getApplication(), "push")
                .setContentTitle(title).setContentText(text).build();
        // Both package fields get the SMS package, matching how notification() builds its posts.
        Robolectric.buildService(NotificationMonitorService.class).create().get().onNotificationPosted(
                new StatusBarNotification("com.android.mms", "com.android.mms", 1, null, 0, 0, styled,
                        Process.myUserHandle(), null, 0));
        BandTestSupport.idle();
        assertEquals("[app2:Ann:Hello]", band.messages.toString());
    }

    @Test
    public void appPushRowAsksForNotificationAccessWhereMissing() {
        BandTestSupport.connectedBand();
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        tapDeviceRow(main, ListItem.ListItemType.APP_PUSH);
        // Without listener access the row shows a dialog, and its positive button opens the system
        // notification-listener settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_positive).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void pushTestSendsTheTypedTextAsThePushOfItsRow() {
        StandInBand band = BandTestSupport.connectedBand();
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        openTab(main, R.id.nav_main_device, MainDeviceFragment.class).findViewById(R.id.app_push_test).performClick();
        AppPushTestActivity pushTest = TestViews.started(main, AppPushTestActivity.class).get();

        ListView list = pushTest.findViewById(R.id.lv_app_push_test);
        // Row 2 takes the typed text, and its send button pushes it as app3, one more than the row
        // index, just as SMS row 1 is app2.
        View row = list.getAdapter().getView(2, null, list); // WeChat
        ((TextView) row.findViewById(R.id.cb_list_item_edit_test)).setText("Dinner at 7");
        row.findViewById(R.id.app_push_send_test).performClick();
        BandTestSupport.idle();
        assertEquals("[app3:Dinner at 7]", band.messages.toString());
        // The row recycled for another item (Twitter) no longer holds WeChat's text.
        assertEquals("", TestViews.text(list.getAdapter().getView(5, row, list), R.id.cb_list_item_edit_test));
    }

    @Test
    public void pushTestSwitchSendsTheNewSwitchState() {
        StandInBand band = BandTestSupport.connectedBand();
        AppPushTestActivity pushTest = Robolectric.buildActivity(AppPushTestActivity.class).setup().get();
        // Row 7's switch sets bit 7 of pushMask, 0b1000_0000, the same row-to-bit rule as SMS row
        // 1.
        clickSwitch(pushTest.findViewById(R.id.lv_app_push_test), 7, R.id.cb_list_item_switch_test); // WhatsApp
        BandTestSupport.idle();
        assertEquals(Integer.valueOf(0b1000_0000), band.settings.get("pushMask"));
    }

    @Test
    public void backgroundRunScreenShowsTheBrandAndOpensItsSystemScreens() {
        // The manufacturer set through ShadowBuild chooses the brand name shown and the vendor
        // screen the auto-boot button opens.
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        tapDeviceRow(main, ListItem.ListItemType.RUN_IN_BACKGROUND);
        AppPermissionActivity permission = TestViews.started(main, AppPermissionActivity.class).get();
        assertEquals(permission.getString(R.string.xiaomi), TestViews.text(permission, R.id.mobile_phone));

        permission.findViewById(R.id.bt_auto_boot).performClick();
        assertEquals(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                shadowOf(permission).getNextStartedActivity().getComponent());
        permission.findViewById(R.id.bt_power_setting).performClick();
        // The power button opens the platform's battery-optimization settings.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
                shadowOf(permission).getNextStartedActivity().getAction());
    }

    /** Taps a tab's nav button; returns the view of the tab's fragment. */
    private static View openTab(MainActivityBand main, int navId, Class<? extends Fragment> tab) {
        main.findViewById(navId).performClick();
        // The fragment is looked up after the click, so it is the one the tab now shows.
        return TestViews.fragment(main, tab).getView();
    }

    /** Taps the Device tab's settings row of that type. */
    private static void tapDeviceRow(MainActivityBand main, ListItem.ListItemType type) {
        TestViews.clickRow(openTab(main, R.id.nav_main_device, MainDeviceFragment.class)
                .findViewById(R.id.lv_main_device_one_settings), type);
    }

    /** Clicks the switch of a list row, as the user turns it. */
    private static void clickSwitch(ListView list, int pos, int switchId) {
        // getView builds a fresh row with no convertView, and its switch still acts on that
        // position.
        list.getAdapter().getView(pos, null, list).findViewById(switchId).performClick();
    }

    private static StatusBarNotification notification(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "push")
                .setContentTitle(title).setContentText(text).build();
        // Both package fields get pkg, the id is 1, and the user is the running process's own.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }
}
