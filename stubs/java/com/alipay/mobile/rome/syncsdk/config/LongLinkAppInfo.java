package com.alipay.mobile.rome.syncsdk.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.umeng.ut.device.UTDevice;

/**
 * Stands in for the sync SDK's long-link app info (not in the tree): the main app name is the
 * package of the app the framework was set up with, the device id its per-install device id, and
 * the user id the one the long link was last told of (null when none), the product version the
 * app's version name.
 */
public final class LongLinkAppInfo {
    private static final LongLinkAppInfo instance = new LongLinkAppInfo();
    private volatile String userId;

    public static LongLinkAppInfo getInstance() {
        return instance;
    }

    public String getMainAppName() {
        Context context = QuinoxlessFramework.getApplicationContext();
        return context == null ? null : context.getPackageName();
    }

    /** The app the sync data is for: the main app here. */
    public String getAppName() {
        return getMainAppName();
    }

    /** The app's version name, null when unknown. */
    public String getProductVersion() {
        Context context = QuinoxlessFramework.getApplicationContext();
        if (context == null) return null;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceId() {
        Context context = QuinoxlessFramework.getApplicationContext();
        return context == null ? null : UTDevice.getUtdid(context);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
