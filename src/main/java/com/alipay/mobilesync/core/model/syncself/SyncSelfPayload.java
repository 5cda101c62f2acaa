/*
 * Wire protobuf message with a required int32 action under field 1 and a nested SyncSelfStatInfo
 * under field 2. The TAG_ constants repeat those field numbers, and DEFAULT_ACTION is 0.
 */
package com.alipay.mobilesync.core.model.syncself;

import com.alipay.mobilesync.core.model.spcode.pb.PbBase;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SyncSelfPayload extends PbBase {

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public Integer action;
	@ProtoField(tag = 2)
	public SyncSelfStatInfo stat_info;

	public SyncSelfPayload(SyncSelfPayload message) {
		super(message);
	}

	public SyncSelfPayload() {
	}

	public static final Integer DEFAULT_ACTION = 0;

	public static final int TAG_ACTION = 1;
	public static final int TAG_STAT_INFO = 2;
}
