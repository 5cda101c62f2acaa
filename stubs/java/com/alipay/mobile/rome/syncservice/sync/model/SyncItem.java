package com.alipay.mobile.rome.syncservice.sync.model;

import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;

import java.util.List;

/**
 * Stands in for the sync SDK's sync item (not in the tree): one biz's state inside a sync packet,
 * keyed by its biz name, principal and app name, with the server's sync key and the oplogs it
 * carries.
 */
public class SyncItem {
    public String appName;
    /** The biz name; the app's registry maps it to the server's numeric biz type. */
    public String bizType;
    public String principalId;
    public String syncKey;
    public String pfCode;
    public String ackKey;
    public Boolean hasMore;
    public String topicId;
    public List<ProtoOplog> oplogs;
    public boolean needsSync;
}
