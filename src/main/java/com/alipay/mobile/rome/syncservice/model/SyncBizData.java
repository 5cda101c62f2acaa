/*
 * Holds one business type's oplogs and sync position, built from one of three protobuf shapes: biz
 * sync data, a single online message or topic sync data. Each constructor copies only the fields
 * its source has and leaves the rest null or false.
 */
package com.alipay.mobile.rome.syncservice.model;

import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncData;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个业务的oplog和同步状态
 */
public final class SyncBizData {
    public Integer             bizType;
    public List<ProtoOplog>    oplogs;
    public Boolean             hasMore;
    public Integer             pfCode;
    public Long                syncKey;

    public SyncBizData() {
        super();
    }

    public SyncBizData(ProtoBizSyncData pbsd) {
        // A null source leaves every field at its default, so callers can get an instance with a
        // null bizType.
        if (pbsd == null) {
            return;
        }

        this.bizType = pbsd.biz_type;
        this.hasMore = pbsd.has_more;
        this.oplogs = pbsd.oplog;
        this.pfCode = pbsd.pf;
        this.syncKey = pbsd.sync_key;
        // deliverWithNoSeq is copied only when persistent_biz is explicitly false. If
        // persistent_biz is null or true, the flag is false.
        if (pbsd.persistent_biz != null && !pbsd.persistent_biz) {
            this.deliverWithNoSeq = pbsd.deliver_with_no_seq;
        } else {
            this.deliverWithNoSeq = false;
        }
    }

    /**
     * An online message holds just one oplog, which is wrapped in a new one-element list; hasMore,
     * pfCode and syncKey stay null.
     */
    public SyncBizData(ProtoOnlineMsg pom) {
        if (pom == null) {
            return;
        }

        this.bizType = pom.biz_type;
        if (oplogs == null) {
            oplogs = new ArrayList<ProtoOplog>();
        }
        oplogs.add(pom.oplog);
    }

    /**
     * 从topic同步数据构建
     */
    public SyncBizData(ProtoTopicSyncData ptsd) {
        if (ptsd == null) {
            return;
        }

        this.bizType = ptsd.biz_type;
        this.hasMore = ptsd.has_more;
        this.syncKey = ptsd.sync_key;
        this.oplogs = ptsd.oplog;
        this.topicId = ptsd.topic_id;
    }

    /**
     * topic消息
     */
    public String topicId;

    /**
     * 标识此条消息服务端未下发直接给业务处理非业务不需要保存
     */
    public boolean deliverWithNoSeq;
}
