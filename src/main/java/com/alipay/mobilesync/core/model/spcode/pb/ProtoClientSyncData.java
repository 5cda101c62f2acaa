/*
 * Carries one sync data record as a Wire protobuf message. It has identifying fields for business
 * type, cmk, biz id, biz name, principal and app, a text payload at tag 4, a binary payload at tag
 * 5, and a repeated list of ProtoKeyValuePair entries at tag 10. An instance is filled through
 * fillTagValue one tag at a time, or copied from another instance. equals and hashCode cover all
 * ten fields in tag order, and the hash is cached in the inherited hashCode field after it is
 * first computed.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ProtoClientSyncData extends Message {
    /**
     * The defaults are declared but never assigned by the constructors, so unset fields stay null.
     * DEFAULT_EXT_INFO is Collections.emptyList(), a shared immutable list.
     */
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_BIZ_ID = "";
    public static final String DEFAULT_BIZ_NAME = "";
    public static final String DEFAULT_CMK = "";
    public static final String DEFAULT_PAYLOAD = "";
    public static final String DEFAULT_PRINCIPAL_ID = "";
    public static final int TAG_APP_NAME = 9;
    public static final int TAG_BINARY_PAYLOAD = 5;
    public static final int TAG_BIZ_ID = 3;
    public static final int TAG_BIZ_NAME = 6;
    public static final int TAG_BIZ_TYPE = 1;
    public static final int TAG_CMK = 2;
    public static final int TAG_EXT_INFO = 10;
    public static final int TAG_PAYLOAD = 4;
    public static final int TAG_PRINCIPAL_ID = 8;
    public static final int TAG_PRINCIPAL_ID_TYPE = 7;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    public static final ByteString DEFAULT_BINARY_PAYLOAD = ByteString.EMPTY;
    public static final Integer DEFAULT_PRINCIPAL_ID_TYPE = 0;
    public static final List<ProtoKeyValuePair> DEFAULT_EXT_INFO = Collections.emptyList();
    
    
    /**
     * No field here carries Label.REQUIRED, unlike ProtoClientSyncAck, so any field may be absent.
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer biz_type;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String cmk;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String biz_id;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String payload;
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public ByteString binary_payload;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String biz_name;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer principal_id_type;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String app_name;
    /**
     * A repeated field of nested ProtoKeyValuePair messages. It is null, not an empty list, on a
     * new instance.
     */
    @ProtoField(tag = 10, label = Label.REPEATED)
    public List<ProtoKeyValuePair> ext_info;
    
    /**
     * Takes every field from the source. ext_info passes through Message.copyOf, while the other
     * nine are plain reference assignments of immutable values (String, Integer, ByteString). A
     * null source returns right after super and leaves everything null.
     */
    public ProtoClientSyncData(ProtoClientSyncData message) {
        super(message);
        if (message == null) {
            return;
        }
        this.biz_type = message.biz_type;
        this.cmk = message.cmk;
        this.biz_id = message.biz_id;
        this.payload = message.payload;
        this.binary_payload = message.binary_payload;
        this.biz_name = message.biz_name;
        this.principal_id_type = message.principal_id_type;
        this.principal_id = message.principal_id;
        this.app_name = message.app_name;
        this.ext_info = Message.copyOf(message.ext_info);
    }
    
    public ProtoClientSyncData() {
        this.biz_type = null;
        this.cmk = null;
        this.biz_id = null;
        this.payload = null;
        this.binary_payload = null;
        this.biz_name = null;
        this.principal_id_type = null;
        this.principal_id = null;
        this.app_name = null;
        this.ext_info = null;
    }
    
    /**
     * Assigns the field for tag i and returns this. Tag 10 replaces the whole ext_info list with
     * Message.immutableCopyOf(obj) rather than appending to it, so all pairs must arrive in one
     * List: filling tag 10 twice keeps only the second list. Unknown tags are ignored, and a value
     * of the wrong type for its tag throws ClassCastException.
     */
    public final ProtoClientSyncData fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.biz_type = (Integer) obj;
                break;
            case 2:
                this.cmk = (String) obj;
                break;
            case 3:
                this.biz_id = (String) obj;
                break;
            case 4:
                this.payload = (String) obj;
                break;
            case 5:
                this.binary_payload = (ByteString) obj;
                break;
            case 6:
                this.biz_name = (String) obj;
                break;
            case 7:
                this.principal_id_type = (Integer) obj;
                break;
            case 8:
                this.principal_id = (String) obj;
                break;
            case 9:
                this.app_name = (String) obj;
                break;
            case 10:
                this.ext_info = Message.immutableCopyOf((List) obj);
                break;
            default:
                break;
        }
        return this;
    }
    
    /**
     * Compares all ten fields with the inherited two-argument equals helper. ext_info is compared
     * with List equality, which needs the same pairs in the same order.
     */
    public final boolean equals(Object it) {
        if (it == this) {
            return true;
        }
        if (!(it instanceof ProtoClientSyncData)) {
            return false;
        }
        ProtoClientSyncData other = (ProtoClientSyncData) it;
        return equals(this.biz_type, other.biz_type) && equals(this.cmk, other.cmk) && equals(this.biz_id, other.biz_id) && equals(this.payload, other.payload) && equals(this.binary_payload, other.binary_payload) && equals(this.biz_name, other.biz_name) && equals(this.principal_id_type, other.principal_id_type) && equals(this.principal_id, other.principal_id) && equals(this.app_name, other.app_name) && equals(this.ext_info, other.ext_info);
    }
    
    /**
     * Uses the same cached 37-multiplier fold as the other messages. A null ext_info contributes 1
     * instead of 0, which is also the hash of an empty List, so a null ext_info and an empty one
     * hash alike.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.biz_type != null ? this.biz_type.hashCode() : 0;
            result = result * 37 + (this.cmk != null ? this.cmk.hashCode() : 0);
            result = result * 37 + (this.biz_id != null ? this.biz_id.hashCode() : 0);
            result = result * 37 + (this.payload != null ? this.payload.hashCode() : 0);
            result = result * 37 + (this.binary_payload != null ? this.binary_payload.hashCode() : 0);
            result = result * 37 + (this.biz_name != null ? this.biz_name.hashCode() : 0);
            result = result * 37 + (this.principal_id_type != null ? this.principal_id_type.hashCode() : 0);
            result = result * 37 + (this.principal_id != null ? this.principal_id.hashCode() : 0);
            result = result * 37 + (this.app_name != null ? this.app_name.hashCode() : 0);
            result = result * 37 + (this.ext_info != null ? this.ext_info.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
