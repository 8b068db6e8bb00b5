package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.velraria.HotFit.activity.AppPermissionActivity;
import com.velraria.HotFit.activity.PairBandAudioActivity;
import com.velraria.HotFit.storage.PeachPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import band.StandInBand;

/** J28 contacts on the band, J29 pairing the band's audio side. */
@RunWith(RobolectricTestRunner.class)
public class ContactsAudioJobsTest {

    @Test
    public void pairBandAudioFindsAndBondsTheBandsClassicSide() {
        StandInBand band = BandTestSupport.connectedBand();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        PairBandAudioActivity activity = Robolectric.setupActivity(PairBandAudioActivity.class);

        activity.findViewById(R.id.start_pair_band_audio_btn).performClick();
        BandTestSupport.idle();
        assertEquals("021F00", band.lastReceived(0x1F));
        assertTrue(adapter.isDiscovering());

        // The radio: discovery finds the audio side, a bond is asked for and made.
        BluetoothDevice audio = adapter.getRemoteDevice(band.classicMac);
        shadowOf(audio).setName(band.getName());
        shadowOf(audio).setCreatedBond(true);
        radio(BluetoothDevice.ACTION_FOUND, audio);
        assertEquals(band.classicMac, PeachPreference.getStr("edr_address"));
        shadowOf(audio).setBondState(BluetoothDevice.BOND_BONDED);
        radio(BluetoothDevice.ACTION_BOND_STATE_CHANGED, audio);

        assertTrue(activity.isFinishing());
        assertEquals(AppPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void radio(String action, BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        BandTestSupport.idle();
    }
}
