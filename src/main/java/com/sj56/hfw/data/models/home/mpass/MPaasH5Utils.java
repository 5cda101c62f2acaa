/*
 * Routes the app to H5 pages by key. gotoSalaryInfoPage, gotoWorkRecord and gotoProtocol (when its
 * remote switch is enabled) start MPaasH5PageActivity with the key as its "fromPage" extra, and
 * that activity calls getMPaasH5View to build a launch Bundle and get the view from MPNebula. When
 * the switch is off or absent, and always for MPAAS_KEY_POLICY, protocol pages open
 * WebViewLoginPolicyActivity instead. gotoServiceData builds a view directly for the caller to
 * attach.
 */
package com.sj56.hfw.data.models.home.mpass;

import static com.sj56.hfw.data.models.home.mpass.MPaasConstants.MPAAS_KEY_PAYROLL;
import static com.sj56.hfw.data.models.home.mpass.MPaasConstants.MPAAS_KEY_POLICY;
import static com.sj56.hfw.data.models.home.mpass.MPaasConstants.MPAAS_KEY_PROTOCOL;
import static com.sj56.hfw.data.models.home.mpass.MPaasConstants.MPAAS_KEY_STATEMENT;
import static com.sj56.hfw.data.models.home.mpass.MPaasConstants.MPAAS_KEY_WORK_RECORD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.sj56.hfw.presentation.WebViewLoginPolicyActivity;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.SharePrefrence;

import org.apache.commons.lang3.StringUtils;

public class MPaasH5Utils {
    public static void gotoSalaryInfoPage(Context context) {
        gotoMpaasH5Page(context, MPAAS_KEY_PAYROLL);
    }

    /**
     * Only a non-null switch string that parses to a bean with enabled true leads to
     * gotoNewProtocol; no string, a null parse or enabled false all take the old page. Malformed
     * JSON makes Gson throw JsonSyntaxException, which nothing here catches.
     */
    public static void gotoProtocol(String key, Activity mContext) {
        String protocolSwitch1 = MPaasSwitchUtils.getProtocolSwitch();
        Gson gson = new Gson();
        if (protocolSwitch1 != null) {
            MPaasWalletBean mPaasWalletBean = gson.fromJson(protocolSwitch1, MPaasWalletBean.class);
            if (mPaasWalletBean != null) {
                boolean enabled = mPaasWalletBean.isEnabled();
                if (enabled) {
                    //走mpass
                    gotoNewProtocol(key, mContext);
                } else {
                    //走老的页面
                    gotoOldProtocol(key, mContext);
                }
            } else {
                gotoOldProtocol(key, mContext);
            }
        } else {
            gotoOldProtocol(key, mContext);
        }
    }

    private static void gotoNewProtocol(String key, Activity mContext) {
        // key must be non-null, since equals is called on it. Example: with the switch on,
        // "statements" opens MPaasH5PageActivity, while "policy" still opens
        // WebViewLoginPolicyActivity with type "3".
        if(key.equals(MPAAS_KEY_POLICY)){
            //隐私政策依旧走老的页面
            gotoOldProtocol(key,mContext);
        }else {
            //走mpass
            gotoMpaasH5Page(mContext, key);
        }
    }

    /**
     * Each known key opens WebViewLoginPolicyActivity with a "link" extra and a "type" string: "1"
     * for MPAAS_KEY_PROTOCOL, "2" for statements and "3" for policy. Other keys, such as payroll,
     * start nothing because the switch has no default. A null key throws NullPointerException.
     */
    public static void gotoOldProtocol(String key, Context mContext) {
        Intent intent;
        switch (key) {
            case MPAAS_KEY_PROTOCOL:
                intent = new Intent(mContext, WebViewLoginPolicyActivity.class);
                intent.putExtra("link", "https://h5.example/html/index.html#userAgreements");
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
                break;
            case MPAAS_KEY_STATEMENT:
                intent = new Intent(mContext, WebViewLoginPolicyActivity.class);
                intent.putExtra("link", "https://h5.example/html/index.html#statements");
                intent.putExtra("type", "2");
                mContext.startActivity(intent);
                break;
            case MPAAS_KEY_POLICY:
                intent = new Intent(mContext, WebViewLoginPolicyActivity.class);
                intent.putExtra("link", "https://h5.example/html/index.html#policy2021");
                intent.putExtra("type", "3");
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Starts no activity. It fills a launch Bundle with no title bar, the stored token, a traceId,
     * the numeric userId, a fixed appId and a start url, then returns the view from MPNebula.
     */
    public static View gotoServiceData(Activity activity) {
        SharePrefrence sharePrefrence = new SharePrefrence();
        String token = sharePrefrence.getToken();
        String userId = sharePrefrence.getUserId();
        // userId is stored as text. It stays 0 when null or empty; otherwise it must be a valid
        // int, or parseInt throws NumberFormatException. A stored "1024" becomes 1024.
        int intUserId = 0;
        if (!StringUtils.isEmpty(userId)) {
            intUserId = Integer.parseInt(userId);
        }
        // traceId joins "Android", the device UUID, DateUtil's time value and the raw userId with
        // underscores, so a null userId appears as the text "null".
        String traceId = "Android_" + DevicesUtils.getUUID() + "_" + DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + userId;
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTitleBar", false);
        bundle.putString("token", token);
        bundle.putString("traceId", traceId);
        bundle.putInt("userId", intUserId);
        bundle.putString("appId", "00000004");
        bundle.putString("url", "/www/index.html");
        View h5View = MPNebula.getH5View(activity, bundle);
        return h5View;
    }

    public static void gotoWorkRecord(Activity context) {
        gotoMpaasH5Page(context, MPAAS_KEY_WORK_RECORD);
    }

    /**
     * Builds the launch Bundle per key. The three protocol keys share one appId and pass the key
     * as "page". Payroll passes token, traceId and userId without "page", and work record passes
     * the same user fields plus "page", each under its own appId. A key matching no case leaves
     * bundle null, and that null is passed to getH5View.
     */
    public static View getMPaasH5View(String key, Activity mContext) {
        Bundle bundle = null;
        switch (key) {
            // These cases fall through to one block, so the three protocol pages differ only in
            // the "page" value.
            case MPAAS_KEY_STATEMENT:
            case MPAAS_KEY_PROTOCOL:
            case MPAAS_KEY_POLICY:
                bundle = new Bundle();
                bundle.putBoolean("showTitleBar", false);
                bundle.putString("page", key);
                bundle.putString("appId", "00000002");
                break;
            case MPAAS_KEY_PAYROLL:
                SharePrefrence sharePrefrence = new SharePrefrence();
                String token = sharePrefrence.getToken();
                String userId = sharePrefrence.getUserId();
                int intUserId = 0;
                if (!StringUtils.isEmpty(userId)) {
                    intUserId = Integer.parseInt(userId);
                }
                String traceId = "Android_" + DevicesUtils.getUUID() + "_" + DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + userId;
                bundle = new Bundle();
                bundle.putBoolean("showTitleBar", false);
                bundle.putString("token", token);
                bundle.putString("traceId", traceId);
                bundle.putInt("userId", intUserId);
                bundle.putString("appId", "00000003");
                break;
            case MPAAS_KEY_WORK_RECORD:
                // Repeats the payroll lookup under new local names, because all cases of a switch
                // share one scope for locals.
                SharePrefrence sharePrefrence1 = new SharePrefrence();
                String token1 = sharePrefrence1.getToken();
                String userId1 = sharePrefrence1.getUserId();
                int intUserId1 = 0;
                if (!StringUtils.isEmpty(userId1)) {
                    intUserId1 = Integer.parseInt(userId1);
                }
                String traceId1 = "Android_" + DevicesUtils.getUUID() + "_" + DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + userId1;
                bundle = new Bundle();
                bundle.putBoolean("showTitleBar", false);
                bundle.putString("token", token1);
                bundle.putString("traceId", traceId1);
                bundle.putInt("userId", intUserId1);
                bundle.putString("page", key);
                bundle.putString("appId", "00000006");
                break;

        }
        View h5View = MPNebula.getH5View(mContext, bundle);
        return h5View;
    }

    /**
     * 开启mpaas的h5page
     *
     * @param context
     * @param key
     */
    private static void gotoMpaasH5Page(Context context, String key) {
        // Each route into MPaasH5PageActivity in this class ends here: gotoSalaryInfoPage,
        // gotoWorkRecord and gotoNewProtocol. The key becomes the "fromPage" extra read in
        // MPaasH5PageActivity.initView.
        Intent intent = new Intent(context, MPaasH5PageActivity.class);
        intent.putExtra("fromPage", key);
        context.startActivity(intent);
    }
}
