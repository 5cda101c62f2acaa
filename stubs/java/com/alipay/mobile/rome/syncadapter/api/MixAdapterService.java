package com.alipay.mobile.rome.syncadapter.api;

import java.util.ArrayList;
import java.util.List;

import com.mpaas.configservice.adapter.api.MPConfigService;

/**
 * Stands in for the sync SDK's adapter to the host app (not in the tree): the sandbox environment
 * is on when the mPaaS config switch {@code sync_sandbox} is {@code "true"}; the user session is
 * the one the host app set last (none until it does), the account list every user that had one.
 */
public class MixAdapterService {
    private static final MixAdapterService instance = new MixAdapterService();

    public static MixAdapterService getInstance() {
        return instance;
    }

    private UserSessionInfo session;
    private final List<String> accounts = new ArrayList<>();

    public synchronized void setUserSessionInfo(String userId, String sessionId) {
        session = userId == null ? null : new UserSessionInfo(userId, sessionId);
        if (userId != null && !accounts.contains(userId)) accounts.add(userId);
    }

    public synchronized UserSessionInfo queryUserSessionInfo() {
        return session;
    }

    public synchronized List<String> queryAccountList() {
        return new ArrayList<>(accounts);
    }

    public boolean isSandboxEnv() {
        return "true".equals(MPConfigService.getConfig("sync_sandbox"));
    }
}
