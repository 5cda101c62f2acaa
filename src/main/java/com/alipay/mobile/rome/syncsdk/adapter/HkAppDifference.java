/*
 * Keeps UnknownAppDifference behaviour but points the gateway host at its own address.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * 香港钱包
 *
 */
public final class HkAppDifference extends UnknownAppDifference {
    @Override
    public final String getGatewayHost() {
        return "mobilepmgwhk.alipay.com";
    }
}
