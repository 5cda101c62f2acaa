package com.alipay.mobile.nebula.util;

import android.util.Log;

/**
 * Stands in for the Nebula H5 container's logger {@code H5Log} (not served): writes to the Android
 * log.
 */
public class H5Log {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
