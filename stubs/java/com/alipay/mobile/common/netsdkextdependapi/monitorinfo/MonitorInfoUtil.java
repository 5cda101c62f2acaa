package com.alipay.mobile.common.netsdkextdependapi.monitorinfo;

import android.util.Log;

import java.util.Map;

/** Stands in for the mPaaS network SDK's monitor reporter (a hosted log service): records go to the Android log. */
public class MonitorInfoUtil {
    public static void record(MonitorLoggerModel model) {
        Log.i("MonitorInfo", String.valueOf(model));
    }

    public static void recordUnavailable(String bizType, String region, String msg, Map<String, String> extParams) {
        Log.w("MonitorInfo", "unavailable " + bizType + "|" + region + "|" + msg + (extParams == null ? "" : "|" + extParams));
    }
}
