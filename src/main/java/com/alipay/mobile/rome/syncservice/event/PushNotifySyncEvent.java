/*
 * Receives messages forwarded from the push channel. The "message" type is handed to the receive
 * executor, which passes the id and body to PushMsgHandler. "reportRead" is only logged, and any
 * other type is logged as an error. A Throwable raised while dispatching is caught and logged, so
 * it never reaches the push caller.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncadapter.api.PushToSyncWrapperListener;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutors;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync2.push.PushMsgHandler;

public class PushNotifySyncEvent implements PushToSyncWrapperListener {

	@Override
	public void onMsgReceived(final String msgType, final String id, final String body) {
		try {
			// TextUtils.equals is null-safe, so a null msgType falls through to the unknown-type
			// branch.
			if (TextUtils.equals(msgType, "message")) {
				LogUtils.i("PushNotifySyncEvent", "received push send msg, id:" + id);
				// Submitting while holding this listener's lock serialises concurrent submissions.
				// The handler itself runs later on the receive executor.
				synchronized (this) {
					//将push的消息接收动作，提交给异步处理线程去执行
					SyncExecutors.getImpl().getReceiveExecutor().execute(new Runnable() {
						@Override
						public void run() {
							PushMsgHandler handler = PushMsgHandler.getInstance();
							AppContextHelper.getApplicationContext();
							handler.recvPushMsg(id, body);
						}
					});
				}
			} else if (TextUtils.equals(msgType, "reportRead")) {
				LogUtils.i("PushNotifySyncEvent", "push report msg received, id:" + id);
			} else {
				LogUtils.e("PushNotifySyncEvent", "unknown msg type: " + msgType);
			}

		} catch (Throwable e) {
			LogUtils.e("PushNotifySyncEvent", "push report msg received exception:" + e);
		}
	}

}
