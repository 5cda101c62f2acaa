package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;

/**
 * Stands in for the sync SDK's {@code ProtoOplog} message (not in the tree): the models here only
 * hold it as a field or list element.
 */
public final class ProtoOplog extends Message {
}
