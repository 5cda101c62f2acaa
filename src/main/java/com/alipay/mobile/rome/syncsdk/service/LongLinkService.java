/*
 * Single shared entry point for the long link. A lazily created singleton wraps one ConnManager
 * and forwards connect, reconnect, disconnect, user-change and uplink calls to it. The connect,
 * reconnect, disconnect, destroy and user-change calls first reset the ReconnCtrl failure count.
 * The ConnManager may be null if its construction threw or after onDestroy. getConnManager and
 * setLongLinkNotifier then build a new one, while the other methods skip it.
 */
package com.alipay.mobile.rome.syncsdk.service;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * 
 * 长连接端的核心类
 * 
 */
public final class LongLinkService {
	/**
	 * Declared volatile so the double-checked locking in getInstance never sees a partly built
	 * instance.
	 */
	private static volatile LongLinkService instance = null;

	private ConnManager connManager = null;

	private LongLinkService() {
	    try {
            connManager = new ConnManager();
        } catch (Throwable e) {
            LogUtils.w("LongLinkService", "onCreate for new object: ConnManager[+"+e+"]");
        }
	}


	/**
     * 单例
     */
    public static LongLinkService getInstance() {
        if (instance == null) {
            synchronized (LongLinkService.class) {
                if (instance == null) {
                    instance = new LongLinkService();
                }
            }
        }

        return instance;
    }

	
	public final void onDestroy() {
	    LogUtils.i("LongLinkService", "onDestroy");
	    ReconnCtrl.resetFailCount();

		if (connManager != null) {
			connManager.disconnect();
		}
		
		// Cleared after the disconnect. Later calls then skip the ConnManager or, through
		// getConnManager, start with a new one in its initial state.
		connManager = null;
    }
	
	public final ConnManager getConnManager() {
		if (connManager == null) {
			connManager = new ConnManager();
		}
		return connManager;
	}
	
	public final void connect() {
	    ReconnCtrl.resetFailCount();

		// The connect is only forwarded when not already connected, but the fail count is reset
		// either way.
		if (connManager != null && !connManager.isConnected()) {
			connManager.connect();
		}
	}
	
	public final void reconnect() {
        ReconnCtrl.resetFailCount();

		// Timers are cleared here as well as inside ConnManager.disconnect, because in the SPDY
		// background case disconnect skips its own cleanup.
		SyncTimerManager.getInstance().clearAllTimers();

	    if (connManager != null) {
            connManager.reconnect();
        }

	}
	
	public final void disConnect() {
        ReconnCtrl.resetFailCount();

        if (connManager != null) {
            connManager.disconnect();
        }
	}
	
	public final boolean isConnected() {   
	    return (connManager != null && connManager.isConnected());
	}
	
	
    public final void setUserInfoChanged(String userId, String session) {
        ReconnCtrl.resetFailCount();
        LogUtils.i("LongLinkService", "setUserInfoChanged");

        if (connManager == null) {
            return;
        }
        
        // A bound user is unbound. A state of DEVICE_BINDED gets a bind. Any other state sends
        // nothing.
        if (connManager.isUserBinded()) {
            connManager.sendUnBindUerPacket();
        } else if(ConnStateFsm.State.DEVICE_BINDED == connManager.getCurrState()) {
            connManager.sendBindUerPacket();
        }
    }

	/**
	 * 设置长连接通知接口
	 * @param Notifier
	 */
	public final void setLongLinkNotifier(ILongLinkNotifier Notifier) {
	    LogUtils.d("LongLinkService", "setLongLinkNotifier");

		if (connManager == null) {
			connManager = new ConnManager();
		}
		
		connManager.setLinkNotifier(Notifier);
	}
	

    public final void sendPacketUplink(String data) {
        LogUtils.i("LongLinkService", "sendPacketUplink[ data="+data+" ]");

        // The default-data uplink needs a non-empty user id from LongLinkAppInfo. The byte-array
        // variant below has no such check.
        if (TextUtils.isEmpty(LongLinkAppInfo.getInstance().getUserId())) {
            LogUtils.w("LongLinkService", "sendPacketUplink: [ userId=null or empty ] ");
            return;
        }

        if (connManager != null) {
            connManager.sendLinkDefaultData(data);
        }
    }

    public final void sendPacketUplinkSync(byte[] data) {
        if (connManager != null) {
            connManager.sendLinkSyncData(data);
        }
    }

    public final void initConnect() {
        if (connManager != null) {
            // Only the FSM is reset; queued tasks and timers are left as they are.
            connManager.toInitState();
        }
    }
}
