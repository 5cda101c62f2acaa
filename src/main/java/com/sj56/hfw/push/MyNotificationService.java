/*
 * Builds and posts a system notification for a push message, wiring click and dismiss to
 * broadcasts to NotificationBroadcast that carry the raw message. showNotification cancels all of
 * the app's existing notifications first, so at most one from this path is visible, and it
 * remembers the message in the static oldMessage.
 */
package com.sj56.hfw.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sj56.hfw.R;
import com.umeng.message.entity.UMessage;

import java.util.Random;

public class MyNotificationService {
    private static final String TAG = UmengNotificationService.class.getName();
    private final Context context;
    public static UMessage oldMessage = null;

    public MyNotificationService(Context context) {
        this.context = context;
    }

    public Notification showNotification(UMessage msg) {
        Random random = new Random(System.nanoTime());
        // A random id seeded from the clock, so each post gets a fresh id instead of replacing an
        // earlier one by id.
        int notifyId = random.nextInt();
        this.oldMessage = msg;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_integral_duihuan)
                .setAutoCancel(true);
        Notification notification = builder.getNotification();
        PendingIntent mClickPendingIntent = getClickPendingIntent(context, msg);
        PendingIntent mDismissPendingIntent = getDismissPendingIntent(context, msg);
        notification.deleteIntent = mDismissPendingIntent;
        notification.contentIntent = mClickPendingIntent;
        notificationManager.notify(notifyId, notification);

        return notification;
    }


    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent clickIntent = new Intent();
        clickIntent.setClass(context, NotificationBroadcast.class);
        clickIntent.putExtra("MSG", msg.getRaw().toString());
        clickIntent.putExtra("ACTION", 10);
        // Click and dismiss intents count as equal for PendingIntent matching because extras are
        // ignored, so they need distinct request codes. The dismiss code adds one to its clock
        // reading, so the two differ even when read in the same millisecond. FLAG_CANCEL_CURRENT
        // replaces any earlier pending intent with the same code.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return clickPendingIntent;
    }


    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent dismissIntent = new Intent();
        dismissIntent.setClass(context, NotificationBroadcast.class);
        dismissIntent.putExtra("MSG", msg.getRaw().toString());
        // Differs from the click intent only in the ACTION extra, 11 instead of 10, and in its
        // request code.
        dismissIntent.putExtra("ACTION", 11);
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis() + 1, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return dismissPendingIntent;
    }
}
