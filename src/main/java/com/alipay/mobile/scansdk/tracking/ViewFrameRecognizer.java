/*
 * Runs one delayed Runnable at a time on its own background HandlerThread. The constructor starts
 * the thread, and postFrameRecognize replaces any pending task with the new one.
 * closeFrameRecognize stops the thread, and initHandlerAndThread must run again before posts take
 * effect.
 */
package com.alipay.mobile.scansdk.tracking;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.bqcscanservice.Logger;

public class ViewFrameRecognizer {
    public static final String TAG = "ViewFrameRecognizeHandler";
    private HandlerThread recognizeThread;
    private Handler recognizeHandler;

    /**
     * Five seconds, in the millisecond unit that postFrameRecognize expects.
     */
    public static final long DEFAULT_DELAY_MS = 5000L;

    public ViewFrameRecognizer() {
        initHandlerAndThread();
    }

    public void initHandlerAndThread() {
        // Rebuilds the thread only when it is absent or has quit, so calling this twice keeps the
        // running thread.
        if (recognizeThread == null || !recognizeThread.isAlive()) {
            recognizeThread = new HandlerThread("viewRecognizeThread", -1);
            recognizeThread.start();
            // getLooper waits until the new thread's looper exists, so the handler always posts to
            // that thread.
            recognizeHandler = new Handler(recognizeThread.getLooper());
            Logger.d(TAG, "initHandlerAndThread");
        }
    }

    public void postFrameRecognize(final Runnable runnable, final long delayMillis) {
        if (recognizeThread.isAlive()) {
            // Clears every pending task first, so only the latest post survives. For example,
            // posting twice 1s apart with 5000ms runs just the second, about 6s after the first
            // call.
            recognizeHandler.removeCallbacksAndMessages(null);
            recognizeHandler.postDelayed(runnable, delayMillis);
            Logger.d(TAG, "postFrameRecognizeDelay delayTime=", delayMillis);
        } else {
            Logger.d(TAG, "postFrameRecognizeDelay thread dead");
        }
    }

    public void closeFrameRecognize() {
        if (recognizeHandler != null) {
            recognizeHandler.removeCallbacksAndMessages(null);
        }
        if (recognizeThread != null) {
            // After quit the thread stops being alive, so postFrameRecognize only logs until
            // initHandlerAndThread builds a new one.
            recognizeThread.quit();
        }
        Logger.d(TAG, "closeFrameRecognize");
    }
}
