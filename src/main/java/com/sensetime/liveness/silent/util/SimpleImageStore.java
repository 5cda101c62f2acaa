/*
 * Keeps bitmaps in one eagerly created, process-wide cache. put and get pass straight to an
 * LruCache that evicts least recently used entries once their total byte count exceeds the limit.
 */
package com.sensetime.liveness.silent.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class SimpleImageStore {

    private static final int CACHE_SIZE = 4 * 1024 * 1024;

    private static final SimpleImageStore INSTANCE = new SimpleImageStore();

    private final LruCache<String, Bitmap> mBitmapCache = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizes each entry in bytes, so CACHE_SIZE is a byte budget of 4,194,304 rather than
            // an item count.
            return value.getByteCount();
        }
    };

    public static SimpleImageStore getInstance() {
        return INSTANCE;
    }

    private SimpleImageStore() {
    }

    public void put(String key, Bitmap bitmap) {
        mBitmapCache.put(key, bitmap);
    }

    public Bitmap get(String key) {
        return mBitmapCache.get(key);
    }

}
