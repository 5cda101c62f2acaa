/*
 * Gates entry to the app on a stored agreement flag, then routes by the stored login state.
 * initView keeps a SharePrefrence in a static field and calls initAgree. If the flag is already
 * set, initAgree initialises the Quinoxless framework and schedules a jump. Otherwise it shows an
 * agreement dialog whose web view loads the terms page. Declining once shows a second dialog, and
 * declining that closes the screen. Every path that goes on calls jumpActivity, which posts a
 * one-second delayed message that MyHandler turns into either the one-key login flow or
 * MainActivity.
 */
package com.sj56.hfw.presentation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil;
import com.mpaas.mas.adapter.api.MPLogger;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.databinding.WelcomeActivityBinding;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.widget.LollipopFixedWebView;

import java.lang.ref.WeakReference;

/**
 * @Description: 启动页
 * @Package: com.sj56.hfw.presentation
 */
public class WelcomeActivity extends BaseVMActivity<WelcomeViewModel, WelcomeActivityBinding> implements WelcomeContract.View {

    /**
     * Posts the delayed routing message. onDestroy removes its messages and clears it, so no
     * queued jump runs after the activity is gone.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Static so the static MyHandler can read it. initView assigns it, and that must happen before
     * any routing message is handled, or handleMessage dereferences null.
     */
    private static SharePrefrence sharePrefrence;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.welcome_activity;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A local instance that shadows the static field and is used only for this check.
        SharePrefrence sharePrefrence = new SharePrefrence();
        // Launch time is reported only when the agreement flag is already stored, so a first
        // launch that still shows the agreement dialog reports nothing.
        if (sharePrefrence.getIsReadXY()) MPLogger.reportLaunchTime(this);
    }

    @Override
    protected void initView() {
        // The view model is bound to this activity's lifecycle and given this activity as its
        // view.
        mViewModel = new WelcomeViewModel(bindToLifecycle());
        mViewModel.attach(this);
        sharePrefrence = new SharePrefrence();
        // Runs last, so the static preferences field is set before any path that schedules
        // routing.
        initAgree();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void jumpActivity() {
        // Sends what-code 0 with a 1000 ms delay. handleMessage ignores the code, so each message
        // sent here routes once.
        handler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * @describe : 使用自定义Handler进行跳转，按登录状态进入主页或一键登录
     */
    static class MyHandler extends Handler {

        /**
         * Weak so that a pending message does not keep a destroyed activity reachable; a cleared
         * reference makes handleMessage do nothing.
         */
        private final WeakReference<WelcomeActivity> activityWeakReference;

        public MyHandler(WelcomeActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            WelcomeActivity activity = activityWeakReference.get();
            if (activity != null) {
                // The user counts as not logged in when the token is null or the user id is null
                // or empty. Either case goes to one-key login without finishing this screen.
                if (sharePrefrence.getToken() == null || TextUtils.isEmpty(sharePrefrence.getUserId())) {//没登陆1
                    OneKeyLoginUtils.getInstance(activity);
                } else {//登录过2
                    // A stored session without a phone number is treated the same as no login.
                    if (sharePrefrence.getTel() == null) {//未绑定手机号1
                        OneKeyLoginUtils.getInstance(activity);
                    } else {//手机号也绑定了2
                        // Only the fully logged-in path opens MainActivity and finishes this
                        // screen.
                        activity.gotoActivity(MainActivity.class);
                        activity.finish();
                    }
                }
            }
        }

    }

    @Override
    public void loadFailure(Throwable throwable) {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    /**
     * Shows the first agreement dialog unless the flag is stored. The already-agreed branch does
     * the same broadcast, framework init and jump as the agree button, without rewriting the flag.
     */
    private void initAgree() {
        if (new SharePrefrence().getIsReadXY()) {
            QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(WelcomeActivity.this);
            QuinoxlessFramework.init();
            jumpActivity();
        } else {
            DialogUtils.showDialog(WelcomeActivity.this, R.layout.dialog_xy_new, new DialogUtils.DialogContentView() {
                @Override
                public void onContentView(View dialogContentView) {
                    LollipopFixedWebView wv_xy = dialogContentView.findViewById(R.id.wv_xy);
                    TextView tvNoagreeNew = dialogContentView.findViewById(R.id.tv_no_agree);
                    TextView tvAgreeNew = dialogContentView.findViewById(R.id.tv_agree);
                    LinearLayout mLlContainer = dialogContentView.findViewById(R.id.ll_container);
                    WebSettings settings = wv_xy.getSettings();
                    // JavaScript and DOM storage are enabled for the agreement page loaded below.
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    String localVersionName = VirtualkeyboardHeight.getLocalVersionName(WelcomeActivity.this);
                    // browseid is whatever DateUtil.getStringToDate returns for the current date
                    // string, converted to text.
                    String browseid = DateUtil.getStringToDate(DateUtil.dateToString()) + "";
                    int networkState = NetUtil.getNetworkState(WelcomeActivity.this);
                    // Stays null for any network state other than 1 to 4, and the concatenation
                    // below then writes the text null into the user agent.
                    String netType = null;
                    // 网络状态：1 WiFi，2 2G，3/4 3G及以上
                    switch (networkState) {
                        case 2:
                            netType = "2G";
                            break;
                        case 3:
                        case 4:
                            netType = "3G+";
                            break;
                        case 1:
                            netType = "WiFi";
                            break;
                    }
                    // The pieces are joined without extra separators. For version 2.3.1 on state
                    // 3, the suffix is language/zh_CNhfw/2.3.1_android/nettype/3G+/browseid
                    // followed by the id.
                    String userAgentStringName = "language/zh_CN" + "hfw" + "/" + localVersionName + "_android" + "/nettype/" + netType + "/browseid" + browseid;
                    // The suffix is appended directly to the default user agent, with no space
                    // between them.
                    settings.setUserAgentString(settings.getUserAgentString() + userAgentStringName);
                    wv_xy.loadUrl("https://h5.app-host.example/html/index.html#tip.htm");
                    wv_xy.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            Log.e("webview-onPageStarted", url);
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            Log.e("webview-onPageFinished", url);
                            super.onPageFinished(view, url);
                            // 加载完成时隐藏进度条
                            mLlContainer.setVisibility(View.GONE);
                        }

                        // This string overload and the request overload below apply the same rule.
                        // Any non-empty URL is consumed by returning true, so the web view never
                        // navigates itself. Only URLs containing hfw/yh or hfw/ys open the user
                        // agreement or policy pages, and only when Utils.isNotFastClick() returns
                        // true. An empty URL returns false, and the web view loads it.
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.e("webview-urlLoading", url);
                            if (!TextUtils.isEmpty(url)) {
                                if (Utils.isNotFastClick()) {
                                    if (url.contains("hfw/yh")) {
                                        MPaasH5Utils.gotoOldProtocol("useragreements", WelcomeActivity.this);
                                    } else if (url.contains("hfw/ys")) {
                                        MPaasH5Utils.gotoOldProtocol("policy", WelcomeActivity.this);
                                    }
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest url) {
                            Log.e("webview", url.getUrl().toString());
                            if (!TextUtils.isEmpty(url.getUrl().toString())) {
                                if (Utils.isNotFastClick()) {
                                    if (url.getUrl().toString().contains("hfw/yh")) {
                                        MPaasH5Utils.gotoOldProtocol("useragreements", WelcomeActivity.this);
                                    } else if (url.getUrl().toString().contains("hfw/ys")) {
                                        MPaasH5Utils.gotoOldProtocol("policy", WelcomeActivity.this);
                                    }
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });

                    // Declining the first dialog does not exit; it hands over to initAgreeAgain
                    // for a second prompt.
                    tvNoagreeNew.setOnClickListener(view -> {
                        if (Utils.isNotFastClick()) {
                            DialogUtils.dismissDialog();
                            initAgreeAgain();
                        }
                    });
                    // jumpActivity only posts a delayed message, so the flag write and framework
                    // init below run on this thread before routing happens.
                    tvAgreeNew.setOnClickListener(view -> {
                        if (Utils.isNotFastClick()) {
                            DialogUtils.dismissDialog();
                            jumpActivity();
                            new SharePrefrence().isReadXY(true);
                            QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(WelcomeActivity.this);
                            QuinoxlessFramework.init();
                        }
                    });
                }
            });
        }
    }

    /**
     * A second chance after the first refusal. It rechecks the flag, then shows the second dialog
     * layout with the tip2 page, whose decline button closes the screen instead of asking again.
     */
    private void initAgreeAgain() {
        if (new SharePrefrence().getIsReadXY()) {
            QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(WelcomeActivity.this);
            QuinoxlessFramework.init();
            jumpActivity();

        } else {
            DialogUtils.showDialog(WelcomeActivity.this, R.layout.dialog_xy_new_again, new DialogUtils.DialogContentView() {
                @Override
                public void onContentView(View dialogContentView) {
                    LollipopFixedWebView wv_xy = dialogContentView.findViewById(R.id.wv_xy);
                    TextView tvNoagreeNew = dialogContentView.findViewById(R.id.tv_no_agree);
                    TextView tvAgreeNew = dialogContentView.findViewById(R.id.tv_agree);
                    LinearLayout mLlContainer = dialogContentView.findViewById(R.id.ll_container);
                    WebSettings settings = wv_xy.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    String localVersionName = VirtualkeyboardHeight.getLocalVersionName(WelcomeActivity.this);
                    String browseid = DateUtil.getStringToDate(DateUtil.dateToString()) + "";
                    int networkState = NetUtil.getNetworkState(WelcomeActivity.this);
                    String netType = null;
                    // 网络状态：1 WiFi，2 2G，3/4 3G及以上
                    switch (networkState) {
                        case 2:
                            netType = "2G";
                            break;
                        case 3:
                        case 4:
                            netType = "3G+";
                            break;
                        case 1:
                            netType = "WiFi";
                            break;
                    }
                    String userAgentStringName = "language/zh_CN" + "hfw" + "/" + localVersionName + "_android" + "/nettype/" + netType + "/browseid" + browseid;
                    settings.setUserAgentString(settings.getUserAgentString() + userAgentStringName);
                    wv_xy.loadUrl("https://h5.app-host.example/html/index.html#tip2.htm");
                    wv_xy.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Hides the loading container once the page finishes, as in the first
                            // dialog.
                            mLlContainer.setVisibility(View.GONE);
                        }

                        // Same URL handling as the first dialog: non-empty URLs are consumed, and
                        // only the two protocol links open pages.
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.e("webview-urlLoading", url);
                            if (!TextUtils.isEmpty(url)) {
                                if (Utils.isNotFastClick()) {
                                    if (url.contains("hfw/yh")) {
                                        MPaasH5Utils.gotoOldProtocol("useragreements", WelcomeActivity.this);
                                    } else if (url.contains("hfw/ys")) {
                                        MPaasH5Utils.gotoOldProtocol("policy", WelcomeActivity.this);
                                    }
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest url) {
                            Log.e("webview", url.getUrl().toString());
                            if (!TextUtils.isEmpty(url.getUrl().toString())) {
                                if (Utils.isNotFastClick()) {
                                    if (url.getUrl().toString().contains("hfw/yh")) {
                                        MPaasH5Utils.gotoOldProtocol("useragreements", WelcomeActivity.this);
                                    } else if (url.getUrl().toString().contains("hfw/ys")) {
                                        MPaasH5Utils.gotoOldProtocol("policy", WelcomeActivity.this);
                                    }
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });

                    tvNoagreeNew.setOnClickListener(view -> {
                        if (Utils.isNotFastClick()) {
                            DialogUtils.dismissDialog();
                            // Finishes any WelcomeActivity tracked by ActivityController and then
                            // this instance. No jump has been scheduled on this path.
                            ActivityController.getInstance().finishActivity(WelcomeActivity.class);
                            finish();
                        }
                    });
                    // The same accept sequence as the first dialog: dismiss, schedule the jump,
                    // store the flag, broadcast, then init.
                    tvAgreeNew.setOnClickListener(view -> {
                        if (Utils.isNotFastClick()) {
                            DialogUtils.dismissDialog();
                            jumpActivity();
                            new SharePrefrence().isReadXY(true);
                            QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(WelcomeActivity.this);
                            QuinoxlessFramework.init();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message and callback, so a jump scheduled within
            // the last second is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
