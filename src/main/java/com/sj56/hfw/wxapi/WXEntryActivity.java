/*
 * The screen that the WeChat SDK opens with the outcome of a request. The SDK's handleIntent
 * routes the intent to onReq or onResp, and this activity closes itself in both. A successful
 * authorization code is posted to the wxCode holder of the screen chosen by the static pageType,
 * which must be set before authorization starts.
 */
package com.sj56.hfw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.user.account.AccountSecurityActivity;
import com.sj56.hfw.presentation.user.mypay.channel.WithDrawChannelActivity;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayActivity;
import com.sj56.hfw.utils.auth.WXUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：把授权得到的 code 交给发起授权的页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set by the screen that starts the WeChat authorization: 1 login, 2 one-key login, 3 account
     * security, 4 withdraw way, 5 withdraw channel.
     */
    public static int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXUtils.APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when the running instance is reused for a new
        // callback.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, WXUtils.APP_ID, false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful authorization response carries a code to pass on. A cancelled or
        // denied authorization, or any other response type, only closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            switch (pageType) {
                case 1:
                    LoginActivity.wxCode.postValue(code);
                    break;
                case 2:
                    OneKeyLoginUtils.wxCode.postValue(code);
                    break;
                case 3:
                    AccountSecurityActivity.wxCode.postValue(code);
                    break;
                case 4:
                    WithdrawWayActivity.wxCode.postValue(code);
                    break;
                case 5:
                    WithDrawChannelActivity.wxCode.postValue(code);
                    break;
                // An unknown pageType drops the code.
                default:
                    break;
            }
        }
        finish();
    }
}
