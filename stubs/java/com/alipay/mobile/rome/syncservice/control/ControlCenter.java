package com.alipay.mobile.rome.syncservice.control;

import android.content.Intent;

/** Stands in for the sync SDK's long-link control center interface (not in the tree). */
public interface ControlCenter {
    void init();

    void finish();

    void switchAccount(String userId, String sessionId);

    void setUserInfo(String userId, String sessionId);

    void doLogin();

    void doLogout();

    void doStartLink();

    void doStartLinkOnResume();

    void doResume();

    void doUserLeaveHint();

    void doUplinkData(Intent intent);
}
