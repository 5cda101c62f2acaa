package com.alipay.mobile.rome.syncsdk.util;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

/**
 * @ClassName: AppContextHelper
 * 
 *             type: class
 * 
 *             App Context 帮助类
 */
public class AppContextHelper {

	/**
	 * 获取当前Application Context
	 * 
	 * @return ApplicationContext
	 */
	public static Context getApplicationContext() {
		// Returns whatever context the transport environment holds; nothing is cached here.
		return TransportEnvUtil.getContext();
	}
}
