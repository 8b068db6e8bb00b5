// Stand-in for the JieLi picture converter (com.jieli.bmp_convert), written from its callers in
// this app. The output format is this stand-in's own, not the band chip's.
package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns a picture file (jpg, png) into a background file for the band.
 * <p>
 * Output: the 4 ASCII bytes "RGB5", one byte with the type, width and height as 16-bit little
 * endian, then every pixel row by row as RGB565, 16-bit little endian. A 240x280 picture gives
 * 9 + 240 * 280 * 2 = 134409 bytes.
 */
public class BmpConvert {
    /** First bytes of every output file. */
    public static final byte[] MAGIC = {'R', 'G', 'B', '5'};
    /** Bytes before the pixels. */
    public static final int HEADER_SIZE = 9;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Converts inPath into outPath. The work and both listener calls run later on the main
     * looper, never inside this call.
     *
     * @param type    the band's picture type (the app passes 1 for SDK type 9, else 0); it is
     *                written into the header and does not change the pixels
     * @param inPath  the picture to read
     * @param outPath the file to write (replaced if it exists)
     */
    public void bitmapConvert(final int type, final String inPath, final String outPath, final OnConvertListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart(inPath);
                boolean ok = convert(type, inPath, outPath);
                if (listener != null) listener.onStop(ok, outPath);
            }
        });
    }

    /**
     * Drops the conversions that have not run yet.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private static boolean convert(int type, String inPath, String outPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(inPath);
        if (bitmap == null) return false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();

        byte[] out = new byte[HEADER_SIZE + pixels.length * 2];
        System.arraycopy(MAGIC, 0, out, 0, MAGIC.length);
        out[4] = (byte) type;
        out[5] = (byte) width;
        out[6] = (byte) (width >> 8);
        out[7] = (byte) height;
        out[8] = (byte) (height >> 8);
        int pos = HEADER_SIZE;
        for (int argb : pixels) {
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            out[pos++] = (byte) rgb565;
            out[pos++] = (byte) (rgb565 >> 8);
        }

        OutputStream stream = null;
        try {
            stream = new FileOutputStream(outPath);
            stream.write(out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
