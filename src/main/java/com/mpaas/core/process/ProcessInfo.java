/*
 * Works out the current process name once, through reflection on android.app.ActivityThread, and
 * classifies it against the package name. Main, push and tools are matched ignoring case, sss is
 * matched exactly, and lite is matched by the prefix "<package>:lite". A short alias is then
 * chosen in that priority order, falling back to the name's suffix after "<package>:". When the
 * name cannot be resolved, every flag stays false and the alias is "unknown".
 */
package com.mpaas.core.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class ProcessInfo {

    private String processName = "";
    private String processAlias = "";
    private boolean mainProcess = false;
    private boolean pushProcess = false;
    private boolean toolsProcess = false;
    private boolean sssProcess = false;
    private boolean liteProcess = false;

    public ProcessInfo(Context context) {
        // If resolveProcessName returns null, the equality checks compare against null and give
        // false, and the lite check is guarded by isEmpty.
        String packageName = context.getPackageName();
        // 获取进程名
        processName = resolveProcessName();
        // 主进程判断
        mainProcess = packageName.equalsIgnoreCase(processName);
        // push进程判断
        pushProcess = (packageName + ":push").equalsIgnoreCase(processName);
        // tools进程判断
        toolsProcess = (packageName + ":tools").equalsIgnoreCase(processName);
        // sss进程判断
        sssProcess = TextUtils.equals(packageName + ":sss", processName);
        // lite进程判断
        liteProcess = !TextUtils.isEmpty(processName) && processName.startsWith(packageName + ":lite");

        // 设置别名
        if (mainProcess) {
            // Main takes priority, so a process that matches several checks gets the first alias
            // in this chain.
            processAlias = "main";
        } else if (pushProcess) {
            processAlias = "push";
        } else if (toolsProcess) {
            processAlias = "tools";
        } else if (sssProcess) {
            processAlias = "sss";
        } else if (liteProcess) {
            processAlias = "lite";
        } else if (TextUtils.isEmpty(processName)) {
            processAlias = "unknown";
        } else {
            // Example: package "com.x" with process "com.x:web" gives alias "web"; replace removes
            // every occurrence of "com.x:", not just a leading one.
            processAlias = processName.replace(packageName + ":", "");
        }
    }

    public String getProcessAlias() {
        return processAlias;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }

    public boolean isPushProcess() {
        return pushProcess;
    }

    public boolean isToolsProcess() {
        return toolsProcess;
    }

    public boolean isSSSProcess() {
        return sssProcess;
    }

    public boolean isLiteProcess() {
        return liteProcess;
    }

    private String resolveProcessName() {
        // processName starts as "", so the cached value is returned only after an earlier
        // successful lookup.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            // ActivityThread is a hidden framework class; both methods are found through
            // findMethod so non-public declarations are still reachable.
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = findMethod(clazz, "currentActivityThread", null);
            Object activityThread = currentActivityThread.invoke(null);
            Method getProcessName = findMethod(clazz, "getProcessName", null);
            processName = (String) getProcessName.invoke(activityThread);
            return processName;
        } catch (Throwable error) {
            Log.e("DexP.ProcessInfo", "getProcessName", error);
        }
        // On failure, processName keeps its "" default and the caller receives null.
        return null;
    }

    private static Method findMethod(Class<?> clazz, String methodName, Class[] parameterClazz)
            throws NoSuchMethodException {
        try {
            Method method;
            if (parameterClazz == null) {
                // A null parameter array selects the no-argument overload.
                method = clazz.getDeclaredMethod(methodName);
            } else {
                method = clazz.getDeclaredMethod(methodName, parameterClazz);
            }
            // Needed because the hidden framework methods may not be public.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            // getDeclaredMethod ignores inherited methods, so the search climbs the superclass
            // chain until it reaches Object's null superclass.
            Class<?> superClazz = clazz.getSuperclass();
            if (superClazz == null) {
                throw new NoSuchMethodException(methodName);
            }
            return findMethod(superClazz, methodName, parameterClazz);
        }
    }
}
