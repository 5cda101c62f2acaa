package com.sj56.hfw.presentation.company_detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityCompanyDetailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.JSController;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.utils.WXMiniUtil;

import org.apache.commons.lang3.StringUtils;

public class CompanyDetailActivity extends BaseVMActivity<BaseViewModel, ActivityCompanyDetailBinding> {
    private String url;
    private String ingress;
    /**
     * These defaults are overwritten in initView by getStringExtra, so they become null when the
     * extra is absent.
     */
    private String isShowHead = "true";
    private String isNoTitle = "false";
    private String title = "";
    private boolean noticeEnabled = false;
    private String noticeBoard = "";

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {

        // Any missing extra comes back null, which is why the checks below call equals on the
        // string literal rather than on these fields.
        url = getIntent().getStringExtra("link");
        ingress = getIntent().getStringExtra("ingress");
        isShowHead = getIntent().getStringExtra("isShowHead");
        isNoTitle = getIntent().getStringExtra("isNoTitle");

        title = getIntent().getStringExtra("Title");
        // The right toolbar is hidden only when the passed title is exactly the work-detail title;
        // with no title or any other title it stays visible.
        if (!StringUtils.isEmpty(title)) {
            mBinding.titleTv.setText(title);
            //作业详情页隐藏右侧工具栏
            if (title.equals("作业详情")){
                mBinding.rlRightToolbar.setVisibility(View.INVISIBLE);
            }else {
                mBinding.rlRightToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.rlRightToolbar.setVisibility(View.VISIBLE);
        }

        //首页入口显示标题栏，隐藏标题文字
        if ("home".equals(ingress)) {
            mBinding.titleRl.setVisibility(View.VISIBLE);
            mBinding.titleTv.setVisibility(View.GONE);
        } else if ("qa".equals(ingress)) {
            mBinding.titleTv.setText(getString(R.string.user_Q));
            mBinding.titleRl.setVisibility(View.VISIBLE);
        }

        //公告栏
        noticeBoard = getIntent().getStringExtra("noticeBoard");
        noticeEnabled = getIntent().getBooleanExtra("noticeEnabled", false);
        if (noticeEnabled) {
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(noticeBoard)) {
                // Two leading spaces are put in front of the notice text, which is only set when
                // notice display is enabled and the text is non-empty.
                String str = "  " + noticeBoard;
                mBinding.tvMarquee.setText(str);
            }
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
        }

        settings = mBinding.mainWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mBinding.mainWeb.getSettings().setJavaScriptEnabled(true);
        //拼接原来的agent参数
        String versionName = VirtualkeyboardHeight.getLocalVersionName(this);
        String browseId = DateUtil.getStringToDate(DateUtil.dateToString()) + "";
        int netWorkStates = NetUtil.getNetworkState(this);
        // Network state 1 maps to WiFi, 2 to 2G, and 3 or 4 to 3G+. Any other value leaves netType
        // unset (null on first run), and the concatenation below then writes the word null.
        if (netWorkStates == 1) {
            netType = "WiFi";
        } else if (netWorkStates == 2) {
            netType = "2G";
        } else if (netWorkStates == 3 || netWorkStates == 4) {
            netType = "3G+";
        }
        // Assuming version 1.2.0 on WiFi, this builds
        // "language/zh_CNhfwapp/1.2.0_android/nettype/WiFi/browseid" followed by the id. It is
        // appended straight onto the existing agent with no separator.
        String agentParam = "language/zh_CN" + "hfwapp" + "/" + versionName +
                "_android/nettype/" + netType + "/browseid" +
                browseId;
        String oldAgent = settings.getUserAgentString();
        String agent = oldAgent + agentParam;
        settings.setUserAgentString(agent);
        Log.e("lzq**", settings.getUserAgentString());
        Log.e("lzq**", oldAgent);
        // The bridge gets this activity, so page scripts can call its methods through
        // window.appSdk.
        mBinding.mainWeb.addJavascriptInterface(new JSController(this), "appSdk");

        mBinding.mainWeb.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 允许混合内容
        mBinding.mainWeb.loadUrl(url);
        mBinding.mainWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.canGoBack()) {//判断是否能返回
                    if (url.endsWith("error.html#")) {//如果网页错误会出现这个
                        mBinding.leftImgIv.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.leftImgIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.leftImgIv.setVisibility(View.VISIBLE);
                }
                //移除网页底部栏
                view.loadUrl("javascript:function hideOther() {var divs = document.getElementsByClassName('wap_foots');var lastDiv = divs[divs.length-1];lastDiv.remove();var divs = document.getElementsByClassName('footer');var lastDiv = divs[divs.length-1];lastDiv.remove();}");
                view.loadUrl("javascript:hideOther();");

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never follows a link on its own.
                // Same-host links are loaded again explicitly, and the host is compared against
                // the URL the activity started with, not the current page.
                if (url.equals("app://hfw/becomeapartner")) {
                    WXMiniUtil.jumpHehuoMINI(mContext);
                } else if (url.equals("app://hfw/wxapp/goback")) {//关闭该webview页面
                    finish();
                } else if (Utils.isSameHost(CompanyDetailActivity.this.url, url)) {
                    view.loadUrl(url);
                } else {//其他域名的链接交给外部应用打开
                    try {
                        // Links to other hosts go to whatever app handles ACTION_VIEW. If no app
                        // does, the link is only logged and the page stays put.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("lzq**", "no activity for " + url);
                    }
                }
                return true;
            }
        });

        mBinding.ivTitleClose.setOnClickListener(v -> finish());
        // The menu dialog reopens MainActivity with num 0 for home or 1 for mine, then finishes
        // this screen. isNotFastClick drops rapid repeated taps so only one MainActivity start
        // happens.
        mBinding.ivTitleMore.setOnClickListener(view -> {
            DialogUtils.showDialog(this, R.layout.dialog_web_title, v -> {
                ImageView closeWeb = v.findViewById(R.id.iv_close_web);
                LinearLayout lnHome = v.findViewById(R.id.ln_home_web);
                LinearLayout lnMine = v.findViewById(R.id.ln_mine_web);
                closeWeb.setOnClickListener(view1 -> DialogUtils.dismissDialog());
                lnHome.setOnClickListener(view1 -> {
                    if (Utils.isNotFastClick()) {
                        DialogUtils.dismissDialog();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("num", 0);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
                lnMine.setOnClickListener(view1 -> {
                    if (Utils.isNotFastClick()) {
                        DialogUtils.dismissDialog();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("num", 1);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
            });
        });

        // The on-screen back button steps through WebView history for every entry point, unlike
        // the system back key below.
        mBinding.leftImgIv.setOnClickListener(v -> {
            if (mBinding.mainWeb.canGoBack()) {
                mBinding.mainWeb.goBack();
            } else {
                finish();
            }
        });

    }

    @Override
    protected void loadData( boolean isRefresh) {

    }

    private void onFinish() {
        if (("qa".equals(ingress) || "set".equals(ingress)) && mBinding.mainWeb.canGoBack()) {
            mBinding.mainWeb.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key walks history only for the qa and set entries. From any other entry
        // it closes the page even when history exists.
        if (("qa".equals(ingress) || "set".equals(ingress)) && mBinding.mainWeb.canGoBack()) {
            mBinding.mainWeb.goBack();
        } else {
            finish();
        }
    }

    private WebSettings settings;
    private String netType;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieManager is shared by all WebViews in the process, so this removes every WebView
        // cookie in the app, not just this page's.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // The WebView is then detached from its clients, JavaScript is turned off, and
        // clearCache(true) also deletes cached files on disk.
        mBinding.mainWeb.setWebChromeClient(null);
        mBinding.mainWeb.setWebViewClient(null);
        mBinding.mainWeb.getSettings().setJavaScriptEnabled(false);
        mBinding.mainWeb.clearCache(true);
    }
}
