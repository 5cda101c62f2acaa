package com.mpaas.configservice.adapter.api;

import com.alipay.mobile.base.config.ConfigService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.device.Settings;

/**
 * Stands in for the mPaaS config service facade (a hosted service): a switch's value is the
 * setting {@code config.KEY} (see {@link Settings}); unset gives null, so the code's own default
 * applies. A load re-reads the settings and tells the listeners of each key whose value changed.
 */
public class MPConfigService {
    private static final List<ConfigService.ConfigChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<String, String> seen = new HashMap<>();

    public static String getConfig(String key) {
        return Settings.get("config." + key);
    }

    public static void loadConfigImmediately(long delay) {
        for (ConfigService.ConfigChangeListener l : listeners) {
            for (String key : l.getKeys()) {
                String value = getConfig(key);
                String old;
                synchronized (seen) {
                    old = seen.put(key, value);
                }
                if (value != null && !value.equals(old)) l.onConfigChange(key, value);
            }
        }
    }

    public static void addConfigChangeListener(ConfigService.ConfigChangeListener listener) {
        listeners.add(listener);
    }
}
