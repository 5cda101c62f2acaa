/*
 * Drives the long-link connection by queuing reusable Runnable tasks on SyncExecuteTask and
 * tracking progress in a ConnStateFsm. Public connect and send methods first check the FSM and the
 * reconnect rules in ReconnCtrl. Each step task is then removed before it is submitted again. When
 * the link is down, sends start a connect or a delayed connect timer instead. The onXxx callbacks
 * move the FSM forward as connect, register and bind steps complete. The volatile timestamp,
 * connection and notifier fields hold state shared with callers through getters and setters.
 */
package com.alipay.mobile.rome.syncsdk.service;

import android.content.Context;

import com.alipay.mobile.rome.syncsdk.config.LongLinkConfig;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.connection.spdy.LongLinkConnection;
import com.alipay.mobile.rome.syncsdk.service.task.BindUserTask;
import com.alipay.mobile.rome.syncsdk.service.task.ConnectTask;
import com.alipay.mobile.rome.syncsdk.service.task.DisconnectNotifyTask;
import com.alipay.mobile.rome.syncsdk.service.task.DisconnectTask;
import com.alipay.mobile.rome.syncsdk.service.task.HeartBeatTask;
import com.alipay.mobile.rome.syncsdk.service.task.RegisterTask;
import com.alipay.mobile.rome.syncsdk.service.task.SendDataTask;
import com.alipay.mobile.rome.syncsdk.service.task.SendSyncDataTask;
import com.alipay.mobile.rome.syncsdk.service.task.UnBindUserTask;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.NetInfoHelper;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;

public class ConnManager {
    private final Context context;

    private final ConnStateFsm connStateFsm;

    /**
     * The constructor sets this to 4, and it stays 4 until setProtocolVersion changes it. Like the
     * other volatile fields here, a value written on one thread is seen on another.
     */
    private volatile int protocolVersion;

    private volatile long lastSendInitPacketTime;

    private volatile long lastSendHeartBeatTime;

    private volatile long lastRecvInitReplyTime;

    private volatile long lastRecvHeartBeatTime;

    private volatile long lastRecvPacketTime;

    private volatile LongLinkConnection connection;

    private volatile ILongLinkNotifier linkNotifier;

    public ConnManager() {
        LogUtils.i("ConnManager", "ConnManager");
        context = AppContextHelper.getApplicationContext();
        connStateFsm = new ConnStateFsm();
        protocolVersion = 4;
        // Each step task is built once and kept. That way remove, hasSubmitRunnable and submit
        // always refer to the same Runnable object for a given step.
        connectTask = new ConnectTask(this);
        disconnectTask = new DisconnectTask(this);
        disconnectNotifyTask = new DisconnectNotifyTask(this);
        registerTask = new RegisterTask(this);
        bindUserTask = new BindUserTask(this);
        heartBeatTask = new HeartBeatTask(this);
        unBindUserTask = new UnBindUserTask(this);
    }


    public Context getContext() {
        return context;
    }

    private boolean isNetAvailable() {
        return NetInfoHelper.isNetAvailable(context);
    }


    /**
     * Returns true when a connect attempt must be skipped and false when it may go ahead. An
     * internally maintained link type returns true before any other check. Otherwise force-stop,
     * disabled reconnect or no network each return true.
     */
    private boolean checkCanConnect() {
        if (LinkManager.getImpl().isLinkTypeMaintainInternal()) {
            return true;
        }

        if (ReconnCtrl.isForceStopped()) {
            LogUtils.w("ConnManager", "checkCanConnect: [ isForceStopped=true ] ");
            return true;
        }

        if (!ReconnCtrl.isReconnEnable()) {
            LogUtils.w("ConnManager", "checkCanConnect: [ isReconnEnable=false ] ");
            return true;
        }

        if (!isNetAvailable()) {
            LogUtils.w("ConnManager", "checkCanConnect: [ isNetAvailable=false ] ");
            return true;
        }

        return false;
    }

    public void toInitState() {
        connStateFsm.toInitState();
    }

    public ConnStateFsm.State getCurrState() {
        return connStateFsm.getCurrState();
    }


    private final Runnable connectTask;

    private final Runnable disconnectTask;

    private final Runnable disconnectNotifyTask;

    private final Runnable registerTask;

    private final Runnable bindUserTask;

    private final Runnable heartBeatTask;

    private final Runnable unBindUserTask;


    public void connect() {
        LogUtils.d("ConnManager", "connect--running....");

        if (checkCanConnect()) {
            return;
        }

        // No new connect is started while the SPDY wait timer is pending.
        if (SyncTimerManager.getInstance().isSpdyWaitTimerSubmitted()) {
            LogUtils.w("ConnManager", "connect: [ isSpdyWaitTimerSubmitted=true ]");
            return;
        }

        // A pending disconnect is dropped first so it cannot tear down the link this connect is
        // about to open. The queued connect is dropped too. If the task still counts as submitted
        // after that, it is treated as running and no second copy is queued.
        SyncExecuteTask.remove(disconnectTask);
        SyncExecuteTask.remove(connectTask);

        if (SyncExecuteTask.hasSubmitRunnable(connectTask)) {
            LogUtils.w("ConnManager", "connect: [ the old task is running...]");
            return;
        }

        SyncExecuteTask.submit(connectTask);
    }

    /**
     * SPDY 应用切走时，不disconnect
     */
    public void disconnect() {
        LogUtils.d("ConnManager", "disconnect");

        // The notify task is queued on every call, even when the SPDY check below then keeps the
        // link open.
        SyncExecuteTask.submit(disconnectNotifyTask);

        // With a SPDY link while the app is in the background, the method returns before
        // cleanupConnection. Timers and queued tasks are then left as they are.
        if (LinkManager.getImpl().getType() == LinkType.SPDY) {
            if (AppStatusUtils.getCurrentAppStatus() == AppStatusUtils.AppStatus.BACKGROUND) {
                LogUtils.d("ConnManager", "Don't disconnect[spdy][" + AppStatusUtils.getCurrentAppStatus() + "]");
                return;
            }
        }

        cleanupConnection();
    }

    public void disconnectByServerNotify() {
        LogUtils.d("ConnManager", "disconnectByServerNotify");

        // Unlike disconnect, this path has no SPDY or background check, so cleanup always runs.
        SyncExecuteTask.submit(disconnectNotifyTask);

        cleanupConnection();
    }

    private void cleanupConnection() {
        // Timers are cleared first, then every queued step task. This way nothing left over can
        // send a packet or start a connect after the disconnect task is queued.
        SyncTimerManager.getInstance().clearAllTimers();

        SyncExecuteTask.remove(connectTask);
        SyncExecuteTask.remove(registerTask);
        SyncExecuteTask.remove(heartBeatTask);
        SyncExecuteTask.remove(bindUserTask);
        SyncExecuteTask.remove(unBindUserTask);

        SyncExecuteTask.remove(disconnectTask);
        SyncExecuteTask.submit(disconnectTask);
    }

    public void reconnect() {
        LogUtils.d("ConnManager", "reconnect");

        // disconnect runs first. In the SPDY background case it leaves the link in place, yet the
        // connect below is still queued if checkCanConnect allows it.
        disconnect();

        if (checkCanConnect()) {
            return;
        }

        SyncExecuteTask.remove(connectTask);
        SyncExecuteTask.submit(connectTask);
    }


    public void sendRegisterPacket() {
        LogUtils.d("ConnManager", "sendRegisterPacket");
        // Register is only queued on a live connection; otherwise the call does nothing.
        if (!isConnected()) {
            return;
        }

        SyncExecuteTask.remove(registerTask);
        SyncExecuteTask.submit(registerTask);
    }

    public void sendHeartBeatPacket() {
        LogUtils.d("ConnManager", "sendHeartBeatPacket");

        if (!isConnected()) {
            return;
        }

        // No heartbeat is queued while a heartbeat reply check timer is pending, so a new
        // heartbeat waits until the earlier reply check is over.
        if (SyncTimerManager.getInstance().isHeartBeatReplayCheckTimerSubmitted()) {
            LogUtils.w("ConnManager", "sendHeartBeatPacket: [ wait heartbeat reply ] ");
            return;
        }

        SyncExecuteTask.remove(heartBeatTask);
        SyncExecuteTask.submit(heartBeatTask);
    }

    public void sendBindUerPacket() {
        LogUtils.d("ConnManager", "sendBindUerPacket");

        if (!isConnected()) {
            // setFailCountForOnceEnable is called before checkCanConnect, because checkCanConnect
            // refuses whenever isReconnEnable is false.
            if (!ReconnCtrl.isReconnEnable()) {
                ReconnCtrl.setFailCountForOnceEnable();
            }

            if (checkCanConnect()) {
                return;
            }

            // When offline, this only starts a connect. The bind task is not queued by this call.
            this.connect();

            return;
        }

        SyncExecuteTask.remove(bindUserTask);
        SyncExecuteTask.submit(bindUserTask);
    }

    public void sendUnBindUerPacket() {
        LogUtils.d("ConnManager", "sendUnBindUerPacket");

        if (!isConnected()) {
            // Same offline path as sendBindUerPacket: allow one reconnect, check, then connect
            // without queuing the unbind task.
            if (!ReconnCtrl.isReconnEnable()) {
                ReconnCtrl.setFailCountForOnceEnable();
            }

            if (checkCanConnect()) {
                return;
            }

            this.connect();

            return;
        }
        SyncExecuteTask.remove(unBindUserTask);
        SyncExecuteTask.submit(unBindUserTask);
    }


    public void sendLinkDefaultData(final String data) {
        if (!isConnected()) {
            LogUtils.w("ConnManager", "sendLinkDefaultData[ isConnected=false ]");

            if (!ReconnCtrl.isReconnEnable()) {
                ReconnCtrl.setFailCountForOnceEnable();
            }

            if (checkCanConnect()) {
                return;
            }

            // When offline, a connect is scheduled after LongLinkConfig.getReconnectInterval()
            // instead of being started now. The data is not kept by this method.
            SyncTimerManager.getInstance().startDelayedConnectTimer(LongLinkConfig.getReconnectInterval());
            return;
        }

        // Each send gets a new SendDataTask, so unlike the step tasks there is no remove before
        // submit, and several sends can be queued at once.
        SyncExecuteTask.submit(new SendDataTask(this, data));
    }


    public void sendLinkSyncData(byte[] data) {
        if (!isConnected()) {
            LogUtils.w("ConnManager", "sendLinkSyncData[ isConnected=false ]");

            if (!ReconnCtrl.isReconnEnable()) {
                ReconnCtrl.setFailCountForOnceEnable();
            }

            if (checkCanConnect()) {
                return;
            }

            SyncTimerManager.getInstance().startDelayedConnectTimer(LongLinkConfig.getReconnectInterval());
            return;
        }


        // As with default data, each call queues its own task that holds the bytes.
        SyncExecuteTask.submit(new SendSyncDataTask(this, data));
    }


    public LongLinkConnection getConnection() {
        return connection;
    }

    public void setConnection(LongLinkConnection conn) {
        this.connection = conn;
    }


    public ILongLinkNotifier getLinkNotifier() {
        return linkNotifier;
    }

    public void setLinkNotifier(ILongLinkNotifier linkNotifier) {
        this.linkNotifier = linkNotifier;
    }


    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }


    public long getLastSendHeartBeatTime() {
        return lastSendHeartBeatTime;
    }

    public void setLastSendHeartBeatTime(long lastSendHeartBeatTime) {
        this.lastSendHeartBeatTime = lastSendHeartBeatTime;
    }

    public long getLastSendInitPacketTime() {
        return lastSendInitPacketTime;
    }

    public void setLastSendInitPacketTime(long lastSendInitPacketTime) {
        this.lastSendInitPacketTime = lastSendInitPacketTime;
    }

    public long getLastRecvPacketTime() {
        return lastRecvPacketTime;
    }

    public void setLastRecvPacketTime(long lastRecvPacketTime) {
        this.lastRecvPacketTime = lastRecvPacketTime;
    }

    public long getLastRecvHeartBeatTime() {
        return lastRecvHeartBeatTime;
    }

    public void setLastRecvHeartBeatTime(long lastRecvHeartBeatTime) {
        this.lastRecvHeartBeatTime = lastRecvHeartBeatTime;
    }

    public long getLastRecvInitReplyTime() {
        return lastRecvInitReplyTime;
    }

    public void setLastRecvInitReplyTime(long lastRecvInitReplyTime) {
        this.lastRecvInitReplyTime = lastRecvInitReplyTime;
    }


    /**
     * Connection status comes only from the FSM, not from the connection field.
     */
    public boolean isConnected() {
        boolean connected = connStateFsm.isConnected();
        LogUtils.d("ConnManager", "isConnected:" + connected);
        return connected;
    }

    public boolean isDeviceBinded() {
        boolean deviceBinded = connStateFsm.isDeviceBinded();
        LogUtils.d("ConnManager", "isDeviceBinded:" + deviceBinded);
        return deviceBinded;
    }

    public boolean isUserBinded() {
        boolean userBinded = connStateFsm.isUserBinded();
        LogUtils.d("ConnManager", "isUserBinded:" + userBinded);
        return userBinded;
    }


    public void onRecvRegisterReply() {
        try {
            connStateFsm.onRecvRegisterReply();

            // If the FSM reports the user as bound after this reply, the connect action in
            // ReconnCtrl is reset.
            if (connStateFsm.isUserBinded()) {
                ReconnCtrl.setConnAction("");
            }
        } catch (Exception e) {
            LogUtils.e("ConnManager", "onRecvRegisterReply[ Exception=" + e + " ]");

            // On a failed transition, timers are cleared and the link is disconnected. Only then
            // is the delayed connect timer started, because cleanupConnection inside disconnect
            // clears all timers and would cancel a timer started earlier.
            SyncTimerManager.getInstance().clearAllTimers();

            this.disconnect();

            SyncTimerManager.getInstance().startDelayedConnectTimer(LongLinkConfig.getReconnectInterval());
        }
    }

    public void onConnectSucceeded() {
        // The failure count is reset and the connect timeout timer is stopped before the FSM
        // records the successful connect.
        ReconnCtrl.resetFailCount();

        SyncTimerManager.getInstance().stopConnectTimeOutTimer();
        connStateFsm.onConnectSucceeded();
    }


    public void onRegisterSended() {
        connStateFsm.onRegisterSended();
    }

    public void onDeviceBindSended() {
        connStateFsm.onDeviceBindSended();
    }

    public void onUserBindSended() {
        connStateFsm.onUserBindSended();
    }

    public void onUserUnBindSended() {
        connStateFsm.onUserUnBindSended();
    }
}
