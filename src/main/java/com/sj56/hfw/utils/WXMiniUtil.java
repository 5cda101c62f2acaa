/*
 * Opens mini programs in the WeChat app. The public methods pick a program id and an optional page
 * path and delegate to jumpMINI. That method throttles repeated taps, shows a toast when WeChat is
 * unavailable, brings WeChat to the foreground, then sends a launch request through the WeChat
 * SDK.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sj56.hfw.utils.auth.WXUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang3.StringUtils;

public class WXMiniUtil {
    /**
     * 跳转招聘小程序
     */
    public static void jumpZhaopinMINI(Context context) {
        jumpZhaopinMINI(context, null);
    }
    /**
     * 跳转招聘小程序 带path 启动首页传null
     */
    public static void jumpZhaopinMINI(Context context,String path) {
        // A null path opens the program's start page; true selects the release build.
        jumpMINI(context, "YOUR_RECRUIT_MINI_PROGRAM_ID", path, true);
    }
    /**
     * 跳转合伙人小程序
     */
    public static void jumpHehuoMINI(Context context) {
        jumpMINI(context, "YOUR_PARTNER_MINI_PROGRAM_ID", null, true);
    }

    /**
     * 启动微信小程序  正式版:0  体验版:2
     *
     * @param userName           小程序原始ID
     * @param path               打开的“页面路径”
     * @param WXMiniProgramState 打开哪个版本
     */
    private static void jumpMINI(Context context, String userName, String path, boolean WXMiniProgramState) {

        // 防止快速点击 1S内
        if (Utils.isFastClick()) {
            // Uses the one-second window in Utils, so a click accepted elsewhere within the last
            // second also blocks this launch.
            return;
        }

        if (!WXUtils.isWeixinAvilible(context)) {
            ToastUtil.toasts("\u672a\u68c0\u6d4b\u5230\u5fae\u4fe1\u6216\u5f53\u524d\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff01");
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The launcher intent reuses the component of WeChat's own launch intent. NEW_TASK is set
        // because context need not be an activity.
        launchIntent.setComponent(intent.getComponent());
        // 先把微信拉到前台
        context.startActivity(launchIntent);
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //这是原始ID 不能更改
        req.userName = userName;
        // false would select the preview build; all callers shown pass true.
        if (WXMiniProgramState) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        }
        if (!StringUtils.isEmpty(path)) {
            //跳转指定页面
            req.path = path;
        }
        api.sendReq(req);
    }


}
