package com.sj56.hfw.config.magic_value;

/**
 * 扫码入口: tells the scan utility which screen asked for the scan, so the result goes back to it.
 */
public enum ScanKeyEnum {
    /**首页扫一扫*/
    SCAN_CODE_HOME,
    /**扫码登录*/
    SCAN_CODE_LOGIN,
    /**我的归属*/
    SCAN_CODE_BELONG,
    /**仓库扫码签到*/
    SCAN_CODE_SIGN_IN,
    /**仓库扫码签退*/
    SCAN_CODE_SIGN_OUT,
    /**站点扫码签到*/
    SCAN_CODE_SIGN_IN_WEBSITE,
    /**站点扫码签退*/
    SCAN_CODE_SIGN_OUT_WEBSITE
}
