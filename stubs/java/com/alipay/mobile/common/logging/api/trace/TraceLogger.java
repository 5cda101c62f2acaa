package com.alipay.mobile.common.logging.api.trace;

/** Stands in for the mPaaS trace logger. */
public interface TraceLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void error(String tag, String msg);
}
