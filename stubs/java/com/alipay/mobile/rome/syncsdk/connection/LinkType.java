package com.alipay.mobile.rome.syncsdk.connection;

/** Stands in for the sync SDK's long-link types (not in the tree). */
public enum LinkType {
    MMTP, SPDY
}
