/*
 * Broadcast receiver that drives periodic storage I/O statistics reporting while the app is in the
 * foreground. When the statistics manager's status is on, a bring-to-foreground broadcast (at most
 * one accepted per second) cancels any running task and schedules a new one through
 * TaskScheduleService, and a user-leave broadcast cancels it. The task runs at once and then every
 * 10 seconds, calling report when canReport allows. It cancels itself once the app or monitor is
 * in the background, or once the configured foreground window has passed since its first run. The
 * scheduledFuture and lastReportTime fields carry this state between broadcasts and task runs.
 */
package com.alipay.android.phone.mobilesdk.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 统一存储 IO 统计上报任务
 */
public class UniformStorageMonitorReceiver extends BroadcastReceiver {
    private static final String TAG = "UniformStorageMonitorReceiver";
    /**
     * 前台时每10秒轮询上报一次存储统计消息
     */
    private static final long REPORT_POLLING_TIME = TimeUnit.SECONDS.toMillis(10);
    /**
     * 一秒钟只能上报一次
     */
    private static final long REPORT_TIME_MIN_INTERVAL = TimeUnit.SECONDS.toMillis(1);
    /**
     * elapsedRealtime of the last accepted foreground broadcast; compared and updated only in
     * doBroughtToForeGroundEvent.
     */
    private long lastReportTime = 0;

    /**
     * Handle of the running periodic task, or null when there is none; stopFuture cancels and
     * clears it, both from broadcasts and from inside the task.
     */
    private ScheduledFuture scheduledFuture;

    public UniformStorageMonitorReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            LoggerFactory.getTraceLogger().info(TAG, "onReceive, intent == null");
            return;
        }

        if (TextUtils.isEmpty(intent.getAction())) {
            LoggerFactory.getTraceLogger().info(TAG, "onReceive, intent.getAction is empty");
            return;
        }

        // Checked before either action, so while the status is false neither broadcast starts or
        // stops the task.
        if (!UniformStorageStatisManager.getInstance().isStatus()) {
            LoggerFactory.getTraceLogger().info(TAG, "onReceive, status is false");
            return ;
        }
        try {
            if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(intent.getAction())) {
                stopFuture();
            } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(intent.getAction())) {
                doBroughtToForeGroundEvent();
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "onReceive error, msg="+th);
        }
    }

    private void stopFuture() {
        if (null != scheduledFuture) {
            LoggerFactory.getTraceLogger().info(TAG, "stopFuture,scheduledFuture != null");
            // cancel(true) also interrupts a run in progress; clearing the field lets the next
            // foreground event schedule a fresh task.
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
    }

    private void doBroughtToForeGroundEvent() {
        // Debounce: after an event accepted at 5000 ms, one at 5800 ms (gap 800) is dropped and
        // one at 6200 ms (gap 1200) is accepted.
        if (SystemClock.elapsedRealtime() - lastReportTime <= REPORT_TIME_MIN_INTERVAL) {
            return;
        }
        lastReportTime = SystemClock.elapsedRealtime();
        TaskScheduleService taskScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // Cancels the previous task first, so repeated foreground events leave at most one
        // periodic task from this receiver.
        stopFuture();
        scheduledFuture = taskScheduleService.scheduleAtFixedRate(new Runnable() {
            // Zero until the first run, which happens at once because the initial delay is 0;
            // later runs measure the window from it.
            private long startTime = 0;
            @Override
            public void run() {
                if (startTime > 0) {
                    // The window is re-read from config on every run. With the 480 s default and a
                    // 10 s period, the runs at 0 to 480 s report and the run at 490 s stops the
                    // task.
                    if (SystemClock.elapsedRealtime() - startTime > stayInForeGroundTime()) {
                        stopFuture();
                        return;
                    }
                } else {
                    startTime = SystemClock.elapsedRealtime();
                }
                boolean flag = ActivityHelper.isBackgroundRunning();
                boolean flag1 = TianyanLoggingStatus.isMonitorBackground();
                LoggerFactory.getTraceLogger().info(TAG, "scheduledFuture run, flag=" + flag + ",flag1=" + flag1);
                // Either background flag stops reporting until the next foreground broadcast
                // schedules a new task.
                if (flag || flag1) {
                    stopFuture();
                } else {
                    UniformStorageStatisManager uniformStorageStatisManager = UniformStorageStatisManager.getInstance();
                    if (uniformStorageStatisManager.canReport()) {
                        uniformStorageStatisManager.report();
                    }
                }
            }
        },"storage_schedule_report", 0, REPORT_POLLING_TIME, TimeUnit.MILLISECONDS);
    }

    /**
     * Converts the configured foreground window from seconds to milliseconds: "60" gives 60000,
     * while an empty or unparsable value gives 480 s (480000 ms).
     */
    private long stayInForeGroundTime() {
        String cVal = TianyanLoggingStatus.getConfigValueByKey("storage_statistic_foreground_time", "");
        LoggerFactory.getTraceLogger().info(TAG, "stayInForeGroundTime, cVal="+cVal);
        if (TextUtils.isEmpty(cVal)) {
            return TimeUnit.SECONDS.toMillis(480);
        }
        try {
            return TimeUnit.SECONDS.toMillis(Long.parseLong(cVal));
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "stayInForeGroundTime, error="+th);
        }
        return TimeUnit.SECONDS.toMillis(480);
    }
}
