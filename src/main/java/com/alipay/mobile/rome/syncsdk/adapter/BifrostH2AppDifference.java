/*
 * Turns off tunnel switching while keeping every other StandardAppDifference setting.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * 仅使用 BifrostH2 时的实现，不支持通道切换
 *
 */
public final class BifrostH2AppDifference extends StandardAppDifference {
    @Override
    public final boolean supportsTunnelSwitch() {
        return false;
    }
}
