package com.alipay.mobile.rome.syncadapter.api;

/** Stands in for the sync SDK's user session of the host app (not in the tree). */
public class UserSessionInfo {
    public final String userId;
    public final String sessionId;

    public UserSessionInfo(String userId, String sessionId) {
        this.userId = userId;
        this.sessionId = sessionId;
    }
}
