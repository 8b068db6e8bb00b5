/*
 * Drives the Home tab and the step, heart rate, blood oxygen, blood pressure and sleep detail
 * screens against a StandInBand, checking what each screen shows, what it stores in
 * PeachPreference and which frames the band receives. Each test seeds the band with live values or
 * history records, builds a screen with Robolectric and then advances the looper clock through
 * BandTestSupport so queued band traffic can run. The measure, stopWithTheBandsHistoryWiped,
 * assertRows, list and home helpers keep tap-and-wait sequences and row checks in one place. The
 * default time zone is swapped before each test and put back after it, because the asserted dates
 * depend on it.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.velraria.HotFit.activity.BloodOxygenDetailActivity;
import com.velraria.HotFit.activity.BloodPressureDetailActivity;
import com.velraria.HotFit.activity.HeartRateDetailActivity;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.SleepDetailActivity;
import com.velraria.HotFit.activity.StepDetailActivity;
import com.velraria.HotFit.fragment.MainHomeFragment;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.SendBleDateUtiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import band.StandInBand;

/** The Home tab, the health detail screens and their share icon, against the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    /** 2023-11-15 06:13:20 and a day later, in Beijing time (UTC+8), the zone these tests set. */
    private static final int DAY1 = 1700000000, DAY2 = DAY1 + 86400;

    /**
     * The zone that was the default before the test, kept so restoreTimeZone can put it back.
     */
    private TimeZone phoneZone;

    @Before
    public void phoneInBeijingTime() {
        phoneZone = TimeZone.getDefault();
        // Shown dates are formatted in the default zone, so DAY1 must read as 06:13 in every run
        // whatever the machine's own zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTimeZone() {
        // The default zone is global to the JVM, so leaving Beijing time set would change the
        // dates in other test classes.
        TimeZone.setDefault(phoneZone);
    }

    @Test
    public void homeTabShowsTodayLiveReadingsAndSleepAndOpensTheStepTile() {
        // Live totals are set on the band before the main screen starts, so the first sync after
        // connecting reads them.
        StandInBand band = BandTestSupport.connectedBand();
        band.steps = 1234;
        band.distance = 2500;
        band.calories = 56789;
        // Stored sleep minutes for the Home tab: 95 deep plus 40 light is 135 minutes, which the
        // tile shows as 02h15min.
        PeachPreference.putInt("INT_SLEEP_DEAP", 95);
        PeachPreference.putInt("INT_SLEEP_LIGHT", 40);
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        // Two seconds of clock let the connect-time exchange with the band finish before anything
        // is read.
        BandTestSupport.idleFor(2000);
        View home = home(main);
        assertEquals("1234", TestViews.text(home, R.id.tv_main_home_step_num));
        // Distance 2500 is shown as 2.50 and calories 56789 as 56.8, so both are divided by a
        // thousand and rounded, to two places and one place.
        assertEquals("2.50", TestViews.text(home, R.id.tv_main_home_step_distance));
        assertEquals("56.8", TestViews.text(home, R.id.tv_main_home_step_calorie));
        assertEquals("02h15min", TestViews.text(home, R.id.home_sleep_time));
        // The band must have been sent the phone's time during the connect exchange.
        assertNotNull(band.settings.get("time"));

        // A live step frame (0213 05 04: steps, distance, calories) reaches the tab and is stored.
        band.send("02130504" + "000010E1" + "00000C80" + "0000B220");
        // Hex 10E1 is 4321 steps, C80 is 3200 (shown 3.20) and B220 is 45600 (shown 45.6), the
        // same scaling as at start-up.
        BandTestSupport.idle();
        assertEquals("4321", TestViews.text(home, R.id.tv_main_home_step_num));
        assertEquals("3.20", TestViews.text(home, R.id.tv_main_home_step_distance));
        assertEquals("45.6", TestViews.text(home, R.id.tv_main_home_step_calorie));
        assertEquals(4321, PeachPreference.getLong("INT_TODAY_STEP_NUM"));
        assertEquals("45.6", PeachPreference.getStr("FLOAT_TODAY_STEP_CALORIE"));

        // A blood pressure measured on its screen reaches the tab live (0213).
        home.findViewById(R.id.ll_main_home_blood_pressure).performClick();
        Activity pressure = TestViews.started(main, BloodPressureDetailActivity.class).get();
        BandTestSupport.idle();
        pressure.findViewById(R.id.tv_blood_pressure_detail_measure).performClick();
        // The band needs MEASURE_MS to report a reading; 500 ms more lets that report reach the
        // still-running Home tab.
        BandTestSupport.idleFor(StandInBand.MEASURE_MS + 500);
        assertEquals("120/80 MMHG", TestViews.text(home, R.id.tv_main_home_blood_pressure));

        home.findViewById(R.id.ll_main_home_foot_count).performClick();
        assertEquals(StepDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTileToastsWhileNoBandIsLinked() {
        // No band is linked here, so a tile tap must be refused.
        BandTestSupport.freshBand();
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        home(main).findViewById(R.id.ll_main_home_heart_rate).performClick();
        // Nothing is started: the tap only shows the disconnected toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.device_already_disconnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepHistoryListsTheBandsRecordsWithDates() {
        StandInBand band = BandTestSupport.connectedBand();
        // Record type 1 is steps, one record on each of two days, so two rows are expected in time
        // order.
        band.addRecord(1, DAY1, 8100);
        band.addRecord(1, DAY2, 4200);
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        BandTestSupport.idleFor(2000);
        home(main).findViewById(R.id.ll_main_home_foot_count).performClick();
        Activity steps = TestViews.started(main, StepDetailActivity.class).get();
        BandTestSupport.idle();
        // The step screen must ask the band for its records once it opens; both are in after one
        // idle.
        assertRows(steps, R.id.tv_step_history_list, "2023-11-15 06:13", "8100", "2023-11-16 06:13", "4200");

        // The step screen takes the same live frame as the Home tab and shows the same scaled
        // totals.
        band.send("02130504" + "000010E1" + "00000C80" + "0000B220"); // a live step frame
        BandTestSupport.idle();
        assertEquals("4321", TestViews.text(steps, R.id.tv_step_detail_total));
        assertEquals("3.20", TestViews.text(steps, R.id.tv_step_detail_total_distance));
        assertEquals("45.6", TestViews.text(steps, R.id.tv_step_detail_total_calorie));
    }

    @Test
    public void heartRateMeasuresOnTheBandAndListsItsHistory() {
        StandInBand band = BandTestSupport.connectedBand();
        // Type 2 records are heart rates; one stored record gives one history row.
        band.addRecord(2, DAY1, 65);
        Activity screen = Robolectric.buildActivity(HeartRateDetailActivity.class).setup().get();
        BandTestSupport.idle();
        assertRows(screen, R.id.heart_rate_history_list, "2023-11-15 06:13", "65");

        // The start frame differs from the stop frame checked below only in its last byte, 01
        // against 00.
        measure(screen, band, R.id.tv_heart_rate_detail_measure, "0212020101");
        assertEquals("72", TestViews.text(screen, R.id.tv_heart_rate_detail_result));
        assertEquals("0212020100", band.lastReceived(0x12));
        // The new reading adds a second row to the one seeded record.
        assertEquals(2, list(screen, R.id.heart_rate_history_list).getAdapter().getCount());
        assertEquals(72, PeachPreference.getInt("INT_HEART_RATE"));
    }

    @Test
    public void bloodOxygenMeasuresOnTheBandAndListsItsHistory() {
        StandInBand band = BandTestSupport.connectedBand();
        // Type 6 records are blood oxygen values.
        band.addRecord(6, DAY1, 97);
        Activity screen = Robolectric.buildActivity(BloodOxygenDetailActivity.class).setup().get();
        BandTestSupport.idle();
        assertRows(screen, R.id.blood_oxygen_history_list, "2023-11-15 06:13", "97");

        measure(screen, band, R.id.tv_blood_oxygen_detail_measure, "0212020301");
        assertEquals("98", TestViews.text(screen, R.id.tv_blood_oxygen_detail_real_time));
        assertEquals("0212020300", band.lastReceived(0x12));
        assertEquals(2, list(screen, R.id.blood_oxygen_history_list).getAdapter().getCount());
        assertEquals(98, PeachPreference.getInt("INT_BLOOD_OXYGEN"));
    }

    @Test
    public void bloodPressureMeasuresOnTheBandAndListsItsHistory() {
        StandInBand band = BandTestSupport.connectedBand();
        // A type 5 record packs the diastolic value in the upper 16 bits and the systolic in the
        // lower, so 76 and 118 are shown as 118/76.
        band.addRecord(5, DAY1, 76 << 16 | 118);
        Activity screen = Robolectric.buildActivity(BloodPressureDetailActivity.class).setup().get();
        BandTestSupport.idle();
        assertRows(screen, R.id.blood_pressure_history_list, "2023-11-15 06:13", "118/76");

        measure(screen, band, R.id.tv_blood_pressure_detail_measure, "0212020201");
        assertEquals("120/80", TestViews.text(screen, R.id.tv_blood_pressure_detail_push));
        assertEquals("0212020200", band.lastReceived(0x12));
        assertEquals(2, list(screen, R.id.blood_pressure_history_list).getAdapter().getCount());
        // The two halves of the reading are stored separately, 120 and 80.
        assertEquals(120, PeachPreference.getInt("INT_BLOOD_PRESSURE_PUSH"));
        assertEquals(80, PeachPreference.getInt("INT_BLOOD_PRESSURE_PULL"));
    }

    @Test
    public void bloodPressureRecordsAreAskedForWithoutHoldingTheScreen() {
        StandInBand band = BandTestSupport.connectedBand();
        // Three records, so after the first two more requests have to be sent.
        band.addRecord(5, DAY1, 76 << 16 | 118);
        band.addRecord(5, DAY2, 78 << 16 | 121);
        band.addRecord(5, DAY2 + 3600, 79 << 16 | 125);
        Activity screen = Robolectric.buildActivity(BloodPressureDetailActivity.class).setup().get();
        BandTestSupport.idle();
        // The first record is in while the others are still to be asked for, 200 ms apart.
        assertRows(screen, R.id.blood_pressure_history_list, "2023-11-15 06:13", "118/76");
        // 400 ms is two 200 ms steps, enough for both remaining requests and their replies.
        BandTestSupport.idleFor(400);
        assertRows(screen, R.id.blood_pressure_history_list, "2023-11-15 06:13", "118/76",
                "2023-11-16 06:13", "121/78", "2023-11-16 07:13", "125/79");
    }

    @Test
    public void stoppingAMeasurementEmptiesTheShownHistoryWhenTheBandNoLongerHoldsAny() {
        StandInBand band = BandTestSupport.connectedBand();
        // One band serves all three screens; each call seeds its own record type and tears its
        // screen down before the next is built.
        stopWithTheBandsHistoryWiped(band, HeartRateDetailActivity.class, 2, 65,
                R.id.heart_rate_history_list, R.id.tv_heart_rate_detail_measure);
        stopWithTheBandsHistoryWiped(band, BloodOxygenDetailActivity.class, 6, 97,
                R.id.blood_oxygen_history_list, R.id.tv_blood_oxygen_detail_measure);
        stopWithTheBandsHistoryWiped(band, BloodPressureDetailActivity.class, 5, 76 << 16 | 118,
                R.id.blood_pressure_history_list, R.id.tv_blood_pressure_detail_measure);
    }

    @Test
    public void sleepRecordsFillTheRowsAndTheSummaryAndAreStored() {
        StandInBand band = BandTestSupport.connectedBand();
        // The record packs 300 in its upper 16 bits and 90 in its lower; the shown total,
        // 06h30min, is their sum of 390 minutes, and 210 is 300 minus 90.
        band.addRecord(7, DAY1, 300 << 16 | 90);
        Activity screen = Robolectric.buildActivity(SleepDetailActivity.class).setup().get();
        BandTestSupport.idle();
        assertEquals("2023-11-15 06:13", TestViews.text(screen, R.id.history_list_item_date_one));
        assertEquals("06h30min", TestViews.text(screen, R.id.history_list_item_data_one));
        // The first row of the sleep screen's fixed rows must be made visible once a record fills
        // it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.list_one).getVisibility());
        assertEquals("05h00min", TestViews.text(screen, R.id.tv_sleep_detail_awake_time));
        assertEquals("01h30min", TestViews.text(screen, R.id.tv_sleep_detail_deep));
        assertEquals("03h30min", TestViews.text(screen, R.id.tv_sleep_detail_light));
        assertEquals("Sleep time total 06h 30min", TestViews.text(screen, R.id.tv_sleep_detail_total_time));
        assertEquals(90, PeachPreference.getInt("INT_SLEEP_DEAP"));
        assertEquals(300, PeachPreference.getInt("INT_SLEEP_LIGHT"));
        assertEquals(210, PeachPreference.getInt("INT_SLEEP_AWAKE"));
    }

    @Test
    public void shareIconHandsAScreenshotToAShareChooser() {
        BandTestSupport.connectedBand();
        Activity screen = Robolectric.buildActivity(HeartRateDetailActivity.class).setup().get();
        BandTestSupport.idle();
        // The page action icon is the share button; tapping it starts a chooser and no screen of
        // the app.
        screen.findViewById(R.id.page_action).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real request: a send of one JPEG image given as a stream Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
    }

    /** Taps measure: the band starts the sensor, acks, measures and the screen stops it again. */
    private static void measure(Activity screen, StandInBand band, int button, String start) {
        // While paused, the animation frames cannot advance the looper clock that idleFor steps
        // through.
        ShadowChoreographer.setPaused(true); // the endless measuring animation must not move the clock
        screen.findViewById(button).performClick();
        assertEquals(start, band.lastReceived(0x12));
        BandTestSupport.idleFor(100);
        // After 100 ms the band has acked the start and the button offers stop.
        assertEquals(screen.getString(R.string.stop_meausre), TestViews.text(screen, button));
        // Once the band's measurement time is over, the screen sends stop itself and the button is
        // back to start, without a second tap.
        BandTestSupport.idleFor(StandInBand.MEASURE_MS + 500);
        assertEquals(screen.getString(R.string.start_meausre), TestViews.text(screen, button));
    }

    /**
     * Lists one record, wipes the band's history (its reset command), taps measure and stop: the
     * band then reports no records, and the list must show none.
     */
    private static void stopWithTheBandsHistoryWiped(StandInBand band, Class<? extends Activity> type,
            int recordType, int value, int listId, int button) {
        // One record, so the list has exactly one laid-out row before the wipe.
        band.addRecord(recordType, DAY1, value);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity screen = controller.get();
        // 100 ms lets the screen ask for and receive the single record.
        BandTestSupport.idleFor(100);
        ListView list = list(screen, listId);
        assertEquals(1, list.getChildCount());
        // Sent now, the reset empties the band's history before the measurement starts, so the
        // reload after stop finds nothing.
        SendBleDateUtiles.cmdSetClearUsrData();
        ShadowChoreographer.setPaused(true); // the measuring animation must not move the clock
        screen.findViewById(button).performClick();
        BandTestSupport.idleFor(100);
        // The second tap stops the measurement early, which makes the screen reload its history.
        screen.findViewById(button).performClick();
        // The clock may run again now that the measuring animation has been stopped by the tap.
        ShadowChoreographer.setPaused(false);
        BandTestSupport.idleFor(500);
        assertEquals(screen.getString(R.string.start_meausre), TestViews.text(screen, button));
        // The list's laid-out rows are counted, so an emptied adapter must also have been redrawn.
        assertEquals(0, list.getChildCount());
        // Driving the screen to destroyed keeps it from handling frames meant for the next call's
        // screen.
        controller.pause().stop().destroy();
    }

    /** Asserts a history list's rows: pairs of a shown date and a shown value. */
    private static void assertRows(Activity screen, int listId, String... rows) {
        // Pairs are date then value, so an odd trailing string is dropped by the halving and never
        // checked.
        ListView list = list(screen, listId);
        assertEquals(rows.length / 2, list.getAdapter().getCount());
        for (int i = 0; i < rows.length / 2; i++) {
            // Each row is built straight from the adapter, so rows outside the list's visible
            // height are checked too.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[2 * i], TestViews.text(row, R.id.history_list_item_date));
            assertEquals(rows[2 * i + 1], TestViews.text(row, R.id.history_list_item_data));
        }
    }

    private static ListView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static View home(MainActivityBand main) {
        // The Home tab is the MainHomeFragment inside the main screen; its root view holds every
        // tile.
        return TestViews.fragment(main, MainHomeFragment.class).getView();
    }
}
