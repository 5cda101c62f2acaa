package com.alipay.mobile.rome.syncservice.control;

/**
 * Stands in for the sync SDK's control center of the MMTP link (the long link can't be had here):
 * works as {@link LongLinkControlCenter}, with its own state.
 */
public class LongLinkControlCenter2 extends LongLinkControlCenter {
    private static final LongLinkControlCenter2 instance = new LongLinkControlCenter2();

    public static LongLinkControlCenter2 getInstance() {
        return instance;
    }
}
