package com.mpaas.mpaasadapter.api.upgrade;

import android.app.Activity;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeForceExitCallback;
import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubs.device.Settings;

/**
 * Stands in for the mPaaS upgrade facade (a hosted service). The upgrade server's answer comes
 * from the settings (see {@link Settings}): {@code upgrade.newestVersion} (unset: no new version),
 * {@code upgrade.resultStatus} (202 when unset), {@code upgrade.guideMemo},
 * {@code upgrade.downloadURL}. Checks closer together than the interval are refused; an update
 * downloads the apk from the answer's URL (its host replaced by {@code hfw.api.base} when set, as
 * the app's outside URLs are) into the package store, or, when that version's apk is already
 * there, hands it to the system installer.
 */
public class MPUpgrade {
    private MPaaSCheckVersionService.MPaaSCheckCallBack callBack;
    private UpgradeForceExitCallback forceExitCallback;
    private long intervalTime;
    private long lastCheck;

    public void setUpgradeCallback(MPaaSCheckVersionService.MPaaSCheckCallBack callBack) {
        this.callBack = callBack;
    }

    public void setIntervalTime(long millis) {
        this.intervalTime = millis;
    }

    public void setForceExitCallback(UpgradeForceExitCallback callback) {
        this.forceExitCallback = callback;
    }

    public void checkNewVersion(Activity activity) {
        callBack.startCheck();
        long now = System.currentTimeMillis();
        if (lastCheck != 0 && now - lastCheck < intervalTime) {
            callBack.onLimit(activity, null, "interval");
            return;
        }
        lastCheck = now;
        ClientUpgradeRes res = new ClientUpgradeRes();
        res.newestVersion = Settings.get("upgrade.newestVersion");
        if (res.newestVersion == null) {
            callBack.dealHasNoNewVersion(activity, res);
            return;
        }
        String status = Settings.get("upgrade.resultStatus");
        res.resultStatus = status == null ? 202 : Integer.parseInt(status.trim());
        res.upgradeVersion = res.newestVersion;
        res.guideMemo = Settings.get("upgrade.guideMemo");
        res.downloadURL = Settings.get("upgrade.downloadURL");
        boolean force = res.resultStatus == 203 || res.resultStatus == 206;
        if (new File(UpdatePackageManager.getInstance().getUpgradeApkFilePath(res.upgradeVersion)).isFile()) {
            callBack.alreadyDownloaded(activity, res, force);
        } else {
            callBack.showUpgradeDialog(activity, res, force);
        }
    }

    public void update(ClientUpgradeRes res, UpgradeDownloadCallback callback) {
        String path = UpdatePackageManager.getInstance().getUpgradeApkFilePath(res.upgradeVersion);
        if (new File(path).isFile()) {
            UpdateUtils.installApk(path);
            return;
        }
        String url = res.downloadURL;
        String base = System.getProperty("hfw.api.base");
        if (url != null && base != null && !base.isEmpty()) {
            url = base.replaceFirst("/*$", "/") + url.replaceFirst("^\\w+://[^/]+/?", "");
        }
        UpgradeDownloadRequest request = new UpgradeDownloadRequest(url, path);
        callback.onPrepare(request);
        new Thread(() -> download(request, callback)).start();
    }

    private static void download(UpgradeDownloadRequest request, UpgradeDownloadCallback callback) {
        if (request.downloadUrl == null) {
            callback.onFailed(request, 0, "no download url");
            return;
        }
        File file = new File(request.filePath);
        File part = new File(request.filePath + ".part");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(request.downloadUrl).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onFailed(request, 1, "HTTP " + conn.getResponseCode());
                return;
            }
            long total = conn.getContentLengthLong(), done = 0;
            int lastPercent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) callback.onProgress(request, lastPercent = percent);
                }
            }
            if (!part.renameTo(file)) throw new java.io.IOException("cannot move " + part);
            callback.onFinish(request, file.getPath());
        } catch (Exception e) {
            part.delete();
            callback.onFailed(request, 1, String.valueOf(e.getMessage()));
        }
    }
}
