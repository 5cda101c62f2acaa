/*
 * Declares an empty final class without fields, methods or constructors.
 */
package com.alipay.android.phone.mobilesdk.logging.crash;

public final class LoggingCrashHolder {
    // empty
}
