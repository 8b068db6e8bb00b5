/*
 * Drives the band's contacts screen and the pairing of its audio side through real activities
 * under Robolectric. BandTestSupport connects a StandInBand, and StandInWatch holds the files the
 * band stores. Each test taps views, then calls BandTestSupport.idle so queued band replies and
 * posted UI work run before it checks the frames the band received, the stored contacts file,
 * toasts and started activities. The phone's address book is the PhoneContacts provider,
 * registered under the contacts authority. Bluetooth discovery and bonding are played out by
 * broadcasting the system intents by hand through radio.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.velraria.HotFit.activity.AppPermissionActivity;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.PairBandAudioActivity;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.ui.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import band.StandInBand;
import band.StandInWatch;

/** Contacts on the band, and pairing the band's audio side. */
@RunWith(RobolectricTestRunner.class)
public class ContactsAudioTest {

    @Test
    public void meContactsRowOpensTheBandsContactsToAddFromThePhoneAndDelete() {
        StandInBand band = BandTestSupport.connectedBand();
        // StandInWatch is reset so CALL.TXT starts empty, and after the add step the file holds
        // only the two picked contacts.
        StandInWatch.reset();
        // Registering PhoneContacts under ContactsContract.AUTHORITY makes contacts queries reach
        // it, and READ_CONTACTS is granted next so the screen may read it.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivityBand main = tapMeContactsRow();
        assertEquals("022000", band.lastReceived(0x20));
        // Takes the ContentActivity that main started and idles so its lists fill before the menu
        // is used.
        ContentActivity content = TestViews.started(main, ContentActivity.class).get();
        BandTestSupport.idle();

        // Add: the menu opens the phone's contacts, under letter headers (A, Alice, B, Bob).
        menu(content, R.id.tv_contact_menu_add);
        // The provider returns Bob before Alice, yet positions 1 and 3 are Alice and Bob, because
        // each letter header takes a row ahead of its names.
        RecyclerView phone = content.findViewById(R.id.rv_contact_chose);
        tap(phone, 1);
        tap(phone, 3);
        // The top bar's right button confirms the pick; the band file then holds one
        // name-tab-number line per contact, Alice first.
        content.findViewById(R.id.tv_topbar_right).performClick();
        BandTestSupport.idle();
        assertEquals("Alice\t555-0101\nBob\t555-0102\n", bandContacts());
        assertEquals("Alice", name(content, 0));

        // Delete: the menu marks rows, the button removes the marked ones.
        menu(content, R.id.tv_contact_menu_delete);
        // Row 0 is Alice, the first stored contact; marking her and pressing delete leaves only
        // Bob, both in CALL.TXT and on screen.
        tap(content.findViewById(R.id.rv_contact), 0);
        content.findViewById(R.id.btn_delete_contact).performClick();
        BandTestSupport.idle();
        assertEquals("Bob\t555-0102\n", bandContacts());
        assertEquals("Bob", name(content, 0));
    }

    @Test
    public void bandWithoutContactsOnlyToastsNoContent() {
        // With this deviceType the contacts row refuses: a no_content toast shows and no activity
        // is started.
        BandTestSupport.connectedBand().deviceType = "00000202";
        MainActivityBand main = tapMeContactsRow();
        assertEquals(main.getString(R.string.no_content), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pairBandAudioFindsAndBondsTheBandsClassicSide() {
        StandInBand band = BandTestSupport.connectedBand();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // setupActivity runs create, start and resume, so the button's listener is live before the
        // click.
        PairBandAudioActivity activity = Robolectric.setupActivity(PairBandAudioActivity.class);

        activity.findViewById(R.id.start_pair_band_audio_btn).performClick();
        BandTestSupport.idle();
        assertEquals("021F00", band.lastReceived(0x1F));
        // The click both sends the command to the band and starts classic discovery on the default
        // adapter.
        assertTrue(adapter.isDiscovering());

        // The radio: discovery finds the audio side, a bond is asked for and made.
        BluetoothDevice audio = adapter.getRemoteDevice(band.classicMac);
        // The found device carries the band's name and classic address, so it looks like the
        // band's audio side.
        shadowOf(audio).setName(band.getName());
        // setCreatedBond(true) makes createBond on this device report success.
        shadowOf(audio).setCreatedBond(true);
        radio(BluetoothDevice.ACTION_FOUND, audio);
        // The found device's address is stored under edr_address as soon as ACTION_FOUND is
        // handled, before any bond exists.
        assertEquals(band.classicMac, PeachPreference.getStr("edr_address"));
        shadowOf(audio).setBondState(BluetoothDevice.BOND_BONDED);
        radio(BluetoothDevice.ACTION_BOND_STATE_CHANGED, audio);

        // Only after the bond state broadcast says BONDED does the screen finish and hand over to
        // AppPermissionActivity.
        assertTrue(activity.isFinishing());
        assertEquals(AppPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the Me tab's contacts row and lets the band answer. */
    private static MainActivityBand tapMeContactsRow() {
        // setup runs the full create-to-resume lifecycle, so the nav tap reaches live views.
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        main.findViewById(R.id.nav_main_me).performClick();
        BandTestSupport.idle();
        // Row 0 of the Me settings list is the contacts row; the click sends a request to the
        // band, and idle lets its answer arrive.
        TestViews.clickRow(main.findViewById(R.id.lv_main_me_settings), 0);
        BandTestSupport.idle();
        return main;
    }

    private static void menu(ContentActivity content, int item) {
        // The top bar's right button opens a popup menu, and the item is clicked inside the latest
        // popup Robolectric tracked.
        content.findViewById(R.id.tv_topbar_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        BandTestSupport.idle();
    }

    private static void tap(RecyclerView list, int position) {
        // RecyclerView binds only the rows it has laid out; scrolling, then idling 50 ms, lets
        // layout run so findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(position);
        BandTestSupport.idleFor(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String name(ContentActivity content, int position) {
        RecyclerView list = content.findViewById(R.id.rv_contact);
        // Contact names sit in the tv_week view of each contact row.
        return TestViews.text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_week);
    }

    private static String bandContacts() {
        // Reads the band's stored contacts as UTF-8 text from StandInWatch's files.
        return new String(StandInWatch.get().getFile("/CALL.TXT"), StandardCharsets.UTF_8);
    }

    /** The phone's contacts, unsorted. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor takes the caller's projection as its columns, and addRow needs exactly
            // as many values, so the app's query must ask for two columns, name before number.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Bob", "555-0102"});
            cursor.addRow(new Object[]{"Alice", "555-0101"});
            // Rows come back unsorted, so any alphabetical order on screen comes from the app.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void radio(String action, BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        BandTestSupport.idle();
    }
}
