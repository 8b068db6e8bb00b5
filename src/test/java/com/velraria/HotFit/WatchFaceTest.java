/*
 * Exercises the watch-face screen end to end against StandInWatch. openDialScreen connects a band,
 * grants storage, opens the Device tab's dial row and builds the screen it starts, keeping its
 * controller in screen. Each test then picks a preset face or a background, confirms the common
 * dialog and lets two seconds pass. It then checks on StandInWatch which path became current and
 * which bytes were written. The MediaStore shadow makes album pictures decode to real bitmaps, so
 * the crop and the conversion have pixels to work on.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.jieli.bmp_convert.BmpConvert;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.OtaBandDialActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItem;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import band.StandInWatch;

/** Watch faces: a preset face and a custom background installed on the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WatchFaceTest.DecodingMediaStore.class)
public class WatchFaceTest {

    /**
     * Set by every openDialScreen call. Only the preset test drives it through pause, stop and
     * destroy.
     */
    private ActivityController<OtaBandDialActivity> screen;

    /** Device tab dial row -> cmdUniversal(0x20) -> the band's type reply -> the dial screen. */
    private OtaBandDialActivity openDialScreen() {
        BandTestSupport.connectedBand();
        StandInWatch.reset();
        // The storage grants and the mounted state are set before the screen exists, so any check
        // it makes on creation already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivityBand main = Robolectric.setupActivity(MainActivityBand.class);
        main.findViewById(R.id.nav_main_device).performClick();
        BandTestSupport.idle();
        TestViews.clickRow(main.findViewById(R.id.lv_main_device_one_settings), ListItem.ListItemType.SETTING_BAND_DIAL);
        // The dial screen is started only after the band answers the type query, so the looper
        // must run before started reads the intent.
        BandTestSupport.idle();
        screen = TestViews.started(main, OtaBandDialActivity.class);
        BandTestSupport.idle();
        return screen.get();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_positive).performClick();
        // Two seconds of idling give the transfer to the watch time to finish before its files are
        // inspected.
        BandTestSupport.idleFor(2000);
    }

    /** The band shows a 240x240 picture as its background, converted: header and two bytes per pixel. */
    private static void assertBackgroundEnabled() {
        StandInWatch watch = StandInWatch.get();
        assertTrue(watch.isCustomBgEnabled());
        assertEquals("/BGP_W000", watch.getCustomBgPath());
        // 240 * 240 * 2 = 115200 bytes of pixels after the header, so a file of any other length
        // means the picture was not brought to 240x240.
        assertEquals(BmpConvert.HEADER_SIZE + 240 * 240 * 2, watch.getFile("/BGP_W000").length);
    }

    @Test
    public void presetFaceIsInstalledAndCurrent() throws Exception {
        OtaBandDialActivity activity = openDialScreen();
        GridView grid = activity.findViewById(R.id.dial_list);
        assertEquals(3, grid.getAdapter().getCount());
        // The grid lists the faces last first: position 0 is watch03. Its cell, scrolled away, is
        // reused for watch02 and shows that face.
        View cell = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        // The size text is the dial_size label, a line break, then the face's file size rounded to
        // KB.
        assertEquals(activity.getString(R.string.dial_size) + "\n3KB", TestViews.text(cell, R.id.dial_file_size));
        cell.findViewById(R.id.dial_image_gif).performClick();
        confirm();

        StandInWatch watch = StandInWatch.get();
        // The chosen preset becomes the current face at /WATCH1, and its bytes must equal the
        // asset file byte for byte.
        assertEquals("/WATCH1", watch.getCurrentWatchPath());
        assertArrayEquals(asset(activity, "band_dial/square/JL_701n_240x240_round/dial_file/watch02/watch1"),
                watch.getFile("/WATCH1"));

        // Leaving the screen leaves no listener of it with the band.
        List<?> listeners = ReflectionHelpers.getField(BlueToothVariable.mBluetoothHelper, "listeners");
        int open = listeners.size();
        screen.pause().stop().destroy();
        assertEquals(open - 1, listeners.size());
    }

    @Test
    public void albumPictureIsCroppedConvertedAndEnabledAsBackground() throws Exception {
        OtaBandDialActivity activity = openDialScreen();
        activity.findViewById(R.id.photo_album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The album request is recorded, not opened. receiveResult then hands the screen the file
        // URI of the 400x300 picture as if a user had chosen it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(activity))));

        // Handling the album result starts the crop screen. It is checked by class and only
        // created, and whatever result it has set by then is passed back unchanged.
        Intent cropRequest = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        shadow.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The round custom button leads to the same confirmation that confirm() accepts.
        activity.findViewById(R.id.dial_customs_setting_round).performClick();
        confirm();
        // Cropped to the band's 240x240 screen.
        assertBackgroundEnabled();
    }

    @Test
    public void customPreviewConfirmedBeforeAnyPictureInstallsTheDefaultBackground() throws Exception {
        OtaBandDialActivity activity = openDialScreen();
        activity.findViewById(R.id.dial_customs_setting_round).performClick();
        confirm();
        // The 240x240 default image of the app's assets.
        assertBackgroundEnabled();
    }

    /** MediaStore decodes the picture, as the system does (Robolectric's own gives a placeholder). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** A 400x300 photo the album hands back. */
    private static File picture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "album.jpg");
        // 400x300 is wider than tall and larger than the band's screen, so reaching 240x240 needs
        // both a crop and a scale.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static byte[] asset(Activity activity, String path) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = activity.getAssets().open(path)) {
            byte[] buffer = new byte[4096];
            // Copies the whole asset in chunks of up to 4096 bytes until read reports the end of
            // the stream.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
