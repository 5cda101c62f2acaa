package com.alipay.mobile.common.logging.api;

import android.util.Log;

import com.alipay.mobile.common.logging.api.trace.TraceLogger;

/** Stands in for the mPaaS logger factory: the trace logger writes to the Android log. */
public class LoggerFactory {
    private static final TraceLogger TRACE = new TraceLogger() {
        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    };

    public static TraceLogger getTraceLogger() {
        return TRACE;
    }
}
