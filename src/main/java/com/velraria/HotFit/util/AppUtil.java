/*
 * Static helpers: a pass-through to Util's status mapping, an asset-to-file copy, and a wait for a
 * file whose size has settled.
 */
package com.velraria.HotFit.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App file helpers and the watch connection-status mapping.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * Same mapping as Util.convertWatchConnectStatus.
     */
    public static int convertWatchConnectStatus(int status) {
        return Util.convertWatchConnectStatus(status);
    }

    /**
     * Copies an asset to dirPath/fileName, creating the directory and overwriting any old file.
     * A failure is only logged.
     */
    public static void copy(Context context, String assetPath, String dirPath, String fileName) {
        File dir = new File(dirPath);
        dir.mkdirs();
        // Try-with-resources closes both streams even when the copy fails part way, which can
        // leave a partial file behind.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Copies in 8192-byte chunks until read returns -1 at the end of the asset.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits, up to about one second, until the file's size stops changing, so a file still being
     * written is not read half done. Throws FileNotFoundException if the file is not there.
     */
    public static void checkFileWritingOn(String path) throws FileNotFoundException, InterruptedException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        long size = file.length();
        // Twenty checks 50 ms apart give the one-second limit.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            long newSize = file.length();
            // Two equal readings 50 ms apart count as done only when nonzero, so an empty file
            // keeps it waiting.
            if (newSize == size && newSize > 0) {
                return;
            }
            // If the size is still moving after the last check, the method returns anyway without
            // throwing.
            size = newSize;
        }
    }
}
