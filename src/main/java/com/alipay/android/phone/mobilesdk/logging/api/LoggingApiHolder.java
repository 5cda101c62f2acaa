/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.alipay.android.phone.mobilesdk.logging.api;

public final class LoggingApiHolder {
    // empty
}
