package com.sj56.hfw.presentation.contract;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.databinding.ActivityElectronicContractBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.FileUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.utils.WBH5FaceVerifySDK;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 电子合同
 */

public class ElectronicContractActivity extends BaseVMActivity<ElectronicContractViewModel, ActivityElectronicContractBinding> implements ElectronicContractContract.View, View.OnClickListener {
    // 拍照
    private static final int FILE_REQUEST_CODE_SNAPSHOT = 100;
    // 打开图库
    private static final int FILE_CHOOSER_RESULT_CODE = 101;
    /**
     * Page address from the "load" extra; initWeb loads it and the browser button opens it in an
     * external app.
     */
    private String url;
    private WebSettings webSettings;
    /**
     * Set only for network states 1 to 4; otherwise it stays null and the user agent carries the
     * text "null".
     */
    private String netType;
    /**
     * Photo file made by takePhoto; onActivityResultAboveL reads it back after the camera returns.
     */
    private File file;
    private Uri imageUri;
    private PopupWindow mPickPhotoWindow;
    /**
     * 单个 Uri 的文件选择回调
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Uri 数组的文件选择回调
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    private boolean isSuccess = false;
    /**
     * From the "type" extra: "signHome" hides the back icon and blocks back, "look" may show the
     * browser button, and "signHome" or "hourlywork" decide what the sign marker URL does.
     */
    private String type;
    private boolean noticeEnabled = false;
    /**
     * Stays -1 when the extra is absent; it is passed unchanged to updateFddUserInfo.
     */
    private int signType;//签署场景
    private String noticeBoard = "";//公告

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected void initView() {
        // The view model must exist before initWeb, because the URL handler calls
        // updateFddUserInfo on it.
        mViewModel = new ElectronicContractViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);
        mBinding.leftImgIv.setOnClickListener(v -> finish());

        url = getIntent().getStringExtra("load");
        type = getIntent().getStringExtra("type");
        noticeBoard = getIntent().getStringExtra("noticeBoard");
        noticeEnabled = getIntent().getBooleanExtra("noticeEnabled", false);
        signType = getIntent().getIntExtra("signType", -1);
        // The marquee shows only when noticeEnabled; its text is set only for a non-empty
        // noticeBoard, prefixed with two spaces.
        if(noticeEnabled){
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(noticeBoard)) {
                mBinding.tvMarquee.setText("  " + noticeBoard);
            }
        }else {
            mBinding.tvMarquee.setVisibility(View.GONE);
        }
        // initWeb returns without configuring or loading anything when url is null.
        initWeb(url);
        // Hands the same url to whatever app handles ACTION_VIEW.
        mBinding.ivBrowser.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        });
    }
    /**
     * 修改签名状态回调
     */
    @Override
    public void successFddStatus(ActionResult o) {
        // Called by the view model after the status update succeeds.
        isSuccess = true;
    }
    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // For "signHome" back is swallowed and the back icon is hidden, so the page's sign marker
        // URL is the way out.
        if (!"signHome".equals(type))
            super.onBackPressed();
    }

    private void initWeb(String url) {
        if (url == null) {

            return;
        }
        // The browser button shows only for "look" with a non-empty jobStatus other than the
        // not-employed status; with an empty jobStatus its layout default stays.
        if ("look".equals(type)) {
            if(!StringUtils.isEmpty(getIntent().getStringExtra("jobStatus"))){
                if ("未入职".equals(getIntent().getStringExtra("jobStatus"))) {//未入职时不显示浏览器按钮
                    mBinding.ivBrowser.setVisibility(View.GONE);
                }else {
                    mBinding.ivBrowser.setVisibility(View.VISIBLE);
                }
            }

        } else {
            mBinding.ivBrowser.setVisibility(View.GONE);
        }
        if ("signHome".equals(type)) {
            mBinding.leftImgIv.setVisibility(View.GONE);
        } else {
            mBinding.leftImgIv.setVisibility(View.VISIBLE);
        }

        webSettings = mBinding.mainWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        String appentUrl = "";
        String version = VirtualkeyboardHeight.getLocalVersionName(this);
        String sysCode = "" + DateUtil.getStringToDate(DateUtil.dateToString());
        int net = NetUtil.getNetworkState(this);
        if (net == 1) {
            netType = "WiFi";
        } else if (net == 2) {
            netType = "2G";
        } else if (net == 3 || net == 4) {
            netType = "3G+";
        }
        // Appended straight onto the existing user agent with no separator, e.g.
        // "...language/zh_CNhfwapp/<version>_android/nettype/WiFi/browseid<sysCode>".
        appentUrl = "language/zh_CNhfwapp" + "/" + version + "_android" + "/nettype/" + netType + "/browseid" + sysCode;
        String urlall = webSettings.getUserAgentString();
        webSettings.setUserAgentString(urlall + appentUrl);
        String ua = webSettings.getUserAgentString();
        // 允许加载混合内容
        mBinding.mainWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mBinding.mainWeb.setWebChromeClient(new WebChromeClient() {

            // 旧版 WebView 的文件选择回调
            public void openFileChooser(android.webkit.ValueCallback<Uri> valueCallback, String acceptType) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21((android.webkit.ValueCallback) valueCallback, acceptType, ElectronicContractActivity.this)) {
                    return;
                }
                mUploadMessage = valueCallback;
            }

            public void openFileChooser(android.webkit.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21((android.webkit.ValueCallback) valueCallback, acceptType, ElectronicContractActivity.this)) {
                    return;
                }
                mUploadMessage = valueCallback;
            }


            // 人脸核身页面交给 SDK 录像，其余弹出选图菜单
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The SDK records video when the first accept type is its video type or the page
                // is on one of the listed verification hosts; returning true means the app will
                // answer the callback.
                if ("video/webank".equals(fileChooserParams.getAcceptTypes()[0]) || webView.getUrl().startsWith("https://ida.webank.com/") || webView.getUrl().startsWith("https://auth.qiyuesuo") ||
                        webView.getUrl().startsWith("https://auth2.qiyuesuo")) {
                    WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, ElectronicContractActivity.this, fileChooserParams);
                    return true;
                }
                // Must later be answered by onActivityResultAboveL, cancelCallback or onResume.
                mUploadCallbackAboveL = filePathCallback;
                popupPickPhotoMenu();
                return true;
            }
        });
        mBinding.mainWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load.
                handler.cancel(); // 证书校验失败时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates by itself:
                // ordinary URLs are reloaded through loadUrl, alipays URLs go to an external app,
                // and the marker closes only "signHome" or "hourlywork" screens, the latter after
                // posting a refresh event.
                if ("app://hfw/consractSign".equals(url)) {
                    if ("signHome".equals(type)) {
                        finish();
                    } else if ("hourlywork".equals(type)) {
                        EventBusUtil.post("refresh_hourly_home", 3);
                        finish();
                    }
                } else if (url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                // Checked after the branches, so a "#contractSigning" URL is also loaded before
                // the update starts.
                if (url.contains("#contractSigning")) {//签署合成
                    mViewModel.updateFddUserInfo(signType);
                }
                return true;
            }

        });
        // A URL containing "verify_return_back.api" gets neither the SDK settings nor a load.
        if (!url.contains("verify_return_back.api")) {
            //人脸核身 SDK 的 WebView 设置
            WBH5FaceVerifySDK.getInstance().setWebViewSettings(mBinding.mainWeb, this);
            mBinding.mainWeb.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity results arrive before onResume, so a chosen file is delivered first; a callback
        // still pending here is released with null.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void loadFailure(Throwable e) {
        isSuccess = true;
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The SDK sees every result first; if it consumes it, nothing else runs.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent)) {
            return;
        }
        // On cancel only mUploadMessage gets null; a pending array callback is left for onResume
        // to release.
        if (resultCode != RESULT_OK) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            return;
        }
        if (requestCode == FILE_REQUEST_CODE_SNAPSHOT || requestCode == FILE_CHOOSER_RESULT_CODE) {
            // The array callback is answered only for the two picker request codes.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        // The camera writes to file through EXTRA_OUTPUT, so the intent data is ignored; the
        // exists check confirms a photo was written.
        if (requestCode == FILE_REQUEST_CODE_SNAPSHOT) {
            if (resultCode == RESULT_OK) {
                String path = null;
                if (null != file && file.exists()) {
                    path = file.getAbsolutePath();
                }
                if (path != null) {
                    results = new Uri[]{Uri.parse("file://" + path)};
                }
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    //多选默认返回当前拍摄的那一张图片
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Multi-select returns ClipData; e.g. two clip items with no data string give
                    // a two-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        //有单个返回数据时以它为准
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        // When nothing was resolved, the page still gets a one-element array holding imageUri.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            results = new Uri[]{imageUri};
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * The popup is built once and reused; the dismiss listener is set again on each show because
     * the camera and gallery clicks clear it.
     */
    private void popupPickPhotoMenu() {
        if (mPickPhotoWindow == null) {
            View view = View.inflate(this, R.layout.menu_popup_select_image, null);
            view.findViewById(R.id.item_popupwindow_camera).setOnClickListener(this);
            view.findViewById(R.id.item_popupwindow_photo).setOnClickListener(this);
            view.findViewById(R.id.item_popupwindow_cancel).setOnClickListener(this);
            view.setOnClickListener(this);
            mPickPhotoWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A background drawable lets outside touches dismiss the focusable popup.
            mPickPhotoWindow.setBackgroundDrawable(new BitmapDrawable());
            mPickPhotoWindow.setOutsideTouchable(true);
            mPickPhotoWindow.setFocusable(true);
            mPickPhotoWindow.setContentView(view);
        }
        // Dismissing by touching outside answers the pending callback with null.
        mPickPhotoWindow.setOnDismissListener(this::cancelCallback);
        mPickPhotoWindow.showAtLocation(mBinding.mainWeb, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.item_popupwindow_camera) {
            // The listener is cleared before dismissing so the pending callback survives for the
            // picker result.
            mPickPhotoWindow.setOnDismissListener(null);
            mPickPhotoWindow.dismiss();
            // Both permission checks must pass in turn; if either is denied no camera opens and
            // the callback waits until onResume releases it.
            checkPermissions(permissions[1], isGranted -> {
                if (isGranted) {
                    checkPermissions(permissions[2], isGranted1 -> {
                        if (isGranted1) {
                            takePhoto();
                        }
                    });
                }
            });
        }

        if (i == R.id.item_popupwindow_photo) {
            mPickPhotoWindow.setOnDismissListener(null);
            mPickPhotoWindow.dismiss();
            // The gallery needs only the first permission check.
            checkPermissions(permissions[1], isGranted -> {
                if (isGranted) {
                    //打开系统相册
                    Intent photo = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(photo, FILE_CHOOSER_RESULT_CODE);
                }
            });
        }
        // Answers with null before dismissing; the dismiss listener then calls cancelCallback
        // again, which does nothing since both fields are now null.
        if (i == R.id.item_popupwindow_cancel || i == R.id.ll_popup) {
            cancelCallback();
            mPickPhotoWindow.dismiss();
        }
    }

    private void takePhoto() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        DateFormat format = new DateFormat();
        // File name comes from the current time; if FileUtils returns null no camera starts and
        // the callback stays pending.
        String name = format.format("yyMMdd_hhmmss", System.currentTimeMillis()) + ".jpg";
        file = FileUtils.createFile(name, "1");
        if (file != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "com.sj56.hfw.fileProvider", file) :
                    Uri.fromFile(file));
            startActivityForResult(intent, FILE_REQUEST_CODE_SNAPSHOT);
        }
    }

    /**
     * Answers both callback styles with null and clears the fields.
     */
    public void cancelCallback() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

}
