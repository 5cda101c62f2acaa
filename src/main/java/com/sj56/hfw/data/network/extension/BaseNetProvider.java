/*
 * Supplies the network configuration through NetProvider: logging off, no cookie jar, no extra
 * interceptors and no HTTPS customisation. Timeouts are fixed at 30 s for connect, 180 s for read
 * and 30 s for write. Its request handler adds a JSON content type and the current
 * Constants.accessToken to every outgoing request. After the response arrives, selected HTTP
 * status codes are turned into ApiException with a user-facing message, so callers receive a
 * failure instead of an error body.
 */
package com.sj56.hfw.data.network.extension;

import android.text.TextUtils;

import com.sj56.hfw.config.Constants;
import com.sj56.hfw.data.network.exception.ApiException;
import com.sj56.hfw.data.network.retrofit.NetProvider;
import com.sj56.hfw.data.network.retrofit.RequestHandler;

import java.io.IOException;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseNetProvider implements NetProvider {
    private static final long CONNECT_TIME_OUT = 30;
    private static final long READ_TIME_OUT = 180;
    private static final long WRITE_TIME_OUT = 30;


    @Override
    public boolean configLogEnable() {
        return false;
    }

    @Override
    public CookieJar configCookie() {
        return null;
    }

    @Override
    public Interceptor[] configInterceptors() {
        return null;
    }

    @Override
    public void configHttps(OkHttpClient.Builder builder) {

    }

    @Override
    public long configConnectTimeoutSecs() {
        return CONNECT_TIME_OUT;
    }

    @Override
    public long configReadTimeoutSecs() {
        return READ_TIME_OUT;
    }

    @Override
    public long configWriteTimeoutSecs() {
        return WRITE_TIME_OUT;
    }

    @Override
    public RequestHandler configHandler() {
        return new HeaderHandler();
    }

    private class HeaderHandler implements RequestHandler {

        @Override
        public Request onBeforeRequest(Request request, Interceptor.Chain chain) {
            // Builds on chain.request() rather than the request parameter. The token is read on
            // each call, so a changed token applies to the next request.
            return chain.request()
                    .newBuilder()
                    .addHeader("content-type", "application/json;charset=UTF-8")
                    .addHeader("PASO-API-Authorization", Constants.accessToken)
                    .build();
        }

        @Override
        public Response onAfterRequest(Response response, Interceptor.Chain chain) throws IOException {
            // The fixed codes are checked first. Any other code above 300 falls through to the
            // body text. Codes up to and including 300 are returned unchanged.
            if (401==response.code()) {
                throw new ApiException("登录已过期,请重新登录!");
            }else if (403==response.code()) {
                throw new ApiException("禁止访问!");

            }else if (404==response.code()) {
                throw new ApiException("链接错误");

            }else if (503 ==response.code()) {
                throw new ApiException("服务器升级中!");
            } else if (500 ==response.code()) {
                throw new ApiException("服务器内部错误!");
            } else if (response.code()>300){
                // The body can be read only once, and here it becomes the exception message. An
                // empty body falls back to the generic server-error text.
                String msg = response.body().string();
                if (TextUtils.isEmpty(msg)) {
                    throw new ApiException("服务器内部错误!");
                }
                throw new ApiException(msg);
            }else{
                return response;
            }
        }
    }


}
