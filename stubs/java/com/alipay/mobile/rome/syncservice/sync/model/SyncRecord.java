package com.alipay.mobile.rome.syncservice.sync.model;

/**
 * Stands in for the sync SDK's stored sync record (not in the tree): one oplog kept for a biz, by
 * its id and sync key, as reported back to the server in 5001.
 */
public class SyncRecord {
    public String id;
    public String bizType;
    public long syncKey;
}
