/*
 * Supplies an environment value by key, checked before manifest or properties lookups.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.provider;

public interface CustomEnvProvider {
    public String getEnv(String key);
}
