/*
 * Dispatch executor that adds a second ThreadPoolGroup for types on the VIP whitelist, so periodic
 * tasks of those types don't compete for slots with other types. Only schedulePeriodTask is
 * overridden. execute is inherited, so one-off tasks use the regular group, or the exclusive pool
 * for CONFIGSDK-NOTIFY.
 */
package com.alipay.mobile.rome.syncsdk.executor.impl;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.DispatchVipWhitelistManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class VipDispatchThreadPool extends DispatchThreadPool {

    private final ThreadPoolGroup vipPool;

    public VipDispatchThreadPool(int threadCount, String name) {
        super(threadCount, name);
        // Built with the same thread count as the regular group, adding that many more slots.
        this.vipPool = new ThreadPoolGroup(threadCount, name + "-vip");
    }

    @Override
    public final ScheduledFuture<?> schedulePeriodTask(final String type, final Runnable task, final int intervalSeconds) {
        ThreadPoolGroup checkedPool;
        if (this.monitor != null) {
            this.monitor.onExecute(this.name, task);
        }
        if ("CONFIGSDK-NOTIFY".equals(type)) {
            LogUtils.d("DispatchThreadPoolsImpl", "schedule period task on exclusive pool for " + type + " " + task);
            return exclusivePool.scheduleAtFixedRate(task, 0, intervalSeconds, TimeUnit.SECONDS);
        } else {
            checkedPool = getTypeOrderThreadPools(type);
            return checkedPool.schedulePeriod(type, task, intervalSeconds);
        }
    }


    private ThreadPoolGroup getTypeOrderThreadPools(String type) {
        if (TextUtils.isEmpty(type)){
            return this.pool;
        }
        // The whitelist is queried on each call, so a change affects later schedules only; tasks
        // already placed keep their group.
        if (!DispatchVipWhitelistManager.getInstance().hasBizVipWhiteList(type)){
            return this.pool;
        }
        LogUtils.d("DispatchThreadPoolsImpl", "[getTypeOrderThreadPools] Hit vip, biz = " + type);
        return vipPool;
    }
}
