/*
 * Runs framework startup once per process. A lazily created singleton stores the Application,
 * hands QuinoxlessFramework a completion callback together with the param, then calls its init.
 * Two atomic flags track the phases: initializing is set before setup, and the callback clears it
 * and sets initialized, so hasInit turns true only after the framework reports completion. A
 * repeated init call returns early while either flag is set.
 */
package com.mpaas.core.impl;

import android.app.Application;
import android.util.Log;

import com.alipay.mobile.framework.quinoxless.IInitCallback;
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.mpaas.core.MPInitParam;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 真正的初始化逻辑实现在这里。
 *
 */
public class MPInit {

    private static AtomicBoolean initializing = new AtomicBoolean(false);

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile MPInit instance = null;

    private static boolean constructed = false;

    private Application application;

    private MPInit() {
        constructed = true;
    }

    public static MPInit getInstance() {
        if (instance == null) {
            synchronized (MPInit.class) {
                if (instance == null) {
                    instance = new MPInit();
                }
            }
        }
        return instance;
    }

    public void init(final Application context, MPInitParam param) {
        // Check and set are separate steps, so two threads could both pass this check at the same
        // moment.
        if (initializing.get() || initialized.get()) {
            return;
        }

        initializing.set(true);
        application = context;
        QuinoxlessFramework.setup(context, new IInitCallback() {
            @Override
            public void onPostInit() {
                // Initialized is set before initializing is cleared, so an init call made between
                // the two steps still returns early.
                initialized.set(true);
                initializing.set(false);
            }
        }, param);
        // Setup must come first, because it registers the callback and param that init uses.
        QuinoxlessFramework.init();
    }

    public static synchronized MPInitParam getMPInitParam() {
        return MPInfo.getInitParam();
    }

    /**
     * @deprecated 废弃。setMPInitParam 主动调用无效。
     */
    @Deprecated
    public static synchronized void setMPInitParam(MPInitParam param) {
        Log.e("MP_INIT", "setMPInitParam method is abandoned", new RuntimeException());
    }

    /**
     * Stays false while the framework is still initializing, even after init has returned.
     */
    public boolean hasInit() {
        return initialized.get();
    }
}
