package com.alipay.tianyan.mobilesdk;

import com.alipay.mobile.framework.app.ui.ActivityHelper;

import stubs.device.Settings;

/**
 * Stands in for the mPaaS Tianyan monitor status (a hosted config and monitor): a config value is
 * the setting {@code config.KEY} (see {@link Settings}), unset gives the caller's default; the
 * monitor counts the app as in the background when its process is not in the foreground.
 */
public class TianyanLoggingStatus {
    public static String getConfigValueByKey(String key, String defaultValue) {
        String value = Settings.get("config." + key);
        return value != null ? value : defaultValue;
    }

    public static boolean isMonitorBackground() {
        return ActivityHelper.isBackgroundRunning();
    }
}
