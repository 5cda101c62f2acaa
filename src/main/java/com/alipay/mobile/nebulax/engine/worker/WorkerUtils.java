/*
 * Static helpers shared by the worker request paths: they compute a URI's origin, recognize the
 * bridge origin and build an empty JSON response. They also load worker scripts through the
 * engine's ResourcesLoadPoint extension.
 */
package com.alipay.mobile.nebulax.engine.worker;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

public class WorkerUtils {
    public static String getOrigin(Uri uri) {
        if (uri == null) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getHost();
    }

    public static boolean isKylinBridgeUri(Uri uri){
        // A null URI gives a null origin, which the case-insensitive comparison treats as not
        // matching.
        return "https://alipay.kylinBridge".equalsIgnoreCase(getOrigin(uri));
    }

    /**
     * 构建一个空的响应
     */
    public static WebResourceResponse buildEmptyResponse() {
        // Builds a new response with an empty UTF-8 body of type application/json on each call;
        // Java always supports UTF-8, so the catch branch is not reached in practice.
        try {
            String emptyStr = "";
            return new WebResourceResponse("application/json", "UTF-8", new ByteArrayInputStream(emptyStr.getBytes("utf-8")));
        } catch (UnsupportedEncodingException e) {
            NXLogger.e("build empty webResourceResponse exception", e);
            return null;
        }

    }


    public static WebResourceResponse loadWorkerResource(EngineProxy engineProxy, String url) {
        // Blob URLs and empty URLs are not loaded here and yield null.
        if (TextUtils.isEmpty(url)||url.startsWith("blob")) {
            NXLogger.d("WorkerUtils", "work load url is empty or start with blob");
            return null;
        }
        NXLogger.d("WorkerUtils", "work load url begin:" + url);
        if (engineProxy == null) {
            NXLogger.d("WorkerUtils", "engine proxy is null ,exit ");
            return null;
        }
        // The load request carries the engine's node as source, allows async fallback and is typed
        // as third-party web content.
        ResourcesLoadContext.Builder builder = ResourcesLoadContext.newBuilder().uri(Uri.parse(url))
                .sourceNode(engineProxy.getNode())
                .originUrl(url)
                .canAsyncFallback(true)
                .webType(ResourcesLoadContext.WEBTYPE_THIRD_PARTY);

        // The extension point is bound to the same engine node that the request names as its
        // source.
        ResourcesLoadPoint resourcesLoadPoint = (ResourcesLoadPoint) ExtensionPoint.as(ResourcesLoadPoint.class)
                .node(engineProxy.getNode())
                .create();
        ResourcesLoadResponse resourcesLoadResponse = resourcesLoadPoint.load(builder.build());
        // The package-versus-online distinction only affects logging; the response, or null, is
        // returned either way.
        if (resourcesLoadResponse != null && resourcesLoadResponse.webResourceResponse != null) {
            NXLogger.d("WorkerUtils", "work load url form pkg:" + url);
        } else {
            NXLogger.d("WorkerUtils", "work load url form online:" + url);
        }

        return resourcesLoadResponse != null ? resourcesLoadResponse.webResourceResponse : null;
    }
}
