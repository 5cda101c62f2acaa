package com.alipay.mobile.rome.syncsdk.connection;

/**
 * Stands in for the sync SDK's link manager (the long link can't be had here): holds the link
 * state, which stays at INIT since no link is opened, and its type.
 */
public class LinkManager {
    private static final LinkManager impl = new LinkManager();
    private volatile LinkState linkState = LinkState.INIT;
    private volatile LinkType linkType = LinkType.MMTP;

    public static LinkManager getImpl() {
        return impl;
    }

    /** The link type; the mPaaS standard MMTP link unless set. */
    public LinkType getLinkType() {
        return linkType;
    }

    /** The type a link of this app would take, MMTP counted in. */
    public LinkType getTypeConsiderMMTP() {
        return linkType;
    }

    /** Asks for the link to be set up again: it goes back to INIT. */
    public void setReInitFlag() {
        linkState = LinkState.INIT;
    }

    public LinkState getLinkState() {
        return linkState;
    }

    public void setLinkState(LinkState linkState) {
        this.linkState = linkState;
    }
}
