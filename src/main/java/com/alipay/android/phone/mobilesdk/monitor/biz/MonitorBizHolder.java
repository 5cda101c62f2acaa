/*
 * Empty final class; its body declares no fields or methods.
 */
package com.alipay.android.phone.mobilesdk.monitor.biz;

public final class MonitorBizHolder {
}
