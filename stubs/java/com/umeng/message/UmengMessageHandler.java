package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.umeng.message.entity.UMessage;

/**
 * Stands in for the Umeng push message handler: a notification message is shown as a system
 * notification (tapping it hands the message to the click handler through {@link PushAgent});
 * a custom message goes to dealWithCustomMessage.
 */
public class UmengMessageHandler {
    static final String CHANNEL_ID = "1";

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        ApplicationInfo info = context.getApplicationInfo();
        Intent click = new Intent(context, PushAgent.ClickActivity.class).putExtra("MSG", msg.getRaw().toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setSmallIcon(info.icon != 0 ? info.icon : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .setContentIntent(android.app.PendingIntent.getActivity(context, (int) System.nanoTime(), click,
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }
}
