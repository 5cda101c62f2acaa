/*
 * Handles the video upload that a web page's face-verification flow asks for. A WebChromeClient
 * passes its file-chooser callback to one of the record methods, which stores it and launches the
 * system video-capture activity with the front camera. The host activity must forward
 * onActivityResult to receiveH5FaceVerifyResult, which hands the captured video Uri, or null, to
 * whichever stored callback exists through answer, then clears it. The singleton keeps these
 * callbacks between launch and result, and a newer request replaces a stored callback of the same
 * kind.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5人脸核身：页面请求录像时用前置摄像头录一段视频，把视频Uri交回WebView的文件选择回调
 */
public class WBH5FaceVerifySDK {

    /**
     * receiveH5FaceVerifyResult matches this request code to pick this class's result out from the
     * activity's other results.
     */
    private static final int VIDEO_REQUEST = 0x11;
    private static final String FACE_ACCEPT_TYPE = "video/webank";

    private static WBH5FaceVerifySDK instance;
    /**
     * The single-Uri callback is set by the older path and the Uri-array callback by the newer
     * one. answer clears each one after delivering to it.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 人脸核身需要的WebView设置
     */
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * 旧版WebView：只有人脸核身的录像请求由这里处理，返回false时交给调用方
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        // Returning false without storing uploadMsg leaves the caller responsible for answering
        // that callback.
        if (!FACE_ACCEPT_TYPE.equals(acceptType)) {
            return false;
        }
        mUploadMessage = uploadMsg;
        recordVideo(activity);
        return true;
    }

    public void recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                    WebChromeClient.FileChooserParams fileChooserParams) {
        // Unlike the older path, this one stores the callback and records for every accept type.
        mUploadCallbackAboveL = filePathCallback;
        recordVideo(activity);
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // In MediaStore, an EXTRA_VIDEO_QUALITY of 1 requests high quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // When no camera app can handle the intent, the stored callback is answered with null
        // straight away, so it never stays pending.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            answer(null);
            return;
        }
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 录像结果交回页面；不是录像请求的结果时返回false
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // Cancellation, a failed result or missing data all yield null, which reaches the page as
        // no file chosen.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        answer(result);
        return true;
    }

    private void answer(Uri result) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            // The array callback receives null, not an empty array, when nothing was recorded.
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
    }
}
