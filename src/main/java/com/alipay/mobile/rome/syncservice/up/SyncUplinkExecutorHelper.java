/*
 * Turns requests for a SyncUplinkHandler into pooled runnables scheduled on the send executor of
 * SyncExecutors. Each public post overload funnels into the private postDelay, which takes a
 * runnable from a shared pool and schedules it. When the runnable runs, handle dispatches on the
 * action code to one handler method, and the runnable then goes back to the pool.
 */
package com.alipay.mobile.rome.syncservice.up;

import com.alipay.mobile.rome.syncsdk.executor.MessageRunnable;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutors;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync.record.SyncRecord;

import java.util.List;

class SyncUplinkExecutorHelper {
    private final SyncUplinkHandler mHandler;

    SyncUplinkExecutorHelper(SyncUplinkHandler handler) {
        mHandler = handler;
    }

    void post(int what) {
        postDelay(what, null, 0, 0);
    }

    void post(int what, Object obj) {
        postDelay(what, obj, 0, 0);
    }

    void post(int what, Object obj, int arg1) {
        postDelay(what, obj, arg1, 0);
    }

    void postDelay(int what, Object obj, long delayMillis) {
        postDelay(what, obj, 0, delayMillis);
    }

    /**
     * Overloads that take no delay pass zero, and those without arg1 pass 0, so every post goes
     * through this one scheduling path.
     */
    private void postDelay(int what, Object obj, int arg1, long delayMillis) {
        SyncUplinkRunnable syncUplinkRunnable = SyncUplinkRunnable.obtain(mHandler, what, obj, arg1);
        SyncExecutors.getImpl().getSendExecutor().scheduleDelayCommand(syncUplinkRunnable, delayMillis);
    }

    /**
     * Builds a runnable for the same what and obj with arg1 zero and only hands it to
     * cancelDelayCommand; this method never runs or recycles it.
     */
    void remove(int what, Object obj) {
        SyncUplinkRunnable syncUplinkRunnable = SyncUplinkRunnable.obtain(mHandler, what, obj, 0);
        SyncExecutors.getImpl().getSendExecutor().cancelDelayCommand(syncUplinkRunnable);
    }

    /**
     * Pooled, reusable runnable: free instances form a singly linked list through next, headed by
     * sPool and guarded by sPoolSync.
     */
    static class SyncUplinkRunnable extends MessageRunnable {
        private static SyncUplinkRunnable sPool;
        private static int sPoolSize;
        private final static Object sPoolSync = new Object();
        /**
         * Caps how many idle instances are kept; recycles beyond 50 are simply dropped for the
         * garbage collector.
         */
        private static final int MAX_POOL_SIZE = 50;
        private SyncUplinkRunnable next;
        private SyncUplinkHandler handler;

        SyncUplinkRunnable(SyncUplinkHandler handler, int action, Object obj, int arg1) {
            super(action, obj, arg1);
            this.handler = handler;
        }

        @Override
        public void run() {
            // recycle sits in finally so the instance returns to the pool even when a handler
            // method throws; the runnable must not be used again after it has run.
            try {
                handle(action, arg1, obj);
            } finally {
                recycle();
            }
        }

        /**
         * Pops the list head under the lock and refills all fields; allocation outside the lock
         * happens only when the pool is empty.
         */
        static SyncUplinkRunnable obtain(SyncUplinkHandler handler, int action, Object obj, int arg1) {
            synchronized (sPoolSync) {
                if (sPool != null) {
                    SyncUplinkRunnable m = sPool;
                    sPool = sPool.next;
                    m.next = null;
                    m.handler = handler;
                    m.action = action;
                    m.obj = obj;
                    m.arg1 = arg1;
                    sPoolSize--;
                    return m;
                }
            }
            return new SyncUplinkRunnable(handler, action, obj, arg1);
        }

        /**
         * Clears action, arg1 and obj before pooling so a pooled instance does not hold the last
         * message object.
         */
        private void recycle() {
            action = 0;
            arg1 = 0;
            obj = null;

            synchronized (sPoolSync) {
                if (sPoolSize < MAX_POOL_SIZE) {
                    next = sPool;
                    sPool = this;
                    sPoolSize++;
                }
            }
        }

        /**
         * Action codes not listed here fall through the switch and are ignored without logging.
         */
        private void handle(int action, int arg1, Object obj) {
            switch (action) {
                case 1:
                    LogUtils.d("SyncUplinkHandler", "SYNC_UPLINK_EXPIRED");
                    handler.onSyncUplinkExpired((SyncRecord) obj);
                    break;

                case 2:{
                    handler.doScanAndParse();
                    break;
                }

                case 3:
                    LogUtils.d("SyncUplinkHandler", "RECV_SYNC_UPLINK_ACK");
                    handler.onSyncUplinkAckReceived(arg1, (List) obj);
                    break;

                case 4:
                    handler.retrySendSyncUplinkMsg((SyncUplinkHandler.SequenceKey) obj);
                    break;

                case 5:
                    LogUtils.d("SyncUplinkHandler", "CANCEL_SYNC_UPLINK");
                    handler.onSyncUplinkCancelled((SyncRecord) obj);
                    break;

                case 0:
                    LogUtils.d("SyncUplinkHandler", "SEND_SYNC_UPLINK_DELAYED");
                    handler.doSendUplinkMsg((SyncRecord) obj);
                    break;

                // Action 10 carries a SyncUpInfoWrapper; a null obj is skipped instead of calling
                // the handler.
                case 10:
                    SyncUpInfoWrapper m = (SyncUpInfoWrapper) obj;
                    if (m != null) {
                        handler.sendSyncUplinkMsg(m.syncUpMessage, m.callbackType, m.syncUpResp);
                    }
                    break;
                case 6:
                    handler.doScanAndDispatch((String) obj);
                    break;
            }
        }
    }
}
