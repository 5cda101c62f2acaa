/*
 * Declares an empty final class with an empty body.
 */
package com.alipay.android.phone.mobilesdk.monitor.api;

public final class MonitorApiHolder {
}
