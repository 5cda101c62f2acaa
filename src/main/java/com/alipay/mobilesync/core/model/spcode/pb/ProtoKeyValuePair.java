/*
 * Holds one string key and one string value as a Wire protobuf message, and serves as the element
 * type of ProtoClientSyncData.ext_info. Both fields are marked REQUIRED at tags 1 and 2, are set
 * through fillTagValue or copied, and are the only inputs to equals and hashCode.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoKeyValuePair extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    
    
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public String key;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public String value;
    
    public ProtoKeyValuePair(ProtoKeyValuePair message) {
        super(message);
        if (message == null) {
            return;
        }
        this.key = message.key;
        this.value = message.value;
    }
    
    public ProtoKeyValuePair() {
        this.key = null;
        this.value = null;
    }
    
    /**
     * Sets key for tag 1 or value for tag 2 and returns this. Any other tag is ignored.
     */
    public final ProtoKeyValuePair fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.key = (String) obj;
                break;
            case 2:
                this.value = (String) obj;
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
        if (!(it instanceof ProtoKeyValuePair)) {
            return false;
        }
        ProtoKeyValuePair other = (ProtoKeyValuePair) it;
        return equals(this.key, other.key) && equals(this.value, other.value);
    }
    
    /**
     * The hash is key's hash times 37 plus value's hash, with null counting as 0, cached after
     * first use. For example, key "a" and value "b" give 97 * 37 + 98 = 3687.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = ((this.key != null ? this.key.hashCode() : 0) * 37) + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
