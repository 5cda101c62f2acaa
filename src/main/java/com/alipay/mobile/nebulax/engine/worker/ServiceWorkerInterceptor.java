/*
 * Intercepts the web requests that service workers make and decides whether and how the native
 * side answers them. A request is handled only if its User-Agent header contains the engine
 * marker. Requests to the bridge origin are decoded from their "data" query parameter and passed
 * to the matching engine's WorkerProxy, either as a postMessage or as a JSAPI call. Every other
 * URL is loaded as a worker script through the top engine. Engines are looked up through
 * EngineManager, by application id or, in the tiny-app process or when no id is given, as the top
 * engine, and one shared instance holds the first-call flag.
 */
package com.alipay.mobile.nebulax.engine.worker;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.provider.NXServiceWorkerControllerProvider;
import com.alipay.mobile.nebula.provider.NXWebResourceResponse;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.common.manager.EngineManager;
import com.alipay.mobile.nebulax.engine.impl.NXEngine;

public class ServiceWorkerInterceptor implements NXServiceWorkerControllerProvider {

    public static String TAG = "NebulaXEngine.UCWorker";

    /**
     * Lazily created shared instance; it is assigned on the first getInstance call and reused
     * afterwards.
     */
    private static ServiceWorkerInterceptor instance;
    /**
     * 判断是否为jsapi的第一次调用（jsapi call为sw性能中的第一个阶段）
     */
    private boolean isFirstCall = true;

    /**
     * Private so that instances come only from getInstance.
     */
    private ServiceWorkerInterceptor() {
    }

    /**
     * Returns the same object on every call after the first, so isFirstCall keeps its value across
     * all intercepted requests.
     */
    public static ServiceWorkerInterceptor getInstance() {
        if (instance == null) {
            instance = new ServiceWorkerInterceptor();
        }
        return instance;
    }

    @Override
    public NXWebResourceResponse shouldInterceptRequest4ServiceWorker(APWebResourceRequest request) {
        // The response starts marked processed and stays so for every marked request, so a null
        // URL yields a processed response whose webResourceResponse is left null.
        NXWebResourceResponse nxWebResourceResponse = new NXWebResourceResponse();
        nxWebResourceResponse.processed = true;
        // The User-Agent marker is the only test that the request belongs to this engine's worker;
        // without it processed is set false and the caller keeps the request.
        String userAgent = request.getRequestHeaders().get("User-Agent");
        if (userAgent != null && userAgent.contains("NebulaX/1.0.0")) {

            Uri uri = request.getUrl();
            if (uri == null) {
                return nxWebResourceResponse;
            }
            // The origin is scheme plus host compared ignoring case, so the path and query do not
            // affect routing.
            if ("https://alipay.kylinBridge".equalsIgnoreCase(WorkerUtils.getOrigin(uri))) {
                nxWebResourceResponse.webResourceResponse = handleKylinBridgeRequest(uri);
            } else {// 处理js资源加载逻辑
                // Any non-bridge URL is treated as a worker script loaded for the top engine; the
                // result can be null when the URL is blob or empty, no engine exists, or nothing
                // is found.
                nxWebResourceResponse.webResourceResponse = WorkerUtils.loadWorkerResource(getTopEngineProxy(), uri.toString());
                return nxWebResourceResponse;
            }

        } else {
            NXLogger.d(TAG, "not nebulax  worker request. exit");
            nxWebResourceResponse.processed = false;
        }

        return nxWebResourceResponse;
    }

    /**
     * 1、处理kylinBridge请求,包括jsapi调用、初始化时postMessage
     * 2、jsapi返回后，通过workerProcessor进行回调。
     *
     * @param uri
     * @return
     */
    private WebResourceResponse handleKylinBridgeRequest(Uri uri) {
        // Stores the time of the first bridge call only once per interceptor, into a static
        // page-data field that marks the first stage of service worker timings.
        if (isFirstCall) {
            isFirstCall = false;
            H5PageData.swFirstJsApiCallTime = System.currentTimeMillis();
        }
        String data = uri.getQueryParameter("data");
        //data是json字符串，内容包含了action、callback、actionParams等信息
        JSONObject dataJO = H5Utils.parseObject(data);
        // On unparsable or empty data this returns null, which the caller stores as the
        // webResourceResponse.
        if (dataJO == null || dataJO.isEmpty()) {
            NXLogger.w(TAG, "intercept data parse error for: " + data);
            return null;
        }

        // Only a "draw" actionType on a "canvas" element skips the raw data debug log; a canvas
        // element with any other actionType is still logged.
        boolean isCanvasDraw = false;
        if ("canvas".equals(H5Utils.getString(dataJO, "element"))) {
            isCanvasDraw = "draw".equals(H5Utils.getString(dataJO, "actionType"));
        }

        if (!isCanvasDraw) {
            NXLogger.d(TAG, "intercept data =" + data);
        }
        // engine id
        String applicationId = H5Utils.getString(dataJO, "applicationId");
        String action = H5Utils.getString(dataJO, "action");
        int requestId = H5Utils.getInt(dataJO, "requestId");
        String callback = H5Utils.getString(dataJO, "callback");

        // For the mtop action a key event named apiName plus ".start" is emitted, e.g. apiName
        // "a.b" gives "a.b.start"; nothing is emitted without an inner data object.
        if ("mtop".equalsIgnoreCase(action)) {
            // CALL_MTOP_START
            JSONObject jsonObject = dataJO.getJSONObject("data");
            if (jsonObject != null) {
                String apiName = jsonObject.getString("apiName");
                H5Utils.handleTinyAppKeyEvent("main", apiName + ".start");
            }
        }

        WorkerProxy workerProxy = findWorkerProxy(applicationId);
        // With no worker proxy the call is logged as a tech event carrying the action, application
        // id and full data, and the worker gets an empty JSON response instead of null.
        if (workerProxy == null) {
            NXLogger.w(TAG, " workerProxy == null ,maybe it has destroy .return");
            H5LogUtil.logNebulaTech(H5LogData.seedId("H5_SW_PageNull")
                    .param2().add(action, null)
                    .param3().add(applicationId, null)
                    .param4().add("" + dataJO, null));
            return WorkerUtils.buildEmptyResponse();
        }

        // postMessage is handed to the processor and answered at once with an empty response;
        // every other action is a JSAPI call whose response the processor builds.
        if (TextUtils.equals(action, "postMessage")) {
            workerProxy.getWorkerProcessor().postMessage(dataJO);
            return WorkerUtils.buildEmptyResponse();
        }

        return workerProxy.getWorkerProcessor().jsapiCall(applicationId, requestId, action, callback, dataJO);
    }

    /**
     * get worker proxy by application id
     *
     * @param applicationId
     * @return
     */
    WorkerProxy findWorkerProxy(String applicationId) {
        WorkerProxy workerProxy;
        EngineProxy engineProxy;

        // In the tiny-app process, or when the id is empty, the id is ignored and the top engine
        // is used; otherwise the engine must match the id, and null is returned if none does.
        if (H5Utils.isInTinyProcess() || TextUtils.isEmpty(applicationId)) {
            engineProxy = getTopEngineProxy();
            if (engineProxy == null) {
                NXLogger.d(TAG, "top engine proxy  is null");
                return null;
            }
            return engineProxy.getWorkerProxy();
        }

        engineProxy = findEngineProxy(applicationId);
        if (engineProxy == null) {
            NXLogger.d(TAG, "getEngineProxyByWorkId  is null," + applicationId);
            return null;
        }
        workerProxy = engineProxy.getWorkerProxy();
        return workerProxy;
    }

    /**
     * get top engine
     *
     * @return
     */
    public EngineProxy getTopEngineProxy() {
        // Looks up the topmost engine of NXEngine type; may return null, which both callers check.
        return EngineManager.getInstance().getTopEngineProxy(NXEngine.class);
    }

    /**
     * find engine proxy by app id
     *
     * @param applicationId
     * @return
     */
    private EngineProxy findEngineProxy(String applicationId) {
        // Looks up the NXEngine-type engine registered under this application id.
        return EngineManager.getInstance().getEngineProxy(NXEngine.class, applicationId);
    }

}
