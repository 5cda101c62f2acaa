/*
 * Decides by API level whether immersive status-bar layout is possible, and measures the status
 * bar height. isSupported returns the result of the latest enableImmersion call and stays false
 * until that method has run.
 */
package com.alipay.mobile.scansdk.tracking;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.bqcscanservice.Logger;

public class ImmersionSupport {

    public static final String TAG = "ImmersionUtils";

    public static final String KEY_SUPPORT_IMMERSION = "scan_support_immersion";

    private static boolean supported;


    public static boolean enableImmersion() {
        if (Build.VERSION.SDK_INT >= 21) {
            supported = true;
            return true;
        } else {
            supported = false;
            return false;
        }

    }


    public static boolean isSupported() {
        return supported;
    }

    /**
     * Reads the platform status_bar_height dimension; if it is missing or smaller than 3 pixels,
     * falls back to 30 dip converted to pixels by DensityUtil.dip2px.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            Logger.d(TAG, "getStatusBarHeight1 ", statusBarHeight);
        }
        if (statusBarHeight < 3) {
            //取得的值异常时使用默认高度
            statusBarHeight = 30;
            statusBarHeight = DensityUtil.dip2px(context, statusBarHeight);
            Logger.d(TAG, "getStatusBarHeight2 ", statusBarHeight);
        }
        return statusBarHeight;
    }
}
