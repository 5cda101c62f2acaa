package com.sj56.hfw.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到推送消息（启动Intent的 body 为消息json）时用 MyNotificationService 显示为自定义通知
 */
public class UmengNotificationService extends Service {
    private static final String TAG = UmengNotificationService.class.getName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body != null) {
            try {
                new MyNotificationService(this).showNotification(new UMessage(new JSONObject(body)));
            } catch (JSONException e) {
                Log.e(TAG, "bad message: " + body, e);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
