package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.device.DeviceInput;

/**
 * Stands in for the Umeng carrier one-key login (a hosted service; no carrier page is shown). The
 * carrier's token comes from device input of kind "onekey": with one, getLoginToken reports
 * success (code 600000) with that token; without one the carrier gives none and it reports a
 * failure (code 600011).
 */
public class UMVerifyHelper {
    private UMTokenResultListener listener;
    private UMAuthUIControlClickListener clickListener;
    private UMAuthUIConfig uiConfig;
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub, so no result ever reaches the token listener, whereas the real SDK
     * reports the outcome of the environment check through that listener.
     */
    public void checkEnvAvailable(int type) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The timeout and listener are ignored here, so the listener is never called, unlike the real
     * SDK, which answers the pre-fetch through it.
     */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        String token = DeviceInput.take("onekey");
        try {
            JSONObject ret = new JSONObject();
            if (token != null) {
                listener.onTokenSuccess(ret.put("code", "600000").put("token", token).toString());
            } else {
                listener.onTokenFailed(ret.put("code", "600011").put("msg", "no one-key token").toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
