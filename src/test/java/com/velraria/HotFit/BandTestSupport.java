/*
 * Helpers the Robolectric tests share to prepare a band and to run the main looper. freshBand
 * resets the StandInBand and the static flags in BlueToothVariable and turns the shadow Bluetooth
 * adapter on. connectedBand builds on it by storing the band and linking it through the app's own
 * helper. The idle helpers drain or advance the main looper, where the band's replies are posted,
 * and idleUntil also gives other threads real time to work.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.Looper;

import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import band.StandInBand;

/** Puts the stand-in band within reach of the phone, as the radio would, for the tests. */
final class BandTestSupport {
    private BandTestSupport() {
    }

    /**
     * A fresh default band, in reach with its name known to the phone, and Bluetooth on. The
     * process-wide flags a previous test may have left are cleared.
     */
    static StandInBand freshBand() {
        // Reset comes before get, so the band returned starts without state from an earlier test.
        StandInBand.reset();
        // These static fields outlive a test within one JVM, so each is set back to its idle
        // value.
        BlueToothVariable.isDialSetting = false;
        BlueToothVariable.isBluetoothScan = false;
        BlueToothVariable.isManualDisconnect = false;
        BlueToothVariable.bluetoothDevice = null;
        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        StandInBand band = StandInBand.get();
        // The shadow device carries the band's name, so scans and connections report it by name.
        shadowOf(band.getDevice()).setName(band.getName());
        return band;
    }

    /** A band bound before (stored as binding a band stores it) and linked now. */
    static StandInBand connectedBand() {
        StandInBand band = freshBand();
        PeachPreference.putStr("STR_BAND_MAC", band.getMac());
        PeachPreference.putStr("STR_BAND_NAME", band.getName());
        BlueToothVariable.sDEVICE_MAC = band.getMac();
        BlueToothVariable.sDEVICE_NAME = band.getName();
        // Links through the app's helper rather than the UI, then idles so the link has settled
        // before the caller checks it.
        BlueToothVariable.mBluetoothHelper.connectDevice(band.getDevice());
        idle();
        return band;
    }

    /** PeachPreference keeps one SharedPreferences for the whole JVM: this empties it. */
    static void clearStoredSettings() {
        ((SharedPreferences) ReflectionHelpers.getStaticField(PeachPreference.class, "PREFERENCES"))
                .edit().clear().commit();
    }

    /** Lets the band's replies, posted to the main looper, arrive. */
    static void idle() {
        // idle runs only tasks already due; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper, for the band's timed answers. */
    static void idleFor(long millis) {
        // Advances the looper's clock, so delayed posts such as timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most, while other threads
     * (CameraX, the weather fetch) work and post to it.
     */
    static void idleUntil(String what, BooleanSupplier done) {
        // 250 rounds of 20ms give the five-second cap. The condition is checked before each round,
        // so a condition that holds ends the loop at once.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            try {
                // A real sleep gives the other threads wall-clock time to post their work before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // A final idle runs work posted during the last sleep; the condition is then asserted with
        // what as the message.
        idle();
        assertTrue(what, done.getAsBoolean());
    }
}
