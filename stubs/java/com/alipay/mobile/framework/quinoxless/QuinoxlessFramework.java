package com.alipay.mobile.framework.quinoxless;

import android.app.Application;
import android.content.Context;

import com.mpaas.core.MPInitParam;

/**
 * Stands in for the mPaaS Quinoxless framework (a host): setup keeps the application and the
 * callback, init brings the framework up once and then calls the callback's onPostInit.
 */
public class QuinoxlessFramework {
    private static Application application;
    private static IInitCallback callback;
    private static boolean inited;

    public static void setup(Application app, IInitCallback initCallback) {
        application = app;
        callback = initCallback;
    }

    /** As setup(app, callback); the init params go to no component here. */
    public static void setup(Application app, IInitCallback initCallback, MPInitParam param) {
        setup(app, initCallback);
    }

    /** The app runs on this framework once setup has run. */
    public static boolean isQuinoxlessMode() {
        return application != null;
    }

    public static synchronized void init() {
        if (inited) return;
        inited = true;
        if (callback != null) callback.onPostInit();
    }

    /** The application given to setup; the other mPaaS stand-ins use it as their context. */
    public static Context getApplicationContext() {
        return application;
    }
}
