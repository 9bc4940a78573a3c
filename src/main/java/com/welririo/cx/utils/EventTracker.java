/*
 * Formats tracking events into single info-level log lines under the tag EventTracker; onEvent
 * appends the label at the end.
 */
package com.welririo.cx.utils;

import android.content.Context;
import android.util.Log;

/**
 * Event tracking; events are written to the log.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(Context context, String event, String value, String category) {
        // Concatenation turns null arguments into "null", e.g. category null, event "open" and
        // value "1" log "null: open 1".
        Log.i("EventTracker", category + ": " + event + " " + value);
    }

    public static void onEvent(Context context, String event, String value, String label, String category) {
        Log.i("EventTracker", category + ": " + event + " " + value + " " + label);
    }
}
