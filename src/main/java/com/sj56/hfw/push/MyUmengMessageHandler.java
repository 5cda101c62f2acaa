/*
 * Hooks into Umeng message delivery: custom messages are dropped, and notification messages get
 * the library's default handling followed by a MsgRefreshEvent on EventBus so subscribers can
 * refresh. Building the notification is left to the superclass.
 */
package com.sj56.hfw.push;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class MyUmengMessageHandler extends UmengMessageHandler {

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        super.dealWithNotificationMessage(context, uMessage);
        EventBus.getDefault().post(new MsgRefreshEvent());
        Log.e("message", uMessage.toString());
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        return super.getNotification(context, uMessage);
    }

}
