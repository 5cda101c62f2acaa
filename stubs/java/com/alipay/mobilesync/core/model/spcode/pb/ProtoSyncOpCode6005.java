package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

/**
 * Stands in for the sync SDK's {@code ProtoSyncOpCode6005} message (not in the tree): the sync server's
 * per-user and per-device biz sync data.
 */
public final class ProtoSyncOpCode6005 extends PbBase {
    @ProtoField(tag = 1)
    public ProtoPrincipalData user_data;
    @ProtoField(tag = 2)
    public ProtoPrincipalData device_data;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public Integer server_ip;

    public ProtoSyncOpCode6005() {
    }

    public ProtoSyncOpCode6005(ProtoSyncOpCode6005 message) {
        super(message);
    }
}
