/*
 * Bridge object exposed to web page script: its @JavascriptInterface methods let page JavaScript
 * navigate the app, read the stored login token and user id, and call a withdrawal hook. navi
 * parses a JSON command with Gson into TittleSetEntity and switches on its type. It then opens
 * MainActivity, opens MyPdfViewActivity with a URL, launches a mini program through the WeChat
 * open SDK, or closes the page. Several branches cast the held context to Activity, so the object
 * must be built with an Activity.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.MyPdfViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang3.StringUtils;

public class JSController {

    /**
     * Used to start activities and, in the home, my, close and autograph branches, cast to
     * Activity and finished.
     */
    private final Context mContext;

    public JSController(Context context) {
        this.mContext = context;
    }

    /**
     * 标题
     * type = my个人中心,home首页,link外链,wxapp微信小程序,close/autograph关闭页面
     */
    @JavascriptInterface
    public void navi(String data) {
        // Null or empty input is ignored. Input like {"type":"my"} maps to the matching case
        // below, and unknown types fall to default and do nothing.
        if (data != null && !"".equals(data)) {
            Gson gson = new Gson();
            TittleSetEntity entity = gson.fromJson(data, TittleSetEntity.class);
            switch (entity.getType()) {
                case "home":
                    Intent home = new Intent(mContext, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward by removing
                    // activities above it, and the current activity is finished as well.
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(home);
                    ((Activity) mContext).finish();
                    break;
                case "my":
                    Intent my = new Intent(mContext, MainActivity.class);
                    my.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The extra num set to 1 is the only difference from the home case.
                    my.putExtra("num", 1);
                    mContext.startActivity(my);
                    ((Activity) mContext).finish();
                    break;
                case "link":
                    Intent link = new Intent(mContext, MyPdfViewActivity.class);
                    // data holds the URL for MyPdfViewActivity; it is also logged at error level.
                    link.putExtra("url", entity.getData());
                    mContext.startActivity(link);
                    Log.e("jscontroller", "url=" + entity.getData());
                    break;
                case "wxapp":
                    // The whole branch is skipped when Utils.isNotFastClick returns false.
                    if (Utils.isNotFastClick()) {
                        PackageManager packageManager = mContext.getPackageManager();
                        // First brings the com.tencent.mm app to the front through its launcher
                        // component, then sends the mini-program request.
                        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName cmp = launchIntent.getComponent();
                        intent.setComponent(cmp);
                        mContext.startActivity(intent);
                        String wxkey = "YOUR_WX_APP_ID";
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxkey);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // wxId becomes the mini program's userName, and path, only when non-empty,
                        // names the page to open inside it.
                        req.userName = entity.getWxId();
                        // 0 is the SDK's release mini-program type.
                        req.miniprogramType = 0;
                        if (!StringUtils.isEmpty(entity.getPath())) {
                            req.path = entity.getPath();
                        }
                        api.sendReq(req);
                    }
                    break;
                // Both types only finish the hosting Activity.
                case "close":
                case "autograph":
                    ((Activity) mContext).finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取用户token和id
     */
    @JavascriptInterface
    public UserBean getUserInfo(String data) {
        // Reads token and userId from SharePrefrence on each call and returns them in a UserBean;
        // the data argument is only logged.
        UserBean bean = new UserBean();
        SharePrefrence prefrence = new SharePrefrence();
        String token = prefrence.getToken();
        String userId = prefrence.getUserId();
        bean.setToken(token);
        bean.setUserId(userId);
        Log.e("hello", "hello=getUserInfo:" + data);
        return bean;
    }

    //提现
    @JavascriptInterface
    public void withdrawCash(String data) {
        // Shows a toast and logs the payload.
        ToastUtil.toasts("hello");
        Log.e("hello", "hello=withdrawCash:" + data);
    }

    /**
     * Gson fills these fields by matching the JSON keys type, data, path and wxId; keys absent
     * from the input leave the field null.
     */
    private class TittleSetEntity {
        /**
         * type : my
         * data :
         */
        private String type;
        private String data;
        private String path;
        private String wxId;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }
    }

    private class UserBean {

        /**
         * token : xx
         * userId : xx
         */

        private String token;
        private String userId;

        @JavascriptInterface
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @JavascriptInterface
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
