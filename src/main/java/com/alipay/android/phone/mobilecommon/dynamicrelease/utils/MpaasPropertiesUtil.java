/*
 * Resolves mPaaS configuration values in a fixed order: a non-empty value from the registered
 * CustomEnvProvider, then the static cache sMap, then the real source. App key, app id and
 * mpaasapi are read from the application's manifest meta-data. Workspace id is read from the
 * properties loaded by the logging library's MpaasPropertiesUtil. Values from the source are
 * cached in sMap, so later calls skip the package manager or properties load. Custom env values
 * are never cached and are checked again on every call.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.provider.CustomEnvFactory;
import com.alipay.android.phone.mobilecommon.dynamicrelease.provider.CustomEnvProvider;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.HashMap;
import java.util.Map;

public class MpaasPropertiesUtil{

    private static final String APPID = "ALIPUSH_APPID";

    private static final String APPKEY = "appkey";

    private static final String WORKSPACEID = "WorkspaceId";

    /**
     * Shared cache of resolved values. Manifest keys found missing are stored as null, so a cache
     * hit is decided by containsKey rather than by a null check.
     */
    private static Map<String, String> sMap = new HashMap<String,String>();


    private static final String TAG = "MpaasPropertiesUtil";
    private static final String MPAASAPI = "mpaasapi";

    private static Map<String, String> getMpaasProperties(Context context){
        // Loading runs under the class lock. Every loaded property is copied into sMap, not only
        // the requested key, so later lookups of other keys hit the cache.
        synchronized (MpaasPropertiesUtil.class) {
            Map<String, String> properties = doGetMpaasProperties(context);
            sMap.putAll(properties);
            return properties;
        }
    }

    private static Map<String, String> doGetMpaasProperties(Context context){

        return com.alipay.mobile.common.logging.util.MpaasPropertiesUtil.doGetMpaasProperties(context);
    }


    /**
     * Returns null when no provider is registered or the provider has no value for the key.
     */
    private static String getCustomEnv(String key) {
        String ret = null;
        CustomEnvProvider customEnvProvider = CustomEnvFactory.getCustomEnvProvider();
        if (customEnvProvider != null) {
            ret = customEnvProvider.getEnv(key);
        }
        return ret;
    }

    /**
     * 获取 appKey
     *
     * @param activityContext 上下文
     * @return appKey
     */
    public static String getAppKey(Context activityContext) {
        return getKeyFromManifest(activityContext, APPKEY);
    }

    /**
     * 获取 appID
     *
     * @param activityContext 上下文
     * @return appID
     */
    public static String getAppID(Context activityContext) {
        return getKeyFromManifest(activityContext, APPID);
    }

    private static String getKeyFromManifest(Context activityContext, String key) {
        String customEnv = getCustomEnv(key);
        if (!TextUtils.isEmpty(customEnv)) {
            return customEnv;
        } else if (sMap.containsKey(key)) {
            return sMap.get(key);
        } else {
            ApplicationInfo appInfo = null;
            try {
                try {
                    // If reading the application info fails, the error is logged, appInfo stays
                    // null, and the method returns null without caching, so the next call tries
                    // again.
                    appInfo = activityContext.getPackageManager()
                            .getApplicationInfo(activityContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error(TAG, t.toString());
                }
                if (appInfo != null && appInfo.metaData != null) {
                    String ret = appInfo.metaData.getString(key);
                    // Bundle.getString gives null for a missing key or a non-string value. Blank
                    // or missing values are cached as null, and other values are trimmed, for
                    // example " abc " becomes "abc".
                    if (ret != null && !"".equals(ret.trim())) {
                        ret = ret.trim();
                    } else {
                        ret = null;
                    }
                    sMap.put(key, ret);
                    return ret;
                }
            } catch (Throwable t) {
                LogCatUtil.warn(TAG, t.toString());
            }
            return null;
        }
    }

    /**
     * 获取 workspaceId
     *
     * @param activityContext 上下文
     * @return workspaceId
     */
    public static String getWorkSpaceId(Context activityContext) {
        return getKeyFromMpaasProperties(activityContext, WORKSPACEID);
    }

    public static String getMpaasapi(Context activityContext) {
        return getKeyFromManifest(activityContext, MPAASAPI);
    }

    private static String getKeyFromMpaasProperties(Context activityContext, String key) {
        String customEnv = getCustomEnv(key);
        if (!TextUtils.isEmpty(customEnv)) {
            return customEnv;
        } else if (sMap.containsKey(key)) {
            return sMap.get(key);
        } else {
            String ret = null;
            try {
                Map<String, String> properties = getMpaasProperties(activityContext);
                if (properties != null) {
                    ret = properties.get(key);
                }
                // A missing workspace id is logged and not cached, so every call reloads the
                // properties until the key appears.
                if (ret == null) {
                    LoggerFactory.getTraceLogger().error(TAG, key + "== null");
                } else {
                    sMap.put(key, ret);
                }
            } catch (Throwable e) {
                LogCatUtil.warn(TAG, "Mpaas properties load fail. " + e.toString());
            }
            return ret;
        }
    }

    public static String getProductId(Context context) {
        // Joins the app key and workspace id with "-". A missing part shows up as "null", for
        // example "abc-null".
        return getAppKey(context) + "-" + getWorkSpaceId(context);
    }
}
