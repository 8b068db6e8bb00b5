// Stand-in for com.yalantis.ucrop's UCrop: starts UCropActivity, which crops without a screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the request for a centre crop of an image to an aspect ratio and a maximum size.
 * The result comes back to onActivityResult with REQUEST_CROP; read it with getOutput, or
 * getError when the result code is RESULT_ERROR.
 */
public class UCrop {

    /**
     * The library's UCrop uses 69 for REQUEST_CROP and 96 for RESULT_ERROR. This stub's codes
     * differ, so a caller that checks for the library's numbers instead of these constants misses
     * the result.
     */
    public static final int REQUEST_CROP = 7001;
    public static final int RESULT_ERROR = 7002;

    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_DESTINATION = "crop_destination";
    static final String EXTRA_ERROR = "crop_error";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_MAX_WIDTH = "crop_max_width";
    static final String EXTRA_MAX_HEIGHT = "crop_max_height";
    static final String EXTRA_FORMAT = "crop_format";
    static final String EXTRA_QUALITY = "crop_quality";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_SOURCE, source);
        extras.putParcelable(EXTRA_DESTINATION, destination);
    }

    /** Crops the image at source and writes the result to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Width to height ratio of the crop, for example 1, 1 for a square. */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_X, x);
        extras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    /** Largest size of the result; a bigger crop is scaled down to fit. */
    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_WIDTH, width);
        extras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    /** Starts UCropActivity for result with REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    /** The written image, or null if the result holds none. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_DESTINATION);
    }

    /** The failure of a RESULT_ERROR result, or null. */
    public static Throwable getError(Intent intent) {
        return intent == null ? null : (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Output settings. The colour and shape settings are kept for the crop screen's look; this
     * crop has no screen, so only the compression format and quality change the result.
     */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_FORMAT, format.name());
        }

        /** JPEG or WEBP quality from 0 to 100. */
        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_QUALITY, quality);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("crop_toolbar_color", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("crop_status_bar_color", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("crop_toolbar_widget_color", color);
        }

        public void setDimmedLayerColor(int color) {
            bundle.putInt("crop_dimmed_layer_color", color);
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("crop_circle_dimmed_layer", circle);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("crop_hide_bottom_controls", hide);
        }
    }
}
