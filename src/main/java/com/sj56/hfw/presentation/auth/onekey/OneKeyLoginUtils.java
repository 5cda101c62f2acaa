/*
 * Runs a one-key phone-number login through Umeng's UMVerifyHelper, with WeChat login and the
 * normal login page as other ways in. The constructor configures the helper, registers custom
 * views and page styling, then requests a login token, which opens the auth page. Token results
 * reach mTokenListener and are posted to handler. On success handler calls umLogin; on failure it
 * routes by result code. The WeChat icon starts WeChat authorization; the returned code arrives
 * through the static wxCode LiveData, whose observer calls wxLogin and then authLoginSuccess. The
 * checkbox state is shared with the WeChat button through the "is_agree" preference, and a
 * successful login clears the static mInstance.
 */
package com.sj56.hfw.presentation.auth.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.config.UmengConstants;
import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.models.auth.UMAuthUiBean;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.auth.login.bindphone.BindPhoneActivity;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.AnimationUtils;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.auth.WXUtils;
import com.sj56.hfw.wxapi.WXEntryActivity;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * 一键登录工具类
 */

public class OneKeyLoginUtils {

    private static final String TAG = "OneKeyLoginUtils";
    /**
     * Shared by both getInstance overloads. The one-argument overload always replaces it, and the
     * two-argument one reuses it. The umLogin success path and authLoginSuccess's non-binding
     * branch set it to null, so the next call builds a new instance.
     */
    public static OneKeyLoginUtils mInstance;
    /**
     * Any Context, not only an Activity. The navigation code checks for Activity and otherwise
     * adds FLAG_ACTIVITY_NEW_TASK, which Android requires when a non-activity context starts an
     * activity.
     */
    public Context mActivity;
    public UMVerifyHelper umVerifyHelper;
    /**
     * Assigned only by showLoading. Dismissed when wxLogin fails or authLoginSuccess runs; the
     * null checks cover wxLogin being called without showLoading first.
     */
    public KProgressHUD hud;
    /**
     * Tip shown when the agreement box is unchecked. It is assigned only once the SDK builds the
     * custom layout, so it is null until then; controlClickListener checks for that.
     */
    public LinearLayout mLlSelectTips;
    /**
     * Set true by initVerify and set back to false after handler processes each token result.
     */
    private boolean isShow;
    /**
     * 微信登录的回调code
     */
    public static MutableLiveData<String> wxCode = new MutableLiveData<>();
    /**
     * Turns token callbacks into work on the thread that created this instance: the no-argument
     * Handler binds to that thread's looper. Message 1 carries the success JSON and message 2 the
     * failure JSON, both as msg.obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stays null if the JSON cannot be parsed; both branches then skip all handling except
            // resetting isShow.
            UMTokenRet tokenRet = null;
            switch (msg.what) {
                case 1:
                    String s = (String) msg.obj;

                    try {
                        tokenRet = JSON.parseObject(s, UMTokenRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A success callback whose code is 600001 does not trigger a login. Any other
                    // code with a non-null token goes to the server through umLogin.
                    if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                        String token = tokenRet.getToken();
                        Log.e(TAG, "token=" + token);
                        if (token != null) {
                            umLogin(token);
                            Log.e(TAG, "获取认证token成功！");
                        }
                    }
                    isShow = false;
                    break;
                case 2:
                    String ret = (String) msg.obj;
                    Log.e(TAG, "获取认证token失败！");
                    Log.e(TAG, "ret=" + ret);
                    try {
                        tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Failure codes are dispatched as follows. 700000 exits the whole app and
                    // closes the auth page. 700001 opens the normal login page with the back extra
                    // and closes the auth page. 700002 to 700004 do nothing here, though
                    // controlClickListener reacts to 700002 and 700003. Any other code opens the
                    // normal login page and leaves the auth page open.
                    if (tokenRet != null) {
                        if ("700000".equals(tokenRet.getCode())) {
                            ActivityController.getInstance().AppExit();
                            umVerifyHelper.hideLoginLoading();
                            umVerifyHelper.quitLoginPage();
                        } else if ("700001".equals(tokenRet.getCode())) {
                            gotoLoginWithBack();
                            umVerifyHelper.hideLoginLoading();
                            umVerifyHelper.quitLoginPage();
                        } else if ("700002".equals(tokenRet.getCode())) {
                            ;
                        } else if ("700003".equals(tokenRet.getCode())) {
                            ;
                        } else if ("700004".equals(tokenRet.getCode())) {
                            ;
                        } else {
                            gotoLogin();
                        }
                    }
                    isShow = false;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 获取认证token的监听回调
     */
    private final UMTokenResultListener mTokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(final String ret) {
            Message message = new Message();
            message.what = 1;
            message.obj = ret;
            handler.sendMessage(message);

        }

        @Override
        public void onTokenFailed(final String ret) {
            Message message = new Message();
            message.what = 2;
            message.obj = ret;
            handler.sendMessage(message);
        }
    };


    /**
     * 每次调用都创建新实例
     */
    public static OneKeyLoginUtils getInstance(Context context) {
        // Every call re-runs the full SDK setup and calls getLoginToken again, so the auth page is
        // requested each time this overload is used.
        mInstance = new OneKeyLoginUtils(context);
        return mInstance;
    }

    /**
     * While an instance exists, it is returned as is, the given context is ignored and no new
     * token is requested. Setup runs again only on the first call or after a successful login has
     * nulled mInstance.
     */
    public static OneKeyLoginUtils getInstance(Context context, int mGravity) {
        if (mInstance == null) {
            mInstance = new OneKeyLoginUtils(context);
        }
        return mInstance;
    }


    /**
     * 构造方法
     */
    private OneKeyLoginUtils(Context context) {
        // Must be set before initVerify and initSdk, because both pass mActivity to the SDK and
        // resource lookups.
        mActivity = context;
        if (isShow == false) {
            // initVerify must come first: it creates umVerifyHelper, which initSdk configures.
            initVerify();
            initSdk();
            // A lifecycle-aware context observes the WeChat code while it lives; another context (a
            // push click) has no lifecycle to observe with. An earlier instance's observer for the
            // same context is removed first, so each live context observes the shared wxCode once.
            if (context instanceof LifecycleOwner) wxCode.removeObservers((LifecycleOwner) context);
            // Only non-null codes start a login. authLoginSuccess resets wxCode to null, so the
            // cleared value is skipped. LiveData delivers its latest value to a newly active
            // observer, so a code still held in wxCode is processed when a new context starts
            // observing.
            if (context instanceof LifecycleOwner) wxCode.observe((LifecycleOwner) context, s -> {
                if (s != null) {
                    showLoading();
                    wxLogin(s);
                }
            });
        }
    }

    /**
     * Obtains the helper bound to mTokenListener, sets the secret, checks that the environment is
     * usable, and registers the UI click listener. isShow then marks a token request as pending.
     */
    private void initVerify() {
        isShow = true;
        // 获得一键登录实例
        umVerifyHelper = UMVerifyHelper.getInstance(mActivity, mTokenListener);
        umVerifyHelper.setAuthSDKInfo(UmengConstants.UMENG_ONE_KEY_LOGIN_APPSECRET);
        umVerifyHelper.setAuthListener(mTokenListener);
        // 校验认证环境是否可用。
        umVerifyHelper.checkEnvAvailable(2);
        umVerifyHelper.setAuthListener(mTokenListener);
        umVerifyHelper.setUIClickListener(controlClickListener);
    }

    /**
     * Checks the app key and prefetches the number with a 5000 ms timeout. It replaces any custom
     * views on the helper with this instance's views, applies the page style, and last calls
     * getLoginToken. The style must be set before that call because getLoginToken opens the page.
     */
    private void initSdk() {

        // Only logged; setup continues whether or not an app key is registered.
        if (TextUtils.isEmpty(UMUtils.getAppkey(mActivity))) {
            Log.e(TAG, "您还未注册Appkey！");
        } else {
            Log.e(TAG, "SDK初始化验证通过！");
        }
        umVerifyHelper.checkEnvAvailable(2);
        // The prefetch result is only logged, and a failure here does not stop getLoginToken
        // below.
        umVerifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                Log.e(TAG, "预取号成功！");
            }

            @Override
            public void onTokenFailed(final String s, final String s1) {
                Log.e(TAG, "预取号失败！");
            }
        });

        // Must run before the register call below, since switchTV is null until initDynamicView
        // creates it.
        initDynamicView();
        // Clears the views and layouts registered on the helper before this instance adds its own,
        // so a rebuilt instance's handlers replace the earlier ones.
        umVerifyHelper.removeAuthRegisterXmlConfig();
        umVerifyHelper.removeAuthRegisterViewConfig();
        // Uses this class's own TextView as the switch-account link, because the SDK's built-in
        // link is hidden by setSwitchAccHidden(true) below. Tapping it opens the normal login page
        // with the back extra.
        umVerifyHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder()
                .setView(switchTV)
                .setRootViewId(0)
                .setCustomInterface(context -> gotoLoginWithBack()).build());

        // Top-bar layout. Its close button exits the whole app and closes the auth page, and its
        // help link opens CompanyDetailActivity with a link and ingress "qa".
        UMAuthRegisterXmlConfig umAuthRegisterConfig = new UMAuthRegisterXmlConfig.Builder()

                .setLayout(R.layout.custom_port_dialog_action_bar, new UMAbstractPnsViewDelegate() {

                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityController.getInstance().AppExit();
                                umVerifyHelper.hideLoginLoading();
                                umVerifyHelper.quitLoginPage();

                            }
                        });
                        findViewById(R.id.tv_help).setOnClickListener(v -> {
                            // Ignores the tap when Utils.isNotFastClick returns false.
                            if (!Utils.isNotFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(mActivity, CompanyDetailActivity.class);

                            intent.putExtra("link", "https://h5.example/html/index.html#qanda ");
                            intent.putExtra("ingress", "qa");

                            mActivity.startActivity(intent);
                        });
                    }
                }).build();
        // Bottom layout holding the agreement tip and the WeChat icon; it also captures
        // mLlSelectTips for later use.
        UMAuthRegisterXmlConfig umAuthRegisterConfig1 = new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.item_auth_login, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        mLlSelectTips = (LinearLayout) findViewById(R.id.ll_select_tips);
                        findViewById(R.id.iv_wechat_login).setOnClickListener(view1 -> {

                            if (!Utils.isNotFastClick()) {
                                return;//禁止连点
                            }

                            SharePrefrence sharePrefrence = new SharePrefrence();
                            // "is_agree" is written by controlClickListener from the checkbox
                            // state that the SDK reports, so this reads the last reported state.
                            boolean isAgree = sharePrefrence.readBoolean("is_agree");


                            if (isAgree) {
                                // Only when the agreement is accepted and WeChat is installed does
                                // it register with WeChat and send the authorization request. The
                                // resulting code comes back through wxCode.
                                if (WXUtils.isWeixinAvilible(mActivity)) {

                                    WXUtils.regToWx(mActivity);
                                    WXUtils.wxLogin();
                                    WXEntryActivity.pageType = 2;
                                } else {
                                    ToastUtil.toasts(mActivity.getString(R.string.user_not_install_wechat));
                                }
                            } else {
                                // Agreement not accepted: shakes the tip, shows it, and schedules
                                // it to hide after 3 seconds.
                                AnimationUtils.Shakeview(mLlSelectTips);
                                mLlSelectTips.setVisibility(View.VISIBLE);
                                popDismiss();
                            }
                        });
                    }
                }).build();
        umVerifyHelper.addAuthRegisterXmlConfig(umAuthRegisterConfig);
        umVerifyHelper.addAuthRegisterXmlConfig(umAuthRegisterConfig1);


        // Drawables are passed as resource ids turned into strings. The SDK's switch link and its
        // own toast for tapping login without agreeing are hidden, so switchTV and the
        // mLlSelectTips tip take their place. The checkbox starts unchecked through
        // setPrivacyState(false).
        umAuthUIConfig = new UMAuthUIConfig.Builder()
                .setStatusBarColor(mActivity.getResources().getColor(R.color.white))
                .setLightColor(true).setNavColor(mActivity.getResources().getColor(R.color.white))
                .setNavText("")
                .setNavReturnImgPath(String.valueOf(R.drawable.pay_close))
                .setLogoImgPath(String.valueOf(R.drawable.me_head))
                .setNavHidden(true)
                .setLogoWidth(66)
                .setLogoHeight(66)
                .setLogoOffsetY(31)
                .setSloganText("本机号码")
                .setSloganOffsetY(154)
                .setSloganTextColor(mActivity.getResources().getColor(R.color.home_gray))
                .setSloganTextSize(12)
                .setNumberColor(mActivity.getResources().getColor(R.color.black))

                .setNumberSize(36)
                .setNumFieldOffsetY(112)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnWidth(320)
                .setLogBtnHeight(48)
                .setLogBtnTextColor(mActivity.getResources().getColor(R.color.white))
                .setLogBtnTextSize(16)
                .setLogBtnOffsetY(218)
                .setLogBtnBackgroundPath(String.valueOf(R.drawable.bg_one_key_login))

                .setSwitchAccText("其他手机号码登录")

                .setSwitchAccHidden(true)
                .setSwitchAccTextColor(mActivity.getResources().getColor(R.color.home_new))


                .setSwitchOffsetY(279)
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(true)
                .setCheckBoxWidth(20)
                .setCheckBoxHeight(20)
                .setPrivacyState(false)

                .setCheckedImgDrawable(mActivity.getDrawable(R.drawable.ic_checkbox_selected))
                .setUncheckedImgDrawable(mActivity.getDrawable(R.drawable.ic_checkbox_un))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《用户协议》", "https://h5.example/html/index.html#userAgreements")
                .setAppPrivacyTwo("《隐私政策》", "https://h5.example/html/index.html#policy2021")
                .setAppPrivacyThree("《财务声明》", "https://h5.example/html/index.html#statements")
                .setPrivacyBefore("已同意")
                .create();
        umVerifyHelper.setAuthUIConfig(umAuthUIConfig);
        // Opens the auth page with a 5000 ms timeout. The outcome is delivered only through
        // mTokenListener, not returned here.
        umVerifyHelper.getLoginToken(mActivity, 5000);
    }

    private TextView switchTV;
    UMAuthUIConfig umAuthUIConfig;

    /**
     * Builds the replacement switch-account link, 50 dp tall and horizontally centered. Its top
     * margin is 315 - 36 = 279 dp, which at density 3.0 becomes 837 px.
     */
    private void initDynamicView() {
        switchTV = new TextView(mActivity);
        RelativeLayout.LayoutParams switchLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, dp2px(mActivity, 50));
        switchLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchLayoutParams.setMargins(0, dp2px(mActivity, 315 - 36), 0, 0);
        switchTV.setText("其他手机号码登录");
        switchTV.setTextColor(mActivity.getResources().getColor(R.color.home_new));
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        switchTV.setLayoutParams(switchLayoutParams);
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. If reading the density throws, the dp value is
     * returned unchanged as pixels.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * 授权页面端选择回调
     */
    UMAuthUIControlClickListener controlClickListener = new UMAuthUIControlClickListener() {
        @Override
        public void onClick(String code, Context context, String jsonObj) {
            Log.e(TAG, "args1=" + code + ",args2=" + jsonObj);
            if ("700003".equals(code) || "700002".equals(code)) {
                UMAuthUiBean uiBean = null;
                try {
                    uiBean = JSON.parseObject(jsonObj, UMAuthUiBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (uiBean != null) {
                    SharePrefrence sharePrefrence = new SharePrefrence();
                    sharePrefrence.saveBoolean("is_agree", uiBean.isChecked());
                    if (uiBean.isChecked()) {
                        if (mLlSelectTips != null)
                            mLlSelectTips.setVisibility(View.GONE);
                    }
                    if ("700002".equals(code)) {
                        if (!uiBean.isChecked()) {
                            if (mLlSelectTips != null) {
                                AnimationUtils.Shakeview(mLlSelectTips);
                                mLlSelectTips.setVisibility(View.VISIBLE);
                                popDismiss();
                            }
                        }

                    }
                }
            }
        }
    };

    //让弹出框在几秒后消失
    private void popDismiss() {
        // Sleeps on a background thread so the UI thread is not blocked. The view must not be
        // null when the 3 seconds end.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    // post hands the visibility change back to the UI thread, where views may be
                    // changed. Each call starts its own thread, so repeated taps each schedule a
                    // hide.
                    mLlSelectTips.post(() -> mLlSelectTips.setVisibility(View.GONE));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 一键登录后，其他方式登录
     */
    public void gotoLogin() {
        // Always adds FLAG_ACTIVITY_NEW_TASK so it works from a non-activity context. The auth
        // page is left open.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * 授权页面跳转普通登录页面再返回授权页面
     */
    public void gotoLoginWithBack() {
        // Same as gotoLogin but adds the extra "back" = true for LoginActivity to read.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("back", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * 一键登录
     */
    public void umLogin(String params) {
        // Exchanges the SDK token for a server login. On success it starts a user-data sync
        // without waiting for it, stores the user id, and opens MainActivity. It then runs the
        // InterfaceManage login callback, clears mInstance and closes the auth page. On failure it
        // toasts the message and hides only the SDK loading, so the auth page stays open.
        new UserServiceCase().umLogin(params)
                .subscribe(new BaseSubscriber<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        syncUserData();
                        SharePrefrence sharePrefrence = new SharePrefrence();
                        // The user id is stored as its string form, for example 42 becomes "42".
                        // This line relies on getData() being non-null.
                        String uid = loginResult.getData().getUserId() + "";
                        sharePrefrence.setUserId(uid);

                        if (mActivity instanceof Activity) {
                            mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                        } else {
                            mActivity.startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }

                        InterfaceManage.getInstance().getLogInCallBack(mActivity);
                        mInstance = null;
                        umVerifyHelper.hideLoginLoading();
                        umVerifyHelper.quitLoginPage();

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        umVerifyHelper.hideLoginLoading();
                    }

                });
    }

    /**
     * 微信登录
     */
    public void wxLogin(String params) {
        // Sends the WeChat code to the server. Only a result with data goes on to
        // authLoginSuccess, which dismisses hud; a failure toasts the message and dismisses hud
        // itself.
        LoginAuthServiceCase loginAuthServiceCase = new LoginAuthServiceCase();
        loginAuthServiceCase.wxLogin(params)
                .subscribe(new BaseSubscriber<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        if (result.getData() != null) {
                            SharePrefrence sharePrefrence = new SharePrefrence();
                            String uid = result.getData().getUserId() + "";

                            sharePrefrence.setUserId(uid);
                            authLoginSuccess(result, "wx");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (hud != null) {
                            hud.dismiss();
                        }
                    }

                });
    }

    /**
     * 三方登录成功之后的跳转方法
     *
     * @param loginResult 请求成功返回的loginResult
     * @param flag        标志位  微信登录：wx
     */
    private void authLoginSuccess(LoginResult loginResult, String flag) {
        syncUserData();
        if (hud != null) {
            hud.dismiss();
        }

        if (loginResult.getData().isBinded()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", flag);
            if (mActivity instanceof Activity) {
                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                intent.putExtra("type", flag);
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                intent.putExtra("type", flag);
                mActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            ToastUtil.toasts(mActivity.getString(R.string.login_success));
            if (mActivity instanceof Activity) {
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                ActivityController.getInstance().finishActivity(WelcomeActivity.class);
            } else {
                mActivity.startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            InterfaceManage.getInstance().getLogInCallBack(mActivity);
            mInstance = null;
            wxCode.setValue(null);
            umVerifyHelper.hideLoginLoading();
            umVerifyHelper.quitLoginPage();

        }
    }

    /**
     * Starts a user-data sync without waiting for it. Both success and failure are ignored, so
     * login never depends on the sync's result.
     */
    public void syncUserData() {
        PositionServiceCase positionServiceCase = new PositionServiceCase();
        positionServiceCase.syncUserData()
                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onSuccess(ActionResult actionResult) {
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Covers the screen with a custom loading view while wxLogin runs. The screen size is read in
     * pixels and converted with ScreenUtils.px2dip before being passed to setSize.
     */
    private void showLoading() {
        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
        int screenHeight = ScreenUtils.getScreenHeight(mActivity);
        int pxWidth = ScreenUtils.px2dip(mActivity, screenWidth);
        int pxHeight = ScreenUtils.px2dip(mActivity, screenHeight);


        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.loading_2, null, false);

         // Replaces any earlier hud reference on each call. Cancelling the HUD runs an empty
         // listener, so the login request continues underneath.
         hud = KProgressHUD.create(mActivity)
                .setCustomView(inflate)

                .setSize(pxWidth, pxHeight)
                .setCancellable(dialog -> {
                })
                .show();
    }

}
