package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** Stands in for the Nebula H5 container's context of one JSAPI call (answers go back to the page). */
public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);
}
