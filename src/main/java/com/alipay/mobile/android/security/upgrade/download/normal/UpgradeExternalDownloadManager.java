package com.alipay.mobile.android.security.upgrade.download.normal;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * the manager of external download<br/>
 * 普通下载管理器<br/>
 *
 */
public abstract class UpgradeExternalDownloadManager extends ExternalService {

    /**
     * Public prefix constant shared through this base type; nothing in this class reads it.
     */
    public static final String AUTO_DELETED_PREFIX = "yapila2233_";
    /**
     * add download<br/>
     * 添加下载<br/>
     * @param downloadRequest 下载请求
     * @param callback 回调
     */
    public abstract void addDownload(UpgradeDownloadRequest downloadRequest, UpgradeDownloadCallback callback);
    
    /**
     * the download is running or not<br/>
     * 下载是否正在进行
     * @param downloadUrl the download url
     * @return true if running, otherwise false
     */
    public abstract boolean isDownloading(String downloadUrl);
    
    /**
     * cancel the download process<br/>
     * 取消下载过程
     */
    public abstract void cancel(String downloadUrl);

}
