package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import stubs.device.DeviceInput;

/**
 * Stands in for the Aliyun ZIM face check (a hosted service with its own camera screen, not shown
 * here). The device's meta info describes this device; the outcome of a check is device input of
 * kind "zimface" (the result code the service gives, e.g. 1000 when the face was checked); with
 * none, the check counts as interrupted (1003).
 */
public class ZIMFacade {
    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        try {
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }
            return new JSONObject().put("deviceType", "android").put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE).put("appName", context.getPackageName())
                    .put("appVersion", version).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        String code = DeviceInput.take("zimface");
        ZIMResponse response = new ZIMResponse();
        response.code = code == null ? 1003 : Integer.parseInt(code.trim());
        response.reason = code == null ? "interrupted" : "certifyId " + certifyId;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
