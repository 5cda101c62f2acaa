package com.alipay.android.phone.mobilesdk.storage.file;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler that logs and swallows every exception from the target, returning null instead.
 */
public class ZInputStreamInvocationHandler<T> implements InvocationHandler {
    private static final String TAG = "ZInputStreamInvocationHandler";
    private T target;

    public ZInputStreamInvocationHandler(T target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object result = null;
        try {
            // A method with a primitive return type that throws makes the proxy throw a
            // NullPointerException on the null result.
            result = method.invoke(this.target, args);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "name=" + method.getName() + ",th=" + th);
        }
        return result;
    }
}
