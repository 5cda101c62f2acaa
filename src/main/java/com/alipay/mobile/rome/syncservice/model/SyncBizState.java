/*
 * Per-business sync state that pairs a bizType and syncKey with its SyncItem list. Validity is
 * computed once in the constructor. needsSync and synckey_or_cursor are client-side markers that
 * start as false and an empty string.
 */
package com.alipay.mobile.rome.syncservice.model;

import java.util.List;

/**
 * 业务项同步状态
 */
public final class SyncBizState {
    public boolean                                          valid                = false;
    public Integer                                          bizType              = null;
    public final List<com.alipay.mobile.rome.syncservice.sync.model.SyncItem> items;

    /**
     * expando field
     */
    public String                                           tag                  = null;
    public String                                           nextKey              = null;

    public Long                                             syncKey              = null;

    /* 这是客户端的几个判断逻辑 begin*/
    public boolean needsSync = false;
    /**
     * Starts empty and is never set in this class; callers fill it in.
     */
    public String synckey_or_cursor = "";
    /* 这是客户端的几个判断逻辑 end*/

    /**
     * wrap一条同步业务 + sycnItems信息
     * @param items 同步item
     */
    public SyncBizState(Integer bizType, Long syncKey, List<com.alipay.mobile.rome.syncservice.sync.model.SyncItem> items) {
        this.bizType = bizType;
        this.syncKey = syncKey;
        this.items = items;

        // Both values must be present and positive: bizType 3 with syncKey 10 is valid, but
        // bizType 3 with syncKey 0 or null is not. The result is not recomputed if either field
        // later changes.
        this.valid = bizType != null
                && syncKey != null
                && bizType > 0
                && syncKey > 0;
    }
}
