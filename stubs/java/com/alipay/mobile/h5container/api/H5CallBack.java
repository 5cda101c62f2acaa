package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** Stands in for the Nebula H5 container's callback of a message sent to a page. */
public interface H5CallBack {
    void onCallBack(JSONObject result);
}
