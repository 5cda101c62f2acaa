/*
 * Holds the constants of the sync long link: parameter keys sent when a connection is made, action
 * values that tell the server why, request header keys, error codes, message field keys and
 * default endpoint settings. Most fields are final compile-time constants. DATA_PARSE_START_TIME,
 * IS_ACCEPT_DATA and IS_LINK_TIMEOUT are plain mutable statics, so any class can change them, and
 * every reader sees the one shared value.
 */
package com.alipay.mobile.rome.syncsdk.constant;

public class LinkConstants {

    /**
     * Not initialised here, so it reads as 0 until some code assigns it.
     */
    public static long DATA_PARSE_START_TIME;
    public static boolean IS_ACCEPT_DATA = false;
    public static boolean IS_LINK_TIMEOUT = false;
    /**
     * The key is paired with one of the two version values below, LINK_VERSION_VALUE or
     * LINK_VERSION_VALUE_GZIP.
     */
    public static final String LINK_VERSION_KEY = "linkVersion";
    public static final String LINK_VERSION_VALUE = "2.0.0";
    public static final String LINK_VERSION_VALUE_GZIP = "1.1.0";
    public static final int TIMEOUT_CHECK_TIME = 120;
    public static final String CONNECT_APP_NAME = "appName";
    public static final String CONNECT_APP_VERSION = "appVer";
    /**
     * Has the same value as CONNECT_APP_NAME, so either name yields the same key.
     */
    public static final String CONNECT_SYNC_APP_NAME = "appName";
    public static final String CONNECT_SYNCVERSION = "syncVer";
    public static final String CONNECT_OS_NAME = "android";
    public static final String CONNECT_TOKEN_SESSION = "linkExtInfo";
    public static final String CONNECT_TOKEN_USER = "linkToken";
    public static final String CONNECT_EXT_PARAMS = "extParams";
    public static final String CONNECT_SESSIONID = "sessionId";
    public static final String CONNECT_FLOW_CONTROL = "nextConnectItvl";
    public static final String CONNECT_HEART_TIMEOUT = "heartTimeOut";
    public static final String CONNECT_KEEPLIVE_TIME = "keepLiveTime";
    public static final String CONNECT_PRODUCT_ID = "pId";
    public static final String CONNECT_TID = "tid";
    public static final String CONNECT_CKEY = "cKey";
    public static final String CONNECT_CDID = "cdid";
    public static final String CONNECT_DEVICE_ID = "dId";
    public static final String CONNECT_TYPE_NETWORK = "network";
    public static final String CONNECT_TYPE_OS = "osType";
    public static final String MOBILE_MANUFACTURER = "manufacturer";
    public static final String MOBILE_MODEL = "model";
    public static final String CONNECT_LANGUAGE = "language";
    public static final String CONNECT_IMEI = "imei";
    public static final String CONNECT_IMSI = "imsi";
    public static final String CONNECT_ACTION = "action";
    /**
     * The action values below are sent under the CONNECT_ACTION key; SpdyLongConnection falls back
     * to CONNECT_ACTION_SWITCH when no action has been set before reconnecting.
     */
    public static final String CONNECT_ACTION_BINDUSER = "bind";
    public static final String CONNECT_ACTION_UNBINDUSER = "unbind";
    public static final String CONNECT_ACTION_RECONNECT = "reconn";
    public static final String CONNECT_ACTION_ACTIVE = "active";
    public static final String CONNECT_ACTION_SWITCH = "switch";
    public static final String CONNECT_SYNC_IS_NEW = "syncIsNew";
    public static final String NEW_SYNC_VERSION = "6";
    /**
     * Has the same value as CONNECT_TYPE_OS, so the two are interchangeable as keys.
     */
    public static final String OSTYPE = "osType";
    public static final String OS_VERSION = "osVersion";
    public static final String PRODUCTVERSION = "productVersion";
    public static final String HEAD_PRODUCT_ID_KEY = "AppId";
    public static final String HEAD_CLIENT_VERSION_KEY = "CV";
    public static final String HEAD_COOKIE_KEY = "Cookie";
    public static final String HEAD_DID_KEY = "Did";
    public static final String USERID_VERSION = "uv";
    public static final String UTDID_VERSION = "dv";
    /**
     * This reason string goes with ERROR_CODE_CALLBACK_IS_NULL on the next line.
     */
    public static final String ERROR_REASON_CALLBACK_IS_NULL = "callbackIsNull";
    public static final String ERROR_CODE_CALLBACK_IS_NULL = "3016";
    public static final String ERROR_CODE_DOWNSTREAM_EXCEPTION = "3015";
    /**
     * These codes run in sequence from 3100 to 3108, one for each named function or operation.
     */
    public static final String ERROR_CODE_CHANGE_FUNC = "3100";
    public static final String ERROR_CODE_COLLECT_FUNC = "3101";
    public static final String ERROR_CODE_REPORT_FUNC = "3102";
    public static final String ERROR_CODE_DATA_FUNC = "3103";
    public static final String ERROR_CODE_ONCREATE_FUNC = "3104";
    public static final String ERROR_CODE_UPDATE_TUNNEL_FUNC = "3105";
    public static final String ERROR_CODE_BIZ_CALLBACK_FUNC = "3106";
    public static final String ERROR_CODE_BIZ_EVENT_FUNC = "3107";
    public static final String ERROR_CODE_DB_FILE_RENAME = "3108";
    public static final String DEVICE_OLD_VERSION = "device_version";
    public static final String OLD_PRODUCT_VERSION = "old_product_version";
    public static final String USER_OLD_VERSION = "user_version";
    /**
     * Declared as an int, and the value fits well within the int range.
     */
    public static final int MAX_DATA_SIZE = 10485760;
    public static final String LONGLINK_DEAFULT_HOST = "longlink.example";
    public static final String LONGLINK_HK_HOST = "longlink-hk.example";
    /**
     * The default port is used with LONGLINK_DEAFULT_SSL set to true, so the default link uses
     * SSL.
     */
    public static final int LONGLINK_DEAFULT_PORT = 443;
    public static final boolean LONGLINK_DEAFULT_SSL = true;
    public static final String LONGLINK_APPDATA = "payload";
    public static final String LONGLINK_ACTION_CMD_TRANSFER = "com.alipay.longlink.TRANSFER_";
    public static final String MSG_APPID = "appId";
    /**
     * Has the same value as LONGLINK_APPDATA, so both name the same field.
     */
    public static final String MSG_PAYLOAD = "payload";
    public static final String MSG_KEY = "msgKey";
    public static final String MSG_DATA = "msgData";
    public static final String MSG_TIMESTAMP = "msgCreateTime";

}
