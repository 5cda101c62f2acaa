package com.alipay.mobile.h5container.api;

/** Stands in for the Nebula H5 container's session of pages (their offline package content). */
public interface H5Session {
    H5ContentProvider getWebProvider();
}
