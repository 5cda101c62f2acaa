/*
 * Wire protobuf message holding a principal type and id, a repeated list of ProtoTopicSyncData
 * entries, an unsigned 32-bit server IP, a system id and an app name. An instance starts empty or
 * as a copy of another one, and then fillTagValue sets one field for each proto tag number. The
 * equals method and a cached hashCode both cover all six fields. The TAG_ constants, the
 * @ProtoField tags and the fillTagValue cases therefore have to stay in step.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ProtoSyncOpCode9001 extends Message {
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_PRINCIPAL_ID = "";
    public static final String DEFAULT_SYS_ID = "";
    public static final int TAG_APP_NAME = 6;
    public static final int TAG_PRINCIPAL_ID = 2;
    public static final int TAG_PRINCIPAL_TYPE = 1;
    public static final int TAG_SERVER_IP = 4;
    public static final int TAG_SYS_ID = 5;
    public static final int TAG_TOPIC_SYNC_DATA = 3;
    /**
     * The DEFAULT_ constants are never assigned to the instance fields here, so a new message
     * keeps every field null until it is set.
     */
    public static final Integer DEFAULT_PRINCIPAL_TYPE;
    public static final List<ProtoTopicSyncData> DEFAULT_TOPIC_SYNC_DATA;
    public static final Integer DEFAULT_SERVER_IP;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String app_name;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer principal_type;
    @ProtoField(label = Label.REPEATED, tag = 3)
    public List<ProtoTopicSyncData> topic_sync_data;
    /**
     * The field is declared UINT32 but held in a signed Integer, so a value above 2147483647 reads
     * as negative here; for example, 4294967295 reads as -1.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public Integer server_ip;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String sys_id;

    /**
     * super(message) runs first, and the null guard makes a null source give an empty message. The
     * topic list is passed through Message.copyOf rather than shared directly. The Integer and
     * String fields are assigned as they are, because those types are immutable.
     */
    public ProtoSyncOpCode9001(ProtoSyncOpCode9001 message) {
        super(message);
        if (message == null) {
            return;
        }
        this.principal_type = message.principal_type;
        this.principal_id = message.principal_id;
        this.topic_sync_data = Message.copyOf(message.topic_sync_data);
        this.server_ip = message.server_ip;
        this.sys_id = message.sys_id;
        this.app_name = message.app_name;
    }

    public ProtoSyncOpCode9001() {
    }

    static {
        DEFAULT_PRINCIPAL_TYPE = Integer.valueOf(0);
        DEFAULT_TOPIC_SYNC_DATA = Collections.emptyList();
        // This line must follow the one above, because reading DEFAULT_PRINCIPAL_TYPE before it is
        // assigned would leave DEFAULT_SERVER_IP null. Once both lines run, the two constants are
        // the same Integer 0.
        DEFAULT_SERVER_IP = ProtoSyncOpCode9001.DEFAULT_PRINCIPAL_TYPE;
    }

    /**
     * Assigns the field named by the tag and returns this, so calls can be chained. A tag outside
     * 1 to 6 changes nothing. A value of the wrong type throws ClassCastException at the cast; for
     * example, a String for tag 4 fails.
     */
    public final ProtoSyncOpCode9001 fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1: {
                this.principal_type = (Integer) value;
                break;
            }
            case 2: {
                this.principal_id = (String) value;
                break;
            }
            case 3: {
                // The list is stored through Message.immutableCopyOf, not kept as the caller's
                // reference.
                this.topic_sync_data = Message.immutableCopyOf((List) value);
                break;
            }
            case 4: {
                this.server_ip = (Integer) value;
                break;
            }
            case 5: {
                this.sys_id = (String) value;
                break;
            }
            case 6: {
                this.app_name = (String) value;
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
        else if(!(o instanceof ProtoSyncOpCode9001)) {
            result = false;
        }
        else {
            ProtoSyncOpCode9001 other = (ProtoSyncOpCode9001) o;
            // The five fields are compared pairwise through Message.equals, and any difference
            // makes the result false. Because the class is final, the instanceof check above
            // matches the exact class.
            if(!Message.equals(this.principal_type, other.principal_type) || !Message.equals(this.principal_id, other.principal_id) || !Message.equals(this.topic_sync_data, other.topic_sync_data) || !Message.equals(this.server_ip, other.server_ip) || !Message.equals(this.sys_id, other.sys_id)) {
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
        // The hash is cached in the inherited hashCode field, where 0 means "not yet computed", so
        // a message whose real hash is 0 is recomputed on every call. fillTagValue does not reset
        // this cache, so a hash taken before a later fill stays stale.
        int result = this.hashCode;
        if(result == 0) {
            int principalTypeHash = (this.principal_type == null ? 0 : this.principal_type.hashCode());
            // A null scalar adds 0, but a null list adds 1. With every field null the steps are 0,
            // then 0*37+1=1, then three more multiplications by 37, giving 50653.
            result = ((((principalTypeHash * 37 + (this.principal_id == null ? 0 : this.principal_id.hashCode())) * 37 + (this.topic_sync_data == null ? 1 : this.topic_sync_data.hashCode())) * 37 + (this.server_ip == null ? 0 : this.server_ip.hashCode())) * 37 + (this.sys_id == null ? 0 : this.sys_id.hashCode())) * 37 + (this.app_name == null ? 0 : this.app_name.hashCode());
            this.hashCode = result;
        }

        return result;
    }
}
