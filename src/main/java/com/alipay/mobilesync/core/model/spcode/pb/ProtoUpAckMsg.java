/*
 * Wire protobuf message holding two int32 values sc and st, a 64-bit mk, an m_id string, an app id
 * and an ext string. Of these, mk and m_id are the only fields labelled REQUIRED. An instance is
 * built empty or copied, set one tag at a time with fillTagValue, and then compared and hashed
 * over all six fields, with the hash cached after first use.
 */
package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ProtoUpAckMsg extends Message {
    public static final String DEFAULT_APP_ID = "";
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_M_ID = "";
    public static final int TAG_APP_ID = 5;
    public static final int TAG_EXT = 6;
    public static final int TAG_MK = 3;
    public static final int TAG_M_ID = 4;
    public static final int TAG_SC = 1;
    public static final int TAG_ST = 2;
    /**
     * These defaults are not applied to the fields, so an unset sc, st or mk reads as null.
     */
    public static final Integer DEFAULT_SC;
    public static final Integer DEFAULT_ST;
    public static final Long DEFAULT_MK;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String app_id;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String ext;
    /**
     * This field is labelled REQUIRED, yet nothing in this class enforces it: both constructors
     * and fillTagValue accept a null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
    public Long mk;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public String m_id;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer sc;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer st;

    /**
     * A null source leaves an empty message. Otherwise all six fields are immutable values and are
     * assigned directly.
     */
    public ProtoUpAckMsg(ProtoUpAckMsg message) {
        super(message);
        if (message == null) {
            return;
        }
        this.sc = message.sc;
        this.st = message.st;
        this.mk = message.mk;
        this.m_id = message.m_id;
        this.app_id = message.app_id;
        this.ext = message.ext;
    }

    public ProtoUpAckMsg() {
    }

    static {
        DEFAULT_SC = Integer.valueOf(0);
        // This line must run after DEFAULT_SC is assigned, or DEFAULT_ST would be null. Once both
        // run, the two constants are the same Integer 0.
        DEFAULT_ST = ProtoUpAckMsg.DEFAULT_SC;
        DEFAULT_MK = Long.valueOf(0);
    }

    /**
     * Assigns by tag and returns this, and a tag outside 1 to 6 is ignored. Types are fixed per
     * tag, so passing an Integer for tag 3 throws ClassCastException, because mk is a Long.
     */
    public final ProtoUpAckMsg fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.sc = ((Integer)value);
                break;
            }
            case 2: {
                this.st = ((Integer)value);
                break;
            }
            case 3: {
                this.mk = ((Long)value);
                break;
            }
            case 4: {
                this.m_id = ((String)value);
                break;
            }
            case 5: {
                this.app_id = ((String)value);
                break;
            }
            case 6: {
                this.ext = ((String)value);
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
        else if(!(o instanceof ProtoUpAckMsg)) {
            result = false;
        }
        else {
            ProtoUpAckMsg other = ((ProtoUpAckMsg)o);
            // A difference in any of the six fields, checked through Message.equals, makes the
            // result false.
            if(!Message.equals(this.sc, other.sc) || !Message.equals(this.st, other.st) || !Message.equals(this.mk, other.mk)) {
                result = false;
            }
            else if(!Message.equals(this.m_id, other.m_id)) {
                result = false;
            }
            else if(!Message.equals(this.app_id, other.app_id)) {
                result = false;
            }
            else if(!Message.equals(this.ext, other.ext)) {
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
        // A cached 0 means "not computed", so a message with every field null (hash 0) is rehashed
        // on each call. fillTagValue does not clear the cache.
        int result = this.hashCode;
        if(result == 0) {
            int scHash = (this.sc == null ? 0 : this.sc.hashCode());
            // The hash is split across two statements but gives the same value as a single chain.
            // With sc=1 and everything else null, result is 37 here.
            result = (scHash * 37 + (this.st == null ? 0 : this.st.hashCode()));
            int mkHash = (this.mk == null ? 0 : this.mk.hashCode());
            // Continuing that example, four more multiplications by 37 give 37^5 = 69343957.
            result = ((((result * 37 + mkHash) * 37 + (this.m_id == null ? 0 : this.m_id.hashCode())) * 37 + (this.app_id == null ? 0 : this.app_id.hashCode())) * 37 + (this.ext == null ? 0 : this.ext.hashCode()));
            this.hashCode = result;
        }

        return result;
    }
}
