package com.alipay.mobile.rome.syncsdk.zlink2;

/**
 * Stands in for the sync SDK's long-link manager (the long link can't be had here): keeps the
 * dynamic biz config switch that the config hands it.
 */
public class LongLinkManager2 {
    private static final LongLinkManager2 instance = new LongLinkManager2();
    private volatile boolean dynamicBizConfig = true;

    public static LongLinkManager2 getInstance() {
        return instance;
    }

    public void dynamicBizConfigSwitchChanged(boolean on) {
        dynamicBizConfig = on;
    }

    public boolean isDynamicBizConfig() {
        return dynamicBizConfig;
    }
}
