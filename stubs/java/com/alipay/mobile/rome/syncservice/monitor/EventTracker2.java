package com.alipay.mobile.rome.syncservice.monitor;

import android.util.Log;

/** Stands in for the sync SDK's event tracker (a hosted log, not in the tree): events go to the Android log. */
public class EventTracker2 {
    public static void trackEvent(String event, String time, String detail, String linkType) {
        Log.i("EventTracker2", event + "|" + time + "|" + detail + "|" + linkType);
    }
}
