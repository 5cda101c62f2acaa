/*
 * Wire protobuf message with two required string fields: key under field 1 and version under field
 * 2. SyncSelfPayload carries it as its stat_info field. The TAG_ constants mirror the field
 * numbers, and the DEFAULT_ constants hold the fields' default values.
 */
package com.alipay.mobilesync.core.model.syncself;

import com.alipay.mobilesync.core.model.spcode.pb.PbBase;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SyncSelfStatInfo extends PbBase {
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public String key;
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public String version;

	public SyncSelfStatInfo(SyncSelfStatInfo message) {
		super(message);
	}

	public SyncSelfStatInfo() {
	}

	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VERSION = "";

	public static final int TAG_KEY = 1;
	public static final int TAG_VERSION = 2;
}
