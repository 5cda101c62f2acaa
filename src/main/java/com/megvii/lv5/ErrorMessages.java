/*
 * Static lookup from error code strings to user-facing Chinese messages, filled once by the
 * instance initializer of an anonymous HashMap subclass. F33006, F32001, F32002 and F3F001 all map
 * to the same text.
 */
package com.megvii.lv5;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {

    /**
     * Codes not listed give null from get, so callers need their own fallback.
     */
    public static final Map<String, String> ERROR_MESSAGES = new HashMap<String, String>() {
        {
            put("F30010", "请确保识别证件唯一且正确");
            put("F33006", "请确保网络正常后重试");
            put("F33007", "内存异常，请关闭一些应用后重试");
            put("F32001", "请确保网络正常后重试");
            put("F32002", "请确保网络正常后重试");
            put("F3F001", "请确保网络正常后重试");
            put("F30005", "设备不支持 NFC 功能");
            put("F30004", "手机系统版本太低");
            put("F33002", "操作超时，请重试");
            put("F33001", "检测证件过程中请勿移动");
        }
    };

}
