/*
 * Sends download and cancel commands to UpgradeExternalDownloadIntentService through intents, and
 * registers per-URL callbacks with UpgradeExternalDownloadStatusReceiver, which also answers
 * whether a URL is downloading. Requests that are not auto-install collect in a shared static list
 * and go to the service as one batch 500 ms after the first of them arrives. Auto-install requests
 * start the service at once, one request per intent. onDestroy drops any pending batch and stops
 * the timer.
 */
package com.alipay.mobile.android.security.upgrade.download.normal.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.android.security.upgrade.R;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadIntentService;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadManager;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadStatusReceiver;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implement the external downloading<br/>
 * 实现普通下载
 */
public class UpgradeExternalDownloadManagerImpl extends UpgradeExternalDownloadManager {
    
    private static final String LOG_TAG = "ExternalDownloadManagerImpl";
    
    /**
     * Pending batch shared by every instance; it is non-empty only while a timer task is waiting
     * to send it, which is how addDownload decides whether to schedule one.
     */
    private static ArrayList<UpgradeDownloadRequest> downloadRequestList = new ArrayList<UpgradeDownloadRequest>();
    
    /**
     * Created on the first batch and reused for later ones; onDestroy cancels it and sets it to
     * null.
     */
    private Timer timer;//定时器

    @Override
    public void addDownload(final UpgradeDownloadRequest downloadRequest, UpgradeDownloadCallback callback) {
        if(downloadRequest != null) {
            // A null or blank URL fails at once with code 9999 and a message from the openplatform
            // bundle's resources, and is neither registered nor sent.
            if(downloadRequest.getDownloadUrl() == null || "".equalsIgnoreCase(downloadRequest.getDownloadUrl().trim())) {
                LoggerFactory.getTraceLogger().debug(LOG_TAG, "下载地址为空！");
                if(callback != null) {
                    callback.onFailed(downloadRequest, 9999, LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-openplatform").getString(R.string.openplatform_exdownloadservice_fail));
                }
                return;
            }
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "downloadRequest.getDownloadUrl()："+downloadRequest.getDownloadUrl() +
                    " ; downloadRequest.isAutoInstall(): " + downloadRequest.isAutoInstall());
            if(callback != null) {
                // Keyed by URL, so the receiver can route status for this download to this
                // callback.
                registerCallback(downloadRequest.getDownloadUrl(), callback);
            }
            if(!downloadRequest.isAutoInstall()) {
    			// A non-empty list means a task is already scheduled, so this request just joins
    			// that batch; for example, three requests within 500 ms reach the service in one
    			// intent.
    			if (downloadRequestList != null && downloadRequestList.size() > 0) {
    				LoggerFactory.getTraceLogger().debug(LOG_TAG, "downloadRequestList.size()=>" + downloadRequestList.size());
    				downloadRequestList.add(downloadRequest);
    				return;
    			} else {
    				// 存入请求List
    				downloadRequestList.add(downloadRequest);

    				if (timer == null) {
    					timer = new Timer();
    				}

    				// 延迟500ms，目的是为了存入多个下载对象后，再启动服务去下载
    				timer.schedule(new TimerTask() {
						// Runs on the Timer's own thread, not on the caller's.
						@Override
						public void run() {
							LoggerFactory.getTraceLogger().debug(LOG_TAG, "start-ExternalDownloadIntentService");
							Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
							Intent i = new Intent(context, UpgradeExternalDownloadIntentService.class);
							i.putExtra("command", "add");
							i.putExtra("isUsedInAppCenter", true);
							// isUsedInAppCenter is true on this batched path and false on the
							// auto-install path, which sends a single request.
							i.putParcelableArrayListExtra("request", downloadRequestList);
							context.startService(i);
							// Emptying the list after sending lets the next request start a new
							// batch and schedule a new task.
							downloadRequestList.clear();
						}
    				}, 500);
    				return;
    			}
            } else {
            	// Auto-install requests skip batching and go to the service immediately.
            	Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
    			Intent i = new Intent(context, UpgradeExternalDownloadIntentService.class);
    			i.putExtra("command", "add");
    			i.putExtra("isUsedInAppCenter", false);
    			i.putExtra("request", downloadRequest);
    			context.startService(i);
            }
        }
    }
    
    private void registerCallback(String downloadUrl, UpgradeDownloadCallback callback) {
        UpgradeExternalDownloadStatusReceiver.registerCallback(downloadUrl, callback);
    }

    @Override
    public void cancel(String downloadUrl) {
        // A null URL is ignored; otherwise the service gets a cancel command naming the URL.
        if(downloadUrl != null) {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            Intent i = new Intent(context, UpgradeExternalDownloadIntentService.class);
            i.putExtra("command", "cancel");
            i.putExtra("downloadUrl", downloadUrl);
            context.startService(i);
        }
    }

    @Override
    protected void onCreate(Bundle bdl) {
    	// nothing
    }

    @Override
    protected void onDestroy(Bundle bdl) {
    	// clear
    	downloadRequestList.clear();
    	// clear timer
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot schedule more tasks, so it is nulled and addDownload
			// creates a new one.
			timer = null;
		}
    }
    
    @Override
    public boolean isDownloading(String downloadUrl) {
        // Answered from the receiver's registry of download tasks, not from this class's pending
        // list.
        return UpgradeExternalDownloadStatusReceiver.isDownloadTaskExists(downloadUrl);
    }

}
