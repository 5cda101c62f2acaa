package com.alipay.mobile.framework.quinoxless;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * value store in memory
 */
public class QuinoxlessValueStore {
    private static Map<Object, Object> valueMap = new ConcurrentHashMap<>();
    public static long putTime(Object value){
        long key = System.currentTimeMillis();
        valueMap.put(key, value);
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
