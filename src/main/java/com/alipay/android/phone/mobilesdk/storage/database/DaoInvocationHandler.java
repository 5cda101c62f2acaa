/*
 * Sits behind DAO proxies. It classifies each call by method-name prefix as a read or a write and
 * bumps a counter before the call, plus another on failure. It then reports the elapsed time,
 * class, method and parameter signature to the UniformStorageStatisManager singleton. Only after
 * that does it return the result or rethrow the DAO's own exception. BehavorParam supplies the
 * labels, fixed at construction.
 */
package com.alipay.android.phone.mobilesdk.storage.database;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.UniformStorageMethodTimeoutParam;
import com.alipay.android.phone.mobilesdk.storage.UniformStorageStatisManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoInvocationHandler<T> implements InvocationHandler {
    public static final String PREFIX_CREATE = "create";
    public static final String PREFIX_DELETE = "delete";
    public static final String PREFIX_EXECUTE = "execute";
    public static final String PREFIX_QUERY = "query";
    public static final String PREFIX_UPDATE = "update";
    private static final String TAG = "DaoInvocationHandler";
    private BehavorParam behavorParam;
    private T target;
    private UniformStorageStatisManager uniformStorageStatisManager;

    static class BehavorParam {
        public String bizType;
        public String daoClassName;
        public String databaseName;

        BehavorParam() {
        }
    }

    public DaoInvocationHandler(T target, BehavorParam behavorParam) {
        this.target = target;
        this.behavorParam = behavorParam;
        this.uniformStorageStatisManager = UniformStorageStatisManager.getInstance();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object result = null;
        Throwable failure = null;
        // elapsedRealtime is monotonic, so spendTime is not skewed by wall-clock changes.
        long beginTime = SystemClock.elapsedRealtime();
        String opName = method.getName();
        int type = getTypeOfSQL(opName);
        try {
            // Reads increment (2,0) and writes increment (2,2) before the call; failures add (2,1)
            // or (2,3). Methods classified as -1 are not counted, but they are still timed below.
            if (type == 0) {
                this.uniformStorageStatisManager.incrementAndGet(this.behavorParam.bizType, 2, 0);
            } else if (type == 1) {
                this.uniformStorageStatisManager.incrementAndGet(this.behavorParam.bizType, 2, 2);
            }
            // args is null for no-argument methods, and Method.invoke accepts null in that case.
            result = method.invoke(this.target, args);
        } catch (Throwable th) {
            if (type == 0) {
                this.uniformStorageStatisManager.incrementAndGet(this.behavorParam.bizType, 2, 1);
            } else if (type == 1) {
                this.uniformStorageStatisManager.incrementAndGet(this.behavorParam.bizType, 2, 3);
            }
            LoggerFactory.getTraceLogger().error(TAG, "name=" + method.getName() + ",th=" + th);
            // The InvocationTargetException is unwrapped so the caller sees the DAO's own
            // exception; when it has no cause, the wrapper itself is kept.
            failure = th instanceof InvocationTargetException && th.getCause() != null ? th.getCause() : th;
        }
        UniformStorageMethodTimeoutParam uniformStorageMethodTimeoutParam = new UniformStorageMethodTimeoutParam();
        uniformStorageMethodTimeoutParam.spendTime = SystemClock.elapsedRealtime() - beginTime;
        uniformStorageMethodTimeoutParam.bizType = this.behavorParam.bizType;
        uniformStorageMethodTimeoutParam.className = this.behavorParam.daoClassName;
        uniformStorageMethodTimeoutParam.methodName = opName;
        Class<?>[] parameterTypes = method.getParameterTypes();
        uniformStorageMethodTimeoutParam.methodParamNum = parameterTypes.length;
        uniformStorageMethodTimeoutParam.methodParamType = getMethodParamTypeStr(parameterTypes);
        // The timing event is sent on success and on failure alike, always before any rethrow.
        this.uniformStorageStatisManager.methodInvokeTimeEvent(uniformStorageMethodTimeoutParam);
        if (failure != null) {
            // The generic cast lets a checked exception such as SQLException leave invoke
            // unchanged, even though invoke declares no throws clause.
            DaoInvocationHandler.<RuntimeException>rethrow(failure);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable th) throws E {
        throw (E) th;
    }

    /**
     * Example: (Object, String) gives "Object##String", and no parameters give "".
     */
    private String getMethodParamTypeStr(Class<?>[] params) {
        if (params == null || params.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            sb.append(params[i].getSimpleName());
            if (i != params.length - 1) {
                sb.append("##");
            }
        }
        return sb.toString();
    }

    /**
     * Examples: "queryForAll" gives 0, "executeRaw" gives 0, "createOrUpdate" gives 1, and
     * "iterator" gives -1. The match is on the prefix only.
     */
    private int getTypeOfSQL(String op) {
        if (TextUtils.isEmpty(op)) {
            return -1;
        }
        if (op.startsWith(PREFIX_QUERY) || op.startsWith(PREFIX_EXECUTE)) {
            return 0;
        }
        if (op.startsWith(PREFIX_UPDATE) || op.startsWith(PREFIX_DELETE) || op.startsWith(PREFIX_CREATE)) {
            return 1;
        }
        return -1;
    }
}
