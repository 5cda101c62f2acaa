/*
 * Static front for the send executor from SyncExecutors, used to run Runnables once after a delay,
 * run them periodically, look them up and cancel them. Removal, lookups and cancellation take the
 * Runnable that was submitted, so callers need to keep that object.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.rome.syncsdk.executor.SyncExecutors;

public class SyncExecuteTask {
	protected SyncExecuteTask() {

	}

	/**
	 * @param task
	 */
	public static void submit(final Runnable task) {
		// An immediate submit is a delayed one with zero delay, so it goes through the same path
		// as delayed tasks.
		submitDelayed(task, 0);
	}

	/**
	 * @param task
	 * @param delayed
	 *            millisecond
	 */
	public static void submitDelayed(final Runnable task, long delayed) {
		SyncExecutors.getImpl().getSendExecutor().scheduleDelayCommand(task,delayed);
	}

	public static void remove(final Runnable task) {
		SyncExecutors.getImpl().getSendExecutor().cancel(task);
	}

	/**
	 * Has {@code Runnable}'s periodic-execution tasks ?
	 * 
	 * @param task
	 */
	public static boolean hasScheduleRunnable(final Runnable task) {
		return SyncExecutors.getImpl().getSendExecutor().hasPeriodCommand(task);
	}
	
	/**
	 * Has {@code Runnable}'s immediately execution tasks ?
	 * 
	 * @param task
	 */
	public static boolean hasSubmitRunnable(final Runnable task){
		// This lookup alone catches executor exceptions, answering false.
		try {
			return SyncExecutors.getImpl().getSendExecutor().hasCommand(task);
		} catch (Exception e) {
			LogUtils.e("SyncExecuteTask", "hasSubmitRunnable: Exception="+e);
		}		
		return false;
	}
	/**
	 * @param task
	 * @param interval
	 */
	public static void schedule(final Runnable task, long interval) {
		// A task that is already periodic keeps its original interval; the new interval is ignored
		// and only a warning is logged.
		if (hasScheduleRunnable(task)) {
			LogUtils.w("SyncExecuteTask", "already have a Runnable: " + task);
			return;
		}
		
		SyncExecutors.getImpl().getSendExecutor().schedulePeriodCommand(task, interval);
	}
	
	/**
	 * @param task
	 */
	public static void cancelScheduleTask(final Runnable task) {
		SyncExecutors.getImpl().getSendExecutor().cancelPeriodCommand(task);
	}
}
