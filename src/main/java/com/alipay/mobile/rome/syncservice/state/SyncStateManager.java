package com.alipay.mobile.rome.syncservice.state;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last sync state and passes each change to registered callbacks. The map is used as an
 * identity set, so registering one callback twice adds it only once.
 */
public final class SyncStateManager {

    /**
     * Plain HashMap with no locking: register, unregister and notify must not run at the same
     * time, or iteration can fail.
     */
    private static final Map<ISyncStateCallback, ISyncStateCallback> callbacks = new HashMap<ISyncStateCallback, ISyncStateCallback>();
    /**
     * Starts as CONNECTING until the first notify call.
     */
    private static ISyncStateCallback.SyncState syncState = ISyncStateCallback.SyncState.CONNECTING;

    public static void registerCallback(ISyncStateCallback callback) {
        if (callback == null) {
            LogUtils.e("SyncStateManager", "registerSyncStateCallback: [ callback null ]");
            return;
        }
        callbacks.put(callback, callback);
        LogUtils.d("SyncStateManager", "registerSyncStateCallback: [ size=" + callbacks.size() + "]");
    }

    public static void unregisterCallback(ISyncStateCallback callback) {
        if (callback == null) {
            LogUtils.e("SyncStateManager", "unregisterSyncStateCallback: [ callback null ]");
            return;
        }
        callbacks.remove(callback);
        LogUtils.d("SyncStateManager", "unregisterSyncStateCallback: [ size=" + callbacks.size() + "]");
    }

    public static void notifySyncState(ISyncStateCallback.SyncState syncState) {

        LogUtils.d("SyncStateManager", "onSyncState: [ syncState=" + syncState + "]");

        // Stored before callbacks run, so getSyncState already returns the new state inside a
        // callback.
        SyncStateManager.syncState = syncState;

        // A callback that registers or unregisters during this loop changes the map while it is
        // iterated and can throw ConcurrentModificationException.
        for (ISyncStateCallback tempSyncStateCallback : callbacks.keySet()) {
            tempSyncStateCallback.onSyncState(syncState);
        }
    }

    public static ISyncStateCallback.SyncState getSyncState() {
        return syncState;
    }

}
