/*
 * Checks whether any system location provider is on, and opens the system location settings
 * screen.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class HfwLocationUtils {

    /**
     * 系统定位服务（GPS或网络定位）是否打开
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either provider alone is enough. Both off, or no LocationManager, gives false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 打开系统定位设置页
     */
    public static void goToOpenGps(Activity activity) {
        // The settings screen is started without requesting a result, so any recheck has to happen
        // once the activity is shown again.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
