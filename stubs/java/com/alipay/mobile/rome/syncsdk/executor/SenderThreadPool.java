package com.alipay.mobile.rome.syncsdk.executor;

/** Stands in for the sync SDK's send pool interface (not in the tree): delayed and periodic commands. */
public interface SenderThreadPool extends SyncExecutor {
    void scheduleDelayCommand(Runnable command, long delay);

    void schedulePeriodCommand(Runnable command, long period);

    boolean cancel(Runnable command);

    boolean cancelDelayCommand(Runnable command);

    boolean cancelPeriodCommand(Runnable command);

    boolean hasPeriodCommand(Runnable command);

    boolean hasCommand(Runnable command);
}
