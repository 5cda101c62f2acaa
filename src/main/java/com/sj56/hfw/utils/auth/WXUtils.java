/*
 * Keeps one process-wide WeChat API handle. regToWx creates and registers it, and wxLogin sends an
 * authorization request through it; wxLogin does nothing if regToWx has not run. isWeixinAvilible
 * scans the installed packages for WeChat's package name.
 */
package com.sj56.hfw.utils.auth;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 微信授权登录；结果由 WXEntryActivity 收到
 */
public class WXUtils {

    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static IWXAPI api;

    /**
     * 向微信注册本应用
     */
    public static void regToWx(Context context) {
        // The application context is used so the static field does not keep an activity alive.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 手机上是否装有微信
     */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拉起微信授权，需先调用 regToWx
     */
    public static void wxLogin() {
        // Silently returns when regToWx has not been called.
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state value in its response, so the receiving side can match the
        // reply to this request.
        req.state = "hfw_wx_login";
        api.sendReq(req);
    }
}
