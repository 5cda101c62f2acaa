package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Stands in for the sync SDK's {@code ProtoBizSyncData} message (not in the tree): one biz's sync data
 * (oplogs and sync key).
 */
public final class ProtoBizSyncData extends PbBase {
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer biz_type;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String biz_name;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public Boolean multi_device;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean persistent_biz;
    @ProtoField(tag = 5, type = Datatype.BOOL)
    public Boolean has_more;
    @ProtoField(tag = 6, label = Label.REPEATED)
    public List<ProtoOplog> oplog;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer pf;
    @ProtoField(tag = 8, type = Datatype.INT64)
    public Long sync_key;
    @ProtoField(tag = 9, type = Datatype.BOOL)
    public Boolean deliver_with_no_seq;

    public ProtoBizSyncData() {
    }

    public ProtoBizSyncData(ProtoBizSyncData message) {
        super(message);
    }
}
