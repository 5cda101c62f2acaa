package com.alipay.mobile.rome.syncsdk.connection;

/** Stands in for the sync SDK's long-link states (not in the tree). */
public enum LinkState {
    INIT, CONNECTING, CONNECTED, DISCONNECTED
}
