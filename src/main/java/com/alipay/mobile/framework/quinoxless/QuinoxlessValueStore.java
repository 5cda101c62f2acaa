/*
 * Keeps arbitrary values in one static concurrent map shared by all callers. putTime derives a
 * unique Long key from the clock; get and getAndRemove cast to the caller's type.
 */
package com.alipay.mobile.framework.quinoxless;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * value store in memory
 */
public class QuinoxlessValueStore {
    private static ConcurrentMap<Object, Object> valueMap = new ConcurrentHashMap<>();
    public static long putTime(Object value){
        long key = System.currentTimeMillis();
        // Bumps the key until free; two values stored in one millisecond get t and t+1.
        while (valueMap.putIfAbsent(key, value) != null) {
            key++;
        }
        return key;
    }

    public static void put(Object key, Object value){
        valueMap.put(key, value);
    }

    public static <T> T getAndRemove(Object key){
        return (T)valueMap.remove(key);
    }

    public static <T> T get(Object key){
        return (T) valueMap.get(key);
    }
}
