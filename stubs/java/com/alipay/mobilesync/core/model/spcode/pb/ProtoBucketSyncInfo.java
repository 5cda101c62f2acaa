package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

/**
 * Stands in for the sync SDK's {@code ProtoBucketSyncInfo} message (not in the tree): one bucket's sync key
 * sent back to the server.
 */
public final class ProtoBucketSyncInfo extends PbBase {
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer bucket_type;
    @ProtoField(tag = 2, type = Datatype.INT64)
    public Long sync_key;

    public ProtoBucketSyncInfo() {
    }

    public ProtoBucketSyncInfo(ProtoBucketSyncInfo message) {
        super(message);
    }
}
