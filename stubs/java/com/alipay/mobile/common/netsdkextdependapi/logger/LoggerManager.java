package com.alipay.mobile.common.netsdkextdependapi.logger;

/** Stands in for the mPaaS network SDK's logger interface. */
public interface LoggerManager {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable e);
}
