package com.alipay.mobile.framework.quinoxless;

/** Stands in for the mPaaS Quinoxless framework's init callback (called once the framework is up). */
public interface IInitCallback {
    void onPostInit();
}
