package com.alipay.mobile.android.security.upgrade.service;

import android.content.Context;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;

import java.io.File;

/** Stands in for the mPaaS upgrade package store: a version's apk lives in the app's cache. */
public class UpdatePackageManager {
    private static final UpdatePackageManager INSTANCE = new UpdatePackageManager();

    public static UpdatePackageManager getInstance() {
        return INSTANCE;
    }

    public String getUpgradeApkFilePath(String version) {
        Context context = QuinoxlessFramework.getApplicationContext();
        return new File(new File(context.getCacheDir(), "upgrade"), version + ".apk").getPath();
    }
}
