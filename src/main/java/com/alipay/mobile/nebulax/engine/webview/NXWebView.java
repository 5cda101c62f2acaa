/*
 * Wraps an H5 page's web view as an engine view and drives its loading, lifecycle and events. The
 * constructor builds the platform web view through WebViewFactory and wraps it with a page
 * adapter, a script loader, a bridge, and back and exit handlers. init() then applies file access,
 * the user agent, the download listener, both clients and the touch listeners, and it is meant to
 * run before any load. load() builds a parameter object and lets ShouldLoadUrlPoint extensions
 * veto it; loadUrlInternal then chooses between POST, GET with a Referer header, and plain GET.
 * destroy() releases the web view and clients and nulls the fields, and the methods that check
 * webView for null return early after that.
 */
package com.alipay.mobile.nebulax.engine.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.data.H5Trace;
import com.alipay.mobile.nebula.dev.H5BugmeIdGenerator;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.log.H5MainLinkMonitor;
import com.alipay.mobile.nebula.provider.H5AllowFileAccessProvider;
import com.alipay.mobile.nebula.provider.H5UrlDownloadProvider;
import com.alipay.mobile.nebula.tinypermission.H5ApiManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APDownloadListener;
import com.alipay.mobile.nebula.webview.APHitTestResult;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.util.NebulaUtil;
import com.alipay.mobile.nebulacore.web.H5ScriptLoader;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.common.config.EngineConfig;
import com.alipay.mobile.nebulax.engine.common.view.NXBaseView;
import com.alipay.mobile.nebulax.engine.h5.NXEngine;
import com.alipay.mobile.nebulax.engine.h5.bridge.NXBridgeImpl;
import com.alipay.mobile.nebulax.engine.h5.adapter.NXH5WebViewAdapter;
import com.alipay.mobile.nebulax.engine.h5.adapter.NXWebViewClientDelegate;
import com.alipay.mobile.nebulax.engine.api.adapter.NXH5PageAdapter;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeContext;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InternalProcessor;
import com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.api.model.ScrollChangedCallback;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.alipay.mobile.nebulax.kernel.extension.resolver.ResultResolver;
import com.alipay.mobile.nebulax.kernel.node.Node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the page adapter and its own InternalProcessor; getInternalProcessor returns this
 * instance.
 */
public class NXWebView extends NXBaseView implements NXH5PageAdapter, InternalProcessor {
    private String tag = "NebulaXEngine.NXWebView";
    private H5Page h5Page;
    private H5ScriptLoader scriptLoader;
    private NXEngine nxEngine;
    private H5WebView webView;

    public boolean isH5View() {
        return true;
    }

    private NXWebViewClient webViewClient;
    private NXWebChromeClient chromeClient;

    private NXH5WebViewAdapter h5WebViewAdapter;
    /**
     * Copied from createParams and passed to the page adapter, both clients and (through
     * createParams directly) the web view factory.
     */
    private boolean useForEmbed = false;
    private NXPageAdapter pageAdapter;
    protected NXBridge nebulaXBridge;
    private BackBehaviorHandler backBehaviorHandler;
    private ExitHandler exitHandler;
    private CreateParams createParams;
    /**
     * Only stored and returned by the two accessors below; nothing in this class acts on it.
     */
    private boolean shouldResumeWebView = false;


    /**
     * Requires pNode to be an H5Page, otherwise it throws IllegalArgumentException; the check
     * comes before the cast below, but createParams is already stored by then.
     */
    public NXWebView(NXEngine engine, Activity activity, Node pNode, final InitParams initParams, CreateParams createParams) {
        super(engine, activity, pNode, initParams);
        this.createParams = createParams;
        if(!(pNode instanceof H5Page)){
            NXLogger.e(tag, "NXWebView construct params  node is not a H5Page");
            throw new IllegalArgumentException("node must is  H5Page Node");
        }
        this.nxEngine = engine;
        this.useForEmbed = createParams.useForEmbed;

        this.h5Page = (H5Page)pNode;
        Bundle startParam = initParams.startParams;
        // Chosen by getBizType, then used both as the factory key and as the "bizType" extra
        // handed to H5WebView.
        String bizType = getBizType(startParam);
        Bundle extras = new Bundle();
        extras.putString("bizType", bizType);
        APWebView apWebView = WebViewFactory.getInstance().createWebView(bizType, activity, startParam, createParams.useForEmbed);
        this.pageAdapter = new NXPageAdapter(h5Page, createParams.useForEmbed);
        this.webView = new H5WebView(activity, h5Page, extras,apWebView, pageAdapter);
        this.h5WebViewAdapter = new NXH5WebViewAdapter(this, webView, this.pageAdapter);
        // Tiny apps on the system webview switch to the polyfill worker when the provider supports it
        boolean degrade = false;
        // In debug builds a dev config switch can force the worker switch regardless of web view
        // type.
        if(EngineConfig.isDebugMode()){
            degrade= H5DevConfig.getBooleanConfig("h5_force_v8worker", false);
        }
        // For example, a system built-in web view with isTinyApp true and no
        // "enablePolyfillWorker" entry enters this block, but the flag is only written when the
        // API manager provider exists and reports web worker support.
        if (degrade || (webView.getType() == WebViewType.SYSTEM_BUILD_IN &&
                startParam.getBoolean("isTinyApp") && !"true".equalsIgnoreCase(startParam.getString("enablePolyfillWorker")))) {
            H5ApiManager apiManager = (H5ApiManager) H5Utils.getProvider(H5ApiManager.class.getName());
            if (apiManager != null && apiManager.isWebWorkerSupported()) {
                startParam.putString("enablePolyfillWorker", "true");
                H5Log.d(tag, "degradeToSystemWebView...switch is supported");
            }
        }
        NXLogger.d(tag, "NXWebView constructed ");
        this.scriptLoader = new H5ScriptLoader(h5Page, webView);
        this.nebulaXBridge = new NXBridgeImpl(pNode, h5Page, webView);
        backBehaviorHandler = new BackBehaviorHandler(this, nebulaXBridge);
        // The initial back behaviour comes from the page params; setBackBehavior can replace it
        // later.
        backBehaviorHandler.setBehavior(H5Utils.getString(h5Page.getParams(), "backBehavior"));
        exitHandler = new ExitHandler(webView, startParam, nebulaXBridge, h5Page);

        // Runs last because it reads the "enablePolyfillWorker" flag that the block above may have
        // set, and it sends events through h5Page, which must already be assigned.
        showDslFailDialogIfNeeded(initParams, apWebView);
    }



    /**
     * Fires only when the static Nebula.isDSL flag is set, the web view is system built-in and the
     * polyfill worker is off; it clears the static flag first, so later views skip the dialog
     * until something sets it again.
     */
    private void showDslFailDialogIfNeeded(InitParams initParams, APWebView apWebView) {
        boolean enablePolyfillWorker = "true".equalsIgnoreCase(H5Utils.getString(initParams.startParams, "enablePolyfillWorker", "false"));
        if (Nebula.isDSL && apWebView.getType() == WebViewType.SYSTEM_BUILD_IN && !enablePolyfillWorker) {
            Nebula.isDSL = false;
            sendEvent("showUCFailDialog", null);
            reportPageAbnormal(h5Page.getPageData());
        }
    }

    /**
     * Sends "h5PageAbnormal" with errorType "errorRender" and a fixed error code, but only when
     * blank-screen logging is enabled for the page's appId; null page data sends nothing.
     */
    private void reportPageAbnormal(H5PageData h5PageData) {
        if (h5PageData == null) {
            return;
        }
        H5PageData pageData = h5PageData;
        if (!NebulaUtil.isLogBlankScreen(pageData.getAppId())) {
            return;
        }
        JSONObject param = new JSONObject();
        param.put("errorType", "errorRender");
        param.put("errorCode", Integer.valueOf(-600001));
        H5Log.d(tag, "send page abnormal event : " + param);
        sendEvent("h5PageAbnormal", param);
    }


    /**
     * Falls back in order bizType, publicId, appId; for example bizType "" and publicId "" with
     * appId "A" yields "A".
     */
    private String getBizType(Bundle params) {
        String bizType = H5Utils.getString(params, "bizType", "");
        if(TextUtils.isEmpty(bizType)){
            bizType = H5Utils.getString(params, "publicId", "");
        }
        if(TextUtils.isEmpty(bizType)){
            bizType = H5Utils.getString(params,"appId");
        }
        return bizType;
    }




    @Override
    public void load(LoadParams params) {
        NXLogger.d(tag, "nxh5webview start load url,url=" + params.url);
        H5MainLinkMonitor.triggerHandleUrlLink(h5Page);
        H5Utils.handleTinyAppKeyEvent("main", "H5PageImpl.loadUrl()");
        // The parameter object is built before the extension check and url and Referer are read
        // back from it afterwards, so an extension that rewrites those keys changes what is
        // loaded.
        JSONObject newLoadParams = buildLoadParams(params.url);
        // With no extensions the default true is used; otherwise the resolver below combines every
        // extension's answer.
        boolean shouldLoad = ((ShouldLoadUrlPoint) ExtensionPoint.as(ShouldLoadUrlPoint.class).node(node).defaultValue(true).resolve(new ResultResolver() {

            @Override
            public Object resolve(List results) {
                boolean shouldLoad = true;
                // Any explicit false vetoes the load and null entries are ignored; for example
                // results [true, null, false] stop at index 2 and return false.
                if (results != null && !results.isEmpty()) {
                    for (int i = 0; i < results.size(); i++) {
                        Boolean result = (Boolean) results.get(i);
                        if (result != null && !result) {
                            if(EngineConfig.isDebugMode()){
                                // The debug toast is posted to the main thread, since the resolver
                                // is not guaranteed to run there.
                                ExecutorUtils.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EngineConfig.getContext(), "shouldLoad被拦截了!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            NXLogger.w(tag, "shouldLoad false in index " + i + " !!!");
                            shouldLoad = false;
                            break;
                        }
                    }
                }
                return shouldLoad;
            }
        }).create()).shouldLoad(newLoadParams, params.url);

        if(!shouldLoad){
            return;
        }
        String url = H5Utils.getString(newLoadParams, "url");
        String refer = newLoadParams.getString("Referer");
        loadUrlInternal(url, refer, initParams.startParams);
    }

    /**
     * Skips the extension check and any Referer, and loads with the same start params as load().
     */
    @Override
    public void forceLoad(String url) {
        loadUrlInternal(url, null, initParams.startParams);
    }

    /**
     * Keys appId, ps, psb, psu and start_up_url are added only while the web view has no URL yet,
     * which marks the first load; Referer is copied only when the start params contain that key.
     */
    private JSONObject buildLoadParams(String url) {
        JSONObject result = new JSONObject();
        result.put("url", url);
        result.put("requestPreAuth", H5Utils.getBoolean(initParams.startParams, "requestPreAuth", false));
        if(initParams.startParams.containsKey("Referer")) {
            result.put("Referer", H5Utils.getString(initParams.startParams, "Referer"));
        }
        result.put("publicId", H5Utils.getString(initParams.startParams, "publicId", ""));
        if (TextUtils.isEmpty(webView.getUrl())) {
            result.put("appId", H5Utils.getString(initParams.startParams, "appId"));
            String preSSOLogin = H5Utils.getString(initParams.startParams, "preSSOLogin");
            String preSSOLoginBindingPage = H5Utils.getString(initParams.startParams, "preSSOLoginBindingPage");
            String preSSOLoginUrl = H5Utils.getString(initParams.startParams, "preSSOLoginUrl");
            result.put("ps", preSSOLogin);
            result.put("psb", preSSOLoginBindingPage);
            result.put("psu", preSSOLoginUrl);
            result.put("start_up_url", true);
        }
        return result;
    }

    @Override
    public View getView() {
        return this.webView.getView();
    }

    @Override
    public void goBack(GoBackCallback callback) {
        backBehaviorHandler.goBack(callback);
    }

    @Override
    public void runExit(ExitCallback callback) {
        exitHandler.runExit(callback);
    }

    public void setGoBackStep(int param) {
        backBehaviorHandler.setStep(param);
    }

    /**
     * Attaches the worker to the engine, then records its id on the page session when one exists;
     * the log line runs even when there is no session.
     */
    public void setWorkerProxy(WorkerProxy workerProxy) {
        this.nxEngine.attachWorkerProxy(workerProxy);
        if(h5Page != null){
            H5Session session = h5Page.getSession();
            if(session != null){
                session.setServiceWorkerID(workerProxy.getWorkerId());
            }
            H5Log.d(tag, "legacy success setServiceWorkerID "+workerProxy.getWorkerId());
        }
    }

    public void setBackBehavior(String behavior) {
        backBehaviorHandler.setBehavior(behavior);
    }

    public void setViewParams(String paramsJson, String jsContent) {
        scriptLoader.setParamsToWebPage(paramsJson,jsContent);
    }

    /**
     * Has effect only when Nebula.DEBUG is set; non-empty content is also stored in
     * H5DevConfig.H5_LOAD_JS besides being injected.
     */
    public void insertJS(String jsContent) {
        if (!Nebula.DEBUG) {
            return;
        }
        if (!TextUtils.isEmpty(jsContent)) {
            H5DevConfig.H5_LOAD_JS = jsContent;
            scriptLoader.loadDynamicJs4Jsapi(webView, jsContent);
        }
    }

    public void reload() {
        if(webView != null){
            webView.reload();
        }
    }

    /**
     * A size of -1 leaves the web view's text size unchanged, yet "-1" is still written to the
     * scenario data as h5_font_size when the session chain is present.
     */
    public void setTextSize(int size) {
        if(size != -1){
            webView.setTextSize(size);
        }
        if(h5Page != null && h5Page.getSession() != null && h5Page.getSession().getScenario() != null && h5Page.getSession().getScenario().getData() != null)
            h5Page.getSession().getScenario().getData().set("h5_font_size", size+"");
    }

    /**
     * Releases the web view but keeps every reference, unlike destroy(), which also nulls the
     * fields and detaches from the engine.
     */
    @Override
    public void internalDestroy() {
        NXLogger.d(tag, "internalDestroy nx view ");
        if(this.webView != null) {
            this.webView.onRelease();
        }
    }

    @Override
    public void stopLoading() {
        if(this.webView != null) {
            this.webView.stopLoading();
        }
    }

    public NXBridge getNebulaXBridge() {
        return nebulaXBridge;
    }

    public void showErrorView(View view){
    }

    /**
     * Empty or null URLs are dropped with a log entry and no load.
     */
    public void loadUrlInternal(String url, String refer, Bundle params){
        if(TextUtils.isEmpty(url)){
            NXLogger.d(tag, "internal load url null");
            return;
        }
        NXLogger.d(tag, "internal load url,url=" + url);
        H5Trace.event("loadUrl", H5BugmeIdGenerator.getBugmeViewId(h5Page), "url", url);
        Nebula.getH5BugMeManager().setWebViewDebugging(url, webView);
        H5MainLinkMonitor.triggerLoadUrlLink(h5Page);
        // For a POST, the bundle is switched to GET with empty post params before posting; since
        // load and forceLoad pass the shared start params, only the first load posts and later
        // loads use GET.
        if (TextUtils.equals(H5Utils.getString(params, "openUrlMethod"),
                "POST")) {
            String openPostParams = H5Utils.getString(params, "openUrlPostParams");
            if (params != null) {
                params.putString("openUrlMethod", "GET");  // Only load once.
                params.putString("openUrlPostParams", "");
            }
            NXLogger.d(tag, "postUrl   url=" + url);
            webView.postUrl(url, openPostParams.getBytes());
        } else if (!TextUtils.isEmpty(refer)) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", refer);
            NXLogger.d(tag, "getUrl   url=" + url);
            webView.loadUrl(url, extraHeaders);
        } else {
            NXLogger.d(tag, "getUrl   url=" + url);
            webView.loadUrl(url);
        }
    }

    public String getViewId() {
        return String.valueOf(h5Page.getWebViewId());
    }

    public int getPageId() {
        return h5Page.getPageId();
    }

    /**
     * Removes the view from the engine first, then releases the web view and clients; after this,
     * engine, webView, h5Page and the handlers are null, so methods that dereference them no
     * longer work.
     */
    public void destroy() {
        NXLogger.d(tag, "destroy nx view");
        if(engine != null){
            engine.removeView(this);
            engine = null;
        }
        if(this.webView != null) {
            this.webView.onRelease();
            this.webView = null;
        }
        this.h5WebViewAdapter = null;
        this.nebulaXBridge = null;
        this.exitHandler = null;
        this.backBehaviorHandler = null;
        if(this.webViewClient != null){
            this.webViewClient.release();
            this.webViewClient = null;
        }
        if(this.chromeClient != null){
            this.chromeClient.release();
            this.chromeClient = null;
        }
        this.pageAdapter = null;
        this.scriptLoader = null;
        this.h5Page = null;
    }

    /**
     * Returns early after destroy(), runs only on SDK 11 and above, and logs rather than rethrows
     * any exception from the web view.
     */
    @Override
    public void onResume() {
        if(webView == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                webView.onResume();
            } catch (Exception e) {
                NXLogger.e(tag, "webview on resume exception", e);
            }
        }
    }

    /**
     * Mirrors onResume: returns early after destroy(), runs only on SDK 11 and above, and logs
     * exceptions instead of throwing.
     */
    public void onPause() {
        if(webView == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                webView.onPause();
            } catch (Exception e) {
                NXLogger.e(tag, "webview on pause exception", e);
            }
        }
    }

    /**
     * Meant to run once after construction and before loading; web view init takes the file access
     * decision before the clients are set.
     */
    @Override
    public void init() {
        NXLogger.d(tag, "start init nxh5webview ");
        boolean allowFileAccess = allowFileAccess(initParams.startParams);
        NXLogger.d(tag, "allow webview access from file URL " + allowFileAccess);
        this.webView.init(allowFileAccess);
        appendUserAgent();
        initDownloadListener();
        this.chromeClient = new NXWebChromeClient(h5Page, this, scriptLoader, useForEmbed);
        this.webView.setWebChromeClient(chromeClient);
        this.webViewClient = new NXWebViewClient(h5Page, this, scriptLoader, createParams.urlVisitListener, useForEmbed);
        // The adapter gets a delegate wrapping the same client instance that the web view receives
        // on the next line, so both paths share its state.
        this.h5WebViewAdapter.setWebViewClient(new NXWebViewClientDelegate(webViewClient));
        this.webView.setWebViewClient(webViewClient);
        // 记录用户最后一次触摸时间
        setupGestureDetector(activity, webView);
        if (Nebula.enableLongClick(h5Page)) {
            setupLongClickListener(webView);
        }
    }

    /**
     * Appends the NebulaX marker to whatever user agent is current, so each call adds another
     * copy.
     */
    private void appendUserAgent() {
        String ua = this.webView.getSettings().getUserAgentString();
        ua += " NebulaX/1.0.0 ";
        this.webView.getSettings().setUserAgentString(ua);
    }



    /**
     * Downloads go to the H5UrlDownloadProvider when one is registered; otherwise the URL is
     * opened in the browser.
     */
    private void initDownloadListener() {
        // 绑定下载监听
        this.webView.setDownloadListener(new APDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                H5UrlDownloadProvider provider = (H5UrlDownloadProvider) H5Utils.getProvider(H5UrlDownloadProvider.class.getName());
                if(provider != null){
                    provider.handleDownload(url, userAgent, contentDisposition, mimetype,
                            contentLength, h5Page);
                }else{
                    Nebula.openInBrowser(h5Page, url, null);
                }
            }
        });
    }

    /**
     * Each touch-down stores the time in the static H5Flag.lastTouchTime, which is shared across
     * every web view in the process.
     */
    private void setupGestureDetector(Activity activity, H5WebView view) {
        // 手势控制器
        final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent arg0) {
                H5Flag.lastTouchTime = System.currentTimeMillis();
                H5Log.d(tag, "onDown " + H5Flag.lastTouchTime);
                return false;
            }
        });
        // 只观察触摸事件, 不消费
        view.getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    @Override
    public Object getH5WebViewAdapter() {
        return h5WebViewAdapter;
    }


    /**
     * Replaces any earlier scroll callback on the web view with one that forwards the left and top
     * offsets unchanged.
     */
    @Override
    public void setScrollChangedCallback(final ScrollChangedCallback callback) {
        webView.setOnScrollChangedCallback(new H5ScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                callback.onScroll(l,t);
            }
        });
    }

    @Override
    public int getScrollY() {
        return webView.getScrollY();
    }

    @Override
    public Object getLegacyH5WebView() {
        return webView;
    }

    public H5WebView getWebView() {
        return webView;
    }

    private boolean allowFileAccess(Bundle params) {
        String url = H5Utils.getString(params, "url");
        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri == null) {
            return false;
        }
        // If not file scheme, return false
        else if (!"file".equals(uri.getScheme())) {
            return false;
        }
        // Check path protection.
        String path = uri.getPath();
        H5Log.d(tag, "uri path : " + path);
        if (TextUtils.isEmpty(path) || path.contains("..") || path.contains("\\") || path.contains("%")) {
            return false;
        }
        else if (path.startsWith("/android_asset") || path.startsWith("/android_res")) {
            return true;
        }
        // file读取开关
        H5AllowFileAccessProvider afap = (H5AllowFileAccessProvider) H5Utils.getProvider(H5AllowFileAccessProvider.class.getName());
        if (afap != null) {
            return afap.allowFileAccess(url);
        }
        try {
            // For example, with files dir "/data/user/0/pkg/files", the path
            // "/data/user/0/pkg/files/app/a.html" leaves "/app/a.html" for NebulaUtil to judge;
            // any exception here denies access.
            String fileDir = H5Utils.getContext().getFilesDir().getAbsolutePath();
            H5Log.d(tag, "fileDir : " + fileDir);
            if (!path.startsWith(fileDir)) {  // 如果不在文件目录, 直接返回false
                return false;
            }
            String checkPath  = path.substring(fileDir.length());  // 去掉前缀的目录剩下的做检查
            H5Log.d(tag, "checkPath : " + checkPath);
            return NebulaUtil.enableAllowFileAccess(checkPath);
        } catch (Throwable t) {
            H5Log.e(tag, t);
            return false;
        }
    }



    /**
     * Handles long presses only for hit-test types 5 and 8 with an extra that starts with "http",
     * returning false in every other case so the web view keeps its own handling.
     */
    private void setupLongClickListener(final H5WebView webView) {
        // 绑定长按事件
        webView.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NXLogger.d(tag, "onLongClick");
                APHitTestResult result = webView.getHitTestResult();
                boolean canHandleClick = false;
                if (result != null && (result.getType() == 5 || result.getType() == 8)) {
                    canHandleClick = true;
                }
                // If do not have message url, do not handle the long click.
                if (!canHandleClick || TextUtils.isEmpty(result.getExtra())) {
                    return false; // Let it be handled by WebView.
                }
                try {
                    String imgUrl = result.getExtra();
                    H5Log.d(tag, "imgUrl:" + imgUrl);
                    if (!imgUrl.startsWith("http")) {
                        return false;
                    }
                    JSONObject param = new JSONObject();
                    param.put("imgUrl", imgUrl);
                    // 调用一次桥事件
                    BridgeContext bridgeContext = new BridgeContext.Builder()
                            .node(node)
                            .name("h5PageLongClick")
                            .params(param)
                            .nebulaXView(NXWebView.this)
                            .generateLegacyNativeId()
                            .build();
                    // Sends the image URL to native code as an "h5PageLongClick" bridge call; the
                    // click counts as consumed even if building or sending it throws.
                    nebulaXBridge.sendToNative(bridgeContext);
                } catch (Exception e) {
                    H5Log.e(tag, "getExtras Exception", e);
                }
                return true;
            }
        });
    }

    /**
     * handleEventLocally gets the first chance; only events it does not claim reach the global
     * dispatcher for this page.
     */
    public void sendEvent(String event, JSONObject param) {
        if(handleEventLocally(event, param)) {
            return;
        }
        // 将h5page事件分发
        Nebula.getDispatcher().sendEvent(event, param, h5Page);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String earliestRef) {
        this.webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, earliestRef);
    }

    /**
     * True only while a script loader still exists and both its biz and bridge flags are set.
     */
    public boolean scriptbizLoadedAndBridgeLoaded() {
        return scriptLoader != null && scriptLoader.bizLoaded && scriptLoader.bridgeLoaded;
    }

    public NXWebChromeClient getChromeClient() {
        return this.chromeClient;
    }

    public int getBackStepCount() {
        return backBehaviorHandler.getStepCount();
    }

    @Override
    public boolean isShouldResumeWebView() {
        return shouldResumeWebView;
    }

    @Override
    public void setShouldResumeWebView(boolean shouldResumeWebView) {
        this.shouldResumeWebView = shouldResumeWebView;
    }


    /**
     * A range of 1 draws the full captured picture into an ARGB_8888 bitmap of the picture's size;
     * if the picture is null the result is null, but if drawing throws the method falls through to
     * the viewport capture.
     */
    public Bitmap getCapture(int captureRange) {
        if(webView == null){
            return null;
        }
        if(captureRange == 1) {
            NXLogger.d(tag, "getCapture CAPTURE_RANGE_DOCUMENT");
            try {
                Picture snapShot = webView.capturePicture();
                if(snapShot == null){
                    return null;
                }
                Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                snapShot.draw(canvas);
                return bmp;
            } catch (Throwable throwable) {
                NXLogger.e(tag, "getCapture CAPTURE_RANGE_DOCUMENT exception!", throwable);
            }
        }
        NXLogger.d(tag, "getCapture CAPTURE_RANGE_VIEWPORT");
        try {
            View view = webView.getView();
            view.setDrawingCacheEnabled(true);
            Bitmap b = view.getDrawingCache();
            // The copy is taken before the drawing cache is turned off, so the returned bitmap
            // does not depend on the cache.
            Bitmap bmp = b.copy(b.getConfig(), false);
            view.setDrawingCacheEnabled(false);
            return bmp;
        } catch (Throwable throwable) {
            NXLogger.e(tag, "getCapture CAPTURE_RANGE_VIEWPORT exception!", throwable);
            return null;
        }
    }

    @Override
    public InternalProcessor getInternalProcessor() {
        return this;
    }


}
