/*
 * Immutable value naming a protocol and its major and minor version, checked through DetectUtils
 * on construction. Equality and hashing use all three fields and are final, so subclasses compare
 * the same way. toString renders forms such as HTTP/1.1.
 */
package com.megvii.lv5;

import java.io.Serializable;

public class ProtocolVersion implements Serializable, Cloneable {

    public final String protocol;
    public final int major;
    public final int minor;

    public ProtocolVersion(final String protocol, final int major, final int minor) {
        this.protocol = DetectUtils.checkString(protocol, "Protocol name");
        this.major = DetectUtils.checkInt(major, "Protocol minor version");
        this.minor = DetectUtils.checkInt(minor, "Protocol minor version");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough, since every field is final and immutable.
        return super.clone();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtocolVersion)) {
            return false;
        }
        final ProtocolVersion ver = (ProtocolVersion) obj;
        return this.protocol.equals(ver.protocol) && major == ver.major && minor == ver.minor;
    }

    @Override
    public final int hashCode() {
        // Example: major 2 and minor 0 give protocol.hashCode() ^ 200000 ^ 0. Multiplying major by
        // 100000 keeps it apart from small minor numbers.
        return (protocol.hashCode() ^ (major * 100000)) ^ minor;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(protocol);
        buffer.append('/');
        buffer.append(Integer.toString(major));
        buffer.append('.');
        buffer.append(Integer.toString(minor));
        return buffer.toString();
    }
}
