/*
 * Sends all JSON conversion through one shared Gson instance; Gson is thread-safe, so callers on
 * any thread can share it.
 */
package com.welririo.cx.utils;

import com.google.gson.Gson;

public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
