/*
 * Exercises each row and switch of the Device tab against a connected StandInBand. For each
 * setting it checks three places: the PeachPreference store, the band's settings map and frames,
 * and what the screen, toasts or tab rows show. openDeviceTab builds MainActivityBand, shows the
 * Device tab and idles through the first sync. The row helpers then find a row by its ListItemType
 * in one of the tab's three lists. Many checks fall between a click and BandTestSupport.idle,
 * which tells what is sent at once from what is stored only when the band acks.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.velraria.HotFit.activity.FindBandActivity;
import com.velraria.HotFit.activity.GoalSettingActivity;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.SitLongNotifyActivity;
import com.velraria.HotFit.activity.WearModeActivity;
import com.velraria.HotFit.activity.WristAlarmActivity;
import com.velraria.HotFit.activity.WristAlarmEditActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItem.ListItemType;
import com.velraria.HotFit.fragment.MainDeviceFragment;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import band.StandInBand;

/** The Device tab's rows and switches against the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * ONE, TWO and THREE are the tab's three settings lists; rows are found in them by type, never
     * by position.
     */
    private static final int ONE = R.id.lv_main_device_one_settings;
    private static final int TWO = R.id.lv_main_device_two_settings;
    private static final int THREE = R.id.lv_main_device_three_settings;

    /**
     * Set by openDeviceTab, or directly by a test that opens a screen without the main tab.
     */
    private StandInBand band;
    /**
     * Kept so a test can pause, resume or destroy main, which drives the tab's resume-time
     * sending.
     */
    private ActivityController<MainActivityBand> mainController;
    private MainActivityBand main;

    /** PeachPreference keeps one SharedPreferences for the whole run: each test starts empty. */
    @Before
    public void clearStoredSettings() {
        BandTestSupport.clearStoredSettings();
    }

    @Test
    public void alarmsEditedThenSentSlotBySlotAndStoredOnTheAcks() {
        openDeviceTab();
        tapRow(ONE, ListItemType.WRIST_ALARM);
        // Row 0 of the alarm list opens the edit screen, whose time and type are chosen in picker
        // dialogs.
        ActivityController<WristAlarmActivity> alarms = TestViews.started(main, WristAlarmActivity.class);
        ListView list = alarms.get().findViewById(R.id.lv_alarm);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_alarm_item).performClick();
        WristAlarmEditActivity edit = TestViews.started(alarms.get(), WristAlarmEditActivity.class).get();
        edit.findViewById(R.id.ll_alarm_time).performClick();
        TestViews.pickTime(edit.getString(R.string.ok_h), 3, 6, 4, 45); // 06:45
        edit.findViewById(R.id.ll_alarm_type).performClick();
        TestViews.pick(0); // single
        edit.findViewById(R.id.tv_alarm_complete).performClick();
        // Completing the edit only finishes the edit screen; nothing has been sent to the band
        // yet.
        assertTrue(edit.isFinishing());

        // Pausing and resuming makes the alarm list pick up the edited alarm before its switch at
        // row 0 is turned on.
        alarms.pause().resume();
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_alarm_item).performClick();
        alarms.get().findViewById(R.id.btn_alarm_save).performClick();
        // Saving sends the alarms slot by slot; idle lets every ack arrive, and the values are
        // stored on those acks.
        BandTestSupport.idle();

        long one = PeachPreference.getLong("LONG_ALARM_ONE_TIME");
        assertEquals("06:45", DateUtil.getDateToString(one, "HH:mm"));
        // The stored time is in milliseconds, and the band gets it divided by 1000, cast to int.
        assertEquals(Integer.valueOf((int) (one / 1000)), band.settings.get("alarmTime1"));
        assertEquals(Integer.valueOf(0), band.settings.get("alarmType1"));
        // Slot 2 is off, so 0 is sent as its time, while its stored time stays 07:30.
        assertEquals(Integer.valueOf(0), band.settings.get("alarmTime2")); // slot 2 is off
        assertTrue(PeachPreference.getBoolean("INT_ALARM_ONE_ON"));
        assertEquals("07:30", DateUtil.getDateToString(PeachPreference.getLong("LONG_ALARM_TWO_TIME"), "HH:mm"));
        assertTrue(PeachPreference.getBoolean("BOOL_BAND_ALARM"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sitLongSwitchAndIntervalAreStoredAndSentWithDeviceInfo() {
        openDeviceTab();
        tapRow(ONE, ListItemType.SIT_LONG_NOTIFY);
        SitLongNotifyActivity screen = TestViews.started(main, SitLongNotifyActivity.class).get();
        // The first click turns the reminder on; pick(1) in the interval dialog chooses 30
        // minutes.
        screen.findViewById(R.id.cb_sit_long_notify).performClick();
        screen.findViewById(R.id.ll_sit_long_notify_time).performClick();
        TestViews.pick(1); // 30 minutes
        screen.findViewById(R.id.page_action).performClick();
        BandTestSupport.idle();

        assertTrue(PeachPreference.getBoolean(PeachPreference.BOOL_LONG_SIT_NOTIFY));
        assertEquals(30, PeachPreference.getInt(PeachPreference.INT_LONG_SIT_TIME));
        assertEquals(Integer.valueOf(1), band.settings.get("sitLong"));
        assertEquals(Integer.valueOf(30), band.settings.get("sitLongMinutes"));
    }

    @Test
    public void heartRateAutoMeasureIsSentAndStoredOnTheAck() {
        // Sit-long is preset on at 60 minutes to show that the heart-rate screen, the same
        // SitLongNotifyActivity, writes only its own keys.
        PeachPreference.putBoolean(PeachPreference.BOOL_LONG_SIT_NOTIFY, true);
        PeachPreference.putInt(PeachPreference.INT_LONG_SIT_TIME, 60);
        openDeviceTab();
        tapRow(ONE, ListItemType.HEART_RATE_SETTING);
        SitLongNotifyActivity screen = TestViews.started(main, SitLongNotifyActivity.class).get();
        screen.findViewById(R.id.cb_sit_long_notify).performClick();
        screen.findViewById(R.id.ll_sit_long_notify_time).performClick();
        TestViews.pick(1); // 30 minutes
        screen.findViewById(R.id.page_action).performClick();
        // Checked right after the click: the frame is already sent, but the preference stays false
        // until idle delivers the band's ack.
        assertEquals("020D02011E", band.lastReceived(0x0D));
        assertFalse(PeachPreference.getBoolean(PeachPreference.BOOL_BAND_HEART_RATE_MEASURE));

        BandTestSupport.idle();
        // After the ack, both the switch and the 30-minute interval are stored.
        assertTrue(PeachPreference.getBoolean(PeachPreference.BOOL_BAND_HEART_RATE_MEASURE));
        assertEquals(30, PeachPreference.getInt(PeachPreference.INT_BAND_HEART_RATE_MEASURE_TIME));
        // The sit-long reminder keeps its own interval.
        assertEquals(60, PeachPreference.getInt(PeachPreference.INT_LONG_SIT_TIME));
    }

    @Test
    public void heartRateIntervalNeverChosenIsTheShownFifteenMinutes() {
        openDeviceTab();
        tapRow(ONE, ListItemType.HEART_RATE_SETTING);
        SitLongNotifyActivity screen = TestViews.started(main, SitLongNotifyActivity.class).get();
        screen.findViewById(R.id.cb_sit_long_notify).performClick();
        // With no interval ever chosen, the screen shows 15 minutes, and saving sends and stores
        // that same 15.
        assertEquals("15" + screen.getString(R.string.minute),
                TestViews.text(screen, R.id.tv_sit_long_notify_time));
        screen.findViewById(R.id.page_action).performClick();
        BandTestSupport.idle();
        assertEquals(Integer.valueOf(15), band.settings.get("hrMinutes"));
        assertEquals(15, PeachPreference.getInt(PeachPreference.INT_BAND_HEART_RATE_MEASURE_TIME));
    }

    @Test
    public void brightnessIsStoredSentAndAcked() {
        openDeviceTab();
        tapRow(ONE, ListItemType.SCREEN_LIGHT_LEVEL);
        GoalSettingActivity screen = TestViews.started(main, GoalSettingActivity.class).get();
        ((SeekBar) screen.findViewById(R.id.sb_goal_setting)).setProgress(2);
        screen.findViewById(R.id.tv_goal_setting_confirm).performClick();
        BandTestSupport.idle();

        assertEquals(3, PeachPreference.getInt(PeachPreference.INT_SCREEN_LIGHT_LEVEL));
        assertEquals(Integer.valueOf(3), band.settings.get("brightness"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("3", rowText(ONE, ListItemType.SCREEN_LIGHT_LEVEL));
    }

    @Test
    public void wearHandReachesTheBandWhenTheTabComesBack() {
        openDeviceTab();
        tapRow(ONE, ListItemType.WEAR_MODE);
        WearModeActivity screen = TestViews.started(main, WearModeActivity.class).get();
        // pick(1) chooses the right hand; saving stores the preference and finishes the screen.
        screen.findViewById(R.id.ll_wear_mode).performClick();
        TestViews.pick(1); // right hand
        assertEquals(screen.getString(R.string.right_hand),
                TestViews.text(screen, R.id.tv_wear_mode));
        screen.findViewById(R.id.page_action).performClick();
        assertTrue(PeachPreference.getBoolean("BOOL_WEAR_MODE_RIGHT_HAND"));
        assertTrue(screen.isFinishing());
        // Nothing is sent while the setting screen is up, so the band still has 0.
        assertEquals(Integer.valueOf(0), band.settings.get("rightHand"));

        // Pausing and resuming main brings the Device tab back, which sends the stored hand; the
        // band then has 1 and the row reads right hand.
        mainController.pause().resume();
        BandTestSupport.idle();
        assertEquals(Integer.valueOf(1), band.settings.get("rightHand"));
        assertEquals(main.getString(R.string.right_hand), rowText(ONE, ListItemType.WEAR_MODE));
    }

    @Test
    public void silentModeAndRaiseToWakeSwitchesAreStoredAndSent() {
        openDeviceTab();
        // Each switch is sent as soon as it flips; idle brings the ack and its Success toast.
        flipSwitch(ListItemType.SLIENT_MODE);
        BandTestSupport.idle();
        assertEquals(Integer.valueOf(1), band.settings.get("silent"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        flipSwitch(ListItemType.ROLL_WRIST_TO_LIGHT_UP);
        BandTestSupport.idle();
        assertEquals(Integer.valueOf(1), band.settings.get("rollToLight"));
        assertTrue(PeachPreference.getBoolean("BOOL_BAND_SILENT_MODE"));
        assertTrue(PeachPreference.getBoolean(PeachPreference.BOOL_BAND_ROLL_TO_LIGHT_UP));
    }

    @Test
    public void findBandRowSignalsTheBandAndItsAckToasts() {
        openDeviceTab();
        tapRow(ONE, ListItemType.FIND_BAND);
        // The find command goes out on the tap itself; the band_found toast waits for the ack that
        // idle delivers.
        assertEquals("020E00", band.lastReceived(0x0E));
        BandTestSupport.idle();
        assertEquals(main.getString(R.string.band_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findBandScreenClosesOnTheBandsAck() {
        band = BandTestSupport.connectedBand();
        // The screen is opened directly, without the main tab, so band is set here instead of in
        // openDeviceTab.
        FindBandActivity screen = Robolectric.buildActivity(FindBandActivity.class).setup().get();
        screen.findViewById(R.id.ll_find_band).performClick();
        BandTestSupport.idle();
        assertEquals("020E00", band.lastReceived(0x0E));
        assertEquals(screen.getString(R.string.band_found), ShadowToast.getTextOfLatestToast());
        // The same ack that toasts also finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bandFindsThePhoneWhichAcksAndStopsOnTabChange() {
        // isBlueFindPhone is static, so it is reset first; a value left by an earlier test would
        // hide the change.
        BlueToothVariable.isBlueFindPhone = false;
        openDeviceTab();
        // findPhone makes the band ask for the phone; after idle the phone has answered with the
        // 0x01 frame and set the flag.
        band.findPhone();
        BandTestSupport.idle();
        assertTrue(BlueToothVariable.isBlueFindPhone);
        assertEquals("0201020E00", band.lastReceived(0x01));

        // Switching to the Home tab clears the flag at once.
        main.findViewById(R.id.nav_main_home).performClick();
        assertFalse(BlueToothVariable.isBlueFindPhone);
    }

    @Test
    public void timeSyncRowAndCustomTimeSetTheBandsClock() {
        // TimeZone.setDefault changes the whole JVM, so the phone's zone is kept here and restored
        // in finally for the tests that follow.
        TimeZone phoneZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        try {
            openDeviceTab();
            band.settings.remove("time"); // the tab's first sync set the clock already
            // now is read just before the tap, and the 2-second delta covers the time the tap
            // takes.
            long now = System.currentTimeMillis() / 1000;
            tapRow(ONE, ListItemType.SETTING_TIME_SYN);
            // The band reads the seconds as Beijing time (UTC+8): a phone on GMT sends 8 hours less.
            assertEquals(now - 28800, band.settings.get("time"), 2);

            // A text off the pattern sends nothing.
            ((EditText) deviceView().findViewById(R.id.custom_time_edit)).setText("2024-05-06 07:08");
            // This text lacks seconds and the dash between date and time, so the button sends
            // nothing and the synced time remains.
            deviceView().findViewById(R.id.custom_time_button).performClick();
            assertEquals(now - 28800, band.settings.get("time"), 2);

            ((EditText) deviceView().findViewById(R.id.custom_time_edit)).setText("2024-05-06-07-08-09");
            // The accepted form joins year, month, day, hour, minute and second with dashes. It is
            // read in the phone's zone, GMT here, and unlike the sync row it is sent without the
            // 8-hour shift.
            deviceView().findViewById(R.id.custom_time_button).performClick();
            // 2024-05-06 07:08:09 GMT.
            assertEquals(Integer.valueOf(1714979289), band.settings.get("time"));
            ((EditText) deviceView().findViewById(R.id.custom_time_edit)).setText("2000-01-01-00-00-00");
            // 2000-01-01 00:00:00 GMT is 946684800 epoch seconds, a second check of the same
            // conversion.
            deviceView().findViewById(R.id.custom_time_button).performClick();
            assertEquals(Integer.valueOf(946684800), band.settings.get("time"));

            // A phone at -3:30 outside daylight saving is 11.5 hours behind Beijing.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
            // The shift follows the phone's zone: 3.5 + 8 = 11.5 hours, and 11.5 × 3600 = 41400
            // seconds are taken off, just as 8 × 3600 = 28800 were on GMT.
            tapRow(ONE, ListItemType.SETTING_TIME_SYN);
            assertEquals(System.currentTimeMillis() / 1000 - 41400, band.settings.get("time"), 2);
        } finally {
            TimeZone.setDefault(phoneZone);
        }
    }

    @Test
    public void typedWeatherAndTemperatureAreSentToTheBand() {
        openDeviceTab();
        deviceView().findViewById(R.id.setting_weather).performClick(); // fields still empty
        // With either field empty, no 0x14 frame is sent.
        assertNull(band.lastReceived(0x14));
        ((EditText) deviceView().findViewById(R.id.weater)).setText("3");
        ((EditText) deviceView().findViewById(R.id.wendu)).setText("-5");
        deviceView().findViewById(R.id.setting_weather).performClick();
        BandTestSupport.idle();
        // Both typed values are sent as numbers, and -5 shows that the temperature keeps its sign.
        assertEquals(Integer.valueOf(3), band.settings.get("devWeather"));
        assertEquals(Integer.valueOf(-5), band.settings.get("devTemp"));
    }

    @Test
    public void bandDropThenAppClosedWithinHalfAMinuteIsNoCrash() {
        openDeviceTab();
        // The band leaves range, and idle lets the app see the drop before main is destroyed.
        band.setInRange(false);
        BandTestSupport.idle();
        mainController.pause().stop().destroy();
        // There is no assertion: the test passes if the refresh that comes due after destroy
        // throws nothing.
        BandTestSupport.idleFor(30000); // the tab's delayed refresh comes due
    }

    @Test
    public void batteryAndVersionsShownAndLowBatteryWarns() {
        openDeviceTab();
        // The band's starting battery shows as 80%, and its firmware and hardware strings appear
        // unchanged in the third list.
        assertEquals("80%", rowText(THREE, ListItemType.BAND_BATTERY));
        assertEquals(band.firmware, rowText(THREE, ListItemType.FIRMWARE_VERSION));
        assertEquals(band.hardware, rowText(THREE, ListItemType.HARDWARE_VERSION));

        // With the low-battery alarm on and the band at 5 percent, tapping the battery row rereads
        // it, and after idle the warning toast shows.
        flipSwitch(ListItemType.ALARM_BATTERY_LOW_10_PERCENT);
        band.battery = 5;
        tapRow(THREE, ListItemType.BAND_BATTERY);
        BandTestSupport.idle();
        assertEquals(main.getString(R.string.note_battery_low), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------ helpers

    /** A linked band, the app started and the Device tab shown; its first sync is answered. */
    private void openDeviceTab() {
        band = BandTestSupport.connectedBand();
        // setup runs create to resume, so the nav click reaches a live activity.
        mainController = Robolectric.buildActivity(MainActivityBand.class).setup();
        main = mainController.get();
        main.findViewById(R.id.nav_main_device).performClick();
        // idleFor advances the looper clock by 3500 ms, not only the queued work, so delayed posts
        // from the first sync also run.
        BandTestSupport.idleFor(3500);
    }

    private View deviceView() {
        // The fragment's view is looked up anew on each call, so helpers always see the tab's
        // current views.
        return TestViews.fragment(main, MainDeviceFragment.class).getView();
    }

    private void tapRow(int listId, ListItemType type) {
        TestViews.clickRow(deviceView().findViewById(listId), type);
    }

    private String rowText(int listId, ListItemType type) {
        ListView list = deviceView().findViewById(listId);
        // Builds the row through the adapter at the position TestViews.row finds for the type,
        // then reads its content text.
        return TestViews.text(list.getAdapter().getView(TestViews.row(list, type), null, list), R.id.tv_list_item_content);
    }

    /** Touches a switch of the Device tab's second list, as a finger would. */
    private void flipSwitch(ListItemType type) {
        ListView list = deviceView().findViewById(TWO);
        CheckBox box = list.getAdapter().getView(TestViews.row(list, type), null, list).findViewById(R.id.cb_list_item_switch);
        // The box is marked pressed before the click so it is in the same state as under a real
        // touch, not merely changed.
        box.setPressed(true);
        box.performClick();
    }
}
