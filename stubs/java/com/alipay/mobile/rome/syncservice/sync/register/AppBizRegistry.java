package com.alipay.mobile.rome.syncservice.sync.register;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the sync SDK's per-app biz registry (not in the tree): the biz types the server
 * announced, by name and by number, with their flags.
 */
public final class AppBizRegistry {
    public static final class Biz {
        public final Integer bizType;
        public final String bizName;
        public final boolean multiDevice;
        public final Integer principalType;
        public final boolean persistent;

        Biz(Integer bizType, String bizName, boolean multiDevice, Integer principalType, boolean persistent) {
            this.bizType = bizType;
            this.bizName = bizName;
            this.multiDevice = multiDevice;
            this.principalType = principalType;
            this.persistent = persistent;
        }
    }

    public final String appName;
    private final Map<String, Biz> byName = new HashMap<>();
    private final Map<Integer, Biz> byType = new HashMap<>();

    AppBizRegistry(String appName) {
        this.appName = appName;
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
        return biz == null ? null : biz.bizType;
    }

    /** The name of a registered biz number, null when the number is unknown. */
    public synchronized String getBizName(Integer bizType) {
        Biz biz = byType.get(bizType);
        return biz == null ? null : biz.bizName;
    }

    public synchronized Biz getBiz(String bizName) {
        return byName.get(bizName);
    }
}
