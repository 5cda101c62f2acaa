package com.alipay.mobile.framework;

import android.app.Application;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * Stands in for the mPaaS framework's {@code LauncherApplicationAgent} (a host): gives the
 * application the framework was set up with, and its context with the framework's own services.
 */
public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent instance = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return instance;
    }

    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext() {
        private final TaskScheduleService taskScheduleService = new TaskScheduleService();

        @Override
        public Object findServiceByInterface(String name) {
            return TaskScheduleService.class.getName().equals(name) ? taskScheduleService : null;
        }
    };

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public Application getApplicationContext() {
        return (Application) QuinoxlessFramework.getApplicationContext();
    }
}
