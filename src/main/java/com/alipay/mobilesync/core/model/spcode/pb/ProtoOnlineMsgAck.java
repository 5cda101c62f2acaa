/*
 * Acknowledges one message by id as a Wire protobuf message, with a required biz_type and msg_id
 * and an optional dispatch_status. Fields are set through fillTagValue or copied from another
 * instance. equals and hashCode use the three fields in tag order, and the hash is cached after
 * the first call.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoOnlineMsgAck extends Message {
    public static final String DEFAULT_MSG_ID = "";
    public static final int TAG_BIZ_TYPE = 1;
    public static final int TAG_DISPATCH_STATUS = 3;
    public static final int TAG_MSG_ID = 2;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    /**
     * DEFAULT_DISPATCH_STATUS is not applied by the constructor, so an unset dispatch_status is
     * null.
     */
    public static final Integer DEFAULT_DISPATCH_STATUS = 0;
    
    
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public Integer biz_type;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public String msg_id;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer dispatch_status;
    
    public ProtoOnlineMsgAck(ProtoOnlineMsgAck message) {
        super(message);
        if (message == null) {
            return;
        }
        this.biz_type = message.biz_type;
        this.msg_id = message.msg_id;
        this.dispatch_status = message.dispatch_status;
    }
    
    public ProtoOnlineMsgAck() {
        this.biz_type = null;
        this.msg_id = null;
        this.dispatch_status = null;
    }
    
    /**
     * Tags 1 and 3 expect an Integer and tag 2 a String; any other tag is ignored. Returns this
     * for chaining.
     */
    public final ProtoOnlineMsgAck fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.biz_type = (Integer) obj;
                break;
            case 2:
                this.msg_id = (String) obj;
                break;
            case 3:
                this.dispatch_status = (Integer) obj;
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
        if (!(it instanceof ProtoOnlineMsgAck)) {
            return false;
        }
        ProtoOnlineMsgAck other = (ProtoOnlineMsgAck) it;
        return equals(this.biz_type, other.biz_type) && equals(this.msg_id, other.msg_id) && equals(this.dispatch_status, other.dispatch_status);
    }
    
    /**
     * The same 37-multiplier fold, written as one expression. The leading result * 37 is always 0,
     * because result is 0 inside this branch. For biz_type 1 with msg_id and dispatch_status null:
     * ((0 + 1) * 37 + 0) * 37 + 0 = 1369.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = ((((((result * 37) + (this.biz_type != null ? this.biz_type.hashCode() : 0)) * 37)
            + (this.msg_id != null ? this.msg_id.hashCode() : 0)) * 37)
            + (this.dispatch_status != null ? this.dispatch_status.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }
}
