package com.alipay.mobile.rome.syncservice.sync.register;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the sync SDK's per-app biz registry (not in the tree): the biz types the server
 * announced, by name and by number, with their flags. Principal type 1 marks a user biz, 2 a device
 * biz.
 */
public final class AppBizRegistry {
    private static volatile AppBizRegistry current;

    public final String appName;
    private final Map<String, Biz> byName = new LinkedHashMap<>();
    private final Map<Integer, Biz> byType = new LinkedHashMap<>();

    AppBizRegistry(String appName) {
        this.appName = appName;
    }

    /** The registry last asked for by its app name. */
    static void setCurrent(AppBizRegistry registry) {
        current = registry;
    }

    /** The biz names of the registry last asked for by its app name (BizRegistry.getInstance). */
    public static List<String> getBizNames() {
        AppBizRegistry registry = current;
        if (registry == null) return new ArrayList<>();
        synchronized (registry) {
            return new ArrayList<>(registry.byName.keySet());
        }
    }

    /** An entry without a type or a name is not registered; a later entry replaces an earlier one. */
    public synchronized void registerBiz(Integer bizType, String bizName, Boolean multiDevice, Integer principalType,
                                         Boolean persistent) {
        if (bizType == null || bizName == null || bizName.isEmpty()) return;
        Biz biz = new Biz(bizType, bizName, Boolean.TRUE.equals(multiDevice), principalType,
                Boolean.TRUE.equals(persistent));
        byName.put(bizName, biz);
        byType.put(bizType, biz);
    }

    /** The server's number of a registered biz name, null when the name is unknown. */
    public synchronized Integer getBizType(String bizName) {
        Biz biz = byName.get(bizName);
        return biz == null ? null : biz.type;
    }

    /** The name of a registered biz number, null when the number is unknown. */
    public synchronized String getBizName(Integer bizType) {
        Biz biz = byType.get(bizType);
        return biz == null ? null : biz.name;
    }

    public synchronized Biz getBiz(String bizName) {
        return byName.get(bizName);
    }

    /** Device bizes (not multi-device); with no user signed in, user bizes are left out. */
    public synchronized List<Integer> getDeviceBizTypes(boolean userLogin) {
        return types(false, userLogin);
    }

    /** Multi-device bizes; with no user signed in, user bizes are left out. */
    public synchronized List<Integer> getMultiDeviceBizTypes(boolean userLogin) {
        return types(true, userLogin);
    }

    private List<Integer> types(boolean multiDevice, boolean userLogin) {
        List<Integer> types = new ArrayList<>();
        for (Biz biz : byType.values()) {
            if (biz.multiDevice != multiDevice) continue;
            if (!userLogin && biz.principalType != null && biz.principalType == 1) continue;
            types.add(biz.type);
        }
        return types;
    }
}
