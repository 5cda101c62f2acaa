/*
 * Builds and caches Retrofit instances per effective base URL. getRetrofit may first rewrite the
 * host from the hfw.api.base system property, then looks up or creates a Retrofit with Gson
 * conversion and RxJava call adaptation, all sharing one lazily built OkHttpClient configured from
 * the registered NetProvider. registerProvider drops the cached client and Retrofits so the next
 * getRetrofit rebuilds with the new settings; both methods share one lock.
 */
package com.sj56.hfw.data.network.retrofit;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络管理: one Retrofit per base URL, all sharing the client built from the registered provider.
 */
public class NetMgr {

    /**
     * System property holding a base URL such as {@code http://127.0.0.1:8080/}. When set, the
     * scheme, host and port of every base URL are replaced by it (the service path is kept);
     * unset, the hosts in UseCase stay.
     */
    public static final String API_BASE_PROPERTY = "hfw.api.base";

    private static final String TAG = "NetMgr";
    private static final NetMgr instance = new NetMgr();

    private NetProvider provider;
    private OkHttpClient client;
    /**
     * Keyed by the URL after any host rewrite.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private NetMgr() {
    }

    public static NetMgr getInstance() {
        return instance;
    }

    /**
     * The API host setting, or null when it is not set.
     */
    public static String apiBase() {
        // Read on every call, so a later change affects later lookups; Retrofits cached under
        // older keys stay in the map.
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return null;
        }
        // Adds the trailing slash that the concatenation in getRetrofit relies on.
        return base.endsWith("/") ? base : base + "/";
    }

    public synchronized void registerProvider(NetProvider provider) {
        this.provider = provider;
        // Clearing both forces the next getRetrofit to build a fresh client from this provider;
        // Retrofits handed out earlier keep their old client.
        client = null;
        retrofitMap.clear();
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        String url = baseUrl;
        String base = apiBase();
        if (base != null && url != null) {
            // encodedPath keeps its leading slash, which substring(1) drops because base already
            // ends in one; a base URL whose path is /svc/ becomes base plus svc/, and a bare /
            // path leaves just base, so the original scheme, host, port and query are discarded.
            url = base + HttpUrl.get(url).encodedPath().substring(1);
        }
        Retrofit retrofit = retrofitMap.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitMap.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * Only called from getRetrofit, so the lazy build runs under that method's lock.
     */
    private OkHttpClient client() {
        if (client != null) {
            return client;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (provider != null) {
            builder.connectTimeout(provider.configConnectTimeoutSecs(), TimeUnit.SECONDS)
                    .readTimeout(provider.configReadTimeoutSecs(), TimeUnit.SECONDS)
                    .writeTimeout(provider.configWriteTimeoutSecs(), TimeUnit.SECONDS);
            if (provider.configCookie() != null) {
                builder.cookieJar(provider.configCookie());
            }
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                // Application interceptors run in the order added, so the provider's interceptors
                // sit outermost, then the RequestHandler, then the logger; the log line thus shows
                // the request after onBeforeRequest and the response before onAfterRequest.
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            RequestHandler handler = provider.configHandler();
            if (handler != null) {
                builder.addInterceptor(chain -> {
                    Request request = handler.onBeforeRequest(chain.request(), chain);
                    return handler.onAfterRequest(chain.proceed(request), chain);
                });
            }
            if (provider.configLogEnable()) {
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                });
            }
            // Called last, so the provider can still change anything set above on the same
            // builder.
            provider.configHttps(builder);
        }
        client = builder.build();
        return client;
    }
}
