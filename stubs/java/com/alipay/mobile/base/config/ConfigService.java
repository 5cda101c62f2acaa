package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/** Stands in for the mPaaS config service type (remote config switches). */
public abstract class ConfigService extends ExternalService {
    public interface ConfigChangeListener {
        List<String> getKeys();

        void onConfigChange(String key, String value);
    }
}
