package com.alipay.mobile.common.netsdkextdependapi.configservice;

import com.mpaas.configservice.adapter.api.MPConfigService;

/** Stands in for the mPaaS network SDK's config access: the value of the mPaaS config switch (see MPConfigService). */
public class NwConfigServiceUtil {
    public static String getConfig(String key) {
        return MPConfigService.getConfig(key);
    }
}
