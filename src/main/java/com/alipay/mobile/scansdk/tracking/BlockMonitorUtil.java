/*
 * Holds only a -9999 sentinel constant and a log tag, with no behaviour.
 */
package com.alipay.mobile.scansdk.tracking;

public class BlockMonitorUtil {
    public static final int INVALID_VALUE = -9999;
    public static final String TAG = "BlockMonitorUtil";

}
