/*
 * Robolectric tests of start-up and of the Bluetooth service's timer. The first test stores a
 * band's address and name, starts the launcher, and follows it to the main screen. It then checks
 * the tab pages, the service that was started, and the relink once the band's advert reaches the
 * scan callbacks. The second test sends two radio-on broadcasts to a created service and counts
 * the clock-setting frames the band receives across two timer periods, one before and one after
 * the service is destroyed.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.service.BluetoothService;
import com.velraria.HotFit.storage.PeachPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import band.StandInBand;

/** The launcher leads to the four tabs, starts the Bluetooth service and relinks the band. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensFourTabsStartsServiceAndReconnectsStoredBand() {
        StandInBand band = BandTestSupport.freshBand();
        // Start-up reads these keys to find the band to relink; they are the same keys
        // BandTestSupport.connectedBand writes.
        PeachPreference.putStr("STR_BAND_MAC", band.getMac());
        PeachPreference.putStr("STR_BAND_NAME", band.getName());

        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The launcher is expected to finish itself after handing over to the main screen.
        assertTrue(welcome.isFinishing());
        MainActivityBand main = TestViews.started(welcome, MainActivityBand.class).get();
        ViewPager pager = main.findViewById(R.id.nsv_main);
        assertEquals(4, pager.getAdapter().getCount());
        // Only added fragments from a package ending in .fragment are counted, so fragments from
        // libraries or dialogs do not count toward the four tabs.
        int tabs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getPackage().getName().endsWith(".fragment") && fragment.isAdded()) tabs++;
        }
        assertEquals(4, tabs);

        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService returns the earliest recorded service start, so BluetoothService
        // has to be the first service that start-up starts.
        assertEquals(BluetoothService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The radio hears the stored band's advert while the app scans for it.
        for (BluetoothAdapter.LeScanCallback callback
                : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            // -60 is the signal strength passed with the advert. Every registered callback gets
            // the advert, whichever one the app registered.
            callback.onLeScan(band.getDevice(), -60, band.getScanRecord());
        }
        // Connection replies are posted to the main looper and arrive only when it is idled.
        BandTestSupport.idle();
        assertTrue(band.isConnected());
    }

    @Test
    public void bluetoothTurnedOnAgainKeepsOneReconnectTimerThatEndsWithTheService() {
        StandInBand band = BandTestSupport.connectedBand();
        // Only create is run, so the service goes through onCreate without onStartCommand.
        ServiceController<BluetoothService> service = Robolectric.buildService(BluetoothService.class).create();
        // Two radio-on broadcasts in a row: with two live timers, the wait below would add two
        // syncs instead of one.
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        }
        BandTestSupport.idle();
        long synced = timeSyncs(band); // the service's first pass and one per radio start
        // One three-minute period plus a second of margin, so a single timer adds exactly one
        // sync.
        BandTestSupport.idleFor(3 * 60 * 1000 + 1000);
        assertEquals(synced + 1, timeSyncs(band));
        service.destroy();
        // The same wait after destroy must add nothing, which shows the timer stopped with the
        // service.
        BandTestSupport.idleFor(3 * 60 * 1000 + 1000);
        assertEquals(synced + 1, timeSyncs(band));
    }

    /** The clock settings (cmdSetTime, id 02) the band was sent. */
    private static long timeSyncs(StandInBand band) {
        // Counts every matching frame since the band was reset, so the test compares differences
        // between counts, not absolute values.
        return band.getReceived().stream().filter(frame -> frame.startsWith("0202")).count();
    }
}
