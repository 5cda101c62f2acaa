/*
 * Base RxJava subscriber that interprets ActionResult responses by their code and routes them to
 * the abstract onSuccess or onFailure. It also drives an in-app update flow. Codes -3000 and -3010
 * load a four-element message list into the url, size, edition and messageContent fields and show
 * an update dialog. Confirming the dialog opens a progress popup and downloads the APK on a
 * background thread into file, with progress labels refreshed through the main-thread handler.
 * When the download finishes, the system installer is launched. onError maps common network
 * exceptions to user-facing messages before calling onFailure.
 */
package com.sj56.hfw.data.network.extension;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.HomeWatcher;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.HfwDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    /**
     * The update popup is created on the first confirm and reused afterwards. The view fields
     * below are bound from its layout.
     */
    private PopupWindow mPickPhotoWindow;
    private TextView mTvCode;
    private TextView mTvSize;
    private TextView mTvContent;
    private TextView mTvCancle;
    private TextView mTvConfir;
    private TextView mTvVale;

    /**
     * These are filled from the -3000/-3010 message list before the dialog shows. url is what
     * downFile fetches, and size and edition label the popup.
     */
    private String url;
    private String size;
    private String edition;
    private String messageContent;
    /**
     * Target path below API 29. From Q on, downFile writes to the app's own downloads folder
     * instead.
     */
    String fileName = Environment.getExternalStorageDirectory() + File.separator + "hfw" + File.separator + "Download/hfw.apk";
    /**
     * Counted toward progress as bytes already present. It stays 0 unless downFile sets it from
     * file.length().
     */
    long downloadLength = 0;
    /**
     * Server-reported total size, used as the progress divisor and in the size label.
     */
    long mContentLength;

    private ProgressBar mPbar;
    /**
     * Set in downFile according to the API level. update() installs it only if it is non-null and
     * exists.
     */
    private File file;

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        // Only ActionResult values are inspected; any other type goes straight to onSuccess.
        if (t instanceof ActionResult) {
            ActionResult result = (ActionResult) t;
            // Codes are matched in order, and only 200 sets success to true. A non-empty token in
            // the response replaces the stored one.
            if (200 == result.getCode()) {
                if (!StringUtils.isEmpty(result.getToken())) {
                    new SharePrefrence().setToken(result.getToken());
                }
                result.setSuccess(true);
                onSuccess(t);
            } else if (-3000 == result.getCode()) {
                if(!new SharePrefrence().getIsFirstShow()){
                    List<String> message = (List<String>) result.getMessage();
                    url=message.get(0);
                    size=message.get(1);
                    edition=message.get(2);
                    messageContent=message.get(3);
                    showRecordDialog(messageContent,"1");
                }
            } else if (-3010 == result.getCode()) {
                if(!new SharePrefrence().getIsFirstShow()) {
                    List<String> message = (List<String>) result.getMessage();
                    url = message.get(0);
                    size = message.get(1);
                    edition = message.get(2);
                    messageContent = message.get(3);
                    showRecordDialog(messageContent, "2");
                }
                onSuccess(t);
            } else if (-1000 == result.getCode()) {
                ToastUtil.toasts("登录失效，请重新登录");
                new Handler().postDelayed(() -> {
                    SharePrefrence sharePrefrence=new SharePrefrence();
                    sharePrefrence.setToken(null);
                    sharePrefrence.setTel(null);
                    EventBusUtil.post("logout",1);
                }, 500);
            } else if (10162 == result.getCode()) {
                onSuccess(t);
            }else if (90115 == result.getCode()) {
                onSuccess(t);
            }else if (10666 == result.getCode()) {
                onSuccess(t);
            } else if (411 == result.getCode()) {
                onSuccess(t);
            } else {
                // 400 shows an error toast unless the message is the warehouse clock-in
                // configuration notice, then calls onFailure. Any other code goes through onError,
                // so a server message containing "timeout" reaches onFailure as the
                // connection-timeout text.
                if (400 == result.getCode()) {
                    String message = result.getMessage().toString();
                    if (StringUtils.isEmpty(message)){
                        message = "请求异常!";
                    }
                    if (!message.contains("未检测到仓库打卡信息，请确认是否已经配置")) {
                        ToastUtil.toasts_error(message);
                    }
                    onFailure(new Exception(message));
                } else {
                    String message = result.getMessage().toString();
                    if (StringUtils.isEmpty(message)){
                        message = "请求异常!";
                    }
                    onError(new Exception(message));
                }
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A null exception or message gets a generic retry text. Checking this first keeps the
            // contains calls below from running on null.
            if (null == e || null == e.getMessage()) {
                onFailure(new Exception("数据加载失败，请重试!"));
            } else {
                // Order matters. A message containing "timeout" counts as a timeout whatever its
                // type. A ConnectException whose message says "Failed to connect to " hits the
                // network branch, not the third one.
                if (e instanceof SocketTimeoutException || e.getMessage().contains("timeout") || e.getMessage().contains("connect timed out")) {
                    onFailure(new Exception("连接超时，请检查网络设置稍后再试！"));
                } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    onFailure(new Exception("网络异常，请检查网络是否通畅或查看是否开启网络权限!"));
                } else if (e.getMessage().contains("Failed to connect to ")) {
                    onFailure(new Exception("无法连接到服务器，请重试!"));
                } else {
                    onFailure(e);
                }
            }
        } catch (Exception ex) {
            // If the mapping itself throws, the original exception is passed on unchanged.
            onFailure(e);
        }
    }

    /**
     * Receives 400 results and every mapped error from onError.
     */
    public abstract void onFailure(Throwable e);


    /**
     * Receives 200, -3010, the pass-through codes and any value that is not an ActionResult.
     */
    public abstract void onSuccess(T t);

    /**
     * Type "1" is the forced update: there is no cancel button, and back sends the app to the home
     * screen. Type "2" allows cancel, and back only dismisses. The first-show flag is set before
     * showing, and every close path clears it again.
     */
    public void showRecordDialog(String content,String type){
        HfwDialog hfwDialog=new HfwDialog(ActivityController.getInstance().currentActivity());
        new SharePrefrence().isFirstShow(true);
        hfwDialog.setCanceledOnTouchOutside(false);
        if ("1".equals(type)){
            hfwDialog.showCancelButton(false);
        }else{
            hfwDialog.showCancelButton(true);
        }
        hfwDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Only the first back event (repeat count 0) is handled and consumed; other keys pass
            // through.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                if ("1".equals(type)) {
                    dialog.dismiss();
                    //app退到后台
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    // NEW_TASK is needed because the intent is started from the application
                    // context rather than an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    HfwApp.getAppContext().startActivity(intent);
                    new SharePrefrence().isFirstShow(false);
                }else{
                    new SharePrefrence().isFirstShow(false);
                    dialog.dismiss();
                }
                return true;
            } else {
                return false;
            }
        }); //监听按键
        hfwDialog .setMessage(content)
                .setCancelText("取消")
                .setConfirmText("更新")
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        new SharePrefrence().isFirstShow(false);
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        new SharePrefrence().isFirstShow(false);
                        hfwDialog.dismiss();
                        // Confirming hands off to the download popup with the same type.
                        popupPickPhotoMenu(type);
                    }
                })
                .show();
        // A home or long home press also dismisses the dialog, clears the flag and stops the
        // watcher. Until one of those presses, the watcher keeps running.
        HomeWatcher mHomeWatcher = new HomeWatcher(ActivityController.getInstance().currentActivity());
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                new SharePrefrence().isFirstShow(false);
                hfwDialog.dismiss();
                if(mHomeWatcher!=null){
                    mHomeWatcher.stopWatch();
                }

            }

            @Override
            public void onHomeLongPressed() {
                new SharePrefrence().isFirstShow(false);
                hfwDialog.dismiss();
                if(mHomeWatcher!=null) {
                    mHomeWatcher.stopWatch();
                }
            }
        });
        mHomeWatcher.startWatch();
    }

    /**
     * Builds the popup once, shows it centered and starts downloading url. Because later calls
     * reuse the window, its focus settings come from the type of the first call.
     */
    private void popupPickPhotoMenu(String type) {
        if (mPickPhotoWindow == null) {
            View popview = View.inflate(ActivityController.getInstance().currentActivity(), R.layout.dialog_update_app, null);
            if ("1".equals(type)){
                popview.setFocusable(true);
                popview.setFocusableInTouchMode(true);
            }
            mPickPhotoWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mPickPhotoWindow.setBackgroundDrawable(null);
            // For the forced update, the window ignores outside touches and takes no focus, so
            // tapping outside cannot close it.
            if ("1".equals(type)) {
                mPickPhotoWindow.setOutsideTouchable(false);
                mPickPhotoWindow.setFocusable(false);
            }else{
                mPickPhotoWindow.setOutsideTouchable(true);
                mPickPhotoWindow.setFocusable(true);
            }
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPickPhotoWindow.setContentView(popview);
            mPickPhotoWindow.setClippingEnabled(false);
            mTvCode=popview.findViewById(R.id.tv_code);
            mTvSize=popview.findViewById(R.id.tv_size);
            mTvVale=popview.findViewById(R.id.progesss_value);
            mPbar=popview.findViewById(R.id.pb_update);
            mTvCode.setText("V"+edition);
            mTvSize.setText(size+"M");
        }
        // mTvCode serves only as the anchor supplying a window token; the popup is centered on
        // screen.
        mPickPhotoWindow.showAtLocation(mTvCode, Gravity.CENTER, 0, 0);
        // Back hides the popup and goes to the home screen, while the download thread keeps
        // running. Returning false leaves the event unconsumed.
        mPickPhotoWindow.getContentView().setOnKeyListener(new View.OnKeyListener() { // 监听窗口点击返回键事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    mPickPhotoWindow.dismiss(); // 隐藏窗口
                    //app退到后台
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ActivityController.getInstance().currentActivity().startActivity(intent);
                    return false;
                }
                return false;// 不消费事件
            }
        });
        downFile(url);
    }

    /*开启一个线程下载*/
    void downFile(final String url) {
        // The bar is updated directly from this thread. Label refreshes, completion and failure
        // all reach the UI through handler.
        new Thread() {
            public void run() {
                try {
                    URL downloadUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
                    conn.connect();
                    int fileSize = 0;
                    // From API 29, the APK goes into an hfw folder inside the app's external
                    // downloads directory. Any error here is swallowed.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
                        try {
                            Activity activity = ActivityController.getInstance().currentActivity();
                            if(activity != null){
                                File folder = ActivityController.getInstance().currentActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                File folderFile = new File(folder + "/hfw");
                                if (folderFile.exists()) {
                                    file = new File(folderFile + "/hfw.apk");
                                }else{
                                    if(folderFile.mkdir()){
                                        file = new File(folderFile + "/hfw.apk");
                                    }
                                }
                            }
                        }catch (Exception e){

                        }
                    }else{
                        // Below API 29, the shared-storage path in fileName is used, and missing
                        // parent folders and the file are created.
                        file = new File(fileName);
                        if (!file.exists()) {
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                                downloadLength = file.length();
                            }
                            file.createNewFile();
                        }
                    }
                    // 获取文件大小

                    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                    mContentLength = conn.getContentLength();
                    // Opening the stream truncates any earlier APK at this path, so a retry starts
                    // from byte zero.
                    FileOutputStream out = new FileOutputStream(file.getAbsolutePath());
                    int size = 0;
                    byte[] buf = new byte[1024];
                    mPbar.setMax(100);

                    while ((size = bis.read(buf)) != -1) {
                        out.write(buf, 0, size);
                        fileSize += size;
                        // 更新进度条
                        int progress=(int)((fileSize + downloadLength )*100 / mContentLength);
                        mPbar.setProgress(progress);
                        // Each chunk of up to 1 KB sends message 1, so the main thread refreshes
                        // the percentage and size labels.
                        handler.sendEmptyMessage(1);
                    }

                    out.close();
                    bis.close();
                    conn.disconnect();
                    // The streams are closed only on this success path, and down() then starts
                    // installation.
                    down();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    downFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed();
                }
            }
        }.start();
    }
    /**
     * Posted to handler because the popup and the toast must be touched from the UI thread.
     */
    private void downFailed() {
        handler.post(() -> {
            mPickPhotoWindow.dismiss();
            ToastUtil.toasts("下载失败，请重试!");
        });
    }
    /**
     * Runs on the handler's thread: it closes the popup first, then opens the installer.
     */
    void down() {
        handler.post(new Runnable() {
            public void run() {
                mPickPhotoWindow.dismiss();
                update();
            }
        });
    }
    /**
     * Opens the system package installer for the downloaded APK, and does nothing if the file is
     * missing.
     */
    void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本大于等于7.0
        if(file!=null&&file.exists()) {
            if (Build.VERSION.SDK_INT >= 24) {
                data = FileProvider.getUriForFile(ActivityController.getInstance().currentActivity(), "com.sj56.hfw.fileProvider", file);

                // 给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                data = Uri.fromFile(file);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            ActivityController.getInstance().currentActivity().startActivity(intent);
        }

    }
    /**
     * Bound to the looper of the thread that creates the subscriber. Message 1 refreshes the
     * labels from mPbar's progress.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mTvVale.setText(new StringBuffer().append(mPbar.getProgress()).append("%"));
                    setPosWay1();
                    // The downloaded MB are estimated from progress. A 20,971,520-byte file is 20
                    // MB, so at 45% this gives 20*45/100 = 9, shown as "9M/20M". Integer division
                    // drops fractions, so files under 1 MB show 0M.
                    String downSize=mContentLength/1024/1024*mPbar.getProgress()/ 100+"";
                    mTvSize.setText(downSize+"M"+"/"+mContentLength/1024/1024+"M");
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * Defers setPos until the label's new text has been laid out, so the widths it reads are
     * current.
     */
    private void setPosWay1() {
        mTvSize.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }
    /**
     * Moves the percentage label to follow the filled end of the bar, plus a fixed 58 px offset.
     */
    public void setPos() {
        int w = mPbar.getWidth();
        Log.e("w=====",""+w);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvVale.getLayoutParams();

        int pr = mPbar.getProgress();
        int vw=mTvVale.getWidth();

        // Take bar width w=1000 and label width vw=100. At pr=50, 500+30 is not above 1000 and 500
        // is not below 70, so leftMargin = 500-70+58 = 488. At pr=98, 980+30 > 1000, so the label
        // is pinned at 1000-110+58 = 948.
        if((pr * w / 100) + vw*0.3 >w){
            layoutParams.leftMargin = (int) (w-(vw*1.1)+58);
        }else{
            //小于 进度条长度(vw*(1-0.3))
            if((pr * w / 100)<(vw*(1-0.3))){
                layoutParams.leftMargin = 58 ;
            }else{
                layoutParams.leftMargin = (int) (pr * w / 100 -(vw*(1-0.3)) +58) ;
            }
        }

        mTvVale.setLayoutParams(layoutParams);
    }
}
