package com.alipay.mobile.common.transport;

import com.mpaas.configservice.adapter.api.MPConfigService;

/**
 * Stands in for the mPaaS transport's strategy switches (hosted config): the user is a grayscale
 * (VIP) user and init-merge sync is on when the mPaaS config switches {@code transport_vip} and
 * {@code transport_init_merge_sync} are {@code "true"}; unset means off.
 */
public class TransportStrategy {
    public static boolean isVip() {
        return "true".equals(MPConfigService.getConfig("transport_vip"));
    }

    public static boolean isEnableInitMergeSyncSwitch() {
        return "true".equals(MPConfigService.getConfig("transport_init_merge_sync"));
    }
}
