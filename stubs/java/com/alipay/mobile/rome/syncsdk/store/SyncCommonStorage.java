package com.alipay.mobile.rome.syncsdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;

/**
 * Stands in for the sync SDK's common key-value storage (encrypted storage in the SDK, not in the
 * tree): the app's private preferences file {@code sync_common}.
 */
public final class SyncCommonStorage {
    private SyncCommonStorage() {
    }

    private static SharedPreferences prefs() {
        return AppContextHelper.getApplicationContext().getSharedPreferences("sync_common", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void removeKey(String key) {
        prefs().edit().remove(key).apply();
    }
}
