package com.umeng.message;

/**
 * Stands in for the Umeng push SDK's constants: its version, which the served common SDK reads by
 * reflection (6.2.0, the lowest push SDK version that common SDK 9.3.x and later names as supported).
 */
public class MsgConstant {
    public static final String SDK_VERSION = "6.2.0";
}
