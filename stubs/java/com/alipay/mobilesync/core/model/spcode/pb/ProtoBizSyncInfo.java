package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

/**
 * Stands in for the sync SDK's {@code ProtoBizSyncInfo} message (not in the tree): one biz's sync key sent
 * back to the server.
 */
public final class ProtoBizSyncInfo extends PbBase {
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer biz_type;
    @ProtoField(tag = 2, type = Datatype.INT64)
    public Long sync_key;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer pf;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String biz_name;

    public ProtoBizSyncInfo() {
    }

    public ProtoBizSyncInfo(ProtoBizSyncInfo message) {
        super(message);
    }
}
