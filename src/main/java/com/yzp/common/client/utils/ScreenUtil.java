/*
 * Sizes views as fractions of the screen width and reads or sets brightness. Both height setters
 * go through setHeight.
 */
package com.yzp.common.client.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Banners are 2:5 of the screen width. */
    public static void setBanner(Context context, View banner) {
        // A width of 1080 px gives a height of 432 px; multiplying before dividing keeps the
        // rounding to one step.
        setHeight(banner, context.getResources().getDisplayMetrics().widthPixels * 2 / 5);
    }

    /** A one-picture ad strip is 1:4 of the screen width. */
    public static void setOneAdHeightPhoto(Context context, View photo) {
        // A width of 1080 px gives 270 px.
        setHeight(photo, context.getResources().getDisplayMetrics().widthPixels / 4);
    }

    private static void setHeight(View view, int height) {
        // The view must already carry layout params, as one inflated into a parent does. The
        // params are set back so the new height triggers a fresh layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /** The system brightness, 0..255. */
    public static int getScreenBrightness(Context context) {
        // Returns 125 when the setting cannot be found.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /** Sets this window's brightness, 0..255. */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Values below 1 become 1, so 0 gives 1/255 rather than a fully dark window, and 128 gives
        // about 0.5. Only this window changes, not the system setting.
        lp.screenBrightness = Math.max(brightness, 1) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
