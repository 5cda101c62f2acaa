/*
 * Empty final class whose body declares no members whatsoever.
 */
package com.alipay.android.phone.mobilesdk.logging.process;

public final class LoggingProcessHolder {
    // empty
}
