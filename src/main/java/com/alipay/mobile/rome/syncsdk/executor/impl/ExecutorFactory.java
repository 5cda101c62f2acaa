/*
 * Builds the thread pools used by the sync executors. Threads are named sync_ plus the given name
 * and a counter, are non-daemon and run at normal priority. Both factories let core threads time
 * out after 10 idle seconds, so an idle pool holds no threads and creates one again on the next
 * task.
 */
package com.alipay.mobile.rome.syncsdk.executor.impl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorFactory {

    static ThreadPoolExecutor newSingleThreadExecutor(String name) {
        // The queue is unbounded, so tasks are not rejected for lack of capacity. With one thread,
        // they run one at a time in submission order.
        ThreadPoolExecutor ret = new ThreadPoolExecutor(
                1, 1,
                10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(name));
        ret.allowCoreThreadTimeOut(true);
        return ret;
    }

    static ScheduledThreadPoolExecutor newScheduledPool(int coreThreadSize, String name) {
        ScheduledThreadPoolExecutor ret = new ScheduledThreadPoolExecutor(
                coreThreadSize,
                new NamedThreadFactory(name));
        // allowCoreThreadTimeOut(true) throws if the keep-alive time is not positive, so the
        // keep-alive is set first.
        ret.setKeepAliveTime(10, TimeUnit.SECONDS);
        ret.allowCoreThreadTimeOut(true);
        return ret;
    }

    static String syncThreadName(String name) {
        return "sync_" + name;
    }


    private final static class NamedThreadFactory implements ThreadFactory {

        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        NamedThreadFactory(String name) {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = syncThreadName(name);

        }

        public final Thread newThread(Runnable r) {
            // The counter starts at 1 per factory; e.g. name receive gives threads sync_receive1,
            // sync_receive2 and so on. A stack size of 0 leaves the size to the VM.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
