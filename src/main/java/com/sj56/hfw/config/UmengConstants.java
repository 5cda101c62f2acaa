package com.sj56.hfw.config;

/**
 * 友盟配置; no key is shipped with the source, so these stay empty.
 */
public class UmengConstants {

    /**
     * 一键登录 appkey
     */
    public static final String UMENG_ONE_KEY_LOGIN_APPKEY = "";
    /**
     * 一键登录 秘钥
     */
    public static final String UMENG_ONE_KEY_LOGIN_APPSECRET = "";
}
