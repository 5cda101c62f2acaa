package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Stands in for the sync SDK's {@code ProtoSyncOpCode7002} message (not in the tree): the client's acks of
 * online messages.
 */
public final class ProtoSyncOpCode7002 extends PbBase {
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String app_name;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer principal_id_type;
    @ProtoField(tag = 4, label = Label.REPEATED)
    public List<ProtoOnlineMsgAck> msg_ack;

    public ProtoSyncOpCode7002() {
    }

    public ProtoSyncOpCode7002(ProtoSyncOpCode7002 message) {
        super(message);
    }
}
