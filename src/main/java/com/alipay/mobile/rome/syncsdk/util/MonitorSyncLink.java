/*
 * Reports sync-link monitoring events, routing each one by a strategy string from
 * SyncConfigStrategy: "1" builds a MonitorLoggerModel under the synclink biz type and records it
 * through MonitorInfoUtil, "2" only writes a comma-joined local error log, and any other value
 * drops the event. The monitor and monitorExp overloads read the info strategy and swallow any
 * Throwable, while monitors reads the message strategy and lets failures reach the caller.
 * monitorForException skips the strategy and records an unavailability event directly.
 * createNetAppStatMap builds a default ext-param map from the app's foreground state and the link
 * state.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.netsdkextdependapi.monitorinfo.MonitorInfoUtil;
import com.alipay.mobile.common.netsdkextdependapi.monitorinfo.MonitorLoggerModel;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * MonitorSyncLink
 * 
 *             type: class
 * 
 *             sync相关的监控日志统计
 */
public class MonitorSyncLink {
	/** synclink 相关常量 */
	public static final String CONN_MMTP = "CONN_MMTP";
	/**
	 * Sub-type and param strings passed to the monitor calls below; changing a value changes what
	 * is recorded or logged.
	 */
	public static final String CONN_TCP = "CONN_TCP";
	public static final String CONN_SPDY = "CONN_SPDY";
	public static final String CONN_SSL = "CONN_SSL";
	public static final String EXP_MMTP = "EXP_MMTP";
	public static final String EXP_LL = "EXP_LL";
	
	public static final String LL_BU = "LL_BU";
	public static final String LL_H = "LL_H";
	public static final String LL_UBU = "LL_UBU";

	public static final String SUCC = "succ";
	public static final String FAIL = "fail";
	
	public static final String LL_INIT = "LL_INIT";
	
	
	public static final String EVENT_SCREENON_RESUME = "EVENT_SCREENON_RESUME";
	public static final String ACCEPTER_DATA = "MMTP_ACCEPTER_DATA";
	public static final String TUNNEL_CHANGED = "TUNNEL_CHANGED";
	public static final String UNBIND_USER = "DL_unBindUser";
	public static final String EXP_SPDY = "EXP_SPDY";
	public static final String LL_INIT_MMTP = "LL_INIT_MMTP";
	
	
	/**
	 * 用于记录 SYNCLINK 无异常时日志
	 * 
	 * @param subType
	 * @param param1
	 * @param param2
	 * @param param3
	 */
	public static void monitor(String subType, String param1, String param2,
			String param3) {
		try {
			// The strategy is read on each call rather than kept in this class.
			String syncinfoStgy = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncinfoStgy)) {
				MonitorLoggerModel lm = new MonitorLoggerModel();
				lm.setBizType(MonitorBizTypeConstants.MONITORPOINT_SYNCLINK);
				lm.setSubType(subType);
				lm.setParam1(param1);
				lm.setParam2(param2);
				lm.setParam3(param3);
				
				MonitorInfoUtil.record(lm);
			} else if ("2".equals(syncinfoStgy)) {
				logMonitor(subType,param1,param2,param3);
			}
		} catch (Throwable e) {
			// Catching Throwable keeps a monitoring failure, including one from the record call,
			// from reaching the sync caller.
			LogUtils.e("MonitorSyncLink", "monitor: [ TException " + e + " ]");
		}
	}
	
	/**
	 * 添加扩展参数，上报日志
	 * 
	 * @param subType
	 * @param param1
	 * @param param2
	 * @param param3
	 * @param extparams 扩展参数
	 */
	public static void monitor(String subType, String param1, String param2,
			String param3, Map<String, String> extparams) {
		try {
			String syncinfoStgy = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncinfoStgy)) {
				MonitorLoggerModel lm = new MonitorLoggerModel();
				lm.setBizType(MonitorBizTypeConstants.MONITORPOINT_SYNCLINK);
				lm.setSubType(subType);
				lm.setParam1(param1);
				lm.setParam2(param2);
				lm.setParam3(param3);
				// A null extparams map is allowed and simply adds no extra params.
				if (extparams != null) {
					for (Map.Entry<String, String> entry : extparams.entrySet()) {
						lm.addExtParam(entry.getKey(), entry.getValue());
					}
				}
				
				MonitorInfoUtil.record(lm);
			} else if ("2".equals(syncinfoStgy)) {
				// Ext params are dropped in this mode; only the sub-type and three positional
				// values reach the local log.
				logMonitor(subType,param1,param2,param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitor: [ TException " + e + " ]");
		}
	}
	
	
	/**
	 * 消息链路统计点 
	 */
	public static void monitors(String subType, String param1, String param2, String param3, Map<String, String> extparams) {
		// Unlike the other entry points this reads the message strategy and has no try/catch, so
		// any exception from building or recording the model propagates.
		String syncinfoStgy = SyncConfigStrategy.getSyncMsgStrategy();
		if ("1".equals(syncinfoStgy)) {
			MonitorLoggerModel lm = new MonitorLoggerModel();
			lm.setBizType(MonitorBizTypeConstants.MONITORPOINT_SYNCLINK);
			lm.setSubType(subType);
			lm.setParam1(param1);
			lm.setParam2(param2);
			lm.setParam3(param3);
			if (extparams != null) {
				for (Map.Entry<String, String> entry : extparams.entrySet()) {
					lm.addExtParam(entry.getKey(), entry.getValue());
				}
			}
			
			MonitorInfoUtil.record(lm);
		} else if ("2".equals(syncinfoStgy)) {
			logMonitor(subType,param1,param2,param3);
		}
	}

	/**
	 * 添加扩展参数，上报日志
	 * 
	 * @param subType
	 * @param param1
	 * @param param2
	 * @param param3
	 * @param extparams 扩展参数
	 */
	public static void monitorExp(String subType, String param1, String param2,
			String param3, Map<String, String> extparams) {
		try {
			String syncinfoStgy = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncinfoStgy)) {
				MonitorLoggerModel lm = new MonitorLoggerModel();
				lm.setBizType(MonitorBizTypeConstants.MONITORPOINT_SYNCLINK);
				lm.setSubType(subType);
				lm.setParam1(param1);
				lm.setParam2(param2);
				lm.setParam3(param3);
				if (extparams != null) {
					for (Map.Entry<String, String> entry : extparams.entrySet()) {
						lm.addExtParam(entry.getKey(), entry.getValue());
					}
				}
				// Same effect as the ext-param monitor overload; only the text of the error log
				// differs.
				MonitorInfoUtil.record(lm);
			} else if ("2".equals(syncinfoStgy)) {
				logMonitor(subType,param1,param2,param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitorExp: [ TException " + e + " ]");
		}
	}

	/**
	 * 用于记录 SYNCLINK 异常时日志
	 * 
	 * @param subType
	 * @param param1
	 * @param param2
	 * @param param3
	 */
	public static void monitorExp(String subType, String param1, String param2,
			String param3) {
		try {
			String syncinfoStgy = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncinfoStgy)) {
				MonitorLoggerModel lm = new MonitorLoggerModel();
				lm.setBizType(MonitorBizTypeConstants.MONITORPOINT_SYNCLINK);
				lm.setSubType(subType);
				lm.setParam1(param1);
				lm.setParam2(param2);
				lm.setParam3(param3);
				MonitorInfoUtil.record(lm);
			} else if ("2".equals(syncinfoStgy)) {
				logMonitor(subType,param1,param2,param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitorExp: [ TException " + e + " ]");
		}
	}

	public static void monitorForException(String region, String msg) {

		// Not gated by any strategy: records an unavailability event under BIZ_SYNC with the given
		// region and message, passing null as the last argument.
		MonitorInfoUtil.recordUnavailable(
				MonitorBizTypeConstants.MTBIZ_SYNC, region, msg, null);

	}
	
	/**
	 * 记录本地日志
	 * 
	 * @param region
	 * @param operator
	 * @param operatetype
	 * @param msg
	 */
	private static void logMonitor(String region, String operator,
			String operatetype, String msg) {

		// Fields are joined by commas, so sub-type LL_INIT with params a, b and c is written as
		// "LL_INIT,a,b,c"; a null param appears as the text null.
		LogUtils.e("MonitorSyncLink", region + ","
				+ operator + "," + operatetype + "," + msg);
	}
	
	
	/**
	 * create DEFAULT map
	 */
	public static Map<String, String> createNetAppStatMap() {
		Map<String, String> retMap = new HashMap<String, String>();
		// appstat is "b" or "f" from the AppStatus value, or null when the current status is null.
		retMap.put("appstat", AppStatusUtils.getAppStatusValue(AppStatusUtils.getCurrentAppStatus()));
		// netstat is the ordinal of the current link state as text, so it follows that enum's
		// declaration order; for example its third constant is reported as "2".
		retMap.put("netstat", String.valueOf(LinkManager.getImpl().getLinkState().ordinal()));
		return retMap;
	}	

}
