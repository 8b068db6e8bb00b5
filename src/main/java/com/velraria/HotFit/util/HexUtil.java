package com.velraria.HotFit.util;

import java.nio.charset.StandardCharsets;

/**
 * Reads numbers and text out of the hex strings the band sends.
 */
public final class HexUtil {

    private HexUtil() {
    }

    /**
     * Big-endian hex to int. Up to 8 digits; "FFFFFFFF" gives -1, as a 32-bit field would.
     */
    public static int hexStr2Int(String hex) {
        return (int) Long.parseLong(hex, 16);
    }

    /**
     * Big-endian hex to long, for unsigned 32-bit counters such as steps.
     */
    public static long hexStrLong(String hex) {
        return Long.parseLong(hex, 16);
    }

    /**
     * Hex bytes to ASCII text, dropping 00 padding bytes. "56312E30" gives "V1.0".
     */
    public static String hexStr2Ascii(String hex) {
        byte[] bytes = Util.decodeHexString(hex);
        return new String(bytes, StandardCharsets.US_ASCII).replace("\u0000", "");
    }
}
