/*
 * Routes Cube's native and JS log calls to NXLogger, choosing the logging level from the Android
 * priority.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.antfin.cube.platform.handler.ICKLogHandler;

public class LogHandlerAdapter implements ICKLogHandler {

    private static String jsLogTag = "MF_JS";

    @Override
    public void log(Context context, int priority, String tag, String message, Throwable throwable) {
        // Verbose, debug and info go to debug, error and assert go to error, and warn goes to
        // warn. Any other priority is dropped.
        if (Log.DEBUG == priority || Log.INFO == priority || Log.VERBOSE == priority) {
            NXLogger.d(tag, message);
        } else if (Log.ERROR == priority || Log.ASSERT == priority) {
            NXLogger.e(tag, message, throwable);
        } else if (Log.WARN == priority) {
            NXLogger.w(tag, message, throwable);
        }
    }

    @Override
    public void jsLog(Context context, String message) {
        // JS messages are always logged at debug level under the "MF_JS" tag, and the context is
        // ignored.
        NXLogger.d(jsLogTag, message);
    }

}
