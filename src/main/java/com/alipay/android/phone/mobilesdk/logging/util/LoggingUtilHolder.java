/*
 * Empty final class; no fields, methods or constructors are declared.
 */
package com.alipay.android.phone.mobilesdk.logging.util;

public final class LoggingUtilHolder {
    // empty
}
