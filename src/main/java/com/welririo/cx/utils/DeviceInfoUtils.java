/*
 * Returns short identification strings built from android.os.Build fields and a fixed channel
 * name, with no I/O or stored state.
 */
package com.welririo.cx.utils;

import android.content.Context;
import android.os.Build;

public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /** Model and OS version, e.g. "Pixel 7/Android 14". */
    public static String getDeviceInfo(Context context) {
        return Build.MODEL + "/Android " + Build.VERSION.RELEASE;
    }

    /** The distribution channel this build is published on. */
    public static String getChannel(Context context) {
        return "official";
    }
}
