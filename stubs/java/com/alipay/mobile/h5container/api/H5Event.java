package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** Stands in for a JSAPI event of the Nebula H5 container: an action name and its parameters. */
public class H5Event {
    private final String action;
    private final JSONObject param;

    public H5Event(String action, JSONObject param) {
        this.action = action;
        this.param = param;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    /** The page the call came from: none, as no H5 engine runs here. */
    public H5Page getH5page() {
        return null;
    }
}
