package com.alipay.ma;

import android.util.Log;

/**
 * Stands in for the scan engine's logger {@code com.alipay.ma.MaLogger} (not served): writes to the
 * Android log.
 */
public class MaLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
