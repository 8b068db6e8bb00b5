// Stand-in for the JieLi RCSP library's contacts transfer (com.jieli.jl_rcsp), written for the
// contacts screen of this app. The band keeps its contacts in the file CALL.TXT of its file
// system, here the stand-in band's storage (band.StandInWatch).
package com.jieli.jl_rcsp.tool;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceContacts;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import band.StandInWatch;

/**
 * Reads and writes the contacts of a band. The file holds one "name TAB number" line per contact,
 * in UTF-8, in the band's order. Every result comes later on the main thread.
 */
public class ContactsManager {
    /** Where the band keeps its contacts. */
    public static final String CONTACTS_FILE = "/CALL.TXT";
    /** BaseError code when no band is given (none is connected). */
    public static final int ERR_NOT_CONNECTED = 2;

    private static final ContactsManager sInstance = new ContactsManager();

    public static ContactsManager getInstance() {
        return sInstance;
    }

    /**
     * Answers the band's contacts; a band without the file has none. Fails for a null device.
     */
    public void readContacts(BluetoothDevice device, final OnWatchOpCallback<List<DeviceContacts>> callback) {
        if (device == null) {
            fail(callback, ERR_NOT_CONNECTED, "device not connected");
            return;
        }
        byte[] data = StandInWatch.of(device.getAddress()).getFile(CONTACTS_FILE);
        final List<DeviceContacts> contacts = new ArrayList<>();
        if (data != null) {
            for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
                int tab = line.indexOf('\t');
                if (tab >= 0) contacts.add(new DeviceContacts(line.substring(0, tab), line.substring(tab + 1)));
            }
        }
        post(() -> callback.onSuccess(contacts));
    }

    /**
     * Replaces the band's contacts with the given ones; the result is true once they are stored.
     * Fails for a null device, or with FatUtil.ERR_NO_SPACE when the band has no room.
     */
    public void writeContacts(BluetoothDevice device, List<DeviceContacts> contacts, final OnWatchOpCallback<Boolean> callback) {
        if (device == null) {
            fail(callback, ERR_NOT_CONNECTED, "device not connected");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (DeviceContacts contact : contacts) {
            byte[] line = (contact.getName() + "\t" + contact.getNumber() + "\n").getBytes(StandardCharsets.UTF_8);
            out.write(line, 0, line.length);
        }
        StandInWatch.of(device.getAddress()).createFile(CONTACTS_FILE, out.toByteArray(), new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onStop(int code) {
                if (code == FatUtil.ERR_NONE) {
                    callback.onSuccess(true);
                } else {
                    callback.onFailed(new BaseError(code, FatUtil.getFatFsErrorCodeMsg(code)));
                }
            }
        });
    }

    private static <T> void fail(final OnWatchOpCallback<T> callback, int code, String message) {
        final BaseError error = new BaseError(code, message);
        post(() -> callback.onFailed(error));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
