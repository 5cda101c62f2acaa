/*
 * Enables tunnel switching, a secure tunnel and keep-alive with a fixed gateway host; only
 * supportsTunnelSwitch can be overridden, and BifrostH2AppDifference turns it off.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * 钱包/财富/口碑等应用及增强网络通道使用该实现
 *
 */
public class StandardAppDifference implements AppDifference {
    @Override
    public boolean supportsTunnelSwitch() {
        return true;
    }

    @Override
    public final boolean isSecureTunnel() {
        return true;
    }

    @Override
    public final boolean isKeepAliveEnabled() {
        return true;
    }

    @Override
    public final String getGatewayHost() {
        return "mobilepmgw.alipay.com";
    }
}
