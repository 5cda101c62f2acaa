/*
 * Answers network questions for the sync layer from Android's ConnectivityManager and the system
 * proxy settings: a label for the active network, whether it is Wi-Fi, whether any network is
 * connected or connecting, the raw network type number, and the default proxy as an HttpHost. Each
 * method catches exceptions, logs them and returns a neutral value (null, false or -1) instead of
 * throwing.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import org.apache.http.HttpHost;

/**
 * @ClassName: NetInfoHelper 
 * 
 * type: class
 * 
 * 连接相关的工具类
 */

public class NetInfoHelper {

	/**
	 * wifi连接标识
	 */
	public static final String 	NET_TYPE_WIFI     = "wifi";
	
	/**
	 * 移动网络连接标识
	 */
	public static final String 	NET_TYPE_MOBILE   = "mobile";
	
	/**
	 * 万维网连接标识
	 */
	public static final String 	NET_TYPE_INTERNET   = "internet";
	
	/**
	 * 未知连接标识
	 */
	public static final String 	NET_TYPE_UNKNOWN  = "unknown";
	
	/**
	 * 获取当前连接的网络类型
	 * 
	 * @param context
	 *            Context上下文
	 * 
	 * @return 返回null表示当前无网络连接，定义在类中的NET_TYPE_WIFI网络类型为WIFI网络，NET_TYPE_MOBILE为移动网络
	 */
	public static String getActiveNetType(Context context) {
		// Stays null when there is no active network, when the type name is non-empty but not
		// wifi, internet or mobile, or when a mobile network has no extra info.
		String netType = null;
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNi = conn == null ? null : conn
					.getActiveNetworkInfo();
			if (activeNi != null) {
				String type = activeNi.getTypeName();
				if (!TextUtils.isEmpty(type)) {
					if (NET_TYPE_WIFI.equalsIgnoreCase(type)) {
						netType = NET_TYPE_WIFI;
					} else if ("internet".equalsIgnoreCase(type)) {
						netType = NET_TYPE_INTERNET;
					} else if (NET_TYPE_MOBILE.equalsIgnoreCase(type)) {
						// For mobile networks the label is the extra info string from NetworkInfo,
						// so the "mobile" constant itself is never returned.
						String extraInfo = activeNi.getExtraInfo();
						if (!TextUtils.isEmpty(extraInfo)) {
							netType = extraInfo;
						}
					}
				} else {
					// Only an empty type name yields "unknown".
					netType = NET_TYPE_UNKNOWN;
				}
			}
		} catch (Exception e) {
			LogUtils.e("NetInfoHelper", "getActiveNetType: [ Exception " + e + " ]");
			netType = null;
		}
		return netType;
	}
	
	/**
	 * 当前网络是否wifi
	 * 
	 * @param context
	 *            Context上下文
	 * 
	 * @return true/false
	 */
	public static boolean isWifiNetType(Context context) {
		boolean isWifi = false;
		try {
			// A case-sensitive compare works because getActiveNetType returns the lowercase
			// constant for any casing of the Wi-Fi type name.
			isWifi = NET_TYPE_WIFI.equals(getActiveNetType(context));
		} catch (Exception e) {
			LogUtils.e("NetInfoHelper", "isWifiNetType: [ Exception " + e + " ]");
			isWifi = false;
		}
		return isWifi;
	}

	/**
	 * 判断当前网络是否可用
	 * 
	 * @param context
	 *            Context上下文
	 * 
	 * @return true表示网络可用 false表示网络不可用
	 */
	public static boolean isNetAvailable(Context context) {
		boolean isAvailable = false;
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Without a ConnectivityManager the network counts as unavailable.
			if (conn == null)
				return false;

			NetworkInfo activeNi = conn.getActiveNetworkInfo();
			// isConnectedOrConnecting counts a network that is still coming up as available.
			if (activeNi != null && activeNi.isConnectedOrConnecting()) {
				isAvailable = true;
			} else {
				// When the active network is missing or down, the Wi-Fi and mobile entries are
				// checked directly, so either one connecting still gives true.
				NetworkInfo mobNetInfo = conn
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetInfo = conn
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifiNetInfo != null

				&& wifiNetInfo.isConnectedOrConnecting()) {
					isAvailable = true;
				} else if (mobNetInfo != null
						&& mobNetInfo.isConnectedOrConnecting()) {
					isAvailable = true;
				}
			}

		} catch (Exception e) {
			LogUtils.e("NetInfoHelper", "isNetAvailable: [ Exception " + e + " ]");
			isAvailable = false;
		}
		return isAvailable;
	}

	
	/**
	 * 获得当前连接的网络类型
	 * 
	 * @param context
	 *            Context上下文
	 * 
	 * @return 1为WIFI网络，0为移动网络，-1为无网络
	 */
	public static int getNetworkType(Context context) {
		// -1 stands for no active network or an error; otherwise the NetworkInfo type passes
		// through, e.g. TYPE_WIFI is 1 and TYPE_MOBILE is 0, and other types are returned
		// unchanged.
		int networkType = -1;
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNi = conn == null ? null : conn
					.getActiveNetworkInfo();
			if (activeNi != null) {
				networkType = activeNi.getType();
			}
		} catch (Exception e) {
			LogUtils.e("NetInfoHelper", "getNetworkType: [ Exception " + e + " ]");
			networkType = -1;
		}
		return networkType;
	}
	
	/**
	 * 获取代理
	 * 
	 * @return 系统默认代理，无代理返回null
	 */
	public static HttpHost getProxy() {
		HttpHost proxy = null;
		try {
			String proxy_host = Proxy.getDefaultHost();
			int proxy_port = Proxy.getDefaultPort();
			// A proxy is built only for a non-empty host and a positive port; any non-positive
			// port is treated as no proxy.
			if (proxy_host != null && proxy_host.length() > 0 && proxy_port > 0) {
				proxy = new HttpHost(proxy_host, proxy_port);
			}
		} catch (Exception e) {
			LogUtils.e("NetInfoHelper", "getProxy: [ Exception " + e + " ]");
			proxy = null;
		}
		return proxy;
	}

}
