package com.alipay.mobile.rome.syncsdk.connection;

/**
 * Stands in for the sync SDK's link manager (the long link can't be had here): holds the link
 * state, which stays at INIT since no link is opened.
 */
public class LinkManager {
    private static final LinkManager impl = new LinkManager();
    private volatile LinkState linkState = LinkState.INIT;

    public static LinkManager getImpl() {
        return impl;
    }

    public LinkState getLinkState() {
        return linkState;
    }

    public void setLinkState(LinkState linkState) {
        this.linkState = linkState;
    }
}
