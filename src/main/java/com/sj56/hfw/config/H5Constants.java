package com.sj56.hfw.config;

import com.sj56.hfw.data.network.retrofit.NetMgr;

/**
 * H5 及图片地址
 */
public class H5Constants {

    /**
     * 首页无广告时的默认banner图
     */
    public static final String ali_banner = (NetMgr.apiBase() == null
            ? "https://oss.example/" : NetMgr.apiBase()) + "banner/ali_banner.png";
}
