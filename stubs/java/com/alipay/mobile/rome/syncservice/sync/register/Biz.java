package com.alipay.mobile.rome.syncservice.sync.register;

/**
 * Stands in for the sync SDK's registered biz (not in the tree): the server's number and name of a
 * biz type with its flags.
 */
public final class Biz {
    public final Integer type;
    public final String name;
    public final boolean multiDevice;
    public final Integer principalType;
    public final boolean persistent;
    /** Synced as a bucket (principal type 3 in the server's registration). */
    public final boolean bucketSync;

    Biz(Integer type, String name, boolean multiDevice, Integer principalType, boolean persistent) {
        this.type = type;
        this.name = name;
        this.multiDevice = multiDevice;
        this.principalType = principalType;
        this.persistent = persistent;
        this.bucketSync = principalType != null && principalType == 3;
    }
}
