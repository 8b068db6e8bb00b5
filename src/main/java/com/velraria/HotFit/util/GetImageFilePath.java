/*
 * Reads the app-specific external Pictures folder of BaseApplication, sorts its entries by
 * modification time and keeps the absolute paths of the photo and video files.
 */
package com.velraria.HotFit.util;

import android.os.Environment;

import com.velraria.HotFit.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the photos and videos that the app's camera screen saves (its external Pictures folder).
 */
public final class GetImageFilePath {

    private GetImageFilePath() {
    }

    /**
     * Absolute paths of the .jpg and .mp4 files, oldest first, so the newest is last. Returns null
     * when the folder cannot be read.
     */
    public static ArrayList<String> getFilePath() {
        File dir = BaseApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable, and listFiles gives
        // null on an I/O error; an empty folder instead yields an empty list.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        // Sorting happens before filtering; Arrays.sort on objects is stable, so files with equal
        // times keep the order of the listing.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            // Lower-casing makes the extension check case-insensitive, so IMG.JPG and clip.MP4
            // count; directories are skipped by isFile.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".mp4"))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
