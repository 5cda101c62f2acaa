/*
 * Spreads typed tasks across slots, each backed by a one-thread scheduler. Tasks sharing a type
 * land on the same slot and run one at a time, while different types can run in parallel. pickSlot
 * adds the type to the chosen slot's keys list on every submission. A one-off task removes one
 * occurrence when it finishes; a periodic task removes one when a run throws or when its
 * TrackedFuture is cancelled. A type therefore stays pinned to its slot while any occurrence
 * remains.
 */
package com.alipay.mobile.rome.syncsdk.executor.impl;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class ThreadPoolGroup {

    /**
     * Filled with threadCount slots in the constructor and never changed afterwards.
     */
    private final List<ThreadPoolSlot> slots = new ArrayList<ThreadPoolSlot>();

    ThreadPoolGroup(int threadCount, String name) {
        for (int i = 0; i < threadCount; i++) {
            slots.add(new ThreadPoolSlot(i, name));
        }
    }

    final ScheduledFuture<?> schedulePeriod(String type, Runnable task, int period) {
        ThreadPoolSlot slot = pickSlot(type);
        return slot.schedulePeriodic(type, task, period);
    }

    final void execute(String type, Runnable task) {
        ThreadPoolSlot slot = pickSlot(type);
        slot.executeTracked(type, task);
    }

    /**
     * Keeps tasks of one type on the same slot; otherwise picks an idle slot or the least loaded one.
     */
    private synchronized ThreadPoolSlot pickSlot(String type) {
        // Example with two slots whose keys are [a] and [b, c]: type c goes to the second slot. A
        // new type d goes to the first slot, which has the fewest keys (1 against 2).
        ThreadPoolSlot pickedSlot = null;
        for (ThreadPoolSlot slot : this.slots) {
            if (slot.keys.contains(type)) {
                pickedSlot = slot;
                break;
            }
        }
        if (pickedSlot == null) {
            int count = 0;
            for (ThreadPoolSlot slot : this.slots) {
                int c = slot.keys.size();
                // An empty slot ends the search at once.
                if (c <= 0) {
                    pickedSlot = slot;
                    break;
                }
                // count 0 means no slot has been seen yet; empty slots break out of the loop
                // before reaching this line.
                if (count == 0 || c < count) {
                    pickedSlot = slot;
                    count = c;
                }
            }
        }

        // Added even when already present, so each outstanding submission holds one list entry,
        // and List.remove drops a single occurrence.
        pickedSlot.keys.add(type);
        return pickedSlot;
    }

    private final class ThreadPoolSlot {

        final ScheduledExecutorService executor;
        final List<String> keys;

        ThreadPoolSlot(int index, String name) {
            // Synchronized because tasks on the slot thread remove keys while pickSlot adds them
            // from caller threads.
            this.keys = Collections.synchronizedList(new ArrayList<String>());
            this.executor = ExecutorFactory.newScheduledPool(1, name + "-" + index);
        }

        final ScheduledFuture<?> schedulePeriodic(final String type, final Runnable task, int period) {
            ScheduledFuture future = executor.scheduleAtFixedRate(new Runnable() {

                public void run() {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        LogUtils.w("TypeOrderThreadPools", "[run] Exception = " + e.toString());
                        // The throwable is swallowed, so the fixed-rate schedule keeps running.
                        // One key occurrence is released, though, so later tasks of this type may
                        // land on another slot.
                        keys.remove(type);
                    }
                }
            }, 0, period, TimeUnit.SECONDS);
            // Wrapped so that cancelling the schedule also releases the type's key. The period is
            // in seconds.
            return new TrackedFuture<Object>(keys, type, future);
        }

        final void executeTracked(final String type, final Runnable task) {
            executor.execute(new Runnable() {

                public void run() {
                    try {
                        task.run();
                    } finally {
                        keys.remove(type);
                    }
                }
            });
        }
    }

    /**
     * Delegates every call to the scheduler's future; its only addition is releasing the key on
     * cancel.
     */
    private static final class TrackedFuture<V> implements ScheduledFuture<V> {

        private final ScheduledFuture<V> future;
        private final List<String> keys;
        final String key;

        TrackedFuture(List<String> keys, String key, ScheduledFuture<V> future) {
            this.key = key;
            this.future = future;
            this.keys = keys;
        }

        public final long getDelay(TimeUnit unit) {
            return this.future.getDelay(unit);
        }

        public final boolean cancel(boolean mayInterruptIfRunning) {
            // The key is removed first and regardless of what the delegate cancel returns.
            keys.remove(key);
            return this.future.cancel(mayInterruptIfRunning);
        }

        public final int compareTo(Delayed o) {
            return this.future.compareTo(o);
        }

        public final boolean isCancelled() {
            return this.future.isCancelled();
        }

        public final boolean isDone() {
            return this.future.isDone();
        }

        public final V get() {
            try {
                // get declares no checked exceptions, so InterruptedException or
                // ExecutionException from the delegate is rethrown unchanged through luan.
                return future.get();
            } catch (Throwable e) {
                throw luan(e);
            }
        }

        public final V get(long timeout, TimeUnit unit) {
            try {
                return this.future.get(timeout, unit);
            } catch (Throwable e) {
                throw luan(e);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException luan(Throwable t) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates unwrapped;
            // the RuntimeException return type only lets callers write throw.
            throw (T) t;
        }
    }
}
