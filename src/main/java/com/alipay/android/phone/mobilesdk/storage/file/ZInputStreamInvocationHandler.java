/*
 * Forwards each call reflectively to the wrapped target, and on failure logs the method name and
 * the error before rethrowing.
 */
package com.alipay.android.phone.mobilesdk.storage.file;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler that logs every exception from the target and throws it on to the caller.
 */
public class ZInputStreamInvocationHandler<T> implements InvocationHandler {
    private static final String TAG = "ZInputStreamInvocationHandler";
    private T target;

    public ZInputStreamInvocationHandler(T target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        try {
            result = method.invoke(this.target, args);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "name=" + method.getName() + ",th=" + th);
            // Unwrapping makes the caller see, for example, an IOException rather than
            // InvocationTargetException. Errors raised by Method.invoke itself pass through
            // unchanged.
            throw th instanceof InvocationTargetException ? ((InvocationTargetException) th).getTargetException() : th;
        }
        return result;
    }
}
