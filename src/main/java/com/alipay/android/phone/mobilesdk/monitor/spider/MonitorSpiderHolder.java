/*
 * Declares an empty final class that has no members at all.
 */
package com.alipay.android.phone.mobilesdk.monitor.spider;

public final class MonitorSpiderHolder {
}
