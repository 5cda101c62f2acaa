package com.alipay.mobile.h5container.api;

import android.webkit.WebResourceResponse;

/** Stands in for the Nebula H5 container's provider of a session's package files, by path. */
public interface H5ContentProvider {
    WebResourceResponse getContentByPath(String path);
}
