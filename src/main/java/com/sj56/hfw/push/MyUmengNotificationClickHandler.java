/*
 * Routes taps on push notifications to screens of the app. launchApp and openActivity keep the
 * library's default behaviour and record the context. dealWithCustomAction parses the message's
 * custom JSON into a PushActionBean, takes the first action's name and switches on it to start an
 * activity, open a mini program or run a helper. The "wallet" action continues asynchronously in
 * checkIfRealName, which reads the context field saved earlier, so that field must be set before
 * the check starts. Users without a stored token go to OneKeyLoginUtils instead, and no action
 * runs.
 */
package com.sj56.hfw.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletBean;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletNoticeBean;
import com.sj56.hfw.data.models.message.PushActionBean;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.message.TextMessageDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.WXMiniUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class MyUmengNotificationClickHandler extends UmengNotificationClickHandler {
    /**
     * Last context handed to any callback; the asynchronous handler in checkIfRealName uses it to
     * start the wallet screen.
     */
    private Context context;
    private KProgressHUD hud;
    private SharePrefrence sharePrefrence;
    private String type;
    String result;
    String notice;
    /**
     * Neither noticeBoard nor noticeEnabled is changed in this class; the "post" action passes
     * them to the detail page as they are.
     */
    private String noticeBoard = "";
    private boolean noticeEnabled = false;
    /**
     * Holds the action name most recently read in dealWithCustomAction, and starts as "fraction"
     * until a message is parsed.
     */
    private String curAction = "fraction";
    Gson gson = new Gson();
    MPaasWalletNoticeBean noticeBean;
    PushActionBean pushActionBean;
    MPaasWalletBean walletBean;

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        super.launchApp(context, uMessage);
        // Only records the context and logs the payload after the default launch.
        this.context = context;
        Log.e("通知消息", "msg=" + uMessage.custom);
        Log.e("通知消息", "msg2=" + uMessage.getRaw());
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        super.openUrl(context, uMessage);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        super.openActivity(context, uMessage);
        this.context = context;
        Log.e("通知消息", "msg=" + uMessage.custom);
        Log.e("通知消息", "msg2=" + uMessage.getRaw());
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        // Unlike the other callbacks, this one does not call super, so the switch below is the
        // whole handling.
        Log.e("通知消息", "msg-dealWithCustomAction=" + uMessage.custom);
        Log.e("通知消息", "msg2-dealWithCustomAction=" + uMessage.getRaw());
        this.context = context;
        sharePrefrence = new SharePrefrence();
        if(sharePrefrence.getToken() == null) {
            OneKeyLoginUtils.getInstance(context);
            return ;
        }
        try {
            // A malformed payload raises JSONException, which is caught at the end, so the tap
            // then has no effect.
            pushActionBean = JSON.parseObject(uMessage.custom,PushActionBean.class);
            // An empty or missing action list ends handling; only the first entry of the list is
            // used anywhere below.
            if(IsEmpty.list(pushActionBean.getAction())) {
                return;
            }
            String action = pushActionBean.getAction().get(0).getAction();
            curAction = action;
            // An action name that matches no case below leaves the tap without further effect.
            switch (action) {

                case "wallet":
                    checkIfRealName();
                    break;
                case "moneybag":
                    // FLAG_ACTIVITY_NEW_TASK is set on each start here because the context comes
                    // from the push library and need not be an Activity.
                    context.startActivity(new Intent(context, MyPayDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "circle":
                case "publishPost":
                case "topic":
                case "findCircle":
                    // All four circle-related actions open MainActivity with "num" set to 2.
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.putExtra("num", 2);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                    break;
                case "url":
                    // The page opens only when Utils.isNotFastClick() returns true; otherwise the
                    // tap is dropped.
                    if(Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, CompanyDetailActivity.class);


                        // Without an action body the page still opens, just without a "link"
                        // extra.
                        if(!IsEmpty.list(pushActionBean.getAction().get(0).getActionBody())) {
                            if (pushActionBean.getAction().get(0).getActionBody().get(0) != null) {
                                String link = pushActionBean.getAction().get(0).getActionBody().get(0).getActionValue();
                                intent.putExtra("link", link);
                            }
                        }
                        intent.putExtra("ingress", "home");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isShowHead", "true");
                        intent.putExtra("isNoTitle", "true");
                        context.startActivity(intent);
                    }
                    break;
                case "urlzx":
                    if(Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, CompanyDetailActivity.class);


                        if(!IsEmpty.list(pushActionBean.getAction().get(0).getActionBody())) {
                            if (pushActionBean.getAction().get(0).getActionBody().get(0) != null) {

                                // Same as "url" but appends the stored credentials: a value V
                                // becomes V?token=<token>&userId=<user id>.
                                String link = pushActionBean.getAction().get(0).getActionBody().get(0).getActionValue() + "?token=" + new SharePrefrence().getToken() + "&userId=" + new SharePrefrence().getUserId() ;
                                intent.putExtra("link", link);
                            }
                        }

                        intent.putExtra("ingress", "home");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isShowHead", "true");
                        intent.putExtra("isNoTitle", "true");
                        context.startActivity(intent);
                    }
                    break;
                case "text":
                    if(Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, TextMessageDetailActivity.class);
                        // The notification title becomes the page title, and the first action body
                        // value, when present, becomes its content.
                        intent.putExtra("title",uMessage.title);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if(!IsEmpty.list(pushActionBean.getAction().get(0).getActionBody())) {
                            intent.putExtra("content", pushActionBean.getAction().get(0).getActionBody().get(0).getActionValue());
                        }
                        context.startActivity(intent);
                    }
                    break;
                case "post"://会员招聘
                    if(Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, CompanyDetailActivity.class);

                        intent.putExtra("noticeBoard", noticeBoard);
                        intent.putExtra("noticeEnabled", noticeEnabled);
                        if(pushActionBean.getAction().get(0).getActionBody().get(0)!= null) {
                            // The first action body value serves as the post id in the detail-page
                            // link, together with the stored user id.
                            intent.putExtra("link", "https://app.example/hfw/h5/zp/index.html#/pages/home/sub/appPostdetail?id=" + pushActionBean.getAction().get(0).getActionBody().get(0).getActionValue() + "&userId=" + sharePrefrence.getUserId() + "&longPress=false");
                        }

                        intent.putExtra("ingress", "make");
                        intent.putExtra("isShowHead", "true");
                        intent.putExtra("isNoTitle", "true");
                        intent.putExtra("Title", "详情");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                case "payroll"://工资卡
                    MPaasSwitchActionUtils.payrollAction(context);
                    break;
                case "bePartner"://合伙人
                case "hhrApplet"://合伙人路径
                    WXMiniUtil.jumpHehuoMINI(context);
                    break;

                case "zpApplets":
                case "zpApplet":
                    // With a non-null first body value, that value is passed to jumpZhaopinMINI;
                    // otherwise the overload without it is called.
                    if(!IsEmpty.list(pushActionBean.getAction().get(0).getActionBody()) && pushActionBean.getAction().get(0).getActionBody().get(0) != null && pushActionBean.getAction().get(0).getActionBody().get(0).getActionValue()!= null) {
                        WXMiniUtil.jumpZhaopinMINI(context,pushActionBean.getAction().get(0).getActionBody().get(0).getActionValue());
                    } else {
                        WXMiniUtil.jumpZhaopinMINI(context);
                    }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查实名认证
     */
    public void checkIfRealName() {

        // Reached only from the "wallet" action; the wallet screen opens only when this check
        // succeeds with true.
        new UserServiceCase().checkUserCertificationByUserId()
                .subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
                    @Override
                    public void onSuccess(HfwDataBooleanResponse result) {
                        // A null response, a null payload or false opens nothing.
                        if (result != null && result.isData() != null && result.isData()) {
                            Intent intent;
                            // MPaasSwitchActionUtils.newSalaryWithdraw decides between
                            // WalletHomeNewActivity and WalletHomeActivity.
                            if (MPaasSwitchActionUtils.newSalaryWithdraw(context)) {
                                intent = new Intent(context, WalletHomeNewActivity.class);
                            } else {
                                intent = new Intent(context, WalletHomeActivity.class);
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable failure) {

                    }
                });
    }
}
