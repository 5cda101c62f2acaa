/*
 * Dispatch executor that routes tasks by type. Tasks typed CONFIGSDK-NOTIFY go to a dedicated
 * one-thread scheduled pool, so they never queue behind other types' work. Every other type goes
 * to a ThreadPoolGroup that keeps each type on one slot. Both entry points report the task to the
 * monitor, if one is set, before submitting it. getName returns the name with the sync_ prefix,
 * while thread names are built from the raw name.
 */
package com.alipay.mobile.rome.syncsdk.executor.impl;

import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.rome.syncsdk.executor.DispatchThreadPools;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutorMonitor;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DispatchThreadPool implements DispatchThreadPools {

    protected final ThreadPoolGroup pool;
    /**
     * Separate from pool, so CONFIGSDK-NOTIFY work runs on its own single thread.
     */
    protected final ScheduledExecutorService exclusivePool;
    protected final String name;
    protected SyncExecutorMonitor monitor;

    public DispatchThreadPool(int threadCount, String name) {
        this.pool = new ThreadPoolGroup(threadCount, name);
        this.exclusivePool = ExecutorFactory.newScheduledPool(1, name + "-exclusive");
        this.name = ExecutorFactory.syncThreadName(name);
    }

    @Override
    public void execute(final String type, final Runnable task) {
        if (this.monitor != null) {
            this.monitor.onExecute(this.name, task);
        }
        // Submission failures, such as a rejection, are logged and swallowed, so execute does not
        // throw them to the caller.
        try {
            if ("CONFIGSDK-NOTIFY".equals(type)) {
                exclusivePool.execute(task);
                LogUtils.d("DispatchThreadPoolsImpl", "execute on exclusive pool for " + type + " " + task);
            } else {
                pool.execute(type, task);
            }
        } catch (Throwable e) {
            LogCatUtil.warn("DispatchThreadPools", "[execute] Exception = " + e.toString());
        }
    }

    @Override
    public ScheduledFuture<?> schedulePeriodTask(final String type, final Runnable task, final int intervalSeconds) {
        if (this.monitor != null) {
            this.monitor.onExecute(this.name, task);
        }
        // Unlike execute, this path does not catch submission errors; they reach the caller.
        if ("CONFIGSDK-NOTIFY".equals(type)) {
            LogUtils.d("DispatchThreadPoolsImpl", "schedule period task on exclusive pool for " + type + " " + task);
            // Initial delay 0, so the first run starts at once, then repeats every
            // intervalSeconds.
            return exclusivePool.scheduleAtFixedRate(task, 0, intervalSeconds, TimeUnit.SECONDS);
        } else {
            return pool.schedulePeriod(type, task, intervalSeconds);
        }
    }

    @Override
    public void setMonitor(SyncExecutorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public String getName() {
        return name;
    }
}
