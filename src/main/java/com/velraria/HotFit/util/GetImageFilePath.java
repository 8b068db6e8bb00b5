package com.velraria.HotFit.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the photos and videos in the phone's camera folder (DCIM/Camera).
 */
public final class GetImageFilePath {

    private GetImageFilePath() {
    }

    /**
     * Absolute paths of the .jpg and .mp4 files, oldest first, so the newest is last. Returns null
     * when the folder cannot be read.
     */
    public static ArrayList<String> getFilePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".mp4"))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
