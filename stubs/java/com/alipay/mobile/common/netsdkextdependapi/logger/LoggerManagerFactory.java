package com.alipay.mobile.common.netsdkextdependapi.logger;

import android.util.Log;

/** Stands in for the mPaaS network SDK's logger factory: the default logger writes to the Android log. */
public class LoggerManagerFactory {
    private static final LoggerManagerFactory instance = new LoggerManagerFactory();
    private final LoggerManager defaultBean = new LoggerManager() {
        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        @Override
        public void error(String tag, String msg, Throwable e) {
            Log.e(tag, String.valueOf(msg), e);
        }
    };

    public static LoggerManagerFactory getInstance() {
        return instance;
    }

    public LoggerManager getDefaultBean() {
        return defaultBean;
    }
}
