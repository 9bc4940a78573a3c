/*
 * Wraps the running application's SharedPreferences file sp_data behind one shared instance. Each
 * call fetches the preferences again, so it needs NEWSApplication.getInstance() to return the
 * application.
 */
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

    /** Stores a collection as a string set, anything else as its string. */
    public void put(String key, Object value) {
        if (value instanceof Collection) {
            // Elements are turned into strings and put in a HashSet, so duplicates collapse and
            // order is lost, e.g. [1, "1", 2] is stored as {"1", "2"}.
            Set<String> set = new HashSet<>();
            for (Object o : (Collection<?>) value) {
                set.add(String.valueOf(o));
            }
            prefs().edit().putStringSet(key, set).apply();
        } else {
            // A null value stores null, which SharedPreferences treats as removing the key.
            putString(key, value == null ? null : value.toString());
        }
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs().getStringSet(key, defValue);
    }
}
