/*
 * Renders a ScrollView's content into a bitmap, then writes that bitmap to a fixed JPEG file in
 * the external cache and hands it to other apps through a FileProvider content URI and a share
 * chooser. The two steps are separate: a caller first takes the bitmap and then passes it to
 * shareScreen.
 */
package com.velraria.HotFit.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screenshots of a whole scroll view and sharing them as an image.
 */
public final class ScreenUtil {

    private static final String SHARE_FILE_NAME = "share_screen.jpg";

    private ScreenUtil() {
    }

    /**
     * Draws the full content of the scroll view, including the part scrolled out of sight, on a
     * white background. Returns null while the view has not been laid out.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int height = 0;
        // The children's heights, not the view's visible height, give the full content height.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        // RGB_565 uses two bytes per pixel and has no alpha, which is why the white fill is drawn
        // first; content of 1080 by 3000 takes 1080 × 3000 × 2 = 6,480,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the app's external cache directory, overwriting the last
     * share, and opens the system share sheet for it through the app's FileProvider
     * (authority packageName + ".provider"). A null bitmap is ignored.
     */
    public static void shareScreen(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return;
        }
        // Not in Pictures, where the camera screen's viewer lists the photos.
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            return;
        }
        // mkdirs makes sure the cache directory exists before the file is opened, and does nothing
        // if it already exists.
        dir.mkdirs();
        File file = new File(dir, SHARE_FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90 of 100; try-with-resources closes the stream, and a write failure
            // ends the method before any share.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
