package com.alipay.mobile.common.netsdkextdependapi.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;

/** Stands in for the mPaaS network SDK's app info: debuggable is the app's own manifest flag. */
public class AppInfoUtil {
    public static boolean isDebuggable() {
        Context context = QuinoxlessFramework.getApplicationContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
