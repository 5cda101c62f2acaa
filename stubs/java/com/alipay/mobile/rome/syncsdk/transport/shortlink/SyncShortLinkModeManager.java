package com.alipay.mobile.rome.syncsdk.transport.shortlink;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;

/**
 * Stands in for the sync SDK's short-link polling manager (not in the tree): keeps whether the
 * config asks for short-link polling; there is no short-link transport here to start.
 */
public class SyncShortLinkModeManager {
    private static final SyncShortLinkModeManager instance = new SyncShortLinkModeManager();
    private volatile boolean shortLinkMode;

    public static SyncShortLinkModeManager getInstance() {
        return instance;
    }

    public void shortLinkModeConfigChanged() {
        shortLinkMode = !SyncConfigStrategy.isNoNeedShortLink();
    }

    /** In short-link mode an uplink packet says so in its header. */
    public void appendShortLinkHeaderParams(java.util.Map<String, String> header) {
        if (shortLinkMode && header != null) header.put("linkMode", "short");
    }

    public boolean isShortLinkMode() {
        return shortLinkMode;
    }
}
