/*
 * Declares an empty final class with no members of any kind.
 */
package com.alipay.android.phone.mobilesdk.logging.tianyan;

public final class LoggingTianyanHolder {
    // empty
}
