/*
 * Keeps the last reported sync state and passes each new state to every registered callback.
 * notifySyncState records the state, copies the callback set under its lock and then calls each
 * callback outside that lock. getSyncState returns whatever was last recorded.
 */
package com.alipay.mobile.rome.syncservice.state;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SyncStateManager {

    /**
     * Plain HashMap guarded by its own lock: register, unregister and the copy taken by notify
     * hold it.
     */
    private static final Map<ISyncStateCallback, ISyncStateCallback> callbacks = new HashMap<ISyncStateCallback, ISyncStateCallback>();
    /**
     * Until the first notify, getSyncState reports CONNECTING.
     */
    private static ISyncStateCallback.SyncState syncState = ISyncStateCallback.SyncState.CONNECTING;

    public static void registerCallback(ISyncStateCallback callback) {
        if (callback == null) {
            LogUtils.e("SyncStateManager", "registerSyncStateCallback: [ callback null ]");
            return;
        }
        synchronized (callbacks) {
            // Each callback is its own key, so registering the same object twice keeps one entry,
            // and a single unregister removes it.
            callbacks.put(callback, callback);
        }
        LogUtils.d("SyncStateManager", "registerSyncStateCallback: [ size=" + callbacks.size() + "]");
    }

    public static void unregisterCallback(ISyncStateCallback callback) {
        if (callback == null) {
            LogUtils.e("SyncStateManager", "unregisterSyncStateCallback: [ callback null ]");
            return;
        }
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
        LogUtils.d("SyncStateManager", "unregisterSyncStateCallback: [ size=" + callbacks.size() + "]");
    }

    public static void notifySyncState(ISyncStateCallback.SyncState syncState) {

        LogUtils.d("SyncStateManager", "onSyncState: [ syncState=" + syncState + "]");

        // The state is stored before the callbacks run, so a callback that calls getSyncState
        // already sees the new value.
        SyncStateManager.syncState = syncState;

        // Callbacks run from a copy, so one that registers or unregisters during this loop
        // takes effect from the next notify.
        List<ISyncStateCallback> snapshot;
        synchronized (callbacks) {
            snapshot = new ArrayList<ISyncStateCallback>(callbacks.keySet());
        }
        for (ISyncStateCallback tempSyncStateCallback : snapshot) {
            // Called without holding the lock, so a callback may register or unregister without
            // deadlock; the order follows HashMap iteration, not registration order.
            tempSyncStateCallback.onSyncState(syncState);
        }
    }

    public static ISyncStateCallback.SyncState getSyncState() {
        return syncState;
    }

}
