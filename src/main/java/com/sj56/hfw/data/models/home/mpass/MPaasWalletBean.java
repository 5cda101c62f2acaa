package com.sj56.hfw.data.models.home.mpass;

import java.io.Serializable;
import java.util.List;

/**
 * mPaaS 开关配置 (JSON): whether a feature is on, for which app version and cities.
 */
public class MPaasWalletBean implements Serializable {
    /**
     * A primitive, so the switch reads as off (false) when the flag is missing.
     */
    private boolean enabled;
    private String version;
    /**
     * null when no cities are listed, so check before iterating.
     */
    private List<String> citys;

    public boolean isEnabled() {
        return enabled;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getCitys() {
        return citys;
    }
}
