package com.alipay.mobile.rome.syncservice.sync.data;

/**
 * Stands in for the sync SDK's stored sync record (not in the tree); {@code SyncBatch} only names
 * it as the element type of a list.
 */
public class SyncRecord {
}
