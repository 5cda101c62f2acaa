package com.sensetime.senseid.sdk.liveness.silent.common.util;

/**
 * Holds only static helpers and has a private constructor, so it is never instantiated.
 */
public final class StringHelper {
    private StringHelper() {}

    /**
     * 二进制转16进制字符串（格式化）。
     *
     * @param binary
     *     二进制字段。
     *
     * @return 16进制字符串（格式化）。
     */
    public static native String byte2HexFormatted(byte[] binary);
}
