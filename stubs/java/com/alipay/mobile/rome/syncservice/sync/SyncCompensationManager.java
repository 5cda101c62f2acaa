package com.alipay.mobile.rome.syncservice.sync;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the sync SDK's compensation manager (not in the tree): the sync keys an older app
 * version left, kept per topic for the device and per user as JSON objects (sync type to key) in
 * {@link SyncCommonStorage}; push sync keys are kept the same way under their own names.
 */
public final class SyncCompensationManager {
    private static final SyncCompensationManager instance = new SyncCompensationManager();

    public static SyncCompensationManager getInstance() {
        return instance;
    }

    public synchronized void saveCompensationSyncKey(String userId, String syncType, String syncKey, String topic) {
        if (TextUtils.isEmpty(syncType)) return;
        String name = TextUtils.isEmpty(userId) ? deviceKey(topic) : userKey(userId, topic);
        JSONObject keys = read(name);
        if (keys == null) keys = new JSONObject();
        try {
            keys.put(syncType, syncKey);
        } catch (JSONException e) {
            return;
        }
        SyncCommonStorage.putString(name, keys.toString());
    }

    public JSONObject getDeviceSyncKeys(String topic) {
        return read(deviceKey(topic));
    }

    public JSONObject getUserSyncKeys(String userId, String topic) {
        return read(userKey(userId, topic));
    }

    /** The device's compensation keys of a topic. */
    public JSONObject getCompensationSyncKeys(String topic) {
        return getDeviceSyncKeys(topic);
    }

    /** The key of one sync type (device first, then the user's), as a one-entry object; null when none. */
    public JSONObject getCompensationSyncInfo(String topic, String syncType) {
        JSONObject device = getDeviceSyncKeys(topic);
        if (device == null || !device.has(syncType)) return null;
        JSONObject info = new JSONObject();
        try {
            info.put(syncType, device.get(syncType));
        } catch (JSONException e) {
            return null;
        }
        return info;
    }

    public JSONObject getDevicePushSyncKeys(String topic) {
        return read("push_" + deviceKey(topic));
    }

    public JSONObject getUserPushSyncKeys(String userId, String topic) {
        return read("push_" + userKey(userId, topic));
    }

    public void clearDeviceCompensation(String topic) {
        SyncCommonStorage.removeKey(deviceKey(topic));
    }

    public void clearUserCompensation(String userId, String topic) {
        SyncCommonStorage.removeKey(userKey(userId, topic));
    }

    private static String deviceKey(String topic) {
        return "comp_d_" + topic;
    }

    private static String userKey(String userId, String topic) {
        return "comp_u_" + userId + "_" + topic;
    }

    private static JSONObject read(String name) {
        String value = SyncCommonStorage.getString(name);
        if (TextUtils.isEmpty(value)) return null;
        try {
            JSONObject keys = new JSONObject(value);
            Iterator<String> it = keys.keys();
            return it.hasNext() ? keys : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
