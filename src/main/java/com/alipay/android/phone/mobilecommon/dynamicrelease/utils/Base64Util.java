/*
 * Converts strings to and from no-wrap Base64 of their UTF-8 bytes. Both methods return def for
 * null or empty input, or when conversion throws, after logging the error.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class Base64Util {
    private static final String TAG = "Base64Util";

    public static String getBase64(String str, String def) {
        String ret = def;
        if (!TextUtils.isEmpty(str)) {
            try {
                ret = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return ret;
    }

    public static String getFromBase64(String str, String def) {
        String ret = def;
        if (!TextUtils.isEmpty(str)) {
            try {
                // Input that is not valid Base64 makes decode throw, so def is returned.
                ret = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        return ret;
    }
}
