/*
 * Constants naming the sync biz type and the synclink and network monitor points used when sync
 * events are recorded.
 */
package com.alipay.mobile.rome.syncsdk.util;

/**
 * 
 * @ClassName: MonitorBizTypeConstants
 * 
 *             type: class
 * 
 *             netMonitor统计时biztype内容定义
 */
public final class MonitorBizTypeConstants {

	/** SYNC相关 */
	public static final String MTBIZ_SYNC = "BIZ_SYNC";
	public static final String MONITORPOINT_SYNCLINK = "synclink";
	public static final String MONITORPOINT_NETWORK = "network";

}
