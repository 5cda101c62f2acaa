/*
 * Receives broadcast intents and moves all their handling onto SyncExecuteTask, away from the
 * receiver callback. The queued runnable matches the intent action against a fixed set of strings.
 * It either refreshes the sync config or calls the matching LongLinkEventHandle method. Actions
 * that match nothing are ignored. Any Throwable thrown while handling an event is reported to the
 * fast-diagnose monitor, sent through LinkSyncManager2.send4001 with code "3107", and logged.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

public class LongLinkEventReceiver extends BroadcastReceiver {

    public LongLinkEventReceiver() {
    }

    @Override
    public void onReceive(final Context context,final Intent intent) {
        // Logging sits in its own catch-all so that a failure there cannot stop the intent from
        // being queued.
        try {
            if (null != intent) {
                LogUtils.i("LongLinkEventReceiver", "onReceive: [ action=" + intent.getAction() + " ]");
            }
        } catch (Throwable e) {

        }
        // A null intent is still queued. The runnable returns at once for it.
        SyncExecuteTask.submit(new BroadcastEventRunnable(intent));
    }

    /**
     * Holds the intent so it can be handled later on the executor thread.
     */
    private static class BroadcastEventRunnable implements Runnable {
        private final Intent intent;
        public BroadcastEventRunnable(Intent intent){
            this.intent = intent;
        }
        @Override
        public void run() {
            if (null == this.intent) {
                return;
            }
            final String action = intent.getAction();
            LogUtils.i("LongLinkEventReceiver", "onReceive: [ action=" + action + " ]");
            try {
                // Each matched branch returns right away, so an action runs at most one handler.
                // Calling equals on the constant keeps a null action from throwing.
                if ("com.alipay.mobile.client.CONFIG_CHANGE".equals(action)) {
                    EnvConfigHelper.updateSyncConfigService();
                    return;
                } else if ("com.alipay.security.login".equals(action)) {
                    LongLinkEventHandle.getInstance().login(this.intent);
                    return;
                } else if ("com.alipay.security.cleanAccount".equals(action)) {
                    LongLinkEventHandle.getInstance().clearAccount(this.intent);
                    return;
                } else if ("com.alipay.security.logout".equals(action)) {
                    LongLinkEventHandle.getInstance().logout(this.intent);
                    return;
                } else if ("com.alipay.mobile.GESTURE_SETTING_SUCESS".equals(action)) {
                    // The gesture event is the only one monitored here rather than inside
                    // LongLinkEventHandle.
                    SyncFastDiagnose.doMonitor("event", "gesture", null);
                    LongLinkEventHandle.getInstance().gestureSuccess(this.intent);
                    return;
                } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(action)) {
                    LongLinkEventHandle.getInstance().frameworkActivityUserleavehint();
                    return;
                } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)) {
                    LongLinkEventHandle.getInstance().appBackToForeground();
                    return;
                } else if ("com.alipay.longlink.UPLINK".equals(action)) {
                    LongLinkEventHandle.getInstance().uplinkData(this.intent);
                    return;
                } else if (TextUtils.equals("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION", action)) {
                    LongLinkEventHandle.getInstance().forceLogout(this.intent);
                }
            } catch (Throwable e) {
                // Any Throwable from a handler is reported on both channels with the exception
                // text, and then logged.
                SyncFastDiagnose.doMonitor("event", "event_exp", null, String.valueOf(e), e.getMessage());
                LinkSyncManager2.getInstance().send4001(String.valueOf(e), null, null, "3107");
                LogUtils.e("LongLinkEventReceiver", "onReceive: [ TException=" + e + " ]");
            }
        }
    }

}
