/*
 * Forwards transport download events to an IDynamicReleaseCallback, adding the resource id and
 * diff flag fixed at construction to each call. Every event is logged first and forwarded only
 * when a callback was given. Anything the callback throws is caught and logged, so it never
 * reaches the transport layer. Progress events are throttled through lastNotifyPercent, which is
 * the only state that changes after construction.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.download;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * 封装TransportCallback，通过IDynamicReleaseCallback转发TransportCallback消息
 */
public class TransportCallbackWrapper implements TransportCallback {
    private final IDynamicReleaseCallback mIDynamicReleaseCallback;
    private final String                  mResId;
    private final boolean                 mIsDiff;
    /**
     * Last progress value that was actually forwarded. It starts at 0, so the first update must
     * exceed 0.01 to be sent.
     */
    private       double                  lastNotifyPercent = 0;

    public TransportCallbackWrapper(String resId, boolean isDiff, IDynamicReleaseCallback callback) {
        mIDynamicReleaseCallback = callback;
        mResId = resId;
        mIsDiff = isDiff;
    }

    @Override
    public void onCancelled(Request request) {
        TraceLogger.i("DynamicRelease", "onCancelled(request=" + request + ")");
        // 回调 onDownloadCancelled
        if (null != mIDynamicReleaseCallback) {
            try {
                mIDynamicReleaseCallback.onDownloadCancelled(mResId, mIsDiff);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    @Override
    public void onPreExecute(Request request) {
        TraceLogger.d("DynamicRelease", "onPreExecute(request=" + request + ")");
        // 回调 onPreDownload
        if (null != mIDynamicReleaseCallback) {
            try {
                mIDynamicReleaseCallback.onPreDownload(mResId, mIsDiff);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    @Override
    public void onPostExecute(Request request, Response response) {
        TraceLogger.d("DynamicRelease", "onPostExecute(request=" + request + ", response=" + response + ")");
        // 回调 onPostDownload
        if (null != mIDynamicReleaseCallback) {
            try {
                mIDynamicReleaseCallback.onPostDownload(mResId, mIsDiff);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    @Override
    public void onProgressUpdate(Request request, double percent) {
        // Forwards only when progress has grown by more than 0.01 since the last forwarded value,
        // or has reached 0.9999 or more, so values at completion always pass. Example: with a
        // baseline of 0.30, an update of 0.305 is dropped, while 0.311 is sent and becomes the new
        // baseline.
        if (percent - lastNotifyPercent > 0.01f || percent >= 0.9999f) {
            lastNotifyPercent = percent;
            // 回调 onDownloadProgressUpdate
            if (null != mIDynamicReleaseCallback) {
                try {
                    mIDynamicReleaseCallback.onDownloadProgressUpdate(mResId, percent, mIsDiff);
                } catch (Throwable e) {
                    TraceLogger.w("DynamicRelease", e);
                }
            }
        }
    }

    @Override
    public void onFailed(Request request, int errorCode, String errorMessage) {
        // Failures are logged at warn level, unlike the other events, and carry the transport's
        // error code and message through to the callback unchanged.
        TraceLogger.w("DynamicRelease", "onFailed(request=" + request
            + ", code=" + errorCode + ", msg=" + errorMessage + ")");
        // 回调 onDownloadFailed
        if (null != mIDynamicReleaseCallback) {
            try {
                mIDynamicReleaseCallback.onDownloadFailed(mResId, errorCode, errorMessage, mIsDiff);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }
}
