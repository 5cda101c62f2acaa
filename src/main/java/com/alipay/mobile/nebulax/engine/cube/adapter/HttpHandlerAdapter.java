/*
 * Serves Cube HTTP requests off the caller's thread. sendRequest hands the work to the
 * "URGENT_DISPLAY" executor. loadResource maps the URL and resolves the engine proxy from the
 * request's app instance id. It then tries the package resource loader first and falls back to
 * NXTransportService. Each return path calls the listener's onHttpFinish once, with data on
 * success, code "2" when the instance or engine is missing, and code "3" for any other failure.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.network.NXTransportService;
import com.alipay.mobile.nebulax.common.network.http.NXHttpRequest;
import com.alipay.mobile.nebulax.common.network.http.NXHttpResponse;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.IOUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.engine.common.manager.EngineManager;
import com.alipay.mobile.nebulax.engine.cube.CubeEngine;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeUtils;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.antfin.cube.platform.handler.ICKRequestHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class HttpHandlerAdapter implements ICKRequestHandler {

    private static String logTag = "NebulaXEngine.HttpHandlerAdapter";

    @Override
    public void sendRequest(final ICKHttpRequest request, final ICKOnHttpListener listener) {
        NXLogger.d(logTag,"sendRequest " + request.getUrl());
        // sendRequest returns at once; the listener is called later from the executor thread.
        ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {
            @Override
            public void run() {
                loadResource(request,listener);
            }
        });

    }

    private void loadResource(ICKHttpRequest request, ICKOnHttpListener listener) {
        // The mapped URL is used for the package lookup, the network request and the logs.
        String mappingUrl = CubeUtils.mapUrl(request.getUrl());

        CubeHttpResponse.Builder builder = CubeHttpResponse.newBuilder();
        // The value must be a String or the cast throws.
        String appInstanceId = (String) request.getParameters().get("PARAM_KEY_APP_INSTANCE");
        // isEmpty treats both null and "" as missing.
        if(TextUtils.isEmpty(appInstanceId)){
            NXLogger.d(logTag,"load fail appInstanceId is null " + mappingUrl);
            listener.onHttpFinish(builder.setErrorCode("2").setErrorMessage("appInstanceId proxy is empty").build());
            return;
        }
        EngineProxy engineProxy = EngineManager.getInstance().getEngineProxy(CubeEngine.class, appInstanceId);
        if(null == engineProxy){
            NXLogger.d(logTag,"load fail engine proxy is null " + mappingUrl);
            listener.onHttpFinish(builder.setErrorCode("2").setErrorMessage("engine proxy is null").build());
            return;
        }

        // The package loader is scoped to the engine's node and is tried before any network
        // access.
        ResourcesLoadPoint extension = ExtensionPoint.as(ResourcesLoadPoint.class).node(engineProxy.getNode()).create();
        ResourcesLoadResponse loadResponse = extension.load(ResourcesLoadContext.newBuilder()
                .uri(Uri.parse(mappingUrl))
                .sourceNode(engineProxy.getNode())
                .originUrl(mappingUrl)
                .build());
        // A package hit needs the response, its web resource and its data stream all to be
        // non-null. Otherwise control falls through to the network.
        if(loadResponse != null && loadResponse.webResourceResponse != null && loadResponse.webResourceResponse.getData()!= null){
            //from pkg
            byte[] data = readBytes(loadResponse.webResourceResponse.getData());
            NXLogger.d(logTag,"load success from pkg " + mappingUrl);
            listener.onHttpFinish(builder.setData(data).build());
            return;
        }
        NXTransportService transportService = NXProxy.get(NXTransportService.class);
        // The network request reuses Cube's method, body and timeout, with the mapped URL and SPDY
        // turned off.
        NXHttpRequest nxHttpRequest = NXHttpRequest.newBuilder()
                .method(request.getMethod())
                .requestData(request.getBody())
                .timeout(request.getTimeouts())
                .url(mappingUrl)
                .useSpdy(false)
                .build();
        try {
            NXHttpResponse httpResponse = transportService.httpRequest(nxHttpRequest);
            // A null response or stream is not an error here; it falls through to the shared code
            // "3" failure below.
            if(httpResponse != null && httpResponse.getResStream() != null){
                byte[] data = readBytes(httpResponse.getResStream());
                NXLogger.d(logTag,"load success from online " + mappingUrl);
                listener.onHttpFinish(builder.setData(data).build());
                return;
            }
        } catch (InterruptedException e) {
            NXLogger.e(logTag,"httpRequest exception",e);
        } catch (ExecutionException e) {
            NXLogger.e(logTag,"httpRequest exception",e);
        } catch (IOException e) {
            NXLogger.e(logTag,"httpRequest exception",e);
        }
        NXLogger.d(logTag,"load fail " + mappingUrl);
        // Reached by every network path that did not deliver data.
        listener.onHttpFinish(builder.setErrorCode("3").setErrorMessage("unknow error").build());
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. A 10000-byte stream takes reads
     * of 4096, 4096 and 1808. On an IOException it returns the bytes read so far, and it closes
     * the stream in every case.
     */
    private static byte[] readBytes(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            NXLogger.e(logTag, "read stream exception", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return out.toByteArray();
    }
}
