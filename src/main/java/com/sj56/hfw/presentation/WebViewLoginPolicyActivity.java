/*
 * Shows the registration agreement page, or any link passed by Intent, inside a WebView, with the
 * same extras, user agent, JavaScript bridge and navigation rules as WebViewActivity but with the
 * close area hidden. Everything is wired in initView: extras set the marquee and title, the
 * settings and user-agent suffix are applied, the link loads, and a WebViewClient routes every
 * later URL. The url field holds the first link and fixes which host may load in place. onDestroy
 * clears cookies and cache and unhooks the clients.
 */
package com.sj56.hfw.presentation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityMyWebViewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.JSController;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.widget.LollipopFixedWebView;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册协议
 */
public class WebViewLoginPolicyActivity extends BaseVMActivity<WebViewViewModel, ActivityMyWebViewBinding> implements WebViewContract.View {

    /**
     * Initial link from the "link" extra; its host is the only one shouldOverrideUrlLoading lets
     * load inside this WebView.
     */
    private String url;
    private LollipopFixedWebView mWebView;
    /**
     * Cut to 23 characters, the tag length that older Android Log versions accept.
     */
    private static final String TAG = "WebViewLoginPolicyActiv";
    private WebSettings settings;
    /**
     * Left null for a network state outside 1 to 4, which puts the text "null" into the user
     * agent.
     */
    private String netType;
    private String type;

    /**
     * The marquee shows only when the "noticeEnabled" extra is true.
     */
    private boolean noticeEnabled = false;
    private String noticeBoard = "";


    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {
        // Built here rather than by the base class, bound to the activity lifecycle and attached
        // to this view before being set on the binding.
        mViewModel = new WebViewViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);



        mWebView = findViewById(R.id.main_web);

        // A missing "noticeBoard" extra gives null, which StringUtils.isEmpty treats like "", so
        // the marquee text is not replaced.
        noticeBoard = getIntent ().getStringExtra ("noticeBoard");
        noticeEnabled = getIntent ().getBooleanExtra ("noticeEnabled",false);
        if(noticeEnabled){
            mBinding.tvMarquee.setVisibility (View.VISIBLE);
            if (!StringUtils.isEmpty(noticeBoard)){
                mBinding.tvMarquee.setText ("  "+noticeBoard);

            }
        }else {
            mBinding.tvMarquee.setVisibility (View.GONE);
        }


        url = getIntent().getStringExtra("link");
        type = getIntent().getStringExtra("type");

        // Chooses the title from the type extra: "1" to "3" give an empty title, the other listed
        // keys give fixed titles, and unknown or null types keep the layout's title.
        if ("1".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("");

        }else if ("2".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("");

        }else if ("3".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("");
        }else if ("4".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("积分规则");
        }else if ("code".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("我的邀请码");
        }else if ("borrow".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("预支还款告知");
        }else if ("商城".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("兑换好礼");
        }else if ("签到".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("签到");
        }else if ("活动".equals(type)){
            TextView title_tv =  findViewById(R.id.title_tv);
            title_tv.setText("抽奖");
        }
        // The close area is hidden on this screen, so the close and more buttons inside it are not
        // reachable although their listeners are still set.
        mBinding.rlClose.setVisibility (View.GONE);
        // Replaced near the end of initView by the history-aware back listener.
        mBinding.leftImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settings = mWebView.getSettings();
        // Pages and the appSdk bridge need JavaScript; DOM storage enables localStorage for the
        // page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        String versionName = VirtualkeyboardHeight.getLocalVersionName(this);


        // Text form of what DateUtil.getStringToDate returns for the current date string.
        String browseId = DateUtil.getStringToDate(DateUtil.dateToString()) + "";
        int networkState = NetUtil.getNetworkState(this);
        if (networkState == 1) {
            netType = "WiFi";
        } else if (networkState == 2) {
            netType = "2G";
        } else if (networkState == 3 || networkState == 4) {
            netType = "3G+";
        }
        // Suffix added straight after the default agent, e.g. on 2G it ends with
        // nettype/2G/browseid<browseId>, letting pages tell app version and network type.
        String youbanusername = "language/"
                + "zh_CN" + "hfwapp/" + versionName
                + "_android/" + "nettype/" + netType + "/" + "browseid" + browseId;
        String userAgentString = settings.getUserAgentString();
        settings.setUserAgentString(userAgentString+youbanusername);
        Log.e(TAG, settings.getUserAgentString());
        Log.e(TAG, userAgentString);

        mWebView.addJavascriptInterface(new JSController(this),"appSdk");//页面中的JavaScript通过appSdk调用原生方法
        // The page begins loading before the mixed-content mode and the WebViewClient below are
        // set.
        mWebView.loadUrl(url);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.canGoBack()) {
                    mBinding.leftImgIv.setVisibility (View.VISIBLE);
                } else {
                    mBinding.leftImgIv.setVisibility (View.VISIBLE);
                }
                // Runs the page's global getShareOrForward() after each load; the returned value
                // is only logged.
                mWebView.evaluateJavascript("getShareOrForward()", value -> {
                    Log.e("js", "js==" + value);
                });

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on every SSL error blocks pages whose certificate is rejected.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //支付宝链接交给外部应用打开，同域链接在当前WebView中加载，其余链接交给外部应用打开
                if (url.contains("alipays://platformapi")) {
                    // Without an app that resolves the alipays URI the link is ignored.
                    if (checkAliPayInstalled(mContext)) {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent2);
                    }
                } else if (Utils.isSameHost(WebViewLoginPolicyActivity.this.url, url)) {
                    view.loadUrl(url);
                } else {
                    // Catching ActivityNotFoundException keeps a URL that no app can open from
                    // crashing the screen.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no activity for " + url);
                    }
                }
                Log.e("onPage", "shouldOverrideUrlLoading");
                return true;
            }
        });
        mBinding.ivTitleClose.setOnClickListener (view -> finish());

        // The dialog's home and mine entries both bring MainActivity forward with
        // FLAG_ACTIVITY_CLEAR_TOP and finish this activity; the close entry only dismisses.
        mBinding.ivTitleMore.setOnClickListener(view -> DialogUtils.showDialog(this, R.layout.dialog_web_title, Itemview -> {
            ImageView iv_close_web = Itemview.findViewById(R.id.iv_close_web);
            LinearLayout ln_home_web = Itemview.findViewById(R.id.ln_home_web);
            LinearLayout ln_mine_web = Itemview.findViewById(R.id.ln_mine_web);
            iv_close_web.setOnClickListener(view1 -> {
                DialogUtils.dismissDialog();
            });
            ln_home_web.setOnClickListener(view1 -> {
                // Acts only when Utils.isNotFastClick() accepts the tap.
                if (Utils.isNotFastClick()) {
                    DialogUtils.dismissDialog();
                    Intent intent = new Intent(mContext,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            });
            ln_mine_web.setOnClickListener(view1 -> {
                if (Utils.isNotFastClick()) {
                    DialogUtils.dismissDialog();
                    Intent intent = new Intent(mContext,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The only difference from the home entry is this num = 1 extra.
                    intent.putExtra("num",1);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            });
        }));

        // Goes back in WebView history if there is any, otherwise finishes the activity.
        mBinding.leftImgIv.setOnClickListener(view -> {

            if (mBinding.mainWeb.canGoBack ()){

                mBinding.mainWeb.goBack();
            }else {
                finish();
            }


        });
    }
    /**
     * True only when an activity resolves an ACTION_VIEW intent for an alipays URI; a null
     * ComponentName from resolveActivity gives false.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Shows the throwable's message in a toast.
        ToastUtil.toasts(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // createInstance must come before getInstance, which throws otherwise; removeAllCookie
        // empties the cookie store shared by every WebView in the app.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // With both clients removed and JavaScript off, no further callbacks reach this finished
        // activity; clearCache(true) also drops files cached on disk.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }
}
