package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.netsdkextdependapi.logger.LoggerManager;
import com.alipay.mobile.common.netsdkextdependapi.logger.LoggerManagerFactory;

/**
 * 日志工具类
 * 
 * @ClassName: LogUtils 
 * 
 * type: class
 * 
 * 日志
 */

public class LogUtils {
	
	/**
	 * Created on the first log call. It is volatile so other threads see the assigned instance.
	 */
	private static volatile LoggerManager logger;
	
	
	/**
	 * @param tag 日志类型
	 * @param msg 日志内容
	 */
	public static void v(String tag, String msg){
		// Two threads may both run initLogger. Each only fetches the default bean, so the last
		// write simply wins.
		if(logger == null){
			initLogger();
		}
		
		// Every tag is prefixed with "sync_", in all the logging methods here.
		logger.verbose("sync_" + tag, msg);
	}

	/**
	 * @param tag 日志类型
	 * @param msg 日志内容
	 */
	public static void d(String tag, String msg){
		if(logger == null){
			initLogger();
		}
		
		logger.debug("sync_" + tag, msg);
	}
	
	/**
	 * @param tag 日志类型
	 * @param msg 日志内容
	 */
	public static void i(String tag, String msg){
		if(logger == null){
			initLogger();
		}
		
		logger.info("sync_" + tag, msg);
	}
	
	/**
	 * @param tag 日志类型
	 * @param msg 日志内容
	 */
	public static void w(String tag, String msg){
		if(logger == null){
			initLogger();
		}
		
		logger.warn("sync_" + tag, msg);
	}

	/**
	 * @param tag 日志类型
	 * @param msg 日志内容
	 */
	public static void e(String tag, String msg){
		if(logger == null){
			initLogger();
		}
		
		logger.error("sync_" + tag, msg);
	}
	
	/**
	 * @param tag 日志类型
	 * @param msg 日志内容
	 */
	public static void e(String tag, String msg, Throwable e){
		if(logger == null){
			initLogger();
		}
		
		logger.error("sync_" + tag, msg, e);
	}

	private static void initLogger() {
		logger = LoggerManagerFactory.getInstance().getDefaultBean();
	}

}
