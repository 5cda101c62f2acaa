package com.alipay.mobile.nebula.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for the Nebula H5 container's provider registry (providers kept by name). */
public class H5Utils {
    private static final Map<String, Object> providers = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized void setProvider(String name, Object provider) {
        providers.put(name, provider);
    }

    public static synchronized Object getProvider(String name) {
        return providers.get(name);
    }

    /** The container's background executor (one pool for every kind of task). */
    public static Executor getExecutor(String type) {
        return executor;
    }
}
