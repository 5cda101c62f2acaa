/*
 * Wire protobuf message holding a topic id, a biz type, a 64-bit sync key and a has_more flag.
 * ProtoSyncOpCode9002 uses it as its list element. An instance is built empty or copied, set one
 * tag at a time through fillTagValue, and compared and hashed over its four fields.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoTopicSyncInfo extends Message {
    public static final String DEFAULT_TOPIC_ID = "";
    public static final int TAG_BIZ_TYPE = 2;
    public static final int TAG_HAS_MORE = 4;
    public static final int TAG_SYNC_KEY = 3;
    public static final int TAG_TOPIC_ID = 1;
    /**
     * These defaults are never written into the fields, so a fresh message reads null for all of
     * them.
     */
    public static final Integer DEFAULT_BIZ_TYPE;
    public static final Long DEFAULT_SYNC_KEY;
    public static final Boolean DEFAULT_HAS_MORE;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer biz_type;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean has_more;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public Long sync_key;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String topic_id;

    /**
     * A null source yields an empty message. Every field holds an immutable type, so all four are
     * assigned directly.
     */
    public ProtoTopicSyncInfo(ProtoTopicSyncInfo message) {
        super(message);
        if (message == null) {
            return;
        }
        this.topic_id = message.topic_id;
        this.biz_type = message.biz_type;
        this.sync_key = message.sync_key;
        this.has_more = message.has_more;
    }

    public ProtoTopicSyncInfo() {
    }

    static {
        DEFAULT_BIZ_TYPE = Integer.valueOf(0);
        DEFAULT_SYNC_KEY = Long.valueOf(0);
        DEFAULT_HAS_MORE = Boolean.valueOf(false);
    }

    /**
     * Sets one field by tag and returns this. A tag outside 1 to 4 changes nothing, and a
     * mismatched type, such as an Integer for tag 3, throws ClassCastException.
     */
    public final ProtoTopicSyncInfo fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.topic_id = ((String)value);
                break;
            }
            case 2: {
                this.biz_type = ((Integer)value);
                break;
            }
            case 3: {
                this.sync_key = ((Long)value);
                break;
            }
            case 4: {
                this.has_more = ((Boolean)value);
                break;
            }
        }

        return this;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if(o == this) {
            result = true;
        }
        else if(!(o instanceof ProtoTopicSyncInfo)) {
            result = false;
        }
        else {
            ProtoTopicSyncInfo other = ((ProtoTopicSyncInfo)o);
            // Fields are compared in tag order, and any difference under Message.equals gives
            // false.
            if(!Message.equals(this.topic_id, other.topic_id) || !Message.equals(this.biz_type, other.biz_type)) {
                result = false;
            }
            else if(!Message.equals(this.sync_key, other.sync_key)) {
                result = false;
            }
            else if(!Message.equals(this.has_more, other.has_more)) {
                result = false;
            }
            else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // There is no list term here, so a message with every field null hashes to 0. That value
        // looks uncomputed, so it is recalculated on each call. The cache is not reset by
        // fillTagValue.
        int result = this.hashCode;
        if(result == 0) {
            // Example: with only biz_type set to 2, the terms give (0*37+2)=2, then 2*37=74, then
            // 74*37=2738.
            result = (((this.topic_id == null ? 0 : this.topic_id.hashCode()) * 37 + (this.biz_type == null ? 0 : this.biz_type.hashCode())) * 37 + (this.sync_key == null ? 0 : this.sync_key.hashCode())) * 37 + (this.has_more == null ? 0 : this.has_more.hashCode());
            this.hashCode = result;
        }

        return result;
    }
}
