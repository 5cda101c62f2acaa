/*
 * Wire protobuf message holding a repeated list of ProtoTopicSyncInfo, a principal type, a
 * principal id and an app name. It is built empty or copied, and then filled one tag at a time
 * through fillTagValue. It is compared and hashed over all four fields, with the hash cached after
 * its first computation.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ProtoSyncOpCode9002 extends Message {
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_PRINCIPAL_ID = "";
    public static final int TAG_APP_NAME = 4;
    public static final int TAG_PRINCIPAL_ID = 3;
    public static final int TAG_PRINCIPAL_TYPE = 2;
    public static final int TAG_TOPIC_SYNC_INFO = 1;
    public static final List<ProtoTopicSyncInfo> DEFAULT_TOPIC_SYNC_INFO;
    public static final Integer DEFAULT_PRINCIPAL_TYPE;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String app_name;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer principal_type;
    @ProtoField(label = Label.REPEATED, tag = 1)
    public List<ProtoTopicSyncInfo> topic_sync_info;

    /**
     * After super(message), a null source leaves every field null. Otherwise the list goes through
     * Message.copyOf, while the immutable Integer and String values are assigned directly.
     */
    public ProtoSyncOpCode9002(ProtoSyncOpCode9002 message) {
        super(message);
        if (message == null) {
            return;
        }
        this.topic_sync_info = Message.copyOf(message.topic_sync_info);
        this.principal_type = message.principal_type;
        this.principal_id = message.principal_id;
        this.app_name = message.app_name;
    }

    public ProtoSyncOpCode9002() {
    }

    static {
        DEFAULT_TOPIC_SYNC_INFO = Collections.emptyList();
        DEFAULT_PRINCIPAL_TYPE = Integer.valueOf(0);
    }

    /**
     * A tag outside 1 to 4 falls through the switch and leaves the message unchanged, and
     * returning this allows chaining. A value of the wrong type throws ClassCastException; for
     * example, an Integer for tag 3 fails because principal_id is a String.
     */
    public final ProtoSyncOpCode9002 fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                // The list is stored through Message.immutableCopyOf rather than as the caller's
                // own reference.
                this.topic_sync_info = Message.immutableCopyOf(((List)value));
                break;
            }
            case 2: {
                this.principal_type = ((Integer)value);
                break;
            }
            case 3: {
                this.principal_id = ((String)value);
                break;
            }
            case 4: {
                this.app_name = ((String)value);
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
        else if(!(o instanceof ProtoSyncOpCode9002)) {
            result = false;
        }
        else {
            ProtoSyncOpCode9002 other = ((ProtoSyncOpCode9002)o);
            // Any one field that differs under Message.equals makes the two messages unequal.
            if(!Message.equals(this.topic_sync_info, other.topic_sync_info) || !Message.equals(this.principal_type, other.principal_type) || !Message.equals(this.principal_id, other.principal_id)) {
                result = false;
            }
            else if(!Message.equals(this.app_name, other.app_name)) {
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
        // A cached 0 is treated as "not computed". fillTagValue does not reset the cache, so later
        // fills leave an earlier hash in place.
        int result = this.hashCode;
        if(result == 0) {
            // The list term starts the chain and counts as 1 when null, so a message with every
            // field null hashes to ((1*37)*37)*37 = 50653.
            result = (((this.topic_sync_info == null ? 1 : this.topic_sync_info.hashCode()) * 37 + (this.principal_type == null ? 0 : this.principal_type.hashCode())) * 37 + (this.principal_id == null ? 0 : this.principal_id.hashCode())) * 37 + (this.app_name == null ? 0 : this.app_name.hashCode());
            this.hashCode = result;
        }

        return result;
    }
}
