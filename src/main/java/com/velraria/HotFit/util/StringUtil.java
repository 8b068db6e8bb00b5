/*
 * Holds one static blank-text check; the private constructor keeps the class from being
 * instantiated.
 */
package com.velraria.HotFit.util;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        // trim() strips leading and trailing characters up to U+0020, so "  \t " counts as blank.
        return str == null || str.trim().isEmpty();
    }
}
