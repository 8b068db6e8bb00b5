// Stand-in for the JieLi FAT file library's helpers (com.jieli.jl_fatfs), written from its callers
// in this app.
package com.jieli.jl_fatfs.utils;

import java.util.Locale;

/**
 * Path and error-code helpers for the band's FAT file system.
 */
public class FatUtil {
    /** The operation succeeded. */
    public static final int ERR_NONE = 0;
    /** The phone-side file could not be read, or the band is not connected. */
    public static final int ERR_IO = 1;
    /** The band has not enough free space for the file. */
    public static final int ERR_NO_SPACE = 20;

    private FatUtil() {
    }

    /**
     * Path a file gets on the band: its name, upper-cased, in the root directory. FAT names are
     * not case-sensitive, so "/watch1" and "/WATCH1" are the same file.
     * Example: ".../Dial/240x280/watch01/watch1" gives "/WATCH1".
     */
    public static String getFatFilePath(String filePath) {
        if (filePath == null) return null;
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        return "/" + name.toUpperCase(Locale.ROOT);
    }

    /**
     * Text for a code reported by OnFatFileProgressListener.onStop.
     */
    public static String getFatFsErrorCodeMsg(int code) {
        switch (code) {
            case ERR_NONE:
                return "OK";
            case ERR_IO:
                return "I/O error";
            case ERR_NO_SPACE:
                return "Not enough space";
            default:
                return "Unknown error " + code;
        }
    }
}
