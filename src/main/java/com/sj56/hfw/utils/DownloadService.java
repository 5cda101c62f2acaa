/*
 * Queues the URL from the intent's data with the system DownloadManager. The download is
 * Wi-Fi-only, not allowed over roaming, written to the public Downloads folder and shown with a
 * notification. On the IntentService worker thread, the returned id then drives a polling query. A
 * successful status sends a local broadcast of BROADCAST_ACTION whose EXTENDED_DATA_STATUS extra
 * is that id. A failed status, a missing row or any exception ends the loop without a broadcast.
 */
package com.sj56.hfw.utils;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DownloadService extends IntentService {

    public static final String EXTENDED_DATA_STATUS = "com.example.android.threadsample.STATUS";
    public static final String BROADCAST_ACTION = "com.example.android.threadsample.BROADCAST";
    private final String TAG = "DownloadService";
    private LocalBroadcastManager mLocalBroadcastManager;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Expects the URL in the intent's data, not in an extra.
        String urlPath = intent.getDataString();
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(urlPath));
        //设置下载路径和文件名
        down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "hfwDownload.apk");
        //confirm the type of network
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        down.setTitle("版本更新"); //标题
        down.setDescription("好饭碗正在下载");  //描述
        down.setAllowedOverRoaming(false);
        //启动下载  并返回下载ID
        long id = manager.enqueue(down);
        final Intent methodIntent = new Intent(BROADCAST_ACTION);
        methodIntent.putExtra(EXTENDED_DATA_STATUS, id);
        //构建查询方式 指定一个下载的ID 返回下载项集的查询结果
        DownloadManager.Query queryById = new DownloadManager.Query();
        queryById.setFilterById(id);
        //循环查看下载状态
        boolean downloading = true;
        // Pending, running and paused statuses keep the loop going with an immediate re-query, so
        // the worker thread stays busy until the download reaches success or failure.
        while (downloading) {
            try {
                Cursor cursor = manager.query(queryById);
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    //下载完成
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String downloadedPackageUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Log.e("lzq", downloadedPackageUriString);
                        // LocalBroadcastManager delivers only to receivers registered within this
                        // app's process.
                        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
                        mLocalBroadcastManager.sendBroadcast(methodIntent);
                        downloading = false;
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }
                } else {
                    // A query that returns no row for the id also ends polling.
                    downloading = false;
                }

                if (cursor != null) {
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A query or column error stops polling rather than retrying.
                break;
            }

        }


    }
}
