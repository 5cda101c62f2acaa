/*
 * Holds nine fields of a sync acknowledgement as a Wire protobuf message: biz_type, cmk, mk, a
 * response code and payload, biz_name, a principal id type and id, and app_name, at tags 1 to 9.
 * An instance is either created empty and then filled one field at a time through fillTagValue, or
 * copied from another instance. equals and hashCode both walk the same nine fields in tag order.
 * hashCode caches its result in the inherited hashCode field, so fields are expected to be set
 * before the message is first hashed.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoClientSyncAck extends Message {
    /**
     * The DEFAULT_ values are only published as constants. Neither constructor assigns them, so an
     * unset field reads as null rather than as its default.
     */
    public static final String DEFAULT_APP_NAME = "";
    public static final String DEFAULT_BIZ_NAME = "";
    public static final String DEFAULT_CMK = "";
    public static final String DEFAULT_PRINCIPAL_ID = "";
    public static final String DEFAULT_RESPPAYLOAD = "";
    public static final int TAG_APP_NAME = 9;
    public static final int TAG_BIZ_NAME = 6;
    public static final int TAG_BIZ_TYPE = 1;
    public static final int TAG_CMK = 2;
    public static final int TAG_MK = 3;
    public static final int TAG_PRINCIPAL_ID = 8;
    public static final int TAG_PRINCIPAL_ID_TYPE = 7;
    public static final int TAG_RESPCODE = 4;
    public static final int TAG_RESPPAYLOAD = 5;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    public static final Long DEFAULT_MK = 0L;
    public static final Long DEFAULT_RESPCODE = 0L;
    public static final Integer DEFAULT_PRINCIPAL_ID_TYPE = 0;
    
    
    /**
     * biz_type, cmk and mk are marked REQUIRED, but nothing in this class checks that. A new
     * instance holds null for them until they are filled.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public Integer biz_type;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public String cmk;
    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public Long mk;
    @ProtoField(tag = 4, type = Datatype.INT64)
    public Long respCode;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String respPayload;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String biz_name;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer principal_id_type;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String principal_id;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String app_name;
    
    /**
     * Copy constructor: hands the source to the Message constructor, then assigns each of the nine
     * fields from it. With a null source it returns right after the super call, and every field
     * keeps its Java default of null.
     */
    public ProtoClientSyncAck(ProtoClientSyncAck message) {
        super(message);
        if (message == null) {
            return;
        }
        this.biz_type = message.biz_type;
        this.cmk = message.cmk;
        this.mk = message.mk;
        this.respCode = message.respCode;
        this.respPayload = message.respPayload;
        this.biz_name = message.biz_name;
        this.principal_id_type = message.principal_id_type;
        this.principal_id = message.principal_id;
        this.app_name = message.app_name;
    }
    
    /**
     * Leaves all nine fields null. Callers fill them afterwards through fillTagValue or by
     * assigning the public fields directly.
     */
    public ProtoClientSyncAck() {
        this.biz_type = null;
        this.cmk = null;
        this.mk = null;
        this.respCode = null;
        this.respPayload = null;
        this.biz_name = null;
        this.principal_id_type = null;
        this.principal_id = null;
        this.app_name = null;
    }
    
    /**
     * Sets the one field whose tag is i and returns this, so calls can be chained, e.g.
     * fillTagValue(TAG_MK, 5L).fillTagValue(TAG_RESPCODE, 0L). A tag outside 1 to 9 is ignored and
     * a null obj clears the field. An obj of the wrong boxed type, such as an Integer for tag 3,
     * makes the cast throw ClassCastException.
     */
    public final ProtoClientSyncAck fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_BIZ_TYPE:
                this.biz_type = (Integer) obj;
                break;
            case TAG_CMK:
                this.cmk = (String) obj;
                break;
            case TAG_MK:
                this.mk = (Long) obj;
                break;
            case TAG_RESPCODE:
                this.respCode = (Long) obj;
                break;
            case TAG_RESPPAYLOAD:
                this.respPayload = (String) obj;
                break;
            case TAG_BIZ_NAME:
                this.biz_name = (String) obj;
                break;
            case TAG_PRINCIPAL_ID_TYPE:
                this.principal_id_type = (Integer) obj;
                break;
            case TAG_PRINCIPAL_ID:
                this.principal_id = (String) obj;
                break;
            case TAG_APP_NAME:
                this.app_name = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }
    
    /**
     * Compares field by field with the inherited two-argument equals helper. The instanceof test
     * rejects null and other message types, and the && chain stops at the first field that
     * differs.
     */
    public final boolean equals(Object it) {
        if (it == this) {
            return true;
        }
        if (!(it instanceof ProtoClientSyncAck)) {
            return false;
        }
        ProtoClientSyncAck other = (ProtoClientSyncAck) it;
        return equals(this.biz_type, other.biz_type) && equals(this.cmk, other.cmk) && equals(this.mk, other.mk) && equals(this.respCode, other.respCode) && equals(this.respPayload, other.respPayload) && equals(this.biz_name, other.biz_name) && equals(this.principal_id_type, other.principal_id_type) && equals(this.principal_id, other.principal_id) && equals(this.app_name, other.app_name);
    }
    
    /**
     * Computes the hash once and stores it in the inherited hashCode field, where 0 means not yet
     * computed, so a message whose hash comes out as 0 is recomputed on every call. Each step
     * multiplies by 37 and adds the next field's hash, with null counting as 0: with only biz_type
     * = 1 set, the result is 1 * 37^8. The cached value reflects the fields as they were at the
     * first call, because fillTagValue does not reset it.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.biz_type != null ? this.biz_type.hashCode() : 0;
            result = result * 37 + (this.cmk != null ? this.cmk.hashCode() : 0);
            result = result * 37 + (this.mk != null ? this.mk.hashCode() : 0);
            result = result * 37 + (this.respCode != null ? this.respCode.hashCode() : 0);
            result = result * 37 + (this.respPayload != null ? this.respPayload.hashCode() : 0);
            result = result * 37 + (this.biz_name != null ? this.biz_name.hashCode() : 0);
            result = result * 37 + (this.principal_id_type != null ? this.principal_id_type.hashCode() : 0);
            result = result * 37 + (this.principal_id != null ? this.principal_id.hashCode() : 0);
            result = result * 37 + (this.app_name != null ? this.app_name.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
