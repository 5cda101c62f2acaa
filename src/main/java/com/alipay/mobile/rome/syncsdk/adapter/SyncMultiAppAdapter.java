/*
 * Picks, once per process, which AppDifference the sync SDK uses, checking LongLinkManager2
 * settings first and the running package second.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

/**
 * 多应用适配工具
 *
 */
public class SyncMultiAppAdapter {
    /**
     * Cached after the first getAppDifference call and never reset here, so later changes to the
     * LongLinkManager2 flags do not change the choice.
     */
    private volatile static AppDifference appDifference;

    public static AppEnum getCurrentApp() {
        // Stays WALLET if reading the package name throws.
        AppEnum app = AppEnum.WALLET;
        try {
            app = AppEnum.getAppEnum(getCurrentPackageName());
        } catch (Throwable ex) {
            LogUtils.e("SyncMultiAppAdapter", "getCurrentApp, e= " + ex);
        }
        return app;
    }

    public static AppDifference getAppDifference() {
        if (appDifference != null) {
            return appDifference;
        }
        // Order matters: the only-BifrostH2 flag beats the enhanced-tunnel flag, and both beat the
        // package lookup, so an HK package with the enhanced tunnel on still gets
        // StandardAppDifference.
        if (LongLinkManager2.getInstance().isOnlyBifrostH2()) {
            appDifference = new BifrostH2AppDifference();
        } else if (LongLinkManager2.getInstance().isUseEnhanceNetworkTunnel()) {
            appDifference = new StandardAppDifference();
        } else {
            AppEnum appEnum = getCurrentApp();
            switch (appEnum) {
                case WALLET:
                case WALLETRC:
                case JB:
                case JBRC:
                case KB:
                case KB_MERCHANT:
                case KB_DEVICE:
                case KB_DEVICE_CASHIER: {
                    appDifference = new StandardAppDifference();
                    break;
                }
                case HK:
                case HKRC: {
                    appDifference = new HkAppDifference();
                    break;
                }
                // DEFAULT, meaning any package not listed in AppEnum, lands here.
                default: {
                    appDifference = new UnknownAppDifference();
                    break;
                }
            }
        }
        return appDifference;
    }

    private static String getCurrentPackageName() {
        return AppContextHelper.getApplicationContext().getPackageName();
    }
}
