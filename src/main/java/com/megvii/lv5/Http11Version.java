/*
 * ProtocolVersion fixed to the protocol name HTTP, with one shared HTTP_1_1 instance created in
 * the static initializer.
 */
package com.megvii.lv5;

import java.io.Serializable;

public final class Http11Version extends ProtocolVersion implements Serializable {

    public static final Http11Version HTTP_1_1;

    static {
        DetectUtils.checkString("HTTP", "Protocol name");
        DetectUtils.checkInt(0, "Protocol minor version");
        DetectUtils.checkInt(9, "Protocol minor version");
        DetectUtils.checkString("HTTP", "Protocol name");
        DetectUtils.checkInt(1, "Protocol minor version");
        DetectUtils.checkInt(0, "Protocol minor version");
        HTTP_1_1 = new Http11Version(1, 1);
    }

    /**
     * Equality is inherited, so an instance equals any ProtocolVersion named HTTP with the same
     * numbers.
     */
    public Http11Version(int major, int minor) {
        super("HTTP", major, minor);
    }
}
