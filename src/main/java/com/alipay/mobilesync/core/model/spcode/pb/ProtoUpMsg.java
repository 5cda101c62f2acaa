/*
 * Wire protobuf message made of four required strings: m_id, an app id, a payload and a target id.
 * It is built empty or copied, filled one tag at a time through fillTagValue, and compared and
 * hashed over all four fields. Its defaults are all string literals, so it needs no static
 * initialiser.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoUpMsg extends Message {
    public static final String DEFAULT_APP_ID = "";
    public static final String DEFAULT_M_ID = "";
    public static final String DEFAULT_PAYLOAD = "";
    public static final String DEFAULT_TO_ID = "";
    public static final int TAG_APP_ID = 2;
    public static final int TAG_M_ID = 1;
    public static final int TAG_PAYLOAD = 3;
    public static final int TAG_TO_ID = 4;
    /**
     * All four fields are REQUIRED in their annotations, but neither constructor nor fillTagValue
     * rejects null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public String app_id;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public String m_id;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public String payload;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public String to_id;

    /**
     * A null source gives an empty message. All fields are immutable Strings, so they are assigned
     * directly.
     */
    public ProtoUpMsg(ProtoUpMsg message) {
        super(message);
        if (message == null) {
            return;
        }
        this.m_id = message.m_id;
        this.app_id = message.app_id;
        this.payload = message.payload;
        this.to_id = message.to_id;
    }

    public ProtoUpMsg() {
    }

    /**
     * Every field is a String, so any non-String value throws ClassCastException, while a null is
     * accepted. A tag outside 1 to 4 is ignored, and this is returned for chaining.
     */
    public final ProtoUpMsg fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.m_id = ((String)value);
                break;
            }
            case 2: {
                this.app_id = ((String)value);
                break;
            }
            case 3: {
                this.payload = ((String)value);
                break;
            }
            case 4: {
                this.to_id = ((String)value);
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
        else if(!(o instanceof ProtoUpMsg)) {
            result = false;
        }
        else {
            ProtoUpMsg other = ((ProtoUpMsg)o);
            // The four fields are compared in tag order, and any difference under Message.equals
            // gives false.
            if(!Message.equals(this.m_id, other.m_id) || !Message.equals(this.app_id, other.app_id) || !Message.equals(this.payload, other.payload)) {
                result = false;
            }
            else if(!Message.equals(this.to_id, other.to_id)) {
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
        // A cached 0 means "not computed". With every field null the hash really is 0, so it is
        // recomputed on each call.
        int result = this.hashCode;
        if(result == 0) {
            // Example: with m_id "a" (whose hash is 97) and the rest null, the hash is 97*37*37*37
            // = 4913341.
            result = (((this.m_id == null ? 0 : this.m_id.hashCode()) * 37 + (this.app_id == null ? 0 : this.app_id.hashCode())) * 37 + (this.payload == null ? 0 : this.payload.hashCode())) * 37 + (this.to_id == null ? 0 : this.to_id.hashCode());
            this.hashCode = result;
        }

        return result;
    }
}
