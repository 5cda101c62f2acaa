/*
 * Runs JS API calls coming from Cube through the NebulaX bridges, either asynchronously or as a
 * blocking call that returns the result. Both paths build a BridgeContext from the call's method
 * name, params and callback id, and they pick a target by pageInstanceId. With no page id the call
 * goes to the engine proxy's EngineBridge; otherwise it goes to the NXView for that page and its
 * bridge. Async calls return at once and deliver the result through a CubeBridgeResponse. Sync
 * calls are first checked against an allowed-API list, then wait up to 2000 ms for the bridge's
 * answer.
 */
package com.alipay.mobile.nebulax.engine.cube.bridge;

import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.config.NXConfigService;
import com.alipay.mobile.nebulax.common.utils.JSONUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.bridge.EngineBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.extension.BridgeResponse;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeContext;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeResponseHelper;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InnerBridgeResponse;
import com.alipay.mobile.nebulax.engine.common.manager.EngineManager;
import com.alipay.mobile.nebulax.engine.common.util.ApiMatchUtils;
import com.alipay.mobile.nebulax.engine.cube.CubeEngine;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.platform.handler.ICKJsApiHandler;

import java.util.concurrent.CountDownLatch;

/**
 * A lazily created singleton, so the cached default allow-list lives on this one instance.
 */
public class CubeJsApiInvoker {
	private static CubeJsApiInvoker instance;

	/**
	 * The default sync allow-list, built once by defaultSyncApiList and reused by every later
	 * permission check that falls back to it.
	 */
	private JSONArray syncApiList;
	public static CubeJsApiInvoker getInstance() {
		if (instance == null) {
			instance = new CubeJsApiInvoker();
		}
		return instance;
	}
	private CubeJsApiInvoker() {
		
	}
	
	/**
	 * 异步调用
	 * @param appInstanceId
	 * @param pageInstanceId
	 * @param jsApiContext
	 */
	public void callJsApiAsync(final String appInstanceId, final String pageInstanceId, final ICKJsApiHandler.JsApiContext jsApiContext) {
		// A missing context or an empty method name ends the call with only a debug log, and the
		// Cube callback is never answered.
		if (jsApiContext == null || TextUtils.isEmpty(jsApiContext.getJsMethodName())) {
			NXLogger.d("NebulaXEngine.CubeJsCallInstance", "jsApiContext  is null");
			return;
		}
		BridgeContext.Builder bridgeContextBuilder = new BridgeContext.Builder();
		String callbackId = jsApiContext.getCallbackId();
		// An empty page id means the engine itself handles the API, so the node comes from the
		// engine proxy and no view is set on the context.
		if (TextUtils.isEmpty(pageInstanceId)) {
			//api call managed by engine
			EngineProxy engineProxy = getEngineProxy(appInstanceId);
			if (engineProxy == null) {
				NXLogger.d("NebulaXEngine.CubeJsCallInstance", "async call jsApi engineProxy is null 。appInstanceId=" + appInstanceId);
				return;
			}
			EngineBridge engineBridge = engineProxy.getEngineBridge();
			if (engineBridge == null) {
				NXLogger.d("NebulaXEngine.CubeJsCallInstance", "async call jsApi engineBridge is null 。appInstanceId=" + appInstanceId);
				return;
			}
			bridgeContextBuilder.name(jsApiContext.getJsMethodName())
					.params(jsApiContext.getJsParams())
					.node(engineProxy.getNode())
					.id(callbackId);
			// The CubeBridgeResponse carries the Cube callback so the bridge's sendBack reaches
			// the JS side; the method name and ids passed to it are used only in its log line.
			engineBridge.sendToNative(bridgeContextBuilder.build(), new BridgeResponseHelper(new CubeBridgeResponse(jsApiContext.getJsMethodName(), appInstanceId, pageInstanceId, jsApiContext.getJsApiCallback())));
		} else {
			// With a page id, both the view and its node are put on the context; an unknown page
			// id ends the call with only a log.
			NXView nxView = getNXView(appInstanceId, pageInstanceId);
			if (nxView == null) {
				NXLogger.d("NebulaXEngine.CubeJsCallInstance", "async call jsApi nxview is null ,exit。appInstanceId=" + appInstanceId + ", pageInstanceId=" + pageInstanceId);
				return;
			}
			bridgeContextBuilder.name(jsApiContext.getJsMethodName())
					.params(jsApiContext.getJsParams())
					.nebulaXView(nxView)
					.node(nxView.getNode())
					.id(callbackId);
			nxView.getNebulaXBridge().sendToNative(bridgeContextBuilder.build(), new BridgeResponseHelper(new CubeBridgeResponse(jsApiContext.getJsMethodName(), appInstanceId, pageInstanceId, jsApiContext.getJsApiCallback())));
		}
	}


	/**
	 * 同步调用
	 * @param appInstanceId
	 * @param pageInstanceId
	 * @param jsApiContext
	 * @return
	 */
	public JSONObject callJsApiSync(String appInstanceId, String pageInstanceId, ICKJsApiHandler.JsApiContext jsApiContext) {
		if (jsApiContext == null || TextUtils.isEmpty(jsApiContext.getJsMethodName())) {
			NXLogger.d("NebulaXEngine.CubeJsCallInstance", "jsApiContext  is null");
			return null;
		}

		NXLogger.d("NebulaXEngine.CubeJsCallInstance", "call js api sycn, action=" + jsApiContext.getJsMethodName() + ",  params=" + jsApiContext.getJsParams());
		// Permission is decided by method name alone, before any engine or view lookup; a refused
		// method gets the FORBIDDEN_ERROR response object rather than null.
		boolean hasPermission = hasSyncPermission(jsApiContext.getJsMethodName());
		NXLogger.d("NebulaXEngine.CubeJsCallInstance", "sync hasPermission " + hasPermission);
		if (!hasPermission) {
			return (JSONObject) BridgeResponse.FORBIDDEN_ERROR.get();
		}

		if (TextUtils.isEmpty(pageInstanceId)) {
			return invokeSyncOnEngine(appInstanceId, jsApiContext);
		} else {
			return invokeSyncOnView(appInstanceId, pageInstanceId, jsApiContext);
		}
	}

	/**
	 * Returns null when the engine proxy or its bridge is missing, and also when no answer arrives
	 * within the wait.
	 */
	private JSONObject invokeSyncOnEngine(String appInstanceId, ICKJsApiHandler.JsApiContext jsApiContext) {
		//api call managed by engine
		EngineProxy engineProxy = getEngineProxy(appInstanceId);
		if (engineProxy == null) {
			NXLogger.d("NebulaXEngine.CubeJsCallInstance", "sync call jsApi engineProxy is null 。appInstanceId=" + appInstanceId);
			return null;
		}
		EngineBridge engineBridge = engineProxy.getEngineBridge();
		if (engineBridge == null) {
			NXLogger.d("NebulaXEngine.CubeJsCallInstance", "sync call jsApi engineBridge is null 。appInstanceId=" + appInstanceId);
			return null;
		}

		BridgeContext.Builder bridgeContextBuilder = new BridgeContext.Builder();
		String callbackId = jsApiContext.getCallbackId();
		bridgeContextBuilder.name(jsApiContext.getJsMethodName())
				.params(jsApiContext.getJsParams())
				.node(engineProxy.getNode())
				.id(callbackId);
		BridgeContext bridgeContext = bridgeContextBuilder.build();
		// The latch records whether sendBack has already run, and the condition variable is what
		// the calling thread actually waits on.
		final ConditionVariable conditionVariable = new ConditionVariable();
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		// A one-element array lets the anonymous callback store the answer where the calling
		// thread can read it after the wait.
		final JSONObject[] result = new JSONObject[]{null};
		engineBridge.sendToNative(bridgeContext, new BridgeResponseHelper(new InnerBridgeResponse() {
			@Override
			public boolean sendBack(JSONObject param, boolean keepCallback) {
				try {
					result[0] = param;
				} catch (Exception e) {
					NXLogger.e("NebulaXEngine.CubeJsCallInstance", " cube nx bridge sendback exception", e);
				} finally {
					countDownLatch.countDown();
					conditionVariable.open();
				}
				return true;
			}
		}));

		// If the bridge answered synchronously inside sendToNative, the count is already zero and
		// no wait happens; otherwise the variable is closed and the caller blocks for at most 2000
		// ms, after which result[0] is still null if no answer came.
		if (countDownLatch.getCount() > 0) {
			conditionVariable.close();
			conditionVariable.block(2000);
		}
		NXLogger.d("NebulaXEngine.CubeJsCallInstance", "cube jsapi send back , methodName=" + jsApiContext.getJsMethodName() + ", appInstanceId=" + appInstanceId + ", result=" + result[0] + "  keepCallback=");
		return result[0];
	}

	/**
	 * 默认允许同步调用的api列表
	 * @return
	 */
	private JSONArray defaultSyncApiList() {
		// Built only on first use; later calls return the same array.
		if (syncApiList == null) {
			syncApiList = new JSONArray();
			syncApiList.add("getSystemInfo");
			syncApiList.add("setAPDataStorage");
			syncApiList.add("getAPDataStorage");
			syncApiList.add("removeAPDataStorage");
			syncApiList.add("clearAPDataStorage");
			syncApiList.add("setTinyLocalStorage");
			syncApiList.add("getTinyLocalStorage");
			syncApiList.add("removeTinyLocalStorage");
			syncApiList.add("clearTinyLocalStorage");
			syncApiList.add("getTinyLocalStorageInfo");
			syncApiList.add("getStartupParams");
			syncApiList.add("internalAPI");
			syncApiList.add("measureText");
		}

		return syncApiList;
	}

	/**
	 * Same contract as invokeSyncOnEngine, but the call is routed through the page's NXBridge with
	 * the view set on the context.
	 */
	private JSONObject invokeSyncOnView(String appInstanceId, String pageInstanceId, ICKJsApiHandler.JsApiContext jsApiContext) {
		NXView nxView = getNXView(appInstanceId, pageInstanceId);
		if (nxView == null) {
			NXLogger.d("NebulaXEngine.CubeJsCallInstance", "sync call jsApi nxview is null 。appInstanceId=" + appInstanceId + ", pageInstanceId=" + pageInstanceId);
			return null;
		}
		NXBridge bridge = nxView.getNebulaXBridge();
		Node node = nxView.getNode();

		BridgeContext.Builder bridgeContextBuilder = new BridgeContext.Builder();
		String callbackId = jsApiContext.getCallbackId();
		bridgeContextBuilder.name(jsApiContext.getJsMethodName())
				.params(jsApiContext.getJsParams())
				.nebulaXView(nxView)
				.node(node)
				.id(callbackId);

		BridgeContext bridgeContext = bridgeContextBuilder.build();
		ConditionVariable conditionVariable = new ConditionVariable();
		final JSONObject[] result = new JSONObject[]{null};
		// Closing before the call is sent means an answer that arrives at any point, even
		// synchronously inside sendToNative, leaves the variable open so the wait below returns at
		// once.
		conditionVariable.close();
		bridge.sendToNative(bridgeContext, new BridgeResponseHelper(new InnerBridgeResponse() {
			@Override
			public boolean sendBack(JSONObject param, boolean keepCallback) {
				try {
					result[0] = param;
				} catch (Exception e) {
					NXLogger.e("NebulaXEngine.CubeJsCallInstance", " cube nx bridge sendback exception", e);
				} finally {
					conditionVariable.open();
				}
				return true;
			}
		}));

		//最多等待2秒
		conditionVariable.block(2000);
		// Null when the 2000 ms wait ran out before sendBack stored an answer.
		return result[0];
	}

	private boolean hasSyncPermission(String methodName){
		// The config value H5_SWSYNCAPILIST, parsed as a JSON array, takes precedence over the
		// built-in list; an unset config gives "[]", and an empty array or a null parse result
		// falls back to defaultSyncApiList.
		JSONArray syncApiList = JSONUtils.parseArray(NXProxy.get(NXConfigService.class).getConfig("H5_SWSYNCAPILIST", "[]"));
		if (syncApiList == null || syncApiList.isEmpty()) {
			syncApiList = defaultSyncApiList();
		}

		if(syncApiList == null || syncApiList.isEmpty()){
			return false;
		}

		NXLogger.d("NebulaXEngine.CubeJsCallInstance", "sync  H5_SWSYNCAPILIST" + syncApiList.toJSONString());
		// The first entry that ApiMatchUtils.matches against the method name grants permission,
		// and no match denies it.
		for (int i = 0; i < syncApiList.size(); i++) {
			String apiName = syncApiList.getString(i);
			if(ApiMatchUtils.matches(apiName, methodName)){
				return true;
			}
		}

		return false;
	}

	/**
	 * Looks up only engines registered under the CubeEngine class for this app instance id,
	 * returning null when none is found.
	 */
	private EngineProxy getEngineProxy(String appInstanceId) {
		EngineProxy enginProxy = EngineManager.getInstance().findEngineProxy(CubeEngine.class, appInstanceId);
		if (enginProxy == null) {
			return null;
		} else {
			return enginProxy;
		}
	}

	/**
	 * An empty page id gives the engine's top view, and any other id gives the view registered
	 * under it; the result is null if the engine itself is not found.
	 */
	private NXView getNXView(String appInstanceId, String pageInstanceId) {
		EngineProxy engineProxy = EngineManager.getInstance().findEngineProxy(CubeEngine.class, appInstanceId);
		if (engineProxy == null) {
			return null;
		}
		if (TextUtils.isEmpty(pageInstanceId)) {
			return engineProxy.getTopView();
		} else {
			return engineProxy.getByViewId(pageInstanceId);
		}
	}

	
}
