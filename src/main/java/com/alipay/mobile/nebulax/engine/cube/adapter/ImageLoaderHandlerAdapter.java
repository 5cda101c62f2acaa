/*
 * Serves Cube image requests. loadImage maps the URL, derives a cache key and checks the
 * NXImageLoader cache synchronously. On a miss it registers a task id and dispatches work to the
 * "NORMAL" executor. That work tries the app package first, decoding and downscaling locally and
 * then caching the bitmap, and otherwise loads from the network through NXImageLoader. The
 * pendingTasks map is shared by loading, notifying and cancel. Notifiers remove the entry before
 * calling the listener, so each task id reaches the listener at most once and never after cancel
 * has removed it.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.BundleUtils;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.IOUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXImageLoader;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXLoadImageListener;
import com.alipay.mobile.nebulax.engine.common.manager.EngineManager;
import com.alipay.mobile.nebulax.engine.cube.CubeEngine;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeUtils;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.antfin.cube.platform.handler.ICKImageHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ImageLoaderHandlerAdapter implements ICKImageHandler {

    private static String logTag = "NebulaXEngine.ImageLoaderHandlerAdapter";
    /**
     * Maps each requested URL to its mapUrl result. Entries are added per distinct URL and no code
     * here removes them.
     */
    private Map<String, String> resolvedUrls = new HashMap<String, String>();
    /**
     * Maps a task id to "" while it is pending locally, or to the network loader's task id once
     * network loading starts. Presence of an entry means the result may still be delivered.
     */
    private Map<String, String> pendingTasks = new ConcurrentHashMap<>();
    /**
     * Starts at 1, and addAndGet runs before use, so the first id is "nebula_2".
     */
    private AtomicLong taskCounter = new AtomicLong(1);
    /**
     * Fetched once; when null, loadImage returns "" and never calls the listener.
     */
    private NXImageLoader imageLoader;

    public ImageLoaderHandlerAdapter() {
        imageLoader = NXProxy.get(NXImageLoader.class);
    }

    @Override
    public String loadImage(String url, int width, int height, Map<String, Object> param,
                            LoadImageListener loadImageListener) {
        long start = SystemClock.elapsedRealtime();
        String appInstanceId = null;
        String pageInstanceId = null;
        NXLogger.d(logTag, "cube loadImage url " + url + " width: " + width + " height: " + height);
        if (null == imageLoader) {
            NXLogger.e(logTag, "NXImageLoaderProxy is null ,loadImage faild url=" + url);
            return "";
        }

        // Without params both ids stay null, and the engine lookup is still made with a null id.
        if (null != param) {
            appInstanceId = (String) param.get("PARAM_KEY_APP_INSTANCE");
            pageInstanceId = (String) param.get("PARAM_KEY_PAGE_INSTANCE");
        }

        String targetUrl = null;
        // A null check is used, so a mapped value of null would be recomputed on each call.
        if (null == resolvedUrls.get(url)) {
            targetUrl = CubeUtils.mapUrl(url);
            resolvedUrls.put(url, targetUrl);
        } else {
            targetUrl = resolvedUrls.get(url);
        }

        String cacheUrl = null;
        NXView nxView = null;

        EngineProxy engineProxy = EngineManager.getInstance().getEngineProxy(CubeEngine.class, appInstanceId);

        // Without an engine proxy, cacheUrl and nxView stay null. The cache is then queried with a
        // null key and the package path is skipped.
        if (null != engineProxy) {
            Bundle startInfo = engineProxy.getStartParams();
            String appVersion = H5Utils.getString(startInfo, "appVersion");
            String appId = engineProxy.getAppId();
            if (!isHttpUrl(targetUrl)) {
                String onlineHost = BundleUtils.getString(startInfo, "onlineHost");
                String resUrl = joinUrl(onlineHost, targetUrl);
                cacheUrl = buildCacheKey(appId, appVersion, resUrl);
                targetUrl = resUrl;
            } else {
                cacheUrl = targetUrl;
            }
            // The view found by page instance id supplies the node that the package lookup needs.
            nxView = engineProxy.getByViewId(pageInstanceId);
        }

        NXLogger.d(logTag, "cube loadImage targetUrl " + targetUrl);

        Bitmap bitmap = imageLoader.getCacheBitmap(cacheUrl, width, height);
        String taskId = "nebula_" + taskCounter.addAndGet(1);
        // The task is registered before either path so that the notify methods find an entry to
        // remove.
        pendingTasks.put(taskId, "");
        // On a cache hit the listener is called synchronously, before loadImage returns. The
        // returned "" gives Cube nothing to cancel.
        if (null != bitmap) {
            notifyBitmapLoaded(taskId, bitmap, loadImageListener);
            NXLogger.d(logTag, "cubeloadimage loadImage loadFromCache url " + url + " cost: " + (SystemClock.elapsedRealtime() - start));
            return "";
        } else {
            dispatchLoad(taskId, targetUrl, cacheUrl, width, height, nxView, param, loadImageListener);
            NXLogger.d(logTag, "cubeloadimage loadImage async load cost: url " + url + " cost:" + (SystemClock.elapsedRealtime() - start));
            // Cube can pass this id to cancel.
            return taskId;
        }
    }

    private void dispatchLoad(final String taskId, final String url, final String cacheUrl, final int width, final int height, final NXView nxView,
                              final Map<String, Object> param, final LoadImageListener loadImageListener) {
        ExecutorUtils.execute("NORMAL", new Runnable() {
            @Override
            public void run() {
                // The package path is tried first. A network load starts only if the task is still
                // pending, and its loader id is stored so cancel can see it.
                if (loadFromPackage(taskId, url, cacheUrl, width, height, nxView, loadImageListener)) {
                    return;
                } else if (null != pendingTasks.get(taskId)) {
                    NXLogger.d(logTag, "cube loadImage loadFromNetwork" + url);
                    String webTaskId = loadFromNetwork(taskId, url, width, height, param, loadImageListener);
                    pendingTasks.put(taskId, webTaskId);
                } else {
                    NXLogger.d(logTag, "cube loadImage canceled");
                }
            }
        });
    }

    private boolean loadFromPackage(final String taskId, final String url, final String cacheUrl, final int width, final int height, final NXView nxView,
                                    final LoadImageListener loadImageListener) {
        // Without a view there is no node to scope the package lookup, so the caller falls back to
        // the network.
        if (null == nxView) {
            return false;
        }

        long start = SystemClock.elapsedRealtime();
        ResourcesLoadPoint extension = ExtensionPoint.as(ResourcesLoadPoint.class).node(nxView.getNode()).create();
        ResourcesLoadResponse resourcesLoadResponse = extension.load(ResourcesLoadContext.newBuilder()
                .sourceNode(nxView.getNode())
                .uri(Uri.parse(url))
                .originUrl(url)
                .build());

        NXLogger.d(logTag, "NXImageLoaderProxy  ,loadImage from pkg url=" + url + " cost: " + (SystemClock.elapsedRealtime() - start));

        // A package hit returns true even if decoding then fails; decodeLocalImage reports that
        // failure, and the network is not tried.
        if (resourcesLoadResponse != null && resourcesLoadResponse.webResourceResponse != null && null != resourcesLoadResponse.webResourceResponse.getData()) {
            NXLogger.d(logTag, "NXImageLoaderProxy  ,loadImage from pkg url=" + url);
            decodeLocalImage(taskId, cacheUrl, url, width, height, resourcesLoadResponse.webResourceResponse.getData(), loadImageListener);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Here url is the cache key used when saving, and originUrl is used only for logging.
     */
    private void decodeLocalImage(String taskId, String url, String originUrl, int width, int height, InputStream byteArrayInputStream, LoadImageListener loadImageListener) {
        byte[] data = IOUtils.readToByte(byteArrayInputStream);
        if (data.length == 0) {
            notifyBitmapFailed(taskId, new Exception("local image inputstream convert to byte array error"), loadImageListener);
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode reads the image dimensions without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int srcWidth = opts.outWidth;
        int srcHeight = opts.outHeight;
        Bitmap bitmap = null;
        NXLogger.d(logTag, originUrl + " srcWidth : " + srcWidth + " srcHeight: " + srcHeight);
        // If the bounds cannot be read, the image is decoded at full size with no sampling or
        // scaling.
        if (srcWidth <= 0 || srcHeight <= 0) {
            NXLogger.d(logTag, "decode Bitmap inJustDecodeBounds width or height is 0.");
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = calculateSampleSize(srcWidth, srcHeight, width, height);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            // The larger requested side picks the axis, and a tie picks height. For a request of
            // 100x200 and a source of 1000x2000, inSampleSize is 8 and factor is 200/2000 = 0.1.
            // The bitmap is then scaled to ceil(100.0) x ceil(200.0) = 100x200. The factor is
            // measured against the source size, not the sampled size.
            int target = 0, base = 0;
            if (width > height) {
                target = width;
                base = srcWidth;
            } else {
                target = height;
                base = srcHeight;
            }
            float factor = 1.0f * target / base;
            NXLogger.d(logTag, originUrl + " decode Bitmap factor : " + factor + " inSampleSize : " + opts.inSampleSize);
            // A factor of 1 or more leaves the decoded bitmap as is, so images are never scaled
            // up. A requested size of 0 gives a factor of 0, which also skips scaling.
            if (factor > 0 && factor < 1 && null != bitmap) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(srcWidth * factor), (int) Math.ceil(srcHeight * factor), false);
            }
        }
        if (null != bitmap) {
            NXLogger.d(logTag, "loadImage from pkg decode success url=" + originUrl);
            // The listener is notified before the bitmap is saved to the cache under the cache
            // key.
            notifyBitmapLoaded(taskId, bitmap, loadImageListener);
            imageLoader.saveCacheBitmap(url, bitmap, width, height);
        } else {
            NXLogger.d(logTag, "decode image fail: " + originUrl);
            notifyBitmapFailed(taskId, new Exception("local image decode fail"), loadImageListener);
        }
    }

    /**
     * Halves the larger requested side's source size until it is at most twice the target.
     */
    private int calculateSampleSize(int srcWidth, int srcHeight, int width, int height) {
        int target = 0, base = 0;
        int sampleSize = 1;
        if (width > height) {
            target = width;
            base = srcWidth;
        } else {
            target = height;
            base = srcHeight;
        }
        // The sample size is always a power of two. For example, a source of 3000 with a target of
        // 400 halves to 1500 (size 2) and then to 750 (size 4), where the loop stops.
        while (base > 2 * target) {
            sampleSize *= 2;
            base /= 2;
        }
        return sampleSize;
    }

    private String loadFromNetwork(final String taskId, final String url, final int width, final int height, final Map<String, Object> param, final LoadImageListener loadImageListener) {
        // The wrapper sends network results through the notify methods, so a cancelled task stays
        // silent.
        NXLoadImageListener internalLoadImageListener = new NXLoadImageListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                NXLogger.d(logTag, "onBitmapLoaded  url=" + url);
                notifyBitmapLoaded(taskId, bitmap, loadImageListener);
            }

            @Override
            public void onBitmapFailed(Exception e) {
                NXLogger.e(logTag, "onBitmapFailed  url=" + url, e);
                notifyBitmapFailed(taskId, e, loadImageListener);
            }
        };

        // Returns the loader's own task id, which the caller stores in pendingTasks.
        return imageLoader.loadImage(url, width, height, param, internalLoadImageListener);
    }

    private String buildCacheKey(String appId, String appVersion, String url) {
        // String concatenation turns a null appId or appVersion into "null" in the key.
        return appId + "_" + appVersion + "_" + url;
    }

    /**
     * Joins with exactly one slash: "a/" + "/b" and "a" + "b" both give "a/b". A null side returns
     * the other side.
     */
    private String joinUrl(String baseUrl, String url) {
        if (baseUrl == null) {
            return url;
        }

        if (url == null) {
            return baseUrl;
        }

        if (baseUrl.endsWith("/")) {
            return url.startsWith("/") ? (baseUrl + url.substring(1)) : baseUrl + url;
        } else {
            return url.startsWith("/") ? (baseUrl + url) : baseUrl + "/" + url;
        }

    }

    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private void notifyBitmapLoaded(final String taskId, final Bitmap bitmap, final LoadImageListener loadImageListener) {
        // Removing from the ConcurrentHashMap is atomic, so a completion racing with cancel or
        // another completion delivers at most one callback.
        if (null != pendingTasks.remove(taskId) && null != loadImageListener) {
            loadImageListener.onBitmapLoaded(bitmap);
        }
    }

    private void notifyBitmapFailed(final String taskId, final Exception e, final LoadImageListener loadImageListener) {
        if (null != pendingTasks.remove(taskId) && null != loadImageListener) {
            loadImageListener.onBitmapFailed(e);
        }
    }

    @Override
    public void cancel(String taskId) {
        NXLogger.d(logTag, "cube cancel loadImage taskId=" + taskId);
        // This looks up the loader again instead of using the field.
        NXImageLoader imageLoader = NXProxy.get(NXImageLoader.class);
        if (null == imageLoader) {
            NXLogger.d(logTag, "NXImageLoaderProxy is null ,cancel task faild");
            return;
        }
        // Removing the entry alone stops later callbacks and any network dispatch that has not
        // started yet.
        String webTaskId = pendingTasks.remove(taskId);
        // The loader is asked to cancel only after a network task was recorded. While a task is
        // still on the package path its value is "", so only the removal applies.
        if (!TextUtils.isEmpty(webTaskId)) {
            imageLoader.cancel(taskId);
        }
    }

}
