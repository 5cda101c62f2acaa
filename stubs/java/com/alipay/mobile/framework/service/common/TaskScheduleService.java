package com.alipay.mobile.framework.service.common;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the mPaaS framework's task schedule service (a host service): one thread pool per
 * schedule type and one scheduler for periodic tasks, all on daemon threads.
 */
public class TaskScheduleService {
    public enum ScheduleType {
        URGENT_DISPLAY, URGENT, NORMAL, IO, RPC, SYNC, MMS_HTTP, MMS_DJANGO, ORDERED
    }

    private final ThreadPoolExecutor[] executors = new ThreadPoolExecutor[ScheduleType.values().length];
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TaskScheduleService");
        t.setDaemon(true);
        return t;
    });

    public synchronized ThreadPoolExecutor acquireExecutor(ScheduleType type) {
        int i = type.ordinal();
        if (executors[i] == null) {
            executors[i] = new ThreadPoolExecutor(1, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "TaskSchedule-" + type);
                t.setDaemon(true);
                return t;
            });
            executors[i].allowCoreThreadTimeOut(true);
        }
        return executors[i];
    }

    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, String name, long initialDelay, long period,
                                                  TimeUnit unit) {
        return scheduler.scheduleAtFixedRate(command, initialDelay, period, unit);
    }
}
