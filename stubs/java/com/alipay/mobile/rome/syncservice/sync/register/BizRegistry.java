package com.alipay.mobile.rome.syncservice.sync.register;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the sync SDK's biz registry (not in the tree): one {@link AppBizRegistry} per app
 * name, made on first use. getInstance also makes it the registry that {@link AppBizRegistry#getBizNames()} reads.
 */
public final class BizRegistry {
    private static final Map<String, AppBizRegistry> registries = new HashMap<>();

    private BizRegistry() {
    }

    public static synchronized AppBizRegistry getAppRegistry(String appName) {
        String key = appName == null ? "" : appName;
        AppBizRegistry registry = registries.get(key);
        if (registry == null) {
            registry = new AppBizRegistry(key);
            registries.put(key, registry);
        }
        return registry;
    }

    public static AppBizRegistry getRegistry(String appName) {
        return getAppRegistry(appName);
    }

    public static AppBizRegistry getInstance(String appName) {
        AppBizRegistry registry = getAppRegistry(appName);
        AppBizRegistry.setCurrent(registry);
        return registry;
    }
}
