/*
 * Receives long-link events from the sync SDK and hands each one to the matching sync service
 * singleton. Ordinary sync packets go to SyncMsgReceiver2 and direct packets go to
 * SyncMsgReceiverDirect. Link registration and device binding both send a 1001 sync request, while
 * user binding sends a 3001 request. Registration and user binding also start the uplink database
 * scan. Link state changes are mapped onto ISyncStateCallback states and published through
 * SyncStateManager. After a tunnel switch, the link is restarted and user info refreshed on a
 * deferred SyncExecuteTask job.
 */
package com.alipay.mobile.rome.syncservice.linkcallback;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.ILongLinkCallBack;
import com.alipay.mobile.rome.syncsdk.LongLinkServiceManager;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.codec.MessageCodec;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.state.SyncStateManager;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.receiver.SyncMsgReceiver2;
import com.alipay.mobile.rome.syncservice.sync2.receiver.SyncMsgReceiverDirect;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkHandler;

public class LongLinkCallbackImpl implements ILongLinkCallBack{
    @Override
    public void processPacketSync(byte[] pack) {
        SyncMsgReceiver2.getInstance().recvLonglinkMsg(pack);
    }

    @Override
    public void onLongLinkRegistered() {
        LogUtils.i("LongLinkCallbackImpl", "onLongLinkRegistered");
        LinkSyncManager2.getInstance().sendSync1001();
        SyncUplinkHandler.getInstance().startScanDatabaseAndParseMsg();
    }

    @Override
    public void onLongLinkDeviceBinded() {
        LinkSyncManager2.getInstance().sendSync1001();
    }

    @Override
    public void onLongLinkUserBinded() {
        LinkSyncManager2.getInstance().sendSync3001();
        SyncUplinkHandler.getInstance().startScanDatabaseAndParseMsg();
    }

    @Override
    public void onLinkState(LinkState state) {//链接状态变更
        // Stays null for any LinkState value not matched below, and in that case SyncStateManager
        // is notified with null.
        ISyncStateCallback.SyncState syncState = null;
        switch (state){
            case CONNECTED:
                syncState = ISyncStateCallback.SyncState.CONNECTED;
                break;
            case NOT_AVAILABLE:
                syncState = ISyncStateCallback.SyncState.NOT_AVAILABLE;
                break;
            case CONNECTING:
                syncState = ISyncStateCallback.SyncState.CONNECTING;
                break;
            case CONNECT_FAILED:
                syncState = ISyncStateCallback.SyncState.CONNECT_FAILED;
                break;

        }
        SyncStateManager.notifySyncState(syncState);
    }

    @Override
    public void onTunnelSwitch() {
        LongLinkEventHandle.getInstance().tunnelSwitch();
    }

    @Override
    public void afterTunnelSwitch() {
        // Records "switch" as the connect action before the deferred restart, so the reconnect is
        // tagged as coming from a tunnel switch.
        ReconnCtrl.setConnAction("switch");
        // The restart runs later on SyncExecuteTask with a delay argument of 100, not inline in
        // the callback. refreshUserInfo runs only after startLink returns, on the same task.
        SyncExecuteTask.submitDelayed(new Runnable() {
            @Override
            public void run() {
                LongLinkServiceManager.getInstance(AppContextHelper.getApplicationContext()).startLink();
                LongLinkEventHandle.getInstance().refreshUserInfo();
            }
        }, 100);
    }

    @Override
    public String queryUserId() {
        // Answers the SDK's user id query with the value MessageCodec currently holds.
        return MessageCodec.getUserId();
    }

    @Override
    public void onReceiveDirectData(byte[] pack) {
            SyncMsgReceiverDirect.getInstance().recvSyncDirectMsg(pack);
    }
}
