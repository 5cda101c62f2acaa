/*
 * Sender scheduler that runs one-shot delayed commands and fixed-rate periodic commands on a
 * shared scheduled pool; delays and periods are in milliseconds. Each command is stored under its
 * future in one of two maps, so it can later be looked up or cancelled by identity or equals.
 * Lookups and cancels consider only futures that are not done. A map holding more than 15 entries
 * is pruned of done futures when a command is added or cancelled. Each map is guarded by
 * synchronizing on the map itself.
 */
package com.alipay.mobile.rome.syncsdk.executor.impl;

import com.alipay.mobile.rome.syncsdk.executor.SenderThreadPool;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutorMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SenderThreadPoolImpl implements SenderThreadPool {

    private final ScheduledThreadPoolExecutor scheduler;
    /**
     * Entries stay after their command has run, until a trim or a cancel removes them.
     */
    private final HashMap<ScheduledFuture, Runnable> delayedCommands;
    private final HashMap<ScheduledFuture, Runnable> periodCommands;
    private final String name;
    private SyncExecutorMonitor monitor;

    public SenderThreadPoolImpl(int threadCount, String name) {
        this.scheduler = ExecutorFactory.newScheduledPool(threadCount, name);
        this.delayedCommands = new HashMap<ScheduledFuture, Runnable>();
        this.periodCommands = new HashMap<ScheduledFuture, Runnable>();
        this.name = ExecutorFactory.syncThreadName(name);
    }

    @Override
    public final void scheduleDelayCommand(Runnable command, long delay) {
        if (this.monitor != null) {
            this.monitor.onExecute(this.name, command);
        }
        // The entry is recorded after scheduling, so a very short delay can finish first; the
        // entry then stays, already done, until it is trimmed.
        ScheduledFuture scheduledFuture = this.scheduler.schedule(command, delay, TimeUnit.MILLISECONDS);
        synchronized (this.delayedCommands) {
            this.delayedCommands.put(scheduledFuture, command);
            trimCompletedFutures(this.delayedCommands);
        }
    }

    @Override
    public final void schedulePeriodCommand(Runnable command, long period) {
        if (this.monitor != null) {
            this.monitor.onExecute(this.name, command);
        }
        // The first run is immediate. Runs repeat every period until the future is cancelled or a
        // run throws, which stops a fixed-rate task.
        ScheduledFuture scheduledFuture = this.scheduler.scheduleAtFixedRate(command, 0, period, TimeUnit.MILLISECONDS);
        synchronized (this.periodCommands) {
            this.periodCommands.put(scheduledFuture, command);
            trimCompletedFutures(this.periodCommands);
        }
    }

    @Override
    public final boolean cancel(Runnable command) {
        // Both maps are processed before the results are combined, so a command present in both
        // maps is cancelled in both.
        boolean pc = cancelMatching(this.periodCommands, command);
        boolean dc = cancelMatching(this.delayedCommands, command);
        return pc || dc;
    }

    @Override
    public final boolean cancelDelayCommand(Runnable command) {
        return cancelMatching(this.delayedCommands, command);
    }

    @Override
    public final boolean cancelPeriodCommand(Runnable command) {
        return cancelMatching(this.periodCommands, command);
    }

    @Override
    public final boolean hasPeriodCommand(Runnable command) {
        return containsMatching(this.periodCommands, command);
    }

    /**
     * Searches only the delayed map; periodic commands are checked by hasPeriodCommand.
     */
    @Override
    public final boolean hasCommand(Runnable command) {
        return containsMatching(this.delayedCommands, command);
    }

    @Override
    public final void setMonitor(SyncExecutorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Prunes only when the map holds more than 15 entries; e.g. the put that makes 16 entries
     * triggers a scan that removes every done future.
     */
    private static void trimCompletedFutures(HashMap<ScheduledFuture, Runnable> map) {
        if (map.size() <= 15) {
            return;
        }
        // Callers already hold this map's lock; Java monitors are reentrant, so taking it again
        // does not block.
        synchronized (map) {
            Iterator<Map.Entry<ScheduledFuture, Runnable>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<ScheduledFuture, Runnable> entry = it.next();
                ScheduledFuture future = entry.getKey();
                if (future.isDone()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Cancels every live entry whose command is the argument or equals it, and returns true if any
     * entry was cancelled.
     */
    private static boolean cancelMatching(HashMap<ScheduledFuture, Runnable> map, Runnable command) {
        if (map.isEmpty()) {
            return false;
        }
        boolean trim = map.size() > 15;
        synchronized (map) {
            Set<Map.Entry<ScheduledFuture, Runnable>> set = map.entrySet();
            boolean result = false;
            if (trim) {
                Iterator<Map.Entry<ScheduledFuture, Runnable>> it = set.iterator();
                while (it.hasNext()) {
                    Map.Entry<ScheduledFuture, Runnable> entry = it.next();
                    ScheduledFuture future = entry.getKey();
                    Runnable cmd = entry.getValue();
                    // equals is called on the stored command, so for MessageRunnable entries a
                    // null obj or a zero arg1 in the argument widens the match.
                    if (!future.isDone() && ((command == cmd) || cmd.equals(command))) {
                        // cancel(false) lets a run already in progress finish. The future reports
                        // done right after, so the check below removes the entry.
                        future.cancel(false);
                        result = true;
                    }
                    // When the map held more than 15 entries, every done entry is dropped, matched
                    // or not.
                    if (future.isDone()) {
                        it.remove();
                    }
                }
            } else {
                for (Map.Entry<ScheduledFuture, Runnable> entry : set) {
                    ScheduledFuture future = entry.getKey();
                    Runnable cmd = entry.getValue();
                    if (!future.isDone() && ((command == cmd) || cmd.equals(command))) {
                        future.cancel(false);
                        result = true;
                    }
                }
            }
            return result;
        }
    }

    private static boolean containsMatching(HashMap<ScheduledFuture, Runnable> map, Runnable command) {
        if (map.isEmpty()) {
            return false;
        }
        synchronized (map) {
            for (Map.Entry<ScheduledFuture, Runnable> entry : map.entrySet()) {
                ScheduledFuture future = entry.getKey();
                Runnable cmd = entry.getValue();
                // Done futures are skipped, so a command that already ran or was cancelled counts
                // as absent even while its entry remains.
                if ((command == cmd) || cmd.equals(command)) {
                    if (!future.isDone()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
