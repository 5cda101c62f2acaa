/*
 * Classifies the device's active network into a coarse level and checks that level against lists
 * of allowed level names. getActiveNetworkInfo reads the active connection from
 * ConnectivityManager. getNetworkType turns that connection into a type string, falling back to
 * "gsm". getNetworkLevel upper-cases the string, looks it up in the static TYPE_TO_LEVEL table and
 * falls back to 2G when there is no entry. isNetworkUsable compares the current level with each
 * allowed name parsed by NetLevel.fromString, while isWifiOnly inspects only the list and never
 * reads the network.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetUtil {

    private static final String TAG = "DynamicRelease";

    /**
     * Fallback level for type strings absent from TYPE_TO_LEVEL and for names that
     * NetLevel.fromString does not recognise.
     */
    private static final NetLevel LEVEL_DEFAULT = NetLevel.LEVEL_2G;

    private static final String TYPE_TD_CDMA = "td-cdma";
    private static final String TYPE_TDS_HSDPSA = "tds-hsdpsa";
    private static final String TYPE_TDS_HSUPA = "tds-hsupa";

    private static final String TYPE_GSM = "gsm";
    private static final String TYPE_WIFI = "wifi";

    /**
     * Returned by getNetworkType when there is no active network or the subtype is unrecognised;
     * "gsm" upper-cases to the GSM key, which maps to 2G.
     */
    private static final String TYPE_DEFAULT = TYPE_GSM;

    /**
     * Keys are upper case because getNetworkLevel upper-cases the type before lookup. The table is
     * written only in the static block below, and no entry maps to LEVEL_5G, so getNetworkLevel
     * yields one of the other four levels.
     */
    private static Map<String, NetLevel> TYPE_TO_LEVEL = new HashMap<String, NetLevel>();

    static {
        TYPE_TO_LEVEL.put("1XRTT", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("4G", NetLevel.LEVEL_4G);
        TYPE_TO_LEVEL.put("CDMA - 1X", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("CDMA - 1XRTT", NetLevel.LEVEL_2G);

        TYPE_TO_LEVEL.put("CDMA - EHRPD", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("CDMA - EVDO REV. 0", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("CDMA - EVDO REV. A", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("CDMA - EVDO REV. B", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("CDMA - HRPD", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("CDMA 1X", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("CDMA EVDO", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("CDMA", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("DC", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("DC_HSPAP", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("EDGE", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("EHRPD", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("EVDO", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("EVDO_0", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("EVDO_A", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("EVDO_B", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("GPRS", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("GSM", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("HSDPA", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("HSPA", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("HSPA+", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("HSPAP", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("HSUPA", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("IDEN", NetLevel.LEVEL_2G);
        TYPE_TO_LEVEL.put("IWLAN", NetLevel.LEVEL_4G);

        TYPE_TO_LEVEL.put("LTE", NetLevel.LEVEL_4G);
        TYPE_TO_LEVEL.put("LTE-CA", NetLevel.LEVEL_4G);
        TYPE_TO_LEVEL.put("LTE_CA", NetLevel.LEVEL_4G);
        TYPE_TO_LEVEL.put("TD-SCDMA", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("TD_SCDMA", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("TDS_HSDPA", NetLevel.LEVEL_3G);
        TYPE_TO_LEVEL.put("UMTS", NetLevel.LEVEL_3G);

        TYPE_TO_LEVEL.put("WCDMA", NetLevel.LEVEL_2G);

        //wifi
        TYPE_TO_LEVEL.put("WIFI", NetLevel.LEVEL_WIFI);

        //unknown
        TYPE_TO_LEVEL.put("UNKNOWN", NetLevel.LEVEL_2G);
    }

    /**
     * Returns null for a null context and also when the service lookup or the query throws, so
     * callers treat a failure like having no network.
     */
    private static NetworkInfo getActiveNetworkInfo(Context p_context) {
        if (p_context == null) {
            return null;
        }
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) p_context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = cm.getActiveNetworkInfo();

        } catch (Throwable throwable) {
            Log.w(TAG, throwable);
        }
        return activeNetworkInfo;
    }

    /**
     * Yields "wifi" for Wi-Fi and otherwise the raw subtype name as reported (for example "LTE").
     * When that name is empty, subtypes 17 to 19 get fixed names, and every other case, including
     * no connection, gets "gsm".
     */
    public static String getNetworkType(Context p_context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(p_context);
        if (networkInfo == null) {
            return TYPE_DEFAULT;
        }

        // 链接的是 wifi
        if (TYPE_WIFI.equalsIgnoreCase(networkInfo.getTypeName())) {
            return TYPE_WIFI;
        }

        String type = networkInfo.getSubtypeName();
        if (!TextUtils.isEmpty(type)) {

            // Returned unchanged; differences in case are absorbed later by the upper-casing in
            // getNetworkLevel.
            return type;

        } else {
            // 子类型名称为空时按子类型编号判断，16 及其他编号按默认处理
            if (networkInfo.getSubtype() == 17) {
                return TYPE_TD_CDMA;
            } else if (networkInfo.getSubtype() == 18) {
                return TYPE_TDS_HSDPSA;
            } else if (networkInfo.getSubtype() == 19) {
                return TYPE_TDS_HSUPA;
            }
        }

        return TYPE_DEFAULT;
    }

    public static NetLevel getNetworkLevel(Context p_context) {
        String s_networkType = getNetworkType(p_context);
        // Example: subtype name "lte" becomes "LTE" and maps to LEVEL_4G, and "gsm" maps to
        // LEVEL_2G. A string with no key gives null here and becomes LEVEL_DEFAULT on the next
        // line.
        NetLevel netLevel = TYPE_TO_LEVEL.get(s_networkType.toUpperCase());
        return netLevel == null ? LEVEL_DEFAULT : netLevel;
    }

    /**
     * 接受的网络是否合法
     * @return true 合法，可以接受
     */
    public static boolean isNetworkUsable(Context p_context, List<String> p_supportedNetList) {
        // A null or empty list means no restriction, so any network, even none, is accepted.
        if (p_supportedNetList == null || p_supportedNetList.isEmpty()) {
            return true;
        } else {
            // The current level is computed once. Each allowed name is parsed with
            // NetLevel.fromString, where unknown names count as 2G, so ["foo"] is accepted on a 2G
            // connection and ["3g","wifi"] only on 3G or Wi-Fi.
            NetLevel curNetLevel = getNetworkLevel(p_context);
            for (String supported: p_supportedNetList) {
                // compareTo on enum constants is zero only for the same constant, so this is an
                // equality test.
                if (curNetLevel.compareTo(NetLevel.fromString(supported)) == 0) {
                    return true;
                }
            }
            TraceLogger.w(TAG, "curNetLevel:" + curNetLevel.getDesc());
            return false;
        }
    }

    /**
     * 是否仅 WiFi
     */
    public static boolean isWifiOnly(Context p_context, List<String> p_supportedNetList) {
        // Null or empty requirements return false here, while isNetworkUsable treats the same
        // input as allowing everything.
        if (p_supportedNetList == null || p_supportedNetList.isEmpty()) {
            TraceLogger.d(TAG, "isWifiOnly() got empty requires, return false");
            return false;
        } else {
            NetLevel wifiLevel = NetLevel.LEVEL_WIFI;
            // True only when every listed name parses to LEVEL_WIFI: ["wifi","WIFI"] passes, while
            // ["wifi","4g"] returns false at "4g".
            for (String supported: p_supportedNetList) {
                if (wifiLevel.compareTo(NetLevel.fromString(supported)) != 0) {
                    TraceLogger.d(TAG, "isWifiOnly() got require " + supported + " witch is not wifi, return false");
                    return false;
                }
            }
            TraceLogger.d(TAG, "isWifiOnly() got true");
            return true;
        }
    }

    /**
     * Any throwable, including one raised by isConnected, is logged and reported as not connected.
     */
    public static boolean isNetworkConnected(Context p_context) {

        try {
            NetworkInfo activeNetworkInfo = getActiveNetworkInfo(p_context);
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();

        } catch (Throwable throwable) {
            Log.w(TAG, throwable);
        }
        return false;
    }

    /**
     * Coarse network levels; desc is the lower-case name used both in logs and in the
     * allowed-network lists.
     */
    public enum NetLevel {
        LEVEL_2G("2g"),
        LEVEL_3G("3g"),
        LEVEL_4G("4g"),
        LEVEL_5G("5g"),
        LEVEL_WIFI("wifi");

        private String desc;

        NetLevel(String p_desc) {
            desc = p_desc;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Matches desc case-insensitively in declaration order. Null, empty or unrecognised input
         * returns LEVEL_DEFAULT, so "3G" gives LEVEL_3G and "5G+" gives LEVEL_2G.
         */
        static NetLevel fromString(String desc) {
            if (LEVEL_2G.getDesc().equalsIgnoreCase(desc)) {
                return LEVEL_2G;
            } else if (LEVEL_3G.getDesc().equalsIgnoreCase(desc)) {
                return LEVEL_3G;
            } else if (LEVEL_4G.getDesc().equalsIgnoreCase(desc)) {
                return LEVEL_4G;
            } else if (LEVEL_5G.getDesc().equalsIgnoreCase(desc)) {
                return LEVEL_5G;
            } else if (LEVEL_WIFI.getDesc().equalsIgnoreCase(desc)) {
                return LEVEL_WIFI;
            } else {
                return LEVEL_DEFAULT;
            }
        }
    }
}
