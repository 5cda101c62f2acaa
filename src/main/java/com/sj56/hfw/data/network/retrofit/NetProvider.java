/*
 * NetMgr calls these while building its one OkHttpClient; a null cookie jar, interceptor array or
 * handler leaves that part out.
 */
package com.sj56.hfw.data.network.retrofit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Supplies the settings NetMgr builds its OkHttp client from.
 */
public interface NetProvider {

    boolean configLogEnable();

    CookieJar configCookie();

    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    long configConnectTimeoutSecs();

    long configReadTimeoutSecs();

    long configWriteTimeoutSecs();

    RequestHandler configHandler();
}
