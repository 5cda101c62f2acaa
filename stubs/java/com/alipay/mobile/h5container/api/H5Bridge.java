package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** Stands in for the Nebula H5 container's bridge from native code to a page. */
public interface H5Bridge {
    void sendDataWarpToWeb(String action, JSONObject data, H5CallBack callBack);
}
