package com.alipay.mobile.h5container.api;

/** Stands in for the Nebula H5 container's base class of JSAPI plugins. */
public class H5SimplePlugin {
    public void onPrepare(H5EventFilter filter) {
    }

    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }
}
