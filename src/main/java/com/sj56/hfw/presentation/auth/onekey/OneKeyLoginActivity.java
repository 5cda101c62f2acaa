/*
 * Gates the hand-off to OneKeyLoginUtils.getInstance behind acceptance of an agreement shown in a
 * web page. initView calls initAgree, which checks the stored read flag and either hands off at
 * once or shows an agreement dialog. Declining that dialog opens initAgreeAgain, a second dialog
 * with its own layout and page; declining it too finishes WelcomeActivity and this activity.
 * Accepting either dialog hands off and stores the read flag, so later visits skip the dialogs.
 */
package com.sj56.hfw.presentation.auth.onekey;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.databinding.ActivityOneKeyBinding;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.widget.LollipopFixedWebView;

/**
 *  一键登录页
 */

public class OneKeyLoginActivity extends BaseVMActivity<BaseViewModel, ActivityOneKeyBinding> {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void loadData(boolean clean) {

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {
        // All work for this screen happens in the agreement check; loadData and initEventHandler
        // are empty.
        initAgree();


    }


    /**
     * 未同意协议时弹出协议对话框
     */
    private void initAgree(){
        // A fresh SharePrefrence is created for each check, and the read flag it returns decides
        // whether any dialog is shown.
        SharePrefrence sharePrefrence = new SharePrefrence();
        if (sharePrefrence.getIsReadXY()) {
            // Flag already set: no dialog, straight to OneKeyLoginUtils with this activity.
            OneKeyLoginUtils.getInstance(this);
        }else {
            DialogUtils.showDialog(this, R.layout.dialog_xy_new, new DialogUtils.DialogContentView() {
                @Override
                public void onContentView(View view) {
                    // These views are looked up in the dialog's inflated layout, so dialog_xy_new
                    // must contain all four ids.
                    LollipopFixedWebView wv_xy = view.findViewById(R.id.wv_xy);
                    TextView tv_no_agree = view.findViewById(R.id.tv_no_agree);
                    TextView tv_agree = view.findViewById(R.id.tv_agree);
                    LinearLayout ll_container = view.findViewById(R.id.ll_container);

                    WebSettings wetWebSettings1 = wv_xy.getSettings();
                    wetWebSettings1.setJavaScriptEnabled(true);
                    wetWebSettings1.setDomStorageEnabled(true);
                    // 设置UserAgent
                    String app_version = VirtualkeyboardHeight.getLocalVersionName(OneKeyLoginActivity.this);
                    // browseid is the DateUtil conversion of the current date string, made into
                    // text by concatenating it with an empty string.
                    String browseid = "" + DateUtil.getStringToDate(DateUtil.dateToString());
                    int netWorkState = NetUtil.getNetworkState(OneKeyLoginActivity.this);
                    // 判断网络类型
                    String strNetworkType = null;
                    // Network state codes map to labels: 1 is WiFi, 2 is 2G, and 3 or 4 are 3G+.
                    // Any other code leaves the label null, which string concatenation writes as
                    // null.
                    if (netWorkState == 1) {
                        strNetworkType = "WiFi";
                    } else if (netWorkState == 2) {
                        strNetworkType = "2G";
                    } else if (netWorkState == 3 || netWorkState == 4) {
                        strNetworkType = "3G+";
                    }
                    // The fields are appended to the default agent with no separator before
                    // language. For example, app version 2.3.1 on WiFi adds
                    // language/zh_CNhfw/2.3.1_android/nettype/WiFi/browseid followed by the date
                    // value.
                    String append = wetWebSettings1.getUserAgentString() + "language/zh_CNhfw/" + app_version + "_android/nettype/" + strNetworkType + "/browseid" + browseid;
                    wetWebSettings1.setUserAgentString(append);
                    wv_xy.loadUrl("https://h5.portal.example/html/index.html#tip.htm");
                    wv_xy.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // The ll_container view is hidden once the page finishes loading.
                            ll_container.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            Log.e("webview", request.getUrl().toString());

                            // An empty URL returns false so the WebView handles it itself. Every
                            // other URL returns true, so the dialog's web view never navigates
                            // away from the agreement page.
                            if (TextUtils.isEmpty(request.getUrl().toString())) {
                                return false;
                            }else{
                                // Link taps are debounced. Then URLs containing hfw/yh open the
                                // user agreement and URLs containing hfw/ys open the policy page
                                // through MPaasH5Utils; other URLs are dropped.
                                if (Utils.isNotFastClick()) {
                                    if (request.getUrl().toString().contains("hfw/yh")) {
                                        MPaasH5Utils.gotoProtocol("useragreements", OneKeyLoginActivity.this);
                                    }else if (request.getUrl().toString().contains("hfw/ys")) {
                                        MPaasH5Utils.gotoProtocol("policy", OneKeyLoginActivity.this);
                                    }

                                }


                            }

                            return true;
                        }

                    });
                    //不同意
                    tv_no_agree.setOnClickListener(v -> {
                        if (!Utils.isNotFastClick())
                            return;
                        DialogUtils.dismissDialog();
                        // Declining here does not exit: it closes this dialog and shows the second
                        // one.
                        initAgreeAgain();
                    });

                    tv_agree.setOnClickListener(v -> {
                        if (!Utils.isNotFastClick())
                            return;
                        DialogUtils.dismissDialog();
                        // The hand-off runs before the flag is saved. Storing true makes both
                        // initAgree and initAgreeAgain skip their dialogs on later visits.
                        OneKeyLoginUtils.getInstance(OneKeyLoginActivity.this);
                        new SharePrefrence().isReadXY(true);
                    });
                }
            });
        }

    }

    /**
     * 不同意后再次弹出协议对话框
     */
    private void initAgreeAgain(){
        SharePrefrence sharePrefrence = new SharePrefrence();
        // Same flag check as initAgree; with the flag unset it shows the second dialog, which uses
        // a different layout.
        if (sharePrefrence.getIsReadXY()) {
            OneKeyLoginUtils.getInstance(this);
        }else {
            DialogUtils.showDialog(this, R.layout.dialog_xy_new_again, new DialogUtils.DialogContentView() {
                @Override
                public void onContentView(View view) {
                    // These views are looked up in dialog_xy_new_again, which must contain the
                    // same four ids as the first layout.
                    LollipopFixedWebView wv_xy = view.findViewById(R.id.wv_xy);
                    TextView tv_no_agree = view.findViewById(R.id.tv_no_agree);
                    TextView tv_agree = view.findViewById(R.id.tv_agree);
                    LinearLayout ll_container = view.findViewById(R.id.ll_container);

                    WebSettings wetWebSettings1 = wv_xy.getSettings();
                    wetWebSettings1.setJavaScriptEnabled(true);
                    wetWebSettings1.setDomStorageEnabled(true);
                    // 设置UserAgent
                    String app_version = VirtualkeyboardHeight.getLocalVersionName(OneKeyLoginActivity.this);
                    String browseid = "" + DateUtil.getStringToDate(DateUtil.dateToString());
                    int netWorkState = NetUtil.getNetworkState(OneKeyLoginActivity.this);
                    // 判断网络类型
                    String strNetworkType = null;
                    if (netWorkState == 1) {
                        strNetworkType = "WiFi";
                    } else if (netWorkState == 2) {
                        strNetworkType = "2G";
                    } else if (netWorkState == 3 || netWorkState == 4) {
                        strNetworkType = "3G+";
                    }
                    String append = wetWebSettings1.getUserAgentString() + "language/zh_CNhfw/" + app_version + "_android/nettype/" + strNetworkType + "/browseid" + browseid;
                    wetWebSettings1.setUserAgentString(append);
                    // Loads the second agreement page; the web settings, agent string and link
                    // handling match the first dialog.
                    wv_xy.loadUrl("https://h5.portal.example/html/index.html#tip2.htm");
                    wv_xy.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            ll_container.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            Log.e("webview", request.getUrl().toString());

                            // As in the first dialog, only an empty URL is left to the WebView,
                            // and agreement and policy links open through MPaasH5Utils.
                            if (TextUtils.isEmpty(request.getUrl().toString())) {
                                return false;
                            }else{
                                if (Utils.isNotFastClick()) {
                                    if (request.getUrl().toString().contains("hfw/yh")) {
                                        MPaasH5Utils.gotoProtocol("useragreements", OneKeyLoginActivity.this);
                                    }else if (request.getUrl().toString().contains("hfw/ys")) {
                                        MPaasH5Utils.gotoProtocol("policy", OneKeyLoginActivity.this);
                                    }

                                }


                            }

                            return true;
                        }

                    });
                    //不同意
                    tv_no_agree.setOnClickListener(v -> {
                        if (!Utils.isNotFastClick())
                            return;
                        DialogUtils.dismissDialog();
                        // A second decline closes WelcomeActivity through ActivityController and
                        // then this activity without storing the flag, so the dialogs appear again
                        // on the next visit.
                        ActivityController.getInstance().finishActivity(WelcomeActivity.class);
                        OneKeyLoginActivity.this.finish();

                    });

                    tv_agree.setOnClickListener(v -> {
                        if (!Utils.isNotFastClick())
                            return;
                        DialogUtils.dismissDialog();
                        // Same acceptance path as the first dialog: hand off, then store the read
                        // flag as true.
                        OneKeyLoginUtils.getInstance(OneKeyLoginActivity.this);
                        new SharePrefrence().isReadXY(true);
                    });
                }
            });
        }
    }

}
