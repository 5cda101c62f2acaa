/*
 * Immutable HTTP-style status line holding a protocol version, a numeric status code and an
 * optional reason phrase. toString renders it as "PROTOCOL/major.minor code reason" and sizes a
 * CharArrayBuffer up front from the pieces it will append. clone makes a shallow copy through
 * Object.clone.
 */
package com.megvii.lv5;

import java.io.Serializable;

public class BasicStatusLine implements StatusLine, Cloneable, Serializable {
    public final String reasonPhrase;
    public final ProtocolVersion protocolVersion;
    public final int statusCode;

    public BasicStatusLine(ProtocolVersion version, int statusCode, String reasonPhrase) {
        this.protocolVersion = DetectUtils.checkNotNull(version, "Version");
        // The code is validated by DetectUtils.checkArgument, and whatever that returns is stored;
        // reasonPhrase is not checked and may be null.
        this.statusCode = DetectUtils.checkArgument(statusCode, "Status code");
        this.reasonPhrase = reasonPhrase;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public String toString() {
        DetectUtils.checkNotNull(this, "Status line");
        CharArrayBuffer buffer = new CharArrayBuffer(64);
        // Reserves room for the protocol name, "/x.y" (4), a space, a three-digit code and another
        // space; e.g. "HTTP" gives 4+4+1+3+1 = 13 chars before any reason.
        int length = getProtocolVersion().protocol.length() + 4 + 1 + 3 + 1;
        String reason = getReasonPhrase();
        if (reason != null) {
            length += reason.length();
        }

        buffer.ensureCapacity(length);
        ProtocolVersion version = getProtocolVersion();
        DetectUtils.checkNotNull(version, "Protocol version");
        buffer.ensureCapacity(version.protocol.length() + 4);
        buffer.append(version.protocol);
        buffer.append('/');
        buffer.append(Integer.toString(version.major));
        buffer.append('.');
        buffer.append(Integer.toString(version.minor));
        buffer.append(' ');
        buffer.append(Integer.toString(this.getStatusCode()));
        buffer.append(' ');
        // A null reason still leaves the trailing space, giving e.g. "HTTP/1.1 200 ".
        if (reason != null) {
            buffer.append(reason);
        }

        return buffer.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
