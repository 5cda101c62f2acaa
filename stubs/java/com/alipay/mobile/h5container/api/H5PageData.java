package com.alipay.mobile.h5container.api;

/** Stands in for the Nebula H5 container's data of a page (the mini-program it belongs to). */
public interface H5PageData {
    String getAppId();
}
