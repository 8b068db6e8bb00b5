/*
 * Turns millisecond timestamps into text through Util.getDate, for either a long or a Date, and
 * parses text back into milliseconds with a formatter built for the default locale.
 */
package com.velraria.HotFit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between millisecond timestamps and text, in the default time zone.
 */
public final class DateUtil {

    private DateUtil() {
    }

    public static String getDateToString(long milliseconds, String pattern) {
        return Util.getDate(milliseconds, pattern);
    }

    /**
     * The date must not be null; only its millisecond value is passed on.
     */
    public static String getDateToString(Date date, String pattern) {
        return Util.getDate(date.getTime(), pattern);
    }

    /**
     * Milliseconds since the epoch, or 0 when the text does not match the pattern.
     */
    public static long getStringToDate(String dateString, String pattern) {
        // A new formatter is built on every call, since SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
