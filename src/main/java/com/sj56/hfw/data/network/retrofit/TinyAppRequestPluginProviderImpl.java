package com.sj56.hfw.data.network.retrofit;

import com.alipay.mobile.nebulaappproxy.api.TinyAppRequestPluginProvider;

/**
 * Nebula 小程序网络代理, registered with the H5 container in HfwApp. The container asks nothing of
 * it beyond its registration, so it adds no behaviour of its own.
 */
public class TinyAppRequestPluginProviderImpl implements TinyAppRequestPluginProvider {
}
