/*
 * Constant string keys, so every caller reads and writes a setting under the same text.
 */
package com.sj56.hfw.utils;

public class SpKeyUtils {

    //系统通知
    public final static String KEY_SYSTEM_NOTICE = "system_notice";


    //静默升级
    public final static String KEY_SILENT_UPGRADE = "silent_upgrade";

}
