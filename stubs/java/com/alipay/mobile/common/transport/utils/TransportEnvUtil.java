package com.alipay.mobile.common.transport.utils;

import android.content.Context;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;

/** Stands in for the mPaaS transport's environment: its context is the application the framework was set up with. */
public class TransportEnvUtil {
    public static Context getContext() {
        return QuinoxlessFramework.getApplicationContext();
    }
}
