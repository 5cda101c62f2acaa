package com.alipay.mobile.rome.syncservice.mpaas;

import android.os.Bundle;

import com.alipay.mobile.rome.longlinkservice.ILongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.IWalletSyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.mpaasapi.SyncToMpaasCallbackAdapter;
import com.alipay.mobile.rome.syncservice.service.MPaaSLongLinkSyncServiceImpl;

/**
 * Adapter that turns mPaaS-side calls into calls on the long-link sync service. Each method
 * forwards its arguments to the ILongLinkSyncService obtained from getLongLinkSyncService. That
 * service is the MPaaSLongLinkSyncServiceImpl singleton, fetched on first use and cached in a
 * field. registerBizCallback closes the loop by sending received messages and commands back to
 * mPaaS through MpaasApiUtils.
 */
class SyncToMpaasCallbackImpl extends SyncToMpaasCallbackAdapter {
    /**
     * Null until first use; filled by getLongLinkSyncService and then reused.
     */
    private ILongLinkSyncService longLinkSyncService;

    @Override
    public void refreshBiz(String bizType) {
        this.getLongLinkSyncService().refreshBiz(bizType);
    }

    @Override
    public void registerBiz(String bizType) {
        this.getLongLinkSyncService().registerBiz(bizType);
    }

    @Override
    public void registerBizCallback(String bizType) {
        // Each registered business gets a callback that forwards every message and command it
        // receives to mPaaS through MpaasApiUtils.
        this.getLongLinkSyncService().registerBizCallback(bizType, new IWalletSyncCallback(){
            @Override
            public void onReceiveMessage(SyncMessage message) {
                MpaasApiUtils.onReceiveMessage(message);
            }

            @Override
            public void onReceiveCommand(SyncCommand command) {
                MpaasApiUtils.onReceiveCommand(command);
            }
        });
    }

    @Override
    public void reportCmdReceived(String bizType, String userId, String commandIds) {
        this.getLongLinkSyncService().reportCmdReceived(bizType, userId, commandIds);
    }

    @Override
    public void reportCommandHandled(String bizType, String userId, String commandIds) {
        this.getLongLinkSyncService().reportCommandHandled(bizType, userId, commandIds);
    }

    @Override
    public void reportMsgReceived(String bizType, String userId, String msgIds) {
        this.getLongLinkSyncService().reportMsgReceived(bizType, userId, msgIds);
    }

    @Override
    public void unregisterBiz(String bizType) {
        this.getLongLinkSyncService().unregisterBiz(bizType);
    }

    @Override
    public void unregisterBizCallback(String bizType) {
        this.getLongLinkSyncService().unregisterBizCallback(bizType);
    }

    public void updateUserInfo(String userId, String sessionId) {
        this.getLongLinkSyncService().updateUserInfo(userId, sessionId);
    }

    public boolean isConnected() {
        // Connection status is the boolean returned by the service's getLinkState, passed through
        // unchanged.
        return this.getLongLinkSyncService().getLinkState();
    }

    public void appToBackground() {
        this.getLongLinkSyncService().appToBackground();
    }

    public void appToForeground() {
        this.getLongLinkSyncService().appToForeground();
    }

    public void initialize(Bundle bundle) {
        this.getLongLinkSyncService().initialize(bundle);
    }

    public void release(Bundle bundle) {
        this.getLongLinkSyncService().release(bundle);
    }

    private ILongLinkSyncService getLongLinkSyncService() {
        // The singleton is fetched only when the field is still null, so later calls return the
        // cached reference.
        if (longLinkSyncService == null) {
            this.longLinkSyncService = MPaaSLongLinkSyncServiceImpl.getInstance();
        }
        return this.longLinkSyncService;
    }

}
