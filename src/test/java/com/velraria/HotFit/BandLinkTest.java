/*
 * Robolectric tests of binding a band and of disconnect, forget and reset from the main screen's
 * Device tab. Each test starts from BandTestSupport, which resets the StandInBand and the
 * Bluetooth flags. The test then drives the UI by clicks, feeds adverts to every registered LE
 * scan callback, and idles the main looper so the band's replies arrive. The checks cover the
 * band's link state, the frames it received and the values stored under PeachPreference keys.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.ScanConnectActivity;
import com.velraria.HotFit.entity.ListItem;
import com.velraria.HotFit.storage.PeachPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

import band.StandInBand;

/** Binding a band, and disconnect / forget / reset, from the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class BandLinkTest {

    /**
     * Clicks the Device navigation item, since the connect button and settings rows used below
     * belong to that tab.
     */
    private MainActivityBand openDeviceTab() {
        MainActivityBand main = Robolectric.setupActivity(MainActivityBand.class);
        main.findViewById(R.id.nav_main_device).performClick();
        return main;
    }

    @Test
    public void connectButtonScansListsTapsAndStoresTheNewBand() {
        StandInBand band = BandTestSupport.freshBand();
        Application app = RuntimeEnvironment.getApplication();
        // Scan, connect and both location permissions are granted up front, so the scan screen has
        // nothing to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is reported on, so no location-settings dialog interrupts this flow, unlike the next
        // test.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // What the old band left behind goes when a new band is bound.
        PeachPreference.putStr("STR_BAND_MAC_BACK", "C0:DE:BA:5D:00:99");
        // A leftover heart rate, checked after binding to have been reset to 0.
        PeachPreference.putInt("INT_HEART_RATE", 77);

        MainActivityBand main = openDeviceTab();
        main.findViewById(R.id.tv_main_device_connect).performClick();
        ScanConnectActivity activity = TestViews.started(main, ScanConnectActivity.class).get();
        for (BluetoothAdapter.LeScanCallback callback
                : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            callback.onLeScan(band.getDevice(), -55, band.getScanRecord());
        }
        BandTestSupport.idle();
        ListView devices = activity.findViewById(R.id.device_list);
        // A single row shows the device was listed once.
        assertEquals(1, devices.getAdapter().getCount());

        // Tapping the row starts the connection; idling lets the band's replies land before the
        // checks.
        TestViews.clickRow(devices, 0);
        BandTestSupport.idle();
        assertTrue(band.isConnected());
        assertEquals(StandInBand.NAME, PeachPreference.getStr("STR_BAND_NAME"));
        assertEquals(StandInBand.MAC, PeachPreference.getStr("STR_BAND_MAC"));
        // Only a non-empty stored type is required.
        assertFalse(PeachPreference.getStr("STR_BAND_TYPE").isEmpty());
        // 0 shows the old band's heart rate was wiped when the new band was bound.
        assertEquals(0, PeachPreference.getInt("INT_HEART_RATE"));
        String state = TestViews.text(main, R.id.device_state);
        // The state text may carry a prefix, so only its ending is compared; the full text is the
        // assertion message.
        assertTrue(state, state.endsWith(main.getString(R.string.status_connected)));
    }

    @Test
    public void scanScreenScansOnlyOnceTheScanPermissionIsGranted() {
        StandInBand band = BandTestSupport.freshBand();
        Application app = RuntimeEnvironment.getApplication();
        // GPS is off here, so the location-settings dialog comes up once the permission request is
        // backed out of.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The watch-face screen opens this screen straight away when the band is not linked.
        ActivityController<ScanConnectActivity> controller = Robolectric.buildActivity(ScanConnectActivity.class).setup();
        ScanConnectActivity activity = controller.get();
        ShadowBluetoothAdapter radio = shadowOf(BluetoothAdapter.getDefaultAdapter());
        // No scan may start before the scan permission is granted.
        assertTrue(radio.getLeScanCallbacks().isEmpty());
        // The permission request is backed out of; GPS is off, and its dialog's OK opens the
        // location settings, from which the user comes back.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BandTestSupport.idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Still no scan after returning from settings without the permission.
        assertTrue(radio.getLeScanCallbacks().isEmpty());
        // Pausing and resuming runs the screen's resume path again; without the permission it must
        // not scan either.
        controller.pause().resume();
        assertTrue(radio.getLeScanCallbacks().isEmpty());

        // Asked again on the return, the permission is granted: the scan starts and lists the band.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The request the screen made on its return is read back and answered as the system would
        // deliver the user's choice.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        for (BluetoothAdapter.LeScanCallback callback : radio.getLeScanCallbacks()) {
            callback.onLeScan(band.getDevice(), -55, band.getScanRecord());
        }
        BandTestSupport.idle();
        // One listed device shows the scan began after the grant.
        assertEquals(1, ((ListView) activity.findViewById(R.id.device_list)).getAdapter().getCount());
    }

    @Test
    public void disconnectButtonForgetsTheBand() {
        StandInBand band = BandTestSupport.connectedBand();
        MainActivityBand main = openDeviceTab();
        // With a band linked, the same button opens a confirm dialog whose positive button
        // disconnects.
        main.findViewById(R.id.tv_main_device_connect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_positive).performClick();
        BandTestSupport.idle();
        assertFalse(band.isConnected());
        // The stored address is emptied but kept under STR_BAND_MAC_BACK.
        assertEquals("", PeachPreference.getStr("STR_BAND_MAC"));
        assertEquals(StandInBand.MAC, PeachPreference.getStr("STR_BAND_MAC_BACK"));
    }

    @Test
    public void resetRowClearsTheBandThenForgetsIt() {
        StandInBand band = BandTestSupport.connectedBand();
        MainActivityBand main = openDeviceTab();
        // Idles first so work posted while the tab opened has run before the row is clicked.
        BandTestSupport.idle();
        // The reset row is picked by its ListItemType.
        TestViews.clickRow(main.findViewById(R.id.lv_main_device_three_settings), ListItem.ListItemType.SETTING_BAND_CLEAR);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_common_positive).performClick();
        BandTestSupport.idle();
        // The band must have received a frame with id 0x08 before the link dropped.
        assertNotNull(band.lastReceived(0x08));
        assertFalse(band.isConnected());
        // Forgetting the band also empties its stored name.
        assertEquals("", PeachPreference.getStr("STR_BAND_NAME"));
    }
}
