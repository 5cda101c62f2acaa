package com.sj56.hfw.data.network.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Called around every request: onBeforeRequest gives the request actually sent, onAfterRequest
 * may replace the response or throw to fail the call.
 */
public interface RequestHandler {

    /**
     * Must not return null, because the result is passed straight to chain.proceed.
     */
    Request onBeforeRequest(Request request, Interceptor.Chain chain);

    /**
     * Whatever this returns is what the caller receives.
     */
    Response onAfterRequest(Response response, Interceptor.Chain chain) throws IOException;
}
