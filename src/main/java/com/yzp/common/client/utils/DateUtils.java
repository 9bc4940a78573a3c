/*
 * Formats the current time and measures the gap between two timestamp strings. Both use one fixed
 * pattern with the US locale, so digits and separators stay the same on every device.
 */
package com.yzp.common.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date());
    }

    /** (time1 - time2) in units of unitMillis; 0 when either time can't be read. */
    public static long getTimeSpan(String time1, String time2, int unitMillis) {
        // A new formatter is made on each call, because SimpleDateFormat keeps parse state and is
        // not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        try {
            // Integer division truncates: a time1 90 seconds after time2 with unitMillis 60000
            // gives 1, and a time1 earlier than time2 gives a negative span. unitMillis must not
            // be zero. A null time string is treated like an unreadable one and yields 0.
            return (format.parse(time1).getTime() - format.parse(time2).getTime()) / unitMillis;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
