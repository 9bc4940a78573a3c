package com.welririo.cx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welririo.cx.NEWSApplication;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * App-wide key/value store on the running application's SharedPreferences.
 */
public class SpUtils {

    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return NEWSApplication.getInstance().getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    /** Stores strings, booleans, numbers, and collections as string sets. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Collection) {
            Set<String> set = new HashSet<>();
            for (Object o : (Collection<?>) value) {
                set.add(String.valueOf(o));
            }
            editor.putStringSet(key, set);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs().getStringSet(key, defValue);
    }
}
