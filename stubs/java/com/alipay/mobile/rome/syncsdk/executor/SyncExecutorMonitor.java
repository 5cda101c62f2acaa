package com.alipay.mobile.rome.syncsdk.executor;

/** Stands in for the sync SDK's executor monitor interface (not in the tree): told of each task an executor runs. */
public interface SyncExecutorMonitor {
    void onExecute(String executor, Runnable runnable);
}
