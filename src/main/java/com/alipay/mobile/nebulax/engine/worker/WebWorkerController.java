/*
 * Connects an H5Worker to a WorkerProcessor by answering the worker's requests and parsing the
 * text messages it sends back. Bridge-origin URLs carry a JSON "data" parameter that becomes a
 * JSAPI call, and any other URL is a script loaded through the processor. Messages that start with
 * the worker's bridge token plus "h5container.message: ", optionally after "jserror:", are
 * forwarded as postMessage or dispatched as native API calls. Results of those calls are sent back
 * to the worker keyed by callbackId. setWorkerProcessor must be called before either path is used,
 * since both call the processor.
 */
package com.alipay.mobile.nebulax.engine.worker;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.engine.api.worker.JSCallListener;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProcessor;
import com.alipay.mobile.worker.H5Worker;
import com.alipay.mobile.worker.H5WorkerControllerProvider;
import com.alipay.mobile.worker.WebWorker;
import com.alipay.mobile.worker.WebWorkerUtils;

public class WebWorkerController extends H5WorkerControllerProvider {
    /**
     * 判断是否为jsapi的第一次调用（jsapi call为sw性能中的第一个阶段）
     */
    protected boolean isFirstCall = true;
    /**
     * Guard used by logFirstConsoleMessage so only the first worker message is examined.
     */
    private boolean isFirstMessage = true;
    protected H5Worker worker;
    private String bridgeToken;
    private WorkerProcessor processor;

    public WebWorkerController(H5Worker worker) {
        super(worker);
        this.worker = worker;
        // Only a WebWorker supplies a bridge token; other worker types use an empty token, so the
        // message prefix is then just "h5container.message: ".
        bridgeToken = worker instanceof WebWorker ? ((WebWorker)worker).getBridgeToken(): "";
    }

    public void setWorkerProcessor(WorkerProcessor processor) {
        this.processor = processor;
    }

    public WebResourceResponse shouldInterceptRequest4Worker(String url) {
        if(url.contains("index.worker.js")){
            Log.e("WebWorkerController", "shouldInterceptRequest4Worker index.worker.js");
        }

        // Any exception, including a parse failure or an unset processor, is logged and the
        // request gets null.
        try {
            Uri uri = Uri.parse(url);
            if(WorkerUtils.isKylinBridgeUri(uri)){

                // Each controller writes its own first bridge call time into the same static
                // field, so a later controller's first call overwrites an earlier value.
                if (isFirstCall) {
                    isFirstCall = false;
                    H5PageData.swFirstJsApiCallTime = System.currentTimeMillis();
                }
                String data = uri.getQueryParameter("data");
                H5Log.d("WebWorkerController", "shouldInterceptRequest4ServiceWorker data " + data);
                //data是json字符串，内容包含了action、callback、actionParams等信息
                JSONObject dataJO = H5Utils.parseObject(data);
                if(dataJO == null || dataJO.isEmpty()){
                    return null;
                }
                String action = H5Utils.getString(dataJO, "action");
                int requestId = H5Utils.getInt(dataJO, "requestId");
                String applicationId = H5Utils.getString(dataJO, "applicationId");
                String callback = H5Utils.getString(dataJO, "callback");
                // Unlike the interceptor path, postMessage is not special-cased here; every bridge
                // action goes to jsapiCall.
                return processor.jsapiCall( applicationId, requestId, action, callback, dataJO);
            }else {// 处理js资源加载逻辑
                return processor.workerjsLoad(uri);
            }
        }catch (Throwable e){
            H5Log.e("WebWorkerController", "catch exception ", e);
        }
        return null;
    }

    @Override
    public boolean handleMsgFromWorker(String msg) {
        // Empty messages are reported as not handled by returning false.
        if(TextUtils.isEmpty(msg)){
            return false;
        }

        // The first-message flag is consumed even when that message is the ready signal, so in
        // that case no console message is ever reported.
        logFirstConsoleMessage(msg);
        if("AlipayJSBridgeReady".equals(msg)){
            worker.onAlipayJSBridgeReady();
            return true;
        }

        H5Log.d("WebWorkerController", "handleMsgFromWorker msg = " + msg);
        // With token "abc" the prefix is "abch5container.message: "; a message starting
        // "jserror:abch5container.message: " switches to the longer prefix, and any other message
        // leaves typePrefix null.
        String typePrefix = bridgeToken + "h5container.message: "; //  token + "h5container.message: "
        if(!msg.startsWith(typePrefix)){
            String typePrefixError = "jserror:" + typePrefix;
            if(msg.startsWith(typePrefixError)){ //handle "jserror:"的场景
                typePrefix = typePrefixError;
            }else{
                typePrefix = null;
            }
        }

        //handle msg
        if(!TextUtils.isEmpty(typePrefix)){
            // Removing the prefix leaves the JSON body, which must be a non-empty object holding a
            // "data" object to be handled.
            JSONObject message = H5Utils.parseObject( msg.replaceFirst(typePrefix, "") );
            if(message == null || message.isEmpty()) {
                return false;
            }
            if(H5Utils.getJSONObject(message, "data", null) == null ){
                H5Log.e("WebWorkerController", "invalid param, handleMsgFromWorker data = null");
                return false;
            }
            // A postMessage handler passes the whole parsed message, not just its data, to the
            // processor.
            if ("postMessage".equals(message.getString("handlerName"))) {
                // 处理ucWorker的postMessage调用
                processor.postMessage(message);
                return true;
            }else{
                // The callbackId is required because the result is routed back by it; it is final
                // so the listener can capture it.
                final String callbackId = message.getString("callbackId");
                if (TextUtils.isEmpty(callbackId)) {
                    H5Log.e("WebWorkerController", "invalid callbackId");
                    return false;
                }
                // 处理js调用客户端api
                processor.handleMsgFromJs(  message.getString("handlerName"), message, new JSCallListener() {
                    @Override
                    public void onReceiveJsapiResult(JSONObject response) {
                        // 将结果转发回worker
                        JSONObject responsePostMessageObject = new JSONObject();
                        // The worker receives {"responseId": callbackId, "responseData": response}
                        // as a JSON string.
                        responsePostMessageObject.put("responseId", callbackId);
                        responsePostMessageObject.put("responseData", response);
                        worker. sendMessageToWorker(null,null, responsePostMessageObject.toJSONString());
                    }
                });
            }
            // Returns true as soon as the call is dispatched; the listener may deliver the result
            // later.
            return true;
        }

        return false;

    }


    /**
     * Reports only the first message, and only when it is not the ready signal, through the worker
     * error monitor.
     */
    private void logFirstConsoleMessage(String msg){
        if(isFirstMessage){
            isFirstMessage = false;
            if(!"AlipayJSBridgeReady".equals(msg)){
                WebWorkerUtils.workerErrorLogMonitor("consoleMsg: " + msg);
            }
        }
    }

}
