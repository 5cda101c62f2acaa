/*
 * Turns view-tracking calls into named events carrying a view, a force-recognize flag and optional
 * string extras. Both public entry points end in sendViewEvent with their own fixed event id.
 * ViewEventTask bundles the same four values as a Runnable, so they can be handed to a thread
 * later.
 */
package com.alipay.mobile.scansdk.tracking;

import android.view.View;

import java.util.Map;

public class ViewFrameTracker {
    private static final String TAG = "Scan";

    /**
     * Captures its four values at construction time, so later changes to the caller's variables do
     * not reach it.
     */
    private static class ViewEventTask implements Runnable {
        private View view;
        private boolean forceRecognize;
        private Map<String, String> extras;
        private String eventName;

        public ViewEventTask(final String eventName, final View view, final boolean forceRecognize, final Map<String, String> extras) {
            this.eventName = eventName;
            this.view = view;
            this.forceRecognize = forceRecognize;
            this.extras = extras;
        }

        @Override
        public void run() {

        }
    }

    /**
     * Passes the caller's flag through and sends no extras.
     */
    public static void trackView(final View view, final boolean forceRecognize) {
        sendViewEvent("a48.b136.c2826.d146340", view, forceRecognize, null);
    }

    /**
     * Uses its own event id and goes through trackViewEvent, which always sets forceRecognize to
     * false.
     */
    public static void trackViewDefault(final View view) {
        trackViewEvent("a48.b136.c2826.d146341", view);
    }

    private static void trackViewEvent(final String eventName, final View view) {
        sendViewEvent(eventName, view, false, null);
    }

    private static void sendViewEvent(final String eventName, final View view, final boolean forceRecognize, final Map<String, String> extras) {

    }
}
