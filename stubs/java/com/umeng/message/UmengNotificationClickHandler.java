package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

/**
 * Stands in for the Umeng push click handler: the message's {@code after_open} chooses what a tap
 * does (go_app, go_url, go_activity, go_custom).
 */
public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
        String open = msg.after_open == null ? "go_app" : msg.after_open;
        switch (open) {
            case "go_url":
                openUrl(context, msg);
                break;
            case "go_activity":
                openActivity(context, msg);
                break;
            case "go_custom":
                dealWithCustomAction(context, msg);
                break;
            default:
                launchApp(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openUrl(Context context, UMessage msg) {
        String url = msg.getRaw().optJSONObject("body") == null ? null : msg.getRaw().optJSONObject("body").optString("url", null);
        if (url == null) return;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openActivity(Context context, UMessage msg) {
        String activity = msg.getRaw().optJSONObject("body") == null ? null : msg.getRaw().optJSONObject("body").optString("activity", null);
        if (activity == null) return;
        context.startActivity(new Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
