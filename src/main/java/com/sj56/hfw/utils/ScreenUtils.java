/*
 * Reads the screen's pixel size from display metrics and converts between dp and px, rounding to
 * an int.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to the nearest int: 50 px at
        // density 3 gives 16.67 + 0.5, which becomes 17.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        // Same as dip2px with the arguments swapped; for example, 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28.
        return dip2px(dpValue, context);
    }
}
