package com.alipay.mobile.rome.syncsdk.executor;

/** Stands in for the sync SDK's executor interface (not in the tree): a named pool that reports to a monitor. */
public interface SyncExecutor {
    void setMonitor(SyncExecutorMonitor monitor);

    String getName();
}
