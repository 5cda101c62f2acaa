package com.alipay.mobile.common.transport.utils;

import android.util.Log;

/**
 * Stands in for the mPaaS network module's {@code LogCatUtil} (not served): writes to the Android
 * log.
 */
public class LogCatUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
