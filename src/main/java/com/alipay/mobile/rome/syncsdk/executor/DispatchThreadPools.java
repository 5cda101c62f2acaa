/*
 * Declares an executor that runs one-off and fixed-rate periodic tasks tagged with a type string.
 */
package com.alipay.mobile.rome.syncsdk.executor;

import java.util.concurrent.ScheduledFuture;

public interface DispatchThreadPools extends SyncExecutor {

    void execute(String type, Runnable task);

    ScheduledFuture<?> schedulePeriodTask(String type, Runnable task, int intervalSeconds);

}
