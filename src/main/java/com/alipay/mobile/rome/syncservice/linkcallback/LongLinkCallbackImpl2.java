/*
 * Second-generation long-link callback that routes SDK events into the sync service. Incoming
 * packets are dispatched to SyncMsgReceiver2, tagged with the mmtp data source and the push id,
 * while direct packets go to SyncMsgReceiverDirect. When the link becomes usable, a 1001 request
 * is sent unless initial merge is on, and the uplink scan starts. After a tunnel switch, a worker
 * thread blocks on waitLock until onLinkState reports CONNECTED or 30 seconds pass. It then
 * re-applies the stored user and session ids. The class also supplies the 1001 merge info and
 * upgrade version parameters when the SDK asks for them.
 */
package com.alipay.mobile.rome.syncservice.linkcallback;

import android.text.TextUtils;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.zlink2.ILongLinkCallBack2;
import com.alipay.mobile.rome.syncservice.AppUpgradeHelper;
import com.alipay.mobile.rome.syncservice.codec.MessageCodec;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter2;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.state.SyncStateManager;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.receiver.SyncMsgReceiver2;
import com.alipay.mobile.rome.syncservice.sync2.receiver.SyncMsgReceiverDirect;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkHandler;

import java.util.Map;

public class LongLinkCallbackImpl2 implements ILongLinkCallBack2{

  /**
   * Monitor shared by two methods: the afterTunnelSwitch worker waits on it, and notifyWaiters,
   * called on CONNECTED, wakes every thread waiting there.
   */
  private final Object waitLock = new Object();
  @Override
  public void processPacketSync(byte[] pack, String pushId) {
    SyncMsgReceiver2.getInstance().dispatchSyncMsg(pack, DownstreamDataRequest.DataSource.mmtp, null, pushId);
  }

  @Override
  public void processPacketSyncDirect(byte[] pack) {
    SyncMsgReceiverDirect.getInstance().recvSyncDirectMsg(pack);
  }

  @Override
  public void onLinkOk() {
    // With initial merge enabled, the standalone 1001 request is skipped; the 1001 data is instead
    // supplied through collectInitMergeInfo.
    if (!SyncConfigStrategy.isInitMergeOpened()) {
      SyncFastDiagnose.addTraceIdAndType("1001", "cmd");
      LinkSyncManager2.getInstance().sendSync1001();
    }
    SyncUplinkHandler.getInstance().startScanDatabaseAndParseMsg(1);
  }

  @Override
  public void openShortLinkMode() {
    LinkSyncManager2.getInstance().sendSync6001();
  }

  /**
   * ========== 初始化合包 ==========
   */
  @Override
  public Map<String, String> collectInitMergeInfo() {
    //初始化合包信息构建
    return LinkSyncManager2.getInstance().collectSync1001Info();
  }

  @Override
  public void onLinkState(LinkState state) {//链接状态变更
    ISyncStateCallback.SyncState syncState = null;
    switch (state){
      case CONNECTED:
        syncState = ISyncStateCallback.SyncState.CONNECTED;
        // Wakes any afterTunnelSwitch thread blocked on waitLock so it can push user info now that
        // the link is connected.
        notifyWaiters();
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
    // Uses its own thread because it may block for up to 30 seconds waiting for the connection.
    new Thread(new Runnable() {
      @Override
      public void run() {

        // Waits only when not already CONNECTED. The wait ends on notifyAll, on timeout or on
        // interrupt, and the code below runs in every case.
        if(SyncStateManager.getSyncState() != ISyncStateCallback.SyncState.CONNECTED){
          synchronized (waitLock) {
            try {
              LogUtils.d("LongLinkCallbackImpl2", "wait lock");
              waitLock.wait(30000);
            }catch (InterruptedException e){
              LogUtils.e("LongLinkCallbackImpl2", "wait InterruptedException");
            }
          }
        }

        synchronized (this) {
          String userId = LongLinkAppInfo.getInstance().getUserId();
          String sessionId = LongLinkAppInfo.getInstance().getSessionId();
          // User info is passed on only when both userId and sessionId are non-empty; otherwise
          // nothing is sent.
          if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionId)) {
            LongLinkControlCenter2.getInstance().setUserInfoChanged(userId, sessionId);
          }
        }
      }
    }).start();
  }

  @Override
  public String queryUserId() {
    return MessageCodec.getUserId();
  }

  private void notifyWaiters(){
    synchronized (waitLock){
      waitLock.notifyAll();
    }
  }

  @Override
  public void dynamicBizConfigSwitchChanged(boolean isDynamicConfig) {
    // The registry is looked up by the app name currently held in LongLinkAppInfo, and only that
    // registry's dynamic config flag changes.
    BizRegistry register = BizRegistry.getInstance(LongLinkAppInfo.getInstance().getAppName());
    register.setDynamicConfigEnabled(isDynamicConfig);
  }

  /**
   * ========== 老版本升级 ==========
   */
  @Override
  public void collectOldVersion(Map<String, String> map) {
    // Fills the SDK-provided map in place with upgrade version parameters from AppUpgradeHelper.
    AppUpgradeHelper.getInstance().fillVersionParams(map);
  }
}
