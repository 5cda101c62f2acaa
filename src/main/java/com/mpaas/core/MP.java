/*
 * Static entry point for initialization that forwards every call to the single MPInit instance,
 * which is fetched once when this class loads. The no-argument variants pass a fresh empty
 * MPInitParam. initInSubProcess builds a ProcessInfo and initializes only when the current process
 * is not the app's main process.
 */
package com.mpaas.core;

import android.app.Application;

import com.mpaas.core.process.ProcessInfo;
import com.mpaas.core.impl.MPInit;

/**
 * mPaaS 初始化入口。
 */
public class MP {

    private static final MPInit mpInit = MPInit.getInstance();

    private MP() {}

    /**
     * 初始化方法，使用默认的初始化参数。
     */
    public static void init(Application context) {
        // The default param carries no components and no callback.
        mpInit.init(context, MPInitParam.obtain());
    }

    /**
     * 初始化方法，使用指定的初始化参数。
     */
    public static void init(Application context, MPInitParam aParams) {
        mpInit.init(context, aParams);
    }

    /**
     * 初始化方法，仅在非主进程中进行初始化。
     */
    public static void initInSubProcess(Application context) {
        initInSubProcess(context, MPInitParam.obtain());
    }

    public static void initInSubProcess(Application context, MPInitParam aParams) {
        // A new ProcessInfo is built on each call; it resolves the process name by reflection.
        ProcessInfo processInfo = new ProcessInfo(context);
        if (!processInfo.isMainProcess()) {
            mpInit.init(context, aParams);
        }
    }

    /**
     * 获取组件化初始化方法是否完成。
     */
    public static boolean hasInit() {
        return mpInit.hasInit();
    }
}
