/*
 * Maps a package name to a known app constant, each carrying an app name; release-candidate
 * packages get their own constants but share the app name of their main build.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

import android.text.TextUtils;

public enum AppEnum {
    /**
     * 支付宝 钱包
     */
    WALLET("com.eg.android.AlipayGphone", "ALIPAY_WALLET"),
    WALLETRC("com.eg.android.AlipayGphoneRC", "ALIPAY_WALLET"),
    HK("hk.alipay.wallet", "WALLET_HK"),
    HKRC("hk.alipay.walletrc", "WALLET_HK"),
    JB("com.antfortune.wealth", "ALI_JN_APP"),
    JBRC("com.antfortune.wealthrc", "ALI_JN_APP"),
    KB("com.taobao.mobile.dipei", "KOUBEI"),
    KB_MERCHANT("com.alipay.m.portal", "ALIPAY_MERCHANT"),
    KB_DEVICE("com.koubei.kbdevice.launcher", "KB_DEVICE"),
    KB_DEVICE_CASHIER("com.koubei.kbdevice.cashier", "KOUBEI_DEVICE_CASHIER"),
    DEFAULT("unknown", "unknown");

    private final String packageName;
    private final String appName;

    AppEnum(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public final String getAppName() {
        return appName;
    }

    /**
     * Empty or null input returns WALLET, an exact package match returns that constant, and
     * anything else returns DEFAULT; values() is scanned in declaration order, so the first match
     * wins.
     */
    public static AppEnum getAppEnum(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return AppEnum.WALLET;
        }
        for (AppEnum appEnum : AppEnum.values()) {
            if (TextUtils.equals(packageName, appEnum.packageName)) {
                return appEnum;
            }
        }
        return AppEnum.DEFAULT;
    }
}
