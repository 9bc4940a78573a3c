/*
 * Writes usage events to logcat as one info line under the tag Statistics, in the form category:
 * event value.
 */
package com.welririo.cx.utils;

import android.content.Context;
import android.util.Log;

/**
 * Usage statistics; events are written to the log.
 */
public final class StatisticsUtil {

    private StatisticsUtil() {
    }

    public static void onEvent(Context context, String event, String value, String category) {
        Log.i("Statistics", category + ": " + event + " " + value);
    }
}
