/*
 * Enumerates SDK result codes, each pairing a numeric code with a message text; some texts carry
 * %s placeholders for details.
 */
package com.megvii.lv5;

public enum ErrorCode {
    /**
     * Code 1000 is shared with GET_CONFIG_SUCCESS, so the number alone cannot tell these two
     * apart.
     */
    NFC_FINISH(1000,"NFC_FINISH"),
    /**
     * 获取配置成功
     */
    GET_CONFIG_SUCCESS(1000, "GET_CONFIG_SUCCESS"),
    BIZ_TOKEN_DENIED(1001, "BIZ_TOKEN_DENIED"),
    /**
     * 非法参数{MegLiveDetectConfig}
     */
    ILLEGAL_PARAMETER(1002, "ILLEGAL_PARAMETER:{MegLiveDetectConfig:%s}"),
    /**
     * 不支持
     */
    NOT_SUPPORT_ERROR(1004, "NOT_SUPPORT_ERROR"),
    NullPointException(1005, "NullPointException_%s_%s"),
    /**
     * 频繁请求
     */
    REQUEST_FREQUENTLY(1006, "REQUEST_FREQUENTLY"),
    /**
     * 请求超时
     */
    NETWORK_TIME_OUT(1007, "NETWORK_TIME_OUT"),
    /**
     * 内部错误
     */
    INTERNAL_ERROR(1008, "INTERNAL_ERROR"),

    NETWORK_ERROR(1010, "NETWORK_ERROR"),
    USER_CANCEL(1011,"USER_CANCEL"),
    LOAD_LIB_ERROR(1012, "LOAD_LIB_ERROR"),
    USER_QUIT(1020, "USER_QUIT"),
    SYSTEM_QUIT(1021, "SYSTEM_QUIT");

    /**
     * Both fields are public and non-final, so any holder can change the values of the shared
     * constant.
     */
    public int code;
    public String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
