/*
 * Runs Alipay authorization on a new thread with the given authInfo string and parses the result
 * map for an auth code. When the caller type is 4, it posts that code to the withdraw-way screen's
 * LiveData. authCode does no SDK work and only parses the map, so it can be used on its own.
 */
package com.sj56.hfw.utils.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayActivity;

import java.util.Map;

/**
 * 支付宝授权登录：用服务端签好的authInfo拉起支付宝，成功后把auth_code交给发起的页面
 */
public class AlipayUtls {

    private static final String RESULT_SUCCESS = "9000";

    /**
     * @param type 发起页面，4 为提现方式页
     */
    public static void alipayLogin(String authInfo, Activity activity, int type) {
        // authV2 blocks until Alipay returns, so it runs off the main thread, and the result goes
        // out through postValue for the same reason.
        new Thread(() -> {
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            String authCode = authCode(result);
            if (authCode != null && type == 4) {
                WithdrawWayActivity.zfbCode.postValue(authCode);
            }
        }).start();
    }

    /**
     * 授权成功（resultStatus 9000 且 result_code 200）时取出auth_code，否则为null
     */
    static String authCode(Map<String, String> result) {
        // A null map or any resultStatus other than 9000 gives null.
        if (result == null || !RESULT_SUCCESS.equals(result.get("resultStatus"))) {
            return null;
        }
        String body = result.get("result");
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        String code = null;
        String resultCode = null;
        // Tracing "success=true&result_code=200&auth_code=abc" gives result_code 200 and code abc,
        // so abc is returned. Pairs without '=' are skipped, quotes are removed from values, and a
        // repeated key keeps its last value.
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1).replace("\"", "");
            if ("auth_code".equals(key)) {
                code = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
        // A missing result_code, or any value other than 200, discards the auth code.
        return "200".equals(resultCode) ? code : null;
    }
}
