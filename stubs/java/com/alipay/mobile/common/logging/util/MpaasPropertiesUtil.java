package com.alipay.mobile.common.logging.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stands in for the mPaaS logging module's {@code MpaasPropertiesUtil} (not served): the app's mPaaS
 * keys, read from the manifest meta-data ("appkey", "WorkspaceId"); null when not set.
 */
public class MpaasPropertiesUtil {

    public static String getAppKey(Context context) {
        return metaData(context, "appkey");
    }

    public static String getWorkSpaceId(Context context) {
        return metaData(context, "WorkspaceId");
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
