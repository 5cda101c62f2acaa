package com.umeng.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import stubs.device.DeviceInput;

/**
 * Stands in for the Umeng push agent (a hosted service). Registering gives this install a device
 * token (kept in the app's preferences). A push arrives as device input of kind "push" (the
 * message JSON, see {@link UMessage}; {@code display_type} "notification" or "custom") and is
 * handed to the message handler on the main thread; a tap on its notification opens {@link ClickActivity},
 * which hands it to the click handler.
 */
public class PushAgent {
    /** Declared as in push SDK 6.2.0 and later: the served common SDK looks for it to accept the push SDK. */
    private static boolean isZyb;
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /**
     * Always answers onSuccess here and never onFailure, unlike the hosted service, where
     * registration can fail.
     */
    public void register(UPushRegisterCallback callback) {
        android.content.SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
        Handler main = new Handler(Looper.getMainLooper());
        DeviceInput.listen("push", json -> main.post(() -> arrive(json)));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    /**
     * Does nothing here; the real agent reports the app start to the service.
     */
    public void onAppStart() {
    }

    private void arrive(String json) {
        try {
            JSONObject raw = new JSONObject(json);
            UMessage msg = new UMessage(raw);
            if ("custom".equals(raw.optString("display_type"))) messageHandler.dealWithCustomMessage(context, msg);
            else messageHandler.dealWithNotificationMessage(context, msg);
        } catch (JSONException e) {
            Log.e("PushAgent", "bad push message: " + json, e);
        }
    }

    /**
     * Opened by the tap on a push notification (as the push SDK's click activity): hands the message to the
     * click handler with itself as the context the handler starts screens from, then closes.
     */
    public static class ClickActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                getInstance(this).clickHandler.handleMessage(this, new UMessage(new JSONObject(getIntent().getStringExtra("MSG"))));
            } catch (JSONException e) {
                Log.e("PushAgent", "bad push message", e);
            }
            finish();
        }
    }
}
