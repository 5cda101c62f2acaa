/*
 * Receive executor that runs tasks one at a time, in submission order, on a single thread, after
 * reporting each task to the monitor if one is set. The thread exits after 10 idle seconds and is
 * recreated on the next task.
 */
package com.alipay.mobile.rome.syncsdk.executor.impl;

import com.alipay.mobile.rome.syncsdk.executor.ReceiveThreadPool;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutorMonitor;

import java.util.concurrent.ExecutorService;

public final class ReceiveThreadPoolImpl implements ReceiveThreadPool {

    private final ExecutorService executor;
    private final String name;
    private SyncExecutorMonitor monitor;

    public ReceiveThreadPoolImpl(String name) {
        this.executor = ExecutorFactory.newSingleThreadExecutor(name);
        this.name = ExecutorFactory.syncThreadName(name);
    }

    @Override
    public final void setMonitor(SyncExecutorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void execute(Runnable task) {
        if (this.monitor != null) {
            this.monitor.onExecute(this.name, task);
        }
        // A rejection is not caught here and propagates to the caller.
        this.executor.execute(task);
    }
}
