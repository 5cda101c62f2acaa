package com.alipay.mobile.rome.syncservice.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the sync SDK's sync key store (not in the tree; the SDK keeps it in its encrypted
 * storage): the last sync key handed to the business of each biz, principal and app, in memory.
 */
public final class BizSyncKeyStore {
    private static final BizSyncKeyStore instance = new BizSyncKeyStore();
    private final Map<String, Long> keys = new HashMap<>();

    public static BizSyncKeyStore getInstance() {
        return instance;
    }

    /** -1 when nothing was stored yet. */
    public synchronized long getSyncKey(String bizType, String principalId, String appName) {
        Long key = keys.get(key(bizType, principalId, appName));
        return key == null ? -1L : key;
    }

    /** The key of a device biz (no principal). */
    public synchronized long getSyncKey(String bizType, String appName) {
        return getSyncKey(bizType, null, appName);
    }

    public synchronized void setSyncKey(String bizType, String principalId, String appName, long syncKey) {
        keys.put(key(bizType, principalId, appName), syncKey);
    }

    private static String key(String bizType, String principalId, String appName) {
        return bizType + "|" + (principalId == null ? "" : principalId) + "|" + (appName == null ? "" : appName);
    }
}
