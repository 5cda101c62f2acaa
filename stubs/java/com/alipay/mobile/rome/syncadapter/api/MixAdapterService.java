package com.alipay.mobile.rome.syncadapter.api;

import com.mpaas.configservice.adapter.api.MPConfigService;

/**
 * Stands in for the sync SDK's adapter to the host app (not in the tree): the sandbox environment
 * is on when the mPaaS config switch {@code sync_sandbox} is {@code "true"}.
 */
public class MixAdapterService {
    private static final MixAdapterService instance = new MixAdapterService();

    public static MixAdapterService getInstance() {
        return instance;
    }

    public boolean isSandboxEnv() {
        return "true".equals(MPConfigService.getConfig("sync_sandbox"));
    }
}
