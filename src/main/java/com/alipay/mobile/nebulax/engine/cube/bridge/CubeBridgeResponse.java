/*
 * Delivers a bridge call's result back to the Cube JS side: sendBack wraps the result object in a
 * JsApiResult and hands it to the Cube callback captured at construction.
 */
package com.alipay.mobile.nebulax.engine.cube.bridge;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InnerBridgeResponse;
import com.antfin.cube.platform.handler.ICKJsApiHandler;

public class CubeBridgeResponse implements InnerBridgeResponse {
	private ICKJsApiHandler.JsApiCallback callback;
	private String methodName;
	private String appInstanceId;
	private String pageInstanceId;
	
	public CubeBridgeResponse(String methodName, String appInstanceId, String pageInstanceId, ICKJsApiHandler.JsApiCallback callback) {
		this.callback = callback;
		this.methodName = methodName;
		this.appInstanceId = appInstanceId;
		this.pageInstanceId = pageInstanceId;
	}
	
	@Override
	public boolean sendBack(JSONObject param, boolean keepCallback) {
		NXLogger.d("NebulaXEngine.CubeBridgeResponse", "cube jsapi send back , methodName=" + methodName + ", appInstanceId=" + appInstanceId + ", pageInstanceId=" + pageInstanceId + ", param=" + param + "  keepCallback=" + keepCallback);
		// A null callback, as in the no-callback default response built by CubeNXBridge, leaves
		// sendBack with nothing to do but log.
		if (callback != null) {
			// keepCallback true routes the result through handleJsResultAlive; false routes it
			// through handleJsResult.
			if (keepCallback) {
				callback.handleJsResultAlive(new ICKJsApiHandler.JsApiResult(param));
			} else {
				callback.handleJsResult(new ICKJsApiHandler.JsApiResult(param));
			}
		}
		// Reports success whether or not a callback was present.
		return true;
	}
}
