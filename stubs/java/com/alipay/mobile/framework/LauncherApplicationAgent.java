package com.alipay.mobile.framework;

import android.app.Application;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;

/**
 * Stands in for the mPaaS framework's {@code LauncherApplicationAgent} (a host): gives the
 * application the framework was set up with.
 */
public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent instance = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return instance;
    }

    public Application getApplicationContext() {
        return (Application) QuinoxlessFramework.getApplicationContext();
    }
}
