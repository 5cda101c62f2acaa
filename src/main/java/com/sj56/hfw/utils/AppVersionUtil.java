package com.sj56.hfw.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /**
     * 获取当前版本号名称，取不到时为空串
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
