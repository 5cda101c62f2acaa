/*
 * Reads runtime switches from the network config service and keeps them in static fields: a
 * push-to-spanner flag under key toSpanner, a JSON sync config under sync_cfg, and a debuggable
 * flag read once. The cached config strings are refetched on each call while they are empty, so a
 * missing key is queried again every time. updateSyncConfigService refetches both keys
 * unconditionally and then has SyncConfigStrategy run its initialization again.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdependapi.appinfo.AppInfoUtil;
import com.alipay.mobile.common.netsdkextdependapi.configservice.NwConfigServiceUtil;
import com.alipay.mobile.rome.syncadapter.api.MixAdapterService;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行时配置工具
 * 
 *
 */
public class EnvConfigHelper {

	/**
	 * debug模式
	 */
	private static Boolean debugMode;
	
	/**
	 * 控制推送流向开关
	 */
	private static String spannerConfig;
	
	/**
	 * sync配置
	 */
	private static String syncConfig;

	/**
	 * 判定是否需要推送到spanner
	 */
	public static boolean is2Spanner() {
		// A null or empty cache triggers a fetch; only the exact string "1" turns the flag on.
		if(TextUtils.isEmpty(spannerConfig)){
			spannerConfig = fetchConfig("toSpanner");
		}
		return TextUtils.equals(spannerConfig, "1") ;
	}
	
	/**
	 * 判定是否发送所有的biz
	 */
	public static boolean isSendAllBiz() {
		String sendBiz = null;
		String cfg = fetchSyncCfg();
		if(!TextUtils.isEmpty(cfg)){
			JSONObject obj;
			try {
				// Malformed JSON leaves sendBiz null, and a missing sendbiz key gives an empty
				// string from optString; both fall through to false.
				obj = new JSONObject(cfg);
				sendBiz = obj.optString("sendbiz");
			} catch (JSONException e) {
				LogUtils.e("EnvConfigHelper", "isSendAllBiz: [ exception=" + e + " ]");
			}
		}
		
		if(!TextUtils.equals(sendBiz, "1")){
			LogUtils.d("EnvConfigHelper", "isSendAllBiz: false");
			return false;
		}
		LogUtils.d("EnvConfigHelper", "isSendAllBiz: true");
		return true;
	}
	
	
	/**
	 * 从configService 读取配置信息
	 */
	public static String fetchSyncCfg(){
		if(TextUtils.isEmpty(syncConfig)){
			syncConfig = fetchConfig("sync_cfg");
		}
		return syncConfig;
	}

	/**
	 * 从configService 拉取配置信息
	 */
	private static String fetchConfig(String key){
		String value = NwConfigServiceUtil.getConfig(key);
		if(!TextUtils.isEmpty(value)){
			LogUtils.i("EnvConfigHelper", "fetchConfigService key = "+key +" value = "+value);
		}
		return value;
	}
	
	/**
	 * 从configService 重新拉取sync配置
	 */
	public static void updateSyncConfigService(){
		spannerConfig=fetchConfig("toSpanner");
		syncConfig=fetchConfig("sync_cfg");
		SyncConfigStrategy.initConfig();
	}
	
	public static boolean isDebugMode(){
		try {
			// The flag is cached only after isDebuggable succeeds; on an exception nothing is
			// cached, false is returned and the next call tries again.
			if(debugMode == null){
				debugMode = AppInfoUtil.isDebuggable();
				LogUtils.i("EnvConfigHelper", "isDebug= "+debugMode);
			}
			return debugMode;			
		} catch (Exception e) {
			LogUtils.e("EnvConfigHelper","isDebug [ Exception=" + e + " ]");
			return false;
		}
	}
	
	public static boolean isSandbox(){
		return MixAdapterService.getInstance().isSandboxEnv();
	}
	
	/**
     * 检测是否有某权限
     * @param permission
     * @return 有权限返回true，无权限返回false
     */

    public static boolean checkRuntimePermission(String permission){

        // A permission counts as held only when the application context's check returns
        // PERMISSION_GRANTED.
        return AppContextHelper.getApplicationContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
