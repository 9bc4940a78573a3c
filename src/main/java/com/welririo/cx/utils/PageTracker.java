/*
 * Holds process-wide static state and no logic: both page fields start null, pageNames starts
 * empty, and none of them is synchronized.
 */
package com.welririo.cx.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Which page the user is on and came from, by the page names of the screens that have one.
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static String currentPage;
    public static String previousPage;

    /** Page name by fully qualified class name. */
    public static final Map<String, String> pageNames = new HashMap<>();
}
