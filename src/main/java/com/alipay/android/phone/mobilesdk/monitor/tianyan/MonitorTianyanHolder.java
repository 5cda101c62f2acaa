/*
 * Empty final class with no declared fields, methods or constructors.
 */
package com.alipay.android.phone.mobilesdk.monitor.tianyan;

public final class MonitorTianyanHolder {
}
