/*
 * Measures the bottom navigation bar as the gap between the display's real pixel height and the
 * height the display reports for the app. It also reads the installed app's version name from the
 * package manager. Both helpers are static and keep no state.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class VirtualkeyboardHeight {

    /**
     * 获取底部虚拟按键栏的高度：整个屏幕高度减去应用可用高度，没有时为0
     */
    public static int getBottomStatusHeight(Activity activity) {
        // getDpi returns the full physical height, system bars included. For example, a real
        // height of 2340 and a reported height of 2214 give 126. Math.max keeps the result at 0 or
        // more when the two heights match.
        int totalHeight = getDpi(activity);
        int contentHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        return Math.max(totalHeight - contentHeight, 0);
    }

    private static int getDpi(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取本地软件版本号名称
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            localVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the initial value assigned above is returned.
            e.printStackTrace();
        }
        return localVersion;
    }
}
