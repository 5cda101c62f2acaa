/*
 * Holds one process-wide CustomEnvProvider in a volatile static field, so a provider set on one
 * thread is visible to readers on others. Null means none is registered.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.provider;

public class CustomEnvFactory {

    private static volatile CustomEnvProvider sCustomEnvProvider = null;

    public static CustomEnvProvider getCustomEnvProvider() {
        return sCustomEnvProvider;
    }

    public static void setCustomEnvProvider(CustomEnvProvider customEnvProvider) {
        sCustomEnvProvider = customEnvProvider;
    }
}
