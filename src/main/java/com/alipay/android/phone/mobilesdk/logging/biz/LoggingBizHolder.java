/*
 * Empty final class; it declares no members of its own at all.
 */
package com.alipay.android.phone.mobilesdk.logging.biz;

public final class LoggingBizHolder {
    // empty
}
