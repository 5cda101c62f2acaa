package com.alipay.mobile.rome.syncservice.control;

import android.content.Intent;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;

/**
 * Stands in for the sync SDK's long-link control center (the long link can't be had here): keeps
 * the signed-in user and session for the link, whether the app is in front, and hands uplink data
 * (the intent's {@code data} bytes) to the link service helper; starting the link finds no link to
 * open, so the link stays disconnected.
 */
public class LongLinkControlCenter implements ControlCenter {
    private static final LongLinkControlCenter instance = new LongLinkControlCenter();
    private volatile boolean started;
    private volatile boolean foreground = true;
    private volatile String sessionId;

    public static LongLinkControlCenter getInstance() {
        return instance;
    }

    @Override
    public void init() {
        started = true;
    }

    @Override
    public void finish() {
        started = false;
        LinkManager.getImpl().setLinkState(LinkState.DISCONNECTED);
    }

    @Override
    public void switchAccount(String userId, String sessionId) {
        setUserInfo(userId, sessionId);
    }

    @Override
    public void setUserInfo(String userId, String sessionId) {
        LongLinkAppInfo.getInstance().setUserId(userId == null || userId.isEmpty() ? null : userId);
        this.sessionId = sessionId;
    }

    @Override
    public void doLogin() {
        doStartLink();
    }

    @Override
    public void doLogout() {
        doStartLink();
    }

    @Override
    public void doStartLink() {
        if (started && foreground) LinkManager.getImpl().setLinkState(LinkState.DISCONNECTED);
    }

    @Override
    public void doStartLinkOnResume() {
        doStartLink();
    }

    @Override
    public void doResume() {
        foreground = true;
    }

    @Override
    public void doUserLeaveHint() {
        foreground = false;
    }

    @Override
    public void doUplinkData(Intent intent) {
        byte[] data = intent == null ? null : intent.getByteArrayExtra("data");
        if (data != null) LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(data);
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isForeground() {
        return foreground;
    }
}
