package com.alipay.mobile.common.transport.utils;

/**
 * Stands in for the mPaaS transport's grayscale helper: a grayscale value is a share of devices in
 * thousandths ("0" none, "1000" all); a device is in when its id's hash, taken modulo 1000, falls
 * below it. A value that is no number leaves the device out.
 */
public class MiscUtils {
    public static boolean grayscaleUtdid(String utdid, String grayscaleValue) {
        if (utdid == null || grayscaleValue == null) return false;
        int share;
        try {
            share = Integer.parseInt(grayscaleValue.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return Math.floorMod(utdid.hashCode(), 1000) < share;
    }
}
