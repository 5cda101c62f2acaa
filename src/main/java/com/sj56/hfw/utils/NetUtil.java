/*
 * Classifies the active network and finds a local IPv4 address using the NetworkInfo API.
 * activeInfo is the shared first step: it returns the active network only when it is connected, so
 * every public method treats a missing or unconnected network as none. getNetworkState refines
 * mobile connections by radio subtype. getNetWorkState only separates Wi-Fi from everything else.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络状态工具
 */
public class NetUtil {

    /**
     * Codes returned by both state methods. 0 also covers connected networks that are neither
     * Wi-Fi nor a mobile subtype listed below.
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is active but not yet connected counts as no network.
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * 网络类型：-1 无网络，1 WiFi，2 2G，3 3G，4 4G，5 5G，0 其它移动网络
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any other connection type, such as Ethernet, returns 0, the same code as an unrecognised
        // mobile subtype.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Subtype mapping examples: HSPA gives 3, LTE gives 4 and NR gives 5. Unlisted values fall
        // to the default and give 0.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /**
     * 连接类型：-1 无网络，0 移动网络，1 WiFi
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null) {
            return NETWORK_NONE;
        }
        // Unlike getNetworkState, every non-Wi-Fi type returns 0 here, including LTE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isNetworkReachable(Context context) {
        // True whenever a connected active network exists; no remote host is contacted.
        return activeInfo(context) != null;
    }

    /**
     * 本机IPv4地址，取不到时为null
     */
    public static String getIPAddress(Context context) {
        // Returns null without scanning interfaces when no network is connected.
        if (activeInfo(context) == null) {
            return null;
        }
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order. That
            // address may belong to any interface, not necessarily the active one.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> addrs = intf.getInetAddresses(); addrs.hasMoreElements(); ) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Errors while enumerating, such as SocketException, are printed and lead to null.
            e.printStackTrace();
        }
        return null;
    }
}
