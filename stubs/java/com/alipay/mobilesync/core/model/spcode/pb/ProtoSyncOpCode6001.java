package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Stands in for the sync SDK's {@code ProtoSyncOpCode6001} message (not in the tree): the client's
 * request for sync with its per-biz and per-bucket sync keys.
 */
public final class ProtoSyncOpCode6001 extends PbBase {
    @ProtoField(tag = 1, label = Label.REPEATED)
    public List<ProtoBizSyncInfo> biz_sync_info;
    @ProtoField(tag = 2, label = Label.REPEATED)
    public List<ProtoBucketSyncInfo> bucket_sync_info;

    public ProtoSyncOpCode6001() {
    }

    public ProtoSyncOpCode6001(ProtoSyncOpCode6001 message) {
        super(message);
    }
}
