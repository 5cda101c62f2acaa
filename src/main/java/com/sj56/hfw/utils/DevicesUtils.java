package com.sj56.hfw.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备信息
 */
public class DevicesUtils {

    /**
     * 由设备的硬件信息得出的UUID，同一台设备每次相同
     */
    public static String getUUID() {
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = Build.FINGERPRINT + Build.HARDWARE;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
