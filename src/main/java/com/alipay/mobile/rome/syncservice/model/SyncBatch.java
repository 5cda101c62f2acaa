/*
 * Mutable data holder describing one sync batch. It carries the sync type, a single topic id or a
 * list of topics, the synced records and whether they need an ack. It also holds the paging cursor
 * and more flag, user and session ids, a limit, a message and per-biz states. Fields are public
 * and unchecked, and cursor starts as the empty string.
 */
package com.alipay.mobile.rome.syncservice.model;

import java.util.List;

/**
 * 同步批次
 */
public final class SyncBatch {
    /**
     * 同步类型
     */
    public int type;
    /**
     * 同步topic, 可能是数组
     */
    public String topicId;

    /**
     * 同步topics
     */
    public List<String> topicIds;

    /**
     * 是否需要向服务端确认
     */
    public boolean needsAck;

    /**
     * 同步业务数据项
     */
    public List<com.alipay.mobile.rome.syncservice.sync.model.SyncRecord> syncItems;

    /**
     * 分页游标，第一个同步批次的cursor返回“”（空字符串）
     */
    public String cursor = "";

    /**
     * 表示是否仍然有待同步
     */
    public Boolean hasMore;

    /**
     * 差异化合包字段
     */
    public Integer pfCode;

    /**
     * 差异化合包字段
     */
    public Integer version;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 会话id
     */
    public String sessionId;

    /**
     * 限制一次最多同步的条目
     */
    public int limit;

    public String message;

    /**
     * 各业务的同步状态
     */
    public List<SyncBizState> items;
}
