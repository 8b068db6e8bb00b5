// Stand-in for com.yalantis.ucrop's UCropActivity: crops in onCreate without showing a screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes the source image, turns it upright by its EXIF orientation, cuts the largest centred
 * area of the asked aspect ratio, scales it down to the maximum size and writes it to the
 * destination. Finishes with RESULT_OK and the destination, or UCrop.RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_DESTINATION);
        try {
            crop(in, in.getParcelableExtra(UCrop.EXTRA_SOURCE), destination);
            // Only the output Uri is returned. The library's result also carries extras for the
            // crop's aspect ratio, image width and height and offsets, and they are absent here.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_DESTINATION, destination));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Intent in, Uri source, Uri destination) throws IOException {
        ContentResolver resolver = getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream stream = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(stream, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image " + source);
        }
        int rotation = readRotation(resolver, source);
        boolean turned = rotation == 90 || rotation == 270;
        int width = turned ? bounds.outHeight : bounds.outWidth;
        int height = turned ? bounds.outWidth : bounds.outHeight;

        float aspectX = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0);
        float aspectY = in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
        float aspect = aspectX > 0 && aspectY > 0 ? aspectX / aspectY : (float) width / height;
        int maxWidth = in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
        int maxHeight = in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);

        // Sample down by powers of two while the cropped area stays at least the maximum size.
        float cropWidth = Math.min(width, height * aspect);
        float cropHeight = cropWidth / aspect;
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && cropWidth / (sample * 2) >= maxWidth && cropHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream stream = resolver.openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(stream, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode image " + source);
        }
        Matrix upright = new Matrix();
        upright.postRotate(rotation);
        Bitmap image = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);

        int w = Math.min(image.getWidth(), Math.round(image.getHeight() * aspect));
        int h = Math.min(image.getHeight(), Math.round(w / aspect));
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h));
        }
        Matrix resize = new Matrix();
        resize.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2,
                w, h, resize, true);

        String formatName = in.getStringExtra(UCrop.EXTRA_FORMAT);
        Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = resolver.openOutputStream(destination)) {
            if (out == null || !result.compress(format, in.getIntExtra(UCrop.EXTRA_QUALITY, 90), out)) {
                throw new IOException("Cannot write image " + destination);
            }
        }
    }

    /** Clockwise degrees the image must turn to stand upright; 0 when unknown. */
    private static int readRotation(ContentResolver resolver, Uri source) {
        // Below Android N, EXIF orientation is not read, so such images keep their stored
        // orientation. The library reads EXIF on every version with its own header parser.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        try (InputStream stream = resolver.openInputStream(source)) {
            int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
