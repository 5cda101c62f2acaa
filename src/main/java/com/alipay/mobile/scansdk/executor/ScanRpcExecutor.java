/*
 * A process-wide single-thread executor is created lazily; its one worker thread is named
 * ScanRpcThread and runs at maximum Java priority. The constructor queues a first task that stores
 * the worker's Linux thread id, so getThreadId returns 0 until that task has run. close2 shuts the
 * executor down, which lets already queued tasks finish, and clears the singleton so the next
 * getInstance2 builds a new executor and thread.
 */
package com.alipay.mobile.scansdk.executor;

import android.util.Log;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 扫码 RPC 任务的单线程执行器
 */

public class ScanRpcExecutor {
    public static final String TAG = "ScanRpcExecutor";

    private static ScanRpcExecutor instance;

    private ExecutorService executor;

    private static volatile long threadId;

    private ScanRpcExecutor() {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread t = new Thread(null, runnable, "ScanRpcThread");
                t.setPriority(Thread.MAX_PRIORITY);
                return t;
            }
        });

        // 拿到执行该executor的线程的id
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The write happens under the class lock, the same monitor that the static
                // synchronized getThreadId takes, so the reader sees the stored id.
                synchronized (ScanRpcExecutor.class) {
                    threadId = android.os.Process.myTid();
                }
            }
        });
    }

    public static ScanRpcExecutor getInstance2() {
        Log.d(TAG, "getInstance(): " + instance);
        if (instance == null) {
            synchronized (ScanRpcExecutor.class) {
                if (instance == null) {
                    instance = new ScanRpcExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Tasks run one at a time in submission order. A rejected submission, such as one sent to an
     * instance already shut down by close2, is caught and only logged.
     */
    public void execute(Runnable command) {
        if (executor != null) {
            try {
                executor.execute(command);
            } catch (Exception e) {
                Logger.d(TAG, e.getMessage());
            }
        } else {
            Logger.e(TAG, "Executor is dead");
        }
    }

    public static void close2() {
        Logger.d(TAG, "close(): mInstance=null? ", (instance == null));
        synchronized (ScanRpcExecutor.class) {
            if (instance != null) {
                if (instance.executor != null &&
                        !instance.executor.isShutdown() &&
                        !instance.executor.isTerminated()) {
                    instance.executor.shutdown();
                }
                // threadId is not reset here, so it keeps the old worker's id until the first task
                // of a new instance overwrites it.
                instance = null;
            }
        }
    }


    public static synchronized long getThreadId() {
        return threadId;
    }

}
