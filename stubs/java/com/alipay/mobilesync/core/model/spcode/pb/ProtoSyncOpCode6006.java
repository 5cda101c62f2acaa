package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Stands in for the sync SDK's {@code ProtoSyncOpCode6006} message (not in the tree): the client's reply
 * with its per-biz and per-bucket sync keys.
 */
public final class ProtoSyncOpCode6006 extends PbBase {
    @ProtoField(tag = 1, label = Label.REPEATED)
    public List<ProtoBizSyncInfo> biz_sync_info;
    @ProtoField(tag = 2, label = Label.REPEATED)
    public List<ProtoBucketSyncInfo> bucket_sync_info;

    public ProtoSyncOpCode6006() {
    }

    public ProtoSyncOpCode6006(ProtoSyncOpCode6006 message) {
        super(message);
    }
}
