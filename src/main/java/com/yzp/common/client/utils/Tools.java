/*
 * Stateless helpers used across screens. The only state they touch is the device-id preference and
 * the login info held by LocalDataManager, which the uid and token getters read fresh on every
 * call.
 */
package com.yzp.common.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import com.yzp.common.client.bean.LoginEntity;
import com.yzp.common.client.data.LocalDataManager;

import java.util.UUID;

public final class Tools {

    private Tools() {
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getUidorNull() {
        // Null when no login info is stored.
        LoginEntity login = LocalDataManager.getInstance().getLoginInfo();
        return login == null ? null : login.getUid();
    }

    public static String getTokenorNull() {
        LoginEntity login = LocalDataManager.getInstance().getLoginInfo();
        return login == null ? null : login.getToken();
    }

    public static boolean isEmptyString(String s) {
        // Whitespace-only strings count as empty, so "  " returns true.
        return s == null || s.trim().length() == 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both mean not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getStatusHeight(Context context) {
        // The status bar height is looked up by its platform resource name; the result is 0 if
        // that resource does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark status bar icons for a light page, light ones otherwise (API 23+). */
    public static void changeStatusBarTextColor(Activity activity, boolean dark) {
        // Below API 23 the light-status-bar flag does not exist, so nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared; all other system UI flags are kept.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
