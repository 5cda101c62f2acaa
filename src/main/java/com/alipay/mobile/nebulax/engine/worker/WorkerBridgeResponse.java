/*
 * Delivers the result of a JSAPI called from a worker back to that worker through an
 * H5ServiceWorkerHook4Bridge. The API name, callback id and creation time are captured from the
 * BridgeContext when the response object is built. sendBack then drops results with no usable id,
 * records the elapsed time on the page's JSAPI record when performance tracking is on, logs
 * through the bridge and hands the result to the hook.
 */
package com.alipay.mobile.nebulax.engine.worker;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5JsCallData;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5ServiceWorkerHook4Bridge;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeContext;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InnerBridgeResponse;
import com.alipay.mobile.nebulax.kernel.node.Node;

/**
 * JsApi结果返回
 * @see {@link InnerBridgeResponse}
 */
public class WorkerBridgeResponse implements InnerBridgeResponse{
    /**
     * Callback id that means the caller expects no reply.
     */
    private static String INVALID_ID = "-1";
    private String actionName;
    private String callbackId;
    private NXBridge bridge;
    private Node node;
    private H5ServiceWorkerHook4Bridge workerHook;
    private long startTime;

    public WorkerBridgeResponse(Node node, NXBridge bridge, BridgeContext context, H5ServiceWorkerHook4Bridge workerHook){
        this.actionName = context.getName();
        this.callbackId = context.getId();
        this.bridge = bridge;
        this.node = node;
        this.workerHook = workerHook;
        // Elapsed time is measured from construction to sendBack, e.g. built at 1000 ms and sent
        // at 1250 ms records 250.
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean sendBack(JSONObject result, boolean triggerAgain) {
        NXLogger.d("start send back worker jsbrdge call " + result + " keepCallback=" + triggerAgain + " action=" + actionName);
        if(TextUtils.isEmpty(callbackId) || INVALID_ID.equals(callbackId)){
            NXLogger.w("NebulaXEngine.NXWorkerBridgeResponse","client id not specified " + actionName);
            return false;
        }

        // Ids starting with "native_" belong to events fired from the native side, so no worker
        // callback is sent for them.
        if(callbackId.startsWith("native_")){
            H5Log.w("NebulaXEngine.NXWorkerBridgeResponse", "ignore native fired event "+ actionName);
            return false;
        }

        // Timing is recorded only when the node is an H5Page with page data, the performance
        // switch is on, and a record exists for this callbackId.
        if(node != null && node instanceof H5Page){
            H5Page page = (H5Page)node;
            if(page != null && page.getPageData() != null && H5Utils.enableJsApiPerformance()){
                H5JsCallData data = page.getPageData().getJsapiInfo(callbackId);
                if(data != null){
                    data.setElapse(System.currentTimeMillis() - startTime);
                }
            }
        }

        if(bridge != null){
            bridge.monitorBridgeLog(actionName, result, callbackId);
        }

        // The hook is the only delivery path; without it the result is logged by the bridge but
        // never reaches the worker.
        if(this.workerHook != null){
            this.workerHook.onReceiveJsapiResult(result);
            return true;
        }else{
            H5Log.e("NebulaXEngine.NXWorkerBridgeResponse", "[FATAL ERROR] in sendBack() bridge is null");
            return false;
        }
    }
}
