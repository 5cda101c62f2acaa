/*
 * Gives out one VsStorageImpl per absolute storage directory and caches it for the whole process
 * in a static map.
 */
package com.alipay.android.phone.mobilesdk.storage.vcs;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VsStorageFactory {
    private static final Map<String, VsStorage> sCache = new ConcurrentHashMap();

    public static VsStorage getStorage(Context context, String storageName) {
        // 定义目录为: {filesDir}/VsStorage/{storageName}
        File dir = new File(new File(context.getFilesDir(), "VsStorage"), storageName);
        // 尝试从类缓存中获取,使用双重判断，用同一把锁防止多线程环境下创建多个实例
        String path = dir.getAbsolutePath();
        // This is the lock-free fast path. The key is the absolute path, so any storageName that
        // resolves to the same directory shares one instance, and a name containing separators
        // maps to a nested directory.
        VsStorage storage = (VsStorage) sCache.get(path);
        if (storage == null) {
            synchronized (sCache) {
                storage = (VsStorage) sCache.get(path);
                if (storage == null) {
                    storage = new VsStorageImpl(dir);
                    sCache.put(path, storage);
                }
            }
        }
        return storage;
    }
}
