/*
 * Wraps one ProtoOplog as a Wire protobuf message, together with a required biz_type, an optional
 * biz_name, and the multi_device and persistent_biz flags. Fields arrive by tag through
 * fillTagValue or by copying another instance. equals and hashCode cover the five fields in tag
 * order, so two messages are equal only when their nested oplogs are also equal. The hash is
 * cached in the inherited hashCode field.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoOnlineMsg extends Message {
    public static final String DEFAULT_BIZ_NAME = "";
    public static final int TAG_BIZ_NAME = 3;
    public static final int TAG_BIZ_TYPE = 1;
    public static final int TAG_MULTI_DEVICE = 4;
    public static final int TAG_OPLOG = 2;
    public static final int TAG_PERSISTENT_BIZ = 5;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    /**
     * The boolean defaults are Boolean.FALSE, but as with the other defaults the constructors
     * never assign them. Code reading a flag that was never set gets null, not false.
     */
    public static final Boolean DEFAULT_MULTI_DEVICE = Boolean.FALSE;
    public static final Boolean DEFAULT_PERSISTENT_BIZ = Boolean.FALSE;
    
    
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public Integer biz_type;
    /**
     * oplog is a nested message, so its annotation names no Datatype. It is marked REQUIRED, but
     * nothing here enforces that.
     */
    @ProtoField(tag = 2, label = Label.REQUIRED)
    public ProtoOplog oplog;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String biz_name;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean multi_device;
    @ProtoField(tag = 5, type = Datatype.BOOL)
    public Boolean persistent_biz;
    
    /**
     * Copies the five fields. oplog is assigned by reference, so the copy and the source share one
     * ProtoOplog object. A null source leaves all fields null.
     */
    public ProtoOnlineMsg(ProtoOnlineMsg message) {
        super(message);
        if (message == null) {
            return;
        }
        this.biz_type = message.biz_type;
        this.oplog = message.oplog;
        this.biz_name = message.biz_name;
        this.multi_device = message.multi_device;
        this.persistent_biz = message.persistent_biz;
    }
    
    public ProtoOnlineMsg() {
        this.biz_type = null;
        this.oplog = null;
        this.biz_name = null;
        this.multi_device = null;
        this.persistent_biz = null;
    }
    
    /**
     * Stores obj in the field for tag i and returns this. Tag 2 must be given a ProtoOplog, or the
     * cast throws ClassCastException. Unknown tags are ignored.
     */
    public final ProtoOnlineMsg fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.biz_type = (Integer) obj;
                break;
            case 2:
                this.oplog = (ProtoOplog) obj;
                break;
            case 3:
                this.biz_name = (String) obj;
                break;
            case 4:
                this.multi_device = (Boolean) obj;
                break;
            case 5:
                this.persistent_biz = (Boolean) obj;
                break;
            default:
                break;
        }
        return this;
    }
    
    public final boolean equals(Object it) {
        if (it == this) {
            return true;
        }
        if (!(it instanceof ProtoOnlineMsg)) {
            return false;
        }
        ProtoOnlineMsg other = (ProtoOnlineMsg) it;
        return equals(this.biz_type, other.biz_type) && equals(this.oplog, other.oplog) && equals(this.biz_name, other.biz_name) && equals(this.multi_device, other.multi_device) && equals(this.persistent_biz, other.persistent_biz);
    }
    
    /**
     * Folds the five field hashes with multiplier 37, taking oplog's own hashCode for the nested
     * message. Null fields count as 0, and a result of 0 is recomputed on each call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.biz_type != null ? this.biz_type.hashCode() : 0;
            result = result * 37 + (this.oplog != null ? this.oplog.hashCode() : 0);
            result = result * 37 + (this.biz_name != null ? this.biz_name.hashCode() : 0);
            result = result * 37 + (this.multi_device != null ? this.multi_device.hashCode() : 0);
            result = result * 37 + (this.persistent_biz != null ? this.persistent_biz.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
