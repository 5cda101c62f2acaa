/*
 * Runs one high-accuracy AMap location fix and posts the result through EventBusUtil. initLocation
 * sets both privacy flags on the SDK and then builds a fresh client for each call. If that
 * construction throws, a synthesized failed AMapLocation is delivered instead, so subscribers
 * still get one event. Otherwise the listener stops and destroys its own client before handing the
 * fix to deliver. deliver picks the event key and payload from type.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sj56.hfw.data.models.hourly.website.CurrentGpsInfoBean;

/**
 * 高德单次定位。结果用 EventBusUtil 发出：
 * type 1~4 发到 "location_lat_lng_" + type，内容为 AMapLocation（errorCode 0 为成功）；
 * type 5~7 为上报GPS点，发到 "location_lat_lng_5"，内容为 CurrentGpsInfoBean（fromPage 即 type）。
 */
public class GaodeMapLocationUtils {

    /**
     * Created lazily in getInstance; the object keeps no location state of its own.
     */
    private static GaodeMapLocationUtils instance;

    private GaodeMapLocationUtils() {
    }

    /**
     * Synchronized so that concurrent first calls end up sharing one instance.
     */
    public static synchronized GaodeMapLocationUtils getInstance() {
        if (instance == null) {
            instance = new GaodeMapLocationUtils();
        }
        return instance;
    }

    public void initLocation(int type, Activity activity) {
        Context context = activity.getApplicationContext();
        // Both privacy flags are set before the client is constructed; the constructor below is
        // wrapped because it can throw.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            // The synthesized failure keeps the AMapLocation shape for types 1 to 4. For type 5
            // and above, deliver turns it into a bean with locationSuccess false.
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
            failed.setErrorInfo(e.getMessage());
            deliver(type, failed);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is requested, so the listener below fires once and tears the client down.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is stopped and destroyed inside its own callback, which captured the
            // local reference, so nothing else reuses it.
            client.stopLocation();
            client.onDestroy();
            deliver(type, location);
        });
        client.startLocation();
    }

    private void deliver(int type, AMapLocation location) {
        // Example: type 6 posts a bean with fromPage 6 to "location_lat_lng_5", and type 3 posts
        // the raw location to "location_lat_lng_3". Zero or negative types also take the else
        // branch, giving for example "location_lat_lng_0".
        if (type >= 5) {
            CurrentGpsInfoBean bean = new CurrentGpsInfoBean();
            bean.setFromPage(type);
            // A null location or any nonzero errorCode counts as failure, and latitude and
            // longitude are then left unset.
            boolean success = location != null && location.getErrorCode() == 0;
            bean.setLocationSuccess(success);
            if (success) {
                bean.setLatitude(location.getLatitude());
                bean.setLongitude(location.getLongitude());
            }
            EventBusUtil.post("location_lat_lng_5", bean);
        } else {
            EventBusUtil.post("location_lat_lng_" + type, location);
        }
    }
}
