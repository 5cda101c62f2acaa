package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import stubs.device.DeviceInput;

/**
 * Stands in for the AMap location SDK's client (its key check and positioning servers can't be
 * had). The phone's position is device input {@code location} ("LAT,LNG", optionally followed by
 * ",CITY,ADDRESS" as the SDK's servers would name the place; the latest delivered counts); a
 * request answers it on the main thread about a second later, or the SDK's failure code: 12
 * without the location permission, 13 when the phone has no position. As the SDK, it can only be
 * made once the privacy terms are shown and agreed.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static String position;

    static {
        DeviceInput.listen("location", value -> position = value);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请先调用 updatePrivacyShow 与 updatePrivacyAgree");
        }
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
        privacyShown = contains && show;
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    /**
     * The option is ignored here: each start gives a single fix, where the SDK keeps locating
     * unless once-location is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        // a fix with its address comes from the SDK's servers: about a second, as on a phone
        main.postDelayed(() -> {
            if (started && listener != null) listener.onLocationChanged(fix());
        }, 1000);
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("gps");
        String at = position;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
        } else if (at == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            location.setErrorInfo("网络定位失败，请检查设备是否插入sim卡，是否开启移动网络或开启了wifi模块");
        } else {
            String[] latLng = at.split(",", 4);
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            if (latLng.length > 2) location.setCity(latLng[2].trim());
            if (latLng.length > 3) location.setAddress(latLng[3].trim());
            location.setTime(System.currentTimeMillis());
        }
        return location;
    }
}
