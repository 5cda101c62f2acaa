package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Stands in for the sync SDK's {@code ProtoSyncOpCode7001} message (not in the tree): online messages
 * pushed by the sync server.
 */
public final class ProtoSyncOpCode7001 extends PbBase {
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String app_name;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer principal_id_type;
    @ProtoField(tag = 4, label = Label.REPEATED)
    public List<ProtoOnlineMsg> msg;
    @ProtoField(tag = 5, type = Datatype.BOOL)
    public Boolean not_check_principal;
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public Integer server_ip;

    public ProtoSyncOpCode7001() {
    }

    public ProtoSyncOpCode7001(ProtoSyncOpCode7001 message) {
        super(message);
    }
}
