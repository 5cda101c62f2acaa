/*
 * Bridges a Cube page to NebulaX and the H5 container. Calls toward native become H5 call events,
 * handed to an H5BridgeImpl whose web view reports the Cube host view. Calls toward the page go to
 * the CKApp's callJsBridge after attachPageInfo stamps the page URL, view id and app instance id
 * onto the parameters. The H5Bridge methods pass native sends, bridge logging and release to the
 * wrapped H5 bridge, and the web-bound ones reuse the same CKApp path.
 */
package com.alipay.mobile.nebulax.engine.cube.bridge;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulacore.bridge.H5BridgeImpl;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulax.common.utils.JSONUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeContext;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeResponseHelper;
import com.alipay.mobile.nebulax.engine.api.bridge.model.SendToViewCallback;
import com.alipay.mobile.nebulax.engine.api.bridge.model.SendToViewResult;
import com.alipay.mobile.nebulax.engine.api.bridge.model.ViewCallContext;
import com.alipay.mobile.nebulax.engine.common.bridge.base.BaseNXBridge;
import com.alipay.mobile.nebulax.engine.cube.host.CubeHostView;
import com.alipay.mobile.nebulax.engine.cube.view.CubeNXView;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.cubecore.api.CKApp;

public class CubeNXBridge extends BaseNXBridge implements H5Bridge {
	private CubeNXView pageWrapper;
	private CKApp app;
	private H5Bridge h5Bridge;

	public CubeNXBridge(Node node, CubeNXView viewWrapper, CKApp app, H5Page h5Page, final CubeHostView cubeHostView) {
		super(node);
		this.app = app;
		this.pageWrapper = viewWrapper;
		// The H5 bridge needs an H5WebView, and this one only supplies getView, returning the Cube
		// host view's view.
		this.h5Bridge = new H5BridgeImpl(new H5WebView(){
			@Override
			public View getView() {
				return cubeHostView.getView();
			}
		}, h5Page);
	}

	@Override
	public void platformKernelExecuteSendToNative(BridgeContext bridgeContext, BridgeResponseHelper bridgeResponseHelper) {
		// Each native call becomes an H5 event of type "call" with keepCallback false, copying the
		// context's name, params, id, source and worker-thread flag; the context's node must be an
		// H5CoreNode or the cast throws.
		H5Event.Builder eventBuilder = new H5Event.Builder();
		eventBuilder.action(bridgeContext.getName())
				.param(bridgeContext.getParams())
				.target((H5CoreNode) bridgeContext.getNode())
				.type("call")
				.id(bridgeContext.getId())
				.keepCallback(false)
				.eventSource(bridgeContext.getSource())
                .dispatcherOnWorkerThread(bridgeContext.isDispatcherOnWorkerThread());

		H5Event h5Event = eventBuilder.build();
		// The adapter receives this bridge and the response helper so that the H5 side's reply can
		// reach the caller's response.
		H5BridgeContextAdapter h5BridgeContextAdapter = new H5BridgeContextAdapter(this, bridgeResponseHelper);
		h5Bridge.sendToNative(h5Event, h5BridgeContextAdapter);
	}

	@Override
	public BridgeResponseHelper createDefaultResponseHelper(BridgeContext bridgeContext) {
		//Cube发送普通消息（无回调）
		NXLogger.d("NebulaXEngine.CubeNXBridge", "cube generate Default BridgeResponseHelper, no callback");
		// Backed by a CubeBridgeResponse with a null callback, so results sent back to it are only
		// logged.
		return new BridgeResponseHelper(new CubeBridgeResponse("default", "default", "default", null));
	}

	@Override
	public void platformKernelExecuteSendToView(ViewCallContext viewCallContext) {
		// A null context or an empty action is logged and dropped without reaching the page.
		if (viewCallContext == null || TextUtils.isEmpty(viewCallContext.getAction())) {
			NXLogger.e("NebulaXEngine.CubeNXBridge", "cube platformKernelExecuteSendToView  context is null or action is empty");
			return;
		}

		try {
			JSONObject jsonObject = attachPageInfo(viewCallContext.getParam());
			NXLogger.d("NebulaXEngine.CubeNXBridge", "cube sendToView, action=" + viewCallContext.getAction() + ",  params=" + jsonObject);
			app.callJsBridge(viewCallContext.getAction(), jsonObject);
		} catch (Exception e) {
			NXLogger.e("NebulaXEngine.CubeNXBridge", "cube callJsBridge exception", e);
		}
	}

	@Override
	public void sendToViewWithCallback(String action, JSONObject param, final SendToViewCallback viewCallback) {
		try {
			JSONObject jsonObject = attachPageInfo(param);
			NXLogger.d("NebulaXEngine.CubeNXBridge", "cube sendToView, action=" + action + ",  params=" + jsonObject);
			// callJsBridge's return value is handed back synchronously through the callback; if
			// the call throws, the error is logged and the callback is not invoked.
			JSONObject result = app.callJsBridge(action, jsonObject);
			if (viewCallback != null) {
				SendToViewResult viewResult = new SendToViewResult();
				viewResult.jsonObject = result;
				viewCallback.onCallBack(viewResult);
			}
		} catch (Exception e) {
			NXLogger.e("NebulaXEngine.CubeNXBridge", "cube callJsBridge exception", e);
		}
	}

	@Override
	public void sendToNative(H5Event h5Event) {
		h5Bridge.sendToNative(h5Event);
	}

	@Override
	public void sendToNative(H5Event h5Event, H5BridgeContext h5BridgeContext) {
		h5Bridge.sendToNative(h5Event, h5BridgeContext);
	}

	@Override
	public void sendToWeb(H5Event h5Event) {
		JSONObject jsonObject = attachPageInfo(h5Event.getParam());
		NXLogger.d("NebulaXEngine.CubeNXBridge", "cube legacy sendtoView action=" + h5Event.getAction() + ",  params=" + jsonObject);
		app.callJsBridge(h5Event.getAction(), jsonObject);
	}

	@Override
	public void sendToWeb(String action, JSONObject param, final H5CallBack h5CallBack) {
			// For actions starting with "syncMessage", the "data" value is first moved to a string
			// field named syncMessage. Because this runs before attachPageInfo, no "data" object
			// remains and the page fields go on the top level; for example, {"data":"x"} becomes
			// {"syncMessage":"x","pageName":…,"instanceId":…,"appInstanceId":…}.
			if (action.startsWith("syncMessage")) {
                // 重新组装参数，data => syncMessage
                wrapSyncMessage(param);
			}

		JSONObject jsonObject = attachPageInfo(param);
		NXLogger.d("NebulaXEngine.CubeNXBridge", "cube legacy sendtoView action=" + action + ",  params=" + jsonObject);
		JSONObject result = app.callJsBridge(action, jsonObject);
		if (h5CallBack != null) {
			h5CallBack.onCallBack(result);
		}
	}

    private void wrapSyncMessage(JSONObject jsonObject) {
        // A missing "data" key yields an empty string under syncMessage.
        String string = JSONUtils.getString(jsonObject, "data", "");
        jsonObject.remove("data");
        jsonObject.put("syncMessage", string);
    }

    @Override
	public void sendDataWarpToWeb(String action, JSONObject param, final H5CallBack h5CallBack) {
		// The page fields are already in place when wrapData runs, so they are part of whatever it
		// produces.
		JSONObject jsonObject = wrapData(attachPageInfo(param));
		NXLogger.d("NebulaXEngine.CubeNXBridge", "cube sendtoView action=" + action + ",  params=" + jsonObject);
		JSONObject result = app.callJsBridge(action, jsonObject);
		if (h5CallBack != null) {
			h5CallBack.onCallBack(result);
		}
	}

	@Override
	public void monitorBridgeLog(String s, JSONObject jsonObject, String s1) {
		h5Bridge.monitorBridgeLog(s, jsonObject, s1);
	}

	@Override
	public void onRelease() {
		h5Bridge.onRelease();
	}

	/**
	 * Mutates and returns the caller's object, or a new one when it is null. If the object has a
	 * "data" object, the page fields go inside it; otherwise they go on the top level. For
	 * example, {"data":{"k":1}} comes back as
	 * {"data":{"k":1,"pageName":url,"instanceId":viewId,"appInstanceId":appId}}.
	 */
	private JSONObject attachPageInfo(JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		JSONObject jsonObject1 = jsonObject.getJSONObject("data");
		if (jsonObject1 == null) {
			//并不是所有的参数都带有data字段
			jsonObject1 = jsonObject;
		}
		jsonObject1.put("pageName", pageWrapper.getPageUrl());
		jsonObject1.put("instanceId", pageWrapper.getViewId());
		jsonObject1.put("appInstanceId", app.getAppInstanceId());
		return jsonObject;
	}

}
