package com.alipay.mobile.rome.syncsdk.executor;

/** Stands in for the sync SDK's receive pool interface (not in the tree). */
public interface ReceiveThreadPool extends SyncExecutor {
    void execute(Runnable task);
}
