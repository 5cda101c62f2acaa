/*
 * Process-wide holder of the sync executors: a single-thread receive pool, a dispatch pool and a
 * sender scheduler, plus a VIP dispatch pool built on first request. The first getImpl call
 * creates the singleton under double-checked locking on the volatile instance field. The dispatch
 * pools and the sender get threadCount threads or slots, chosen from the device performance level.
 * Every pool is given this object as its monitor, so each submission first calls onExecute.
 */
package com.alipay.mobile.rome.syncsdk.executor;

import com.alipay.mobile.rome.syncsdk.executor.impl.DispatchThreadPool;
import com.alipay.mobile.rome.syncsdk.executor.impl.ReceiveThreadPoolImpl;
import com.alipay.mobile.rome.syncsdk.executor.impl.SenderThreadPoolImpl;
import com.alipay.mobile.rome.syncsdk.executor.impl.VipDispatchThreadPool;
import com.alipay.mobile.rome.syncsdk.util.DevicePerformanceUtils;

public final class SyncExecutors implements SyncExecutorMonitor {

    private static volatile SyncExecutors instance;

    private final ReceiveThreadPool receiveExecutor;
    private final DispatchThreadPools dispatchExecutor;
    private final SenderThreadPool sendExecutor;
    /**
     * Instance field initialisers run before the constructor body, so the pools built there
     * already see the computed count.
     */
    private final int threadCount = defaultThreadCount();
    private DispatchThreadPools dispatchExecutorV2;

    public static SyncExecutors getImpl() {
        if (instance == null) {
            synchronized (SyncExecutors.class) {
                if (instance == null) {
                    instance = new SyncExecutors();
                }
            }
        }
        return instance;
    }

    private SyncExecutors() {
        receiveExecutor = new ReceiveThreadPoolImpl("receive");
        dispatchExecutor = new DispatchThreadPool(threadCount, "dispatch");
        sendExecutor = new SenderThreadPoolImpl(threadCount, "send");
        receiveExecutor.setMonitor(this);
        dispatchExecutor.setMonitor(this);
        sendExecutor.setMonitor(this);
    }

    public DispatchThreadPools getDispatchExecutor() {
        return dispatchExecutor;
    }

    public DispatchThreadPools getDispatchExecutorV2() {
        if (dispatchExecutorV2 != null) {
            return dispatchExecutorV2;
        }
        // Lazily built under this instance's lock, re-checking the field so only one VIP pool is
        // created and given the monitor.
        synchronized (this) {
            if (this.dispatchExecutorV2 != null) return this.dispatchExecutorV2;
            this.dispatchExecutorV2 = new VipDispatchThreadPool(threadCount, "dispatch-v2");
            this.dispatchExecutorV2.setMonitor(this);
        }
        return dispatchExecutorV2;
    }

    public ReceiveThreadPool getReceiveExecutor() {
        return receiveExecutor;
    }

    public SenderThreadPool getSendExecutor() {
        return sendExecutor;
    }

    /**
     * Maps the device performance level to threads per pool: HIGH gives 3, MEDIUM 2, and any other
     * level 1.
     */
    private static int defaultThreadCount() {
        switch (DevicePerformanceUtils.getDevicePerformanceLevel()) {
            case HIGH:
                return 3;
            case MEDIUM:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Called by every pool before it runs or schedules a task; the body is empty, so these calls
     * have no effect.
     */
    @Override
    public final void onExecute(String executor, Runnable runnable) {
    }
}
