package com.sj56.hfw.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义推送通知的点击与划掉：MSG 为消息原文，ACTION 10 点击（交给通知点击处理），11 划掉
 */
public class NotificationBroadcast extends BroadcastReceiver {
    private static final String TAG = NotificationBroadcast.class.getName();
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("MSG");
        int action = intent.getIntExtra("ACTION", -1);
        try {
            UMessage msg = new UMessage(new JSONObject(message));
            if (action == ACTION_CLICK) {
                new MyUmengNotificationClickHandler().handleMessage(context, msg);
            }
            // 点击或划掉后通知都已不在
            MyNotificationService.oldMessage = null;
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "bad message: " + message, e);
        }
    }
}
