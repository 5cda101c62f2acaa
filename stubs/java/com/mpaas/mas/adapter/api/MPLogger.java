package com.mpaas.mas.adapter.api;

import android.app.Activity;
import android.util.Log;

/** Stands in for the mPaaS analytics logger (a hosted service): events are written to the log. */
public class MPLogger {
    private static final String TAG = "MPLogger";
    private static String userId;

    public static void enableAutoLog() {
        Log.i(TAG, "auto log enabled");
    }

    public static void reportLaunchTime(Activity activity) {
        Log.i(TAG, "launch " + activity.getClass().getName());
    }

    public static void reportUserLogin(String id) {
        userId = id;
        Log.i(TAG, "login " + id);
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
