/*
 * Wire protobuf message describing one topic: its id, a biz type and name, a 64-bit sync key, a
 * repeated list of ProtoOplog entries, and three Boolean flags. ProtoSyncOpCode9001 carries a list
 * of these. An instance is built empty or copied, and then filled one tag at a time through
 * fillTagValue. The equals method and a cached hashCode cover all eight fields.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ProtoTopicSyncData extends Message {
    public static final String DEFAULT_BIZ_NAME = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final int TAG_BIZ_NAME = 3;
    public static final int TAG_BIZ_TYPE = 2;
    public static final int TAG_HAS_MORE = 6;
    public static final int TAG_MULTI_DEVICE = 7;
    public static final int TAG_OPLOG = 5;
    public static final int TAG_PERSISTENT_BIZ = 8;
    public static final int TAG_SYNC_KEY = 4;
    public static final int TAG_TOPIC_ID = 1;
    /**
     * These defaults are only constants, and no constructor copies them into the fields. An unset
     * flag therefore reads as null, not false, and an unset sync_key reads as null, not 0.
     */
    public static final Integer DEFAULT_BIZ_TYPE;
    public static final Long DEFAULT_SYNC_KEY;
    public static final List<ProtoOplog> DEFAULT_OPLOG;
    public static final Boolean DEFAULT_HAS_MORE;
    public static final Boolean DEFAULT_MULTI_DEVICE;
    public static final Boolean DEFAULT_PERSISTENT_BIZ;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String biz_name;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer biz_type;
    @ProtoField(tag = 6, type = Datatype.BOOL)
    public Boolean has_more;
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public Boolean multi_device;
    /**
     * This is the only repeated field. Unlike the scalar fields, its annotation has no Datatype;
     * its elements are ProtoOplog messages.
     */
    @ProtoField(label = Label.REPEATED, tag = 5)
    public List<ProtoOplog> oplog;
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public Boolean persistent_biz;
    /**
     * A 64-bit signed value held in a Long, so it needs the Long cast in fillTagValue rather than
     * Integer.
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public Long sync_key;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String topic_id;

    /**
     * A null source leaves an empty message after super(message). The oplog list is passed through
     * Message.copyOf, while the String, Integer, Long and Boolean values are assigned directly,
     * since those types are immutable.
     */
    public ProtoTopicSyncData(ProtoTopicSyncData message) {
        super(message);
        if (message == null) {
            return;
        }
        this.topic_id = message.topic_id;
        this.biz_type = message.biz_type;
        this.biz_name = message.biz_name;
        this.sync_key = message.sync_key;
        this.oplog = Message.copyOf(message.oplog);
        this.has_more = message.has_more;
        this.multi_device = message.multi_device;
        this.persistent_biz = message.persistent_biz;
    }

    public ProtoTopicSyncData() {
    }

    static {
        DEFAULT_BIZ_TYPE = Integer.valueOf(0);
        DEFAULT_SYNC_KEY = Long.valueOf(0);
        DEFAULT_OPLOG = Collections.emptyList();
        // Boolean.valueOf(false) returns the shared Boolean.FALSE instance, so all three flag
        // defaults refer to the same object.
        DEFAULT_HAS_MORE = Boolean.valueOf(false);
        DEFAULT_MULTI_DEVICE = Boolean.valueOf(false);
        DEFAULT_PERSISTENT_BIZ = Boolean.valueOf(false);
    }

    /**
     * Assigns the field for one tag and returns this for chaining, and a tag outside 1 to 8 is
     * ignored. The casts are strict: passing Integer.valueOf(5) for tag 4 throws
     * ClassCastException, because sync_key needs a Long.
     */
    public final ProtoTopicSyncData fillTagValue(int tag, Object value) {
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
                this.biz_name = ((String)value);
                break;
            }
            case 4: {
                this.sync_key = ((Long)value);
                break;
            }
            case 5: {
                // The list is stored through Message.immutableCopyOf instead of keeping the
                // caller's reference.
                this.oplog = Message.immutableCopyOf(((List)value));
                break;
            }
            case 6: {
                this.has_more = ((Boolean)value);
                break;
            }
            case 7: {
                this.multi_device = ((Boolean)value);
                break;
            }
            case 8: {
                this.persistent_biz = ((Boolean)value);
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
        else if(!(o instanceof ProtoTopicSyncData)) {
            result = false;
        }
        else {
            ProtoTopicSyncData other = ((ProtoTopicSyncData)o);
            // Fields are checked in tag order, and the first one that differs under Message.equals
            // ends the comparison with false.
            if(!Message.equals(this.topic_id, other.topic_id) || !Message.equals(this.biz_type, other.biz_type) || !Message.equals(this.biz_name, other.biz_name)) {
                result = false;
            }
            else if(!Message.equals(this.sync_key, other.sync_key)) {
                result = false;
            }
            else if(!Message.equals(this.oplog, other.oplog)) {
                result = false;
            }
            else if(!Message.equals(this.has_more, other.has_more)) {
                result = false;
            }
            else if(!Message.equals(this.multi_device, other.multi_device)) {
                result = false;
            }
            else if(!Message.equals(this.persistent_biz, other.persistent_biz)) {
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
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed".
        // fillTagValue never clears this cache, so a fill after hashing leaves the old value.
        int result = this.hashCode;
        if(result == 0) {
            int topicIdHash = (this.topic_id == null ? 0 : this.topic_id.hashCode());
            // A null oplog contributes 1, and every other null contributes 0. With only has_more
            // set to true (whose hash is 1231), the running value is 1 after oplog, then
            // 1*37+1231=1268, then 46916, and finally 1735892.
            result = ((((((topicIdHash * 37 + (this.biz_type == null ? 0 : this.biz_type.hashCode())) * 37 + (this.biz_name == null ? 0 : this.biz_name.hashCode())) * 37 + (this.sync_key == null ? 0 : this.sync_key.hashCode())) * 37 + (this.oplog == null ? 1 : this.oplog.hashCode())) * 37 + (this.has_more == null ? 0 : this.has_more.hashCode())) * 37 + (this.multi_device == null ? 0 : this.multi_device.hashCode())) * 37 + (this.persistent_biz == null ? 0 : this.persistent_biz.hashCode());
            this.hashCode = result;
        }

        return result;
    }
}
