package com.alipay.mobile.android.security.upgrade.download.normal;

/** Stands in for the mPaaS upgrade download callback. */
public interface UpgradeDownloadCallback {
    void onLoadNotificationConfig(UpgradeDownloadRequest request);

    void onPrepare(UpgradeDownloadRequest request);

    void onProgress(UpgradeDownloadRequest request, int percent);

    void onCancel(UpgradeDownloadRequest request);

    void onFinish(UpgradeDownloadRequest request, String path);

    void onFailed(UpgradeDownloadRequest request, int step, String message);
}
