/*
 * Declares an empty final class whose body is entirely empty.
 */
package com.alipay.android.phone.mobilesdk.monitor.util;

public final class MonitorUtilHolder {
}
