package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Stands in for the sync SDK's {@code ProtoPrincipalData} message (not in the tree): the biz sync data of
 * one principal (a user or the device).
 */
public final class ProtoPrincipalData extends PbBase {
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer principal_id_type;
    @ProtoField(tag = 3, label = Label.REPEATED)
    public List<ProtoBizSyncData> biz_sync_data;

    public ProtoPrincipalData() {
    }

    public ProtoPrincipalData(ProtoPrincipalData message) {
        super(message);
    }
}
