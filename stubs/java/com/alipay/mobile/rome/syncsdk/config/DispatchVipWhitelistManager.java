package com.alipay.mobile.rome.syncsdk.config;

import android.text.TextUtils;

import com.mpaas.configservice.adapter.api.MPConfigService;

/**
 * Stands in for the sync SDK's VIP dispatch whitelist (hosted config, not in the tree): the biz
 * types listed, comma separated, in the mPaaS config switch {@code sync_dispatch_vip_biz}.
 */
public class DispatchVipWhitelistManager {
    private static final DispatchVipWhitelistManager instance = new DispatchVipWhitelistManager();

    public static DispatchVipWhitelistManager getInstance() {
        return instance;
    }

    public boolean hasBizVipWhiteList(String bizType) {
        String list = MPConfigService.getConfig("sync_dispatch_vip_biz");
        if (TextUtils.isEmpty(list) || TextUtils.isEmpty(bizType)) return false;
        for (String biz : list.split(",")) {
            if (bizType.equals(biz.trim())) return true;
        }
        return false;
    }
}
