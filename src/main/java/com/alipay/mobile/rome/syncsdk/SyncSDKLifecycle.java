/*
 * Ties the sync SDK's long link to device and network events through one process-wide instance.
 * onInitialize registers a connectivity receiver, a screen on/off receiver and a tunnel-change
 * listener, and onFinish undoes all three and drops the singleton, so a later getInstance starts
 * fresh. Screen off stops the link, and screen on restarts it only in the foreground; either one
 * is followed by a short-link mode check. Tunnel events arrive through update, are queued on
 * SyncExecuteTask, and are then routed to the callback of LongLinkManager2 or
 * LongLinkServiceManager depending on the new tunnel type.
 */
package com.alipay.mobile.rome.syncsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.mobile.common.transport.strategy.NetworkTunnelChangedListener;
import com.alipay.mobile.common.transport.strategy.NetworkTunnelStrategy;
import com.alipay.mobile.common.transport.strategy.TunnelChangeEventModel;
import com.alipay.mobile.rome.syncsdk.adapter.SyncMultiAppAdapter;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.service.LongLinkNetInfoReceiver;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.Observable;

public final class SyncSDKLifecycle extends ILifecycle implements NetworkTunnelChangedListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance;
     * onFinish resets it to null.
     */
    private volatile static SyncSDKLifecycle instance = null;

    public static SyncSDKLifecycle getInstance() {
        if (instance == null) {
            synchronized (SyncSDKLifecycle.class) {
                if (instance == null) {
                    instance = new SyncSDKLifecycle();
                }
            }
        }
        return instance;
    }

    private SyncSDKLifecycle() {
    }

    /**
     * Guards onInitialize and onFinish so that repeated calls of either do nothing and receivers
     * are not registered twice.
     */
    private boolean started = false;
    /**
     * Created in onInitialize and null before it and after onFinish, which is why
     * addNetInfoChangedListener drops listeners outside that window.
     */
    private LongLinkNetInfoReceiver netInfoReceiver;
    private BroadcastReceiver screenReceiver;
    /**
     * Captured once when the singleton is built and used for LongLinkServiceManager lookups, while
     * the register and unregister methods ask AppContextHelper again.
     */
    private final Context appContext = AppContextHelper.getApplicationContext();

    @Override
    public final void onInitialize() {
        if (started) {
            return;
        }
        started = true;
        registerNetInfoReceiver();
        registerScreenReceiver();
        NetworkTunnelStrategy.getInstance().addNetworkTunnelChangedListener(this);
    }

    @Override
    public final void onFinish() {
        if (!started) {
            return;
        }
        started = false;
        unregisterNetInfoReceiver();
        unregisterScreenReceiver();
        NetworkTunnelStrategy.getInstance().removeNetworkTunnelChangedListener(this);
        // Dropping the singleton means the next getInstance builds a new object whose started flag
        // is false, so a later onInitialize registers everything again.
        instance = null;
    }

    private void registerNetInfoReceiver() {
        LogUtils.i("SyncSDKLifecycle", "registerNetInfoReceiver");
        try {
            netInfoReceiver = new LongLinkNetInfoReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            AppContextHelper.getApplicationContext().registerReceiver(netInfoReceiver, filter);
        } catch (Exception e) {
            LogUtils.e("SyncSDKLifecycle", "registerNetInfoReceiver: [ Exception=" + e + " ]");
        }
    }

    private void unregisterNetInfoReceiver() {
        LogUtils.i("SyncSDKLifecycle", "unregisterActionReceiver");
        try {
            if (netInfoReceiver != null) {
                AppContextHelper.getApplicationContext().unregisterReceiver(netInfoReceiver);
                netInfoReceiver.removeAllNetInfoChangedListeners();
            }
        } catch (Exception e) {
            LogUtils.e("SyncSDKLifecycle", "unregisterActionReceiver: [ Exception=" + e + " ]");
        }
        // Cleared even when unregistering threw, so addNetInfoChangedListener stops forwarding
        // after onFinish.
        netInfoReceiver = null;
    }

    /**
     * Listeners are held by the receiver and removed in bulk on unregister; a call before
     * onInitialize or after onFinish is silently ignored.
     */
    public final void addNetInfoChangedListener(OnNetInfoChangedListener listener) {
        if (netInfoReceiver != null) {
            netInfoReceiver.addNetInfoChangedListener(listener);
        }
    }

    private void registerScreenReceiver() {
        try {
            screenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtils.i("SyncSDKLifecycle", "ScreenStatusReceiver Action=" + intent.getAction() + " [LinkType: " + LinkManager.getImpl().getTypeConsiderMMTP());
                    String action = intent.getAction();
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        AppStatusUtils.SCREEN_STATUS = AppStatusUtils.ScreenStatus.SCREEN_OFF;
                        // Screen off stops the link whatever the app's foreground state.
                        LongLinkServiceManager.getInstance(appContext).stopLink();
                    } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                        AppStatusUtils.SCREEN_STATUS = AppStatusUtils.ScreenStatus.SCREEN_ON;
                        // Screen on restarts the link only when the app is in the foreground; in
                        // the background only the screen status is updated.
                        if (AppStatusUtils.getCurrentAppStatus() == AppStatusUtils.AppStatus.FOREGROUND) {
                            MonitorSyncLink.monitor("EVENT_SCREENON_RESUME", String.valueOf(System.currentTimeMillis()), "", "");
                            LongLinkServiceManager.getInstance(appContext).startLink();
                        }
                    } else {
                        // Any other action leaves before the short-link check, so only the two
                        // screen actions reach it.
                        return;
                    }
                    // Runs after both screen off and screen on, including a screen-on in the
                    // background where no link was started.
                    SyncShortLinkModeManager.getInstance().checkShortLinkMode();
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            AppContextHelper.getApplicationContext().registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            LogUtils.e("SyncSDKLifecycle", "registerScreenListener: [ Exception=" + e + " ]");
        }
    }

    private void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            try {
                AppContextHelper.getApplicationContext().unregisterReceiver(screenReceiver);
                // Cleared only on success, so a failed unregister keeps the reference.
                screenReceiver = null;
            } catch (Exception e) {
                LogUtils.e("SyncSDKLifecycle", "unregisterScreenListener  [ Exception=" + e + " ]");
            }
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        LogUtils.d("SyncSDKLifecycle", "[update] Received a network tunnel switch event.");
        SyncExecuteTask.submit(new UpdateNetworkTunnelRunnable(data));
    }

    private void handleTunnelChange(Object data) {
        try {
            // The adapter is consulted first, so a setup without tunnel switch support ignores
            // every event before inspecting it.
            if (!SyncMultiAppAdapter.getAppDifference().supportsTunnelSwitch()) {
                LogUtils.d("SyncSDKLifecycle", "[update] " + SyncMultiAppAdapter.getAppDifference().getClass().getName() + " app does not support tunnel switch currently!");
                return;
            }
            // Payloads that are not a TunnelChangeEventModel are ignored without logging.
            if (data instanceof TunnelChangeEventModel) {
                final TunnelChangeEventModel tunnelChangeEventModel = (TunnelChangeEventModel) data;
                int newTunnelType = tunnelChangeEventModel.newTunnelType;
                LogUtils.i("SyncSDKLifecycle", "update newTunnelType=" + newTunnelType + ", current type:" + tunnelChangeEventModel.currentTunnelType);
                // A repeat of the current type is not a switch: current 2 and new 2 returns here,
                // while current 2 and new 3 goes on.
                if (tunnelChangeEventModel.currentTunnelType == tunnelChangeEventModel.newTunnelType) {
                    LogUtils.w("SyncSDKLifecycle", "update tunnel type is not changed!");
                    return;
                }
                // Recorded before dispatch, so a new type outside 1, 2 and 3 is still monitored
                // even though no callback is notified.
                MonitorSyncLink.monitor("TUNNEL_CHANGED", String.valueOf(System.currentTimeMillis()), "current:" + LinkManager.getImpl().getTypeConsiderMMTP(), "new:" + newTunnelType);

                // 通道类型 1、2 优先通知 LongLinkManager2，类型 3 优先通知 LongLinkServiceManager
                if (newTunnelType == 2 ||
                        newTunnelType == 1) {
                    notifyTunnelSwitchPreferManager();
                } else if (newTunnelType == 3) {
                    notifyTunnelSwitchPreferService();
                }
            }
        } catch (Throwable t) {
            // Any Throwable, including one from the adapter or a callback, is logged and reported
            // to LongLinkManager2 instead of escaping into the executor task.
            LogUtils.e("SyncSDKLifecycle", "update tunnel error: " + t);
            LongLinkManager2.getInstance().reportException(String.valueOf(t), "3105");
        }
    }

    /**
     * onTunnelSwitch goes to exactly one callback: LongLinkManager2's if it has one, otherwise
     * LongLinkServiceManager's. afterTunnelSwitch then goes to LongLinkServiceManager's callback
     * whenever it is set. For example, a null manager callback and service callback S gives
     * S.onTunnelSwitch and then S.afterTunnelSwitch; with both set, M gets onTunnelSwitch and S
     * gets afterTunnelSwitch.
     */
    private void notifyTunnelSwitchPreferManager() {
        LongLinkServiceManager longLinkServiceManager = LongLinkServiceManager.getInstance(appContext);
        ICommonCallback callback = LongLinkManager2.getInstance().getLongLinkCallback();
        if (callback != null) {
            callback.onTunnelSwitch();
        } else {
            callback = longLinkServiceManager.getLongLinkCallback();
            if (callback != null) {
                callback.onTunnelSwitch();
            }
        }
        callback = longLinkServiceManager.getLongLinkCallback();
        if (callback != null) {
            callback.afterTunnelSwitch();
        }
    }

    /**
     * Same as notifyTunnelSwitchPreferManager with the two managers swapped: the service callback
     * is tried first for onTunnelSwitch, and afterTunnelSwitch goes to LongLinkManager2's
     * callback.
     */
    private void notifyTunnelSwitchPreferService() {
        LongLinkServiceManager longLinkServiceManager = LongLinkServiceManager.getInstance(appContext);
        ICommonCallback callback = longLinkServiceManager.getLongLinkCallback();
        if (callback != null) {
            callback.onTunnelSwitch();
        } else {
            callback = LongLinkManager2.getInstance().getLongLinkCallback();
            if (callback != null) {
                callback.onTunnelSwitch();
            }
        }
        callback = LongLinkManager2.getInstance().getLongLinkCallback();
        if (callback != null) {
            callback.afterTunnelSwitch();
        }
    }

    /**
     * Inner class, so it keeps the lifecycle object that received the event and calls its
     * handleTunnelChange even if onFinish has since cleared the singleton.
     */
    class UpdateNetworkTunnelRunnable implements Runnable {
        private final Object tunnelEvent;

        UpdateNetworkTunnelRunnable(Object tunnelEvent) {
            this.tunnelEvent = tunnelEvent;
        }

        @Override
        public void run() {
            handleTunnelChange(tunnelEvent);
        }
    }
}
