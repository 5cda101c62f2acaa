package com.alipay.mobile.framework.app.ui;

import android.app.ActivityManager;

/**
 * Stands in for the mPaaS framework's activity helper (a host): the app runs in the background when
 * its process is not of foreground importance.
 */
public class ActivityHelper {
    public static boolean isBackgroundRunning() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
