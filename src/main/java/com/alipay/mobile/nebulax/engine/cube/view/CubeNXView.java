/*
 * Hosts a Cube page for a page node that must be an H5Page, inside a FrameLayout container that is
 * what getView returns. The constructor wires the host adapter, the bridge, and the go-back and
 * exit handlers, then creates the Cube page at once. load() turns the URL fragment into the Cube
 * page URL. For a CKSingleView it fetches SPA script in the background, keyed by the view's tag;
 * otherwise it binds and loads the URL directly. Load failures reach PageLoadErrorPoint on the
 * main thread, lifecycle calls pass to the Cube view, and most H5 web-view hooks do nothing here.
 */
package com.alipay.mobile.nebulax.engine.cube.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.adapter.NXH5PageAdapter;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InternalProcessor;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadFinishPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSPALoadResult;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubeSpaParseErrorPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.page.PageLoadErrorPoint;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.api.model.ScrollChangedCallback;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.common.base.BaseGoBackHandler;
import com.alipay.mobile.nebulax.engine.common.base.BaseNXView;
import com.alipay.mobile.nebulax.engine.cube.CubeEngine;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeHostInitializer;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeHostView;
import com.alipay.mobile.nebulax.engine.cube.bridge.CubeNXBridge;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.cubecore.api.CKApp;
import com.antfin.cube.cubecore.api.CKSingleView;
import com.antfin.cube.cubecore.api.CKTools;
import com.antfin.cube.cubecore.api.CKView;

public class CubeNXView extends BaseNXView implements NXH5PageAdapter, InternalProcessor {

    private static String TAG = "NebulaXEngine.NXCubeView";

    private NXBridge bridge;

    private CubeHostView h5Adapter;

    private GoBackHandler goBackHandler;

    private DefaultExitHandler exitHandler;

    /**
     * the url load by ck_view
     */
    private String pageUrl;

    private View errorView;

    private CKView cubeView;

    private ViewGroup container;

    private ScrollChangedCallback scrollCallback;

    private H5Page h5Page;

    public CubeNXView(CubeEngine engine, Activity context, Node node, CKApp ckApp,
            InitParams initParams, int pageWidth, int pageHeight) {

        super(engine, context, node, initParams);
        // The cast to H5Page below and all later use of h5Page depend on this check, so a node of
        // any other type fails at construction.
        if (!(node instanceof H5Page)) {
            throw new IllegalArgumentException("node shoud must H5Page");
        }
        this.h5Page = (H5Page) node;
        // The adapter is created before the bridge because the bridge takes it as an argument, and
        // the adapter then receives that bridge back through setBridge.
        this.h5Adapter = new CubeHostView(this, h5Page);
        this.bridge = new CubeNXBridge(node, this, ckApp, h5Page, h5Adapter);
        this.h5Adapter.setBridge(bridge);
        this.h5Adapter.setActivity(context);
        this.goBackHandler = new GoBackHandler(bridge, this);
        this.exitHandler = new DefaultExitHandler(bridge);

        // The container is the view handed to the host; the Cube view and any later error view are
        // both its children, filling it.
        container = new FrameLayout(context.getBaseContext());
        ViewGroup.LayoutParams pageLaParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NXLogger.d(TAG, "NXCubeView createPage width: " + pageWidth + ", height: " + pageHeight);

        // This runs before load, so pageUrl is still null when the page is created. The real URL
        // is supplied later through bind or the SPA script.
        cubeView = ckApp.createPage(context, pageUrl, pageWidth, pageHeight, null);
        cubeView.onCreate();
        container.addView(cubeView, pageLaParams);
        NXLogger.d(TAG, "nx cube view constructed ");
    }

    /**
     * Events the inherited interceptEvent consumes stop here; all others go to the Nebula
     * dispatcher, addressed to this view's H5Page.
     */
    @Override
    public void sendEvent(String event, JSONObject params) {
        if (interceptEvent(event, params)) {
            return;
        }
        Nebula.getDispatcher().sendEvent(event, params, h5Page);
    }

    @Override
    public void goBack(GoBackCallback goBackCallback) {
        goBackHandler.goBack(goBackCallback);
    }

    @Override
    public void runExit(ExitCallback exitCallback) {
        exitHandler.runExit(exitCallback);
    }

    @Override
    public NXBridge getNebulaXBridge() {
        return bridge;
    }

    /**
     * Only the fragment of the incoming URL is used. If that cannot be read, the full URL is kept.
     * The scroll listener and the default back-handling UI style are set after the page starts
     * loading.
     */
    @Override
    public void load(final LoadParams loadParams) {
        NXLogger.d(TAG, "nx cube view load url=" + loadParams.url);
        String loadUrl = loadParams.url;

        try {
            // For example, a URL ending in "#pages/index" gives "pages/index". A URL without a
            // fragment gives null, which then becomes pageUrl.
            Uri uri = Uri.parse(loadParams.url);
            loadUrl = uri.getFragment(); // 获取锚链后面的内容(cube加载用)
        } catch (Exception e) {
            NXLogger.e("url prase Exception", e);
        }
        this.pageUrl = loadUrl;
        Bundle bundle = new Bundle();
        // A single-view page does not load by URL. Its script is looked up by the task id stored
        // as the view's tag, and page-start is reported with the "url" value from the start
        // parameters, not the fragment.
        if (cubeView instanceof CKSingleView) {
            loadCubeApp((String) cubeView.getTag());

            if (null != h5Page.getPageData()) {
                String url = H5Utils.getString(initParams.startParams, "url");
                h5Page.getPageData().onPageStarted(url);
            }
        } else {
            if (null != h5Page.getPageData()) {
                h5Page.getPageData().onPageStarted(loadUrl);
            }
            // For other views, the fragment URL is bound with an empty Bundle and then loaded.
            cubeView.bind(loadUrl, bundle);
            cubeView.load();
        }
        // This registers again a callback that was set before load, so scroll events reach it even
        // when setScrollChangedCallback came first. Only the new x and y offsets are forwarded.
        if (null != scrollCallback) {
            cubeView.setScrollListener(new CKView.CKScrollListener() {
                @Override
                public void onScroll(int i, int i1, int i2, int i3) {
                    scrollCallback.onScroll(i, i1);
                }
            });
        }

        NXLogger.d(TAG, "ckview create result=" + cubeView);

        goBackHandler.setUiStyle(BaseGoBackHandler.DEFAULT_UI_STYLE);
    }

    @Override
    public void forceLoad(String url) {
        NXLogger.d(TAG, "cube not support force load! ");
    }

    /**
     * With a non-empty task id, the script is fetched on the "URGENT_DISPLAY" executor and the
     * method returns at once. With an empty one, an internal-error page load error is reported on
     * the main thread. Both paths record the same ck_spa_load_appjs tracking stub first.
     */
    private void loadCubeApp(final String taskId) {
        if (!TextUtils.isEmpty(taskId)) {
            ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {
                @Override
                public void run() {
                    // The task runs later, after destroy may have cleared cubeView, so the null
                    // check keeps it from touching a released view.
                    if (cubeView != null) {
                        try {
                            NXProxy.get(EventTracker.class).stub(node, TrackId.ck_spa_load_appjs);
                            CubeSPALoadFinishPoint spaLoadFinishPoint =
                                    ExtensionPoint.as(CubeSPALoadFinishPoint.class).node(node)
                                            .create();
                            CubeSPALoadResult result = spaLoadFinishPoint.getCubeJs(taskId);
                            // Only a SUCCESS result is fed into the single view as its script
                            // body. Any other outcome, including a null result, takes the error
                            // branch below.
                            if (result != null
                                    && result.resultType == CubeSPALoadResult.CubeSPALoadResultType.SUCCESS) {
                                ((CKSingleView) cubeView).load(result.body);
                            } else {
                                // SPA JS load failure
                                String reason = null;
                                // DOWNLAOD_ERROR and PARSE_ERROR are tracked with the result body,
                                // and a parse error also notifies CubeSpaParseErrorPoint. A null
                                // result or UNKONW_ERROR gets the internal-error message. Any
                                // other result type leaves the reason null.
                                if (result != null
                                        && result.resultType != CubeSPALoadResult.CubeSPALoadResultType.UNKONW_ERROR) {
                                    if (result.resultType == CubeSPALoadResult.CubeSPALoadResultType.DOWNLAOD_ERROR) {
                                        NXProxy.get(EventTracker.class).error(
                                                node,
                                                TrackId.CubeSPADownloadFailed,
                                                result.body);
                                        reason = "网络错误";
                                    } else if (result.resultType == CubeSPALoadResult.CubeSPALoadResultType.PARSE_ERROR) {
                                        NXProxy.get(EventTracker.class).error(node,
                                                TrackId.CubeSPAParseFailed, result.body);
                                        CubeSpaParseErrorPoint spaParseErrorPoint =
                                                ExtensionPoint.as(CubeSpaParseErrorPoint.class)
                                                        .node(node).create();
                                        spaParseErrorPoint.onParseError();
                                        reason = "页面解析错误";
                                    }
                                } else {
                                    reason = "系统内部错误";
                                }
                                final String s1 = reason;
                                // The error is posted to the main thread with code -1 and the
                                // current pageUrl, because this code runs on a background
                                // executor.
                                ExecutorUtils.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        PageLoadErrorPoint pageLoadErrorPoint =
                                                ExtensionPoint
                                                        .as(PageLoadErrorPoint.class)
                                                        .node(node)
                                                        .create();
                                        pageLoadErrorPoint.onPageLoadError(pageUrl, -1, s1,
                                                "请退出重试");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            NXLogger.e(TAG, "ck load view Exception", e);
                        }
                    }
                }
            });

            return;
        } else {
            NXLogger.w("CubeSpa, taskId is null");
            NXProxy.get(EventTracker.class).stub(node, TrackId.ck_spa_load_appjs);
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    PageLoadErrorPoint pageLoadErrorPoint =
                            ExtensionPoint.as(PageLoadErrorPoint.class).node(node).create();
                    pageLoadErrorPoint.onPageLoadError(pageUrl, -1, "系统内部错误", "请退出重试");
                }
            });
            return;
        }
    }

    @Override
    public View getView() {
        return container;
    }

    /**
     * Showing a second error view first detaches the previous one, so the container holds at most
     * one error view this method added. The Cube view is hidden rather than removed.
     */
    @Override
    public void showErrorView(View errorView) {
        if (this.errorView != null && this.errorView.getParent() != null) {
            ((ViewGroup) this.errorView.getParent()).removeView(this.errorView);
        }
        this.errorView = errorView;
        ViewGroup.LayoutParams pageLaParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(this.errorView, pageLaParams);
        this.errorView.setVisibility(View.VISIBLE);
        if (null != cubeView) {
            cubeView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null once destroy has cleared the Cube view.
     */
    @Override
    public String getViewId() {
        if (cubeView != null) {
            return cubeView.getPageInstanceId();
        }
        return null;
    }

    @Override
    public int getPageId() {
        return h5Page.getPageId();
    }

    /**
     * Unregisters from the engine once, by nulling engine, then destroys and drops the Cube view.
     * Because h5Page is also nulled, getPageId and sendEvent cannot be used afterward, so this
     * must be the last call.
     */
    @Override
    public void destroy() {
        NXLogger.d(TAG, "destroy nx view ");
        if (null != engine) {
            engine.removeView(this);
            engine = null;
        }
        if (null != cubeView) {
            cubeView.onDestroy();
            cubeView = null;
        }
        h5Page = null;
    }

    @Override
    public void onResume() {
        if (cubeView != null) {
            cubeView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (cubeView != null) {
            cubeView.onPause();
        }
    }

    @Override
    public Object getH5WebViewAdapter() {
        return h5Adapter;
    }

    /**
     * The callback is stored for load to register again, and it is attached now if the Cube view
     * already exists. Scroll events deliver only x and y.
     */
    @Override
    public void setScrollChangedCallback(final ScrollChangedCallback callback) {
        this.scrollCallback = callback;
        if (cubeView != null) {
            cubeView.setScrollListener(new CKView.CKScrollListener() {
                @Override
                public void onScroll(int x, int y, int oldX, int oldY) {
                    callback.onScroll(x, y);
                }
            });
        }
    }

    /**
     * Reports 0 once the Cube view has been destroyed.
     */
    @Override
    public int getScrollY() {
        return cubeView != null ? cubeView.getScrollDistance() : 0;
    }

    @Override
    public void init() {
        h5Adapter.setInitializer(new CubeHostInitializer());
    }

    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void reload() {
        NXLogger.d(TAG, "cube not support reload");
    }

    /**
     * Unlike destroy, this keeps the engine registration and the cubeView reference; it only calls
     * onDestroy on the Cube view.
     */
    @Override
    public void internalDestroy() {
        NXLogger.d(TAG, "internalDestroy nx view ");
        if (null != cubeView) {
            cubeView.onDestroy();
        }
    }

    @Override
    public void stopLoading() {
        NXLogger.d(TAG, "cube  stopLoading  do nothing ");
    }

    @Override
    public void setTextSize(int sizeLevel) {

    }

    @Override
    public void setWorkerProxy(WorkerProxy proxy) {

    }

    @Override
    public void setBackBehavior(String backBehavior) {

    }

    /**
     * Returns null after destroy. Range 1 asks Cube for a whole-document capture and falls back to
     * a viewport capture if that throws. Every other range goes straight to the viewport capture.
     * Null is returned when both captures fail.
     */
    @Override
    public Bitmap getCapture(int range) {
        if (null == cubeView) {
            return null;
        }

        // While the Cube view is hidden, for example behind an error view, the container itself is
        // drawn. The drawing cache is copied before it is disabled, so the returned bitmap is not
        // freed along with the cache.
        if (cubeView.getVisibility() != View.VISIBLE) {
            container.setDrawingCacheEnabled(true);
            Bitmap bmp =
                    container.getDrawingCache().copy(container.getDrawingCache().getConfig(), false);
            container.setDrawingCacheEnabled(false);
            return bmp;
        }

        Bitmap bitmap;
        if (range == 1) {
            NXLogger.d(TAG, "getCapture CAPTURE_RANGE_DOCUMENT");
            try {
                bitmap = CKTools.capture(cubeView, "capture_type_document", null).getBitmap();
                return bitmap;
            } catch (Throwable e) {
                NXLogger.e(TAG, "getCapture CAPTURE_RANGE_DOCUMENT exception!", e);
            }
        }

        NXLogger.d(TAG, "getCapture CAPTURE_RANGE_VIEWPORT");
        try {
            bitmap = CKTools.capture(cubeView, "capture_type_viewport", null).getBitmap();
            return bitmap;
        } catch (Throwable e) {
            NXLogger.e(TAG, "getCapture CAPTURE_RANGE_VIEWPORT exception!", e);
        }
        return null;
    }

    @Override
    public void setViewParams(String key, String value) {

    }

    /**
     * This view acts as its own InternalProcessor, so internalDestroy is reached through it.
     */
    @Override
    public InternalProcessor getInternalProcessor() {
        return this;
    }

    /**
     * Reports a non-web view; getLegacyH5WebView likewise returns null and the script-injection
     * hooks below do nothing.
     */
    @Override
    public boolean isH5View() {
        return false;
    }

    @Override
    public Object getLegacyH5WebView() {
        return null;
    }

    @Override
    public void setShouldResumeWebView(boolean shouldResumeWebView) {

    }

    @Override
    public boolean isShouldResumeWebView() {
        return false;
    }

    @Override
    public boolean scriptbizLoadedAndBridgeLoaded() {
        return false;
    }

    @Override
    public void insertJS(String js) {

    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType,
            String encoding, String failUrl) {

    }
}
