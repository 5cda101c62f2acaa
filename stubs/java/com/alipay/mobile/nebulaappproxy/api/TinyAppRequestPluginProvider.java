package com.alipay.mobile.nebulaappproxy.api;

/** Stands in for the Nebula mini-program network proxy provider type (registered by the app). */
public interface TinyAppRequestPluginProvider {
}
