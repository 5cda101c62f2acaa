package com.sj56.hfw.config;

import com.sj56.hfw.data.network.retrofit.NetMgr;

/**
 * 阿里云 OSS 与日志服务配置. The endpoints follow the API host setting read by NetMgr, so a run
 * against this machine uploads there too; no access key is shipped with the source.
 */
public class OssConstants {

    /**
     * Read once at class load: with no API base the public Hangzhou endpoint is used, otherwise
     * the API base, so all three OSS_SUB_STR values are always equal and a later change of the
     * host setting is not seen.
     */
    private static final String OSS_ENDPOINT = NetMgr.apiBase() == null
            ? "https://oss-cn-hangzhou.aliyuncs.com" : NetMgr.apiBase();

    /**用户头像等*/
    public static final String OSS_SUB_STR = OSS_ENDPOINT;
    public static final String OSS_BUCKET = "hfw-user";
    /**法大大实名认证*/
    public static final String OSS_BUCKET_FDD = "hfw-fdd";
    /**圈子帖子*/
    public static final String OSS_SUB_STR_POST = OSS_ENDPOINT;
    public static final String OSS_BUCKET_POST = "hfw-post";
    /**打卡拍照*/
    public static final String OSS_SUB_STR_DATA = OSS_ENDPOINT;
    public static final String OSS_BUCKET_DATA = "hfw-data";

    /**上传目录, followed by the date and the file name*/
    public static final String OSS_USER_IMAGE = "userImage/";
    public static final String OSS_CIRCLE = "circle/";
    public static final String OSS_FDD_IDENTITY_PORTRAIT = "fddIdentity/portrait/";
    public static final String OSS_DATA_TREASURE = "dataTreasure/";

    /**日志服务*/
    public static final String LOG_APPLY_ID = "";
    public static final String LOG_ACCESS_SECRET = "";
    public static final String PROJECT_FACE = "hfw-face";
    public static final String LOG_STORE_FACE = "face";
    public static final String PROJECT_ACTION = "hfw-action";
    public static final String LOG_STORE_ACTION = "action";
    public static final String PROJECT_CHINA_DATA = "hfw-china-data";
    public static final String LOG_STORE_CHINA_DATA = "china-data";
}
