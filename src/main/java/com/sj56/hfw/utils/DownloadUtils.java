/*
 * Runs an in-app update for one VersionData: a prompt dialog, a full-screen PopupWindow showing
 * progress, an HTTP download of the apk and a hand-off to the package installer. Control passes
 * from showUpdateDialog, through a Wi-Fi check or a mobile-data confirmation, to
 * popupPickPhotoMenu, two permission checks and downFile on a new thread. handler updates the
 * labels, and down posts install. An mType of 1 is a forced update: no cancel button, the back key
 * opens the home screen and the popup shows itself again when dismissed. File and byte counters
 * are fields, so a retry on the same instance can append to the file.
 */
package com.sj56.hfw.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.auth.VersionData;
import com.sj56.hfw.dialog.CodeUpdateDialog;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.widget.HfwDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

public class DownloadUtils {

    private TextView mTvSize;
    private ProgressBar mPbar;
    private TextView mTvVale;
    private TextView mTvCode;
    private TextView mTvRetry;
    private PopupWindow mPickPhotoWindow;
    private final Activity activity;
    private final VersionData data;
    /**
     * Destination below Android Q; on Q and later downFile uses the app's own external files
     * folder instead.
     */
    String fileName = Environment.getExternalStorageDirectory() + File.separator + "hfw" + File.separator + "Download/hfw.apk";
    private int size = 0;
    /**
     * Bytes written by this instance across runs; zero means there is no partial download to
     * resume, and a fresh start resets it.
     */
    private int progress = 0;
    /**
     * Added to progress when the percentage is computed; assigned only in the pre-Q branch when
     * the download folder is created.
     */
    long downloadLength = 0;
    long mContentLength;
    private int mType;
    private File file;
    /**
     * Volatile because the UI thread checks it and the worker thread clears it; it keeps retries
     * from starting a second download thread.
     */
    private volatile boolean downloading;


    public DownloadUtils(Activity activity, VersionData data) {
        this.activity = activity;
        this.data = data;
    }

    public void showUpdateDialog(final int type) {
        this.mType=type;
        // An empty message is replaced with a default text so the prompt never shows blank.
        if (StringUtils.isEmpty(data.content)) {
            data.content = "您的版本即将下线，请及时更新！";
        }

        CodeUpdateDialog dialog = new CodeUpdateDialog(activity);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setMessage(data.content).setCancelText("暂不").setCode("V" + data.edition).showCancelButton(false).setOnButtonClickListener(new CodeUpdateDialog.OnButtonClick() {

            @Override
            public void onCancel() {
                dialog.dismiss();
                if (type == 1) {
                    activity.finish();
                }

            }

            @Override
            public void onConfirm() {
                dialog.dismiss();

                // Network state 1 goes straight to the progress popup; any other state first asks
                // for confirmation through showDialog with type 1.
                if (NetUtil.getNetworkState(activity) == 1) {//wifi
                    popupPickPhotoMenu();
                } else {
                    showDialog("当前网络状态为移动网络是否下载", 1);
                }

            }
        });
        if (type == 1) {
            dialog.setCancelable(false);
            dialog.showCancelButton(false);
            dialog.setConfirmText("立即更新");
            dialog.show();

            // Set after show. A BACK press that is not a repeat launches the home screen, and
            // returning false leaves the default handling in place, which cannot close the dialog
            // because it is not cancelable.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(i);
                    }
                    return false;
                }
            });
        } else {
            dialog.showCancelButton(true);
            dialog.setConfirmText("现在更新");
            dialog.show();
        }

    }

    /**
     * Only type 1 continues to the download popup on confirm; other types just close the dialog.
     */
    public void showDialog(String mes, int type) {
        HfwDialog dialog = new HfwDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(mes).setCancelText("取消").setConfirmText("确认").setOnButtonClickListener(new HfwDialog.OnButtonClick() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (type == 1)
                    popupPickPhotoMenu();
            }
        }).show();

    }


    private void popupPickPhotoMenu() {
        // The popup and its views are built once per instance and then reused, so listeners and
        // labels are bound only on the first call.
        if (mPickPhotoWindow == null) {
            View view = View.inflate(activity, R.layout.dialog_update_app, null);
            mPickPhotoWindow = new PopupWindow(view, -1, -1);
            mPickPhotoWindow.setFocusable(true);
            mPickPhotoWindow.setOutsideTouchable(true);
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPickPhotoWindow.setBackgroundDrawable(null);
            mPickPhotoWindow.setContentView(view);
            mPickPhotoWindow.setClippingEnabled(false);
            mTvCode = (TextView) view.findViewById(R.id.tv_code);
            mTvSize = (TextView) view.findViewById(R.id.tv_size);
            mTvVale = (TextView) view.findViewById(R.id.progesss_value);
            mPbar = (ProgressBar) view.findViewById(R.id.pb_update);
            mTvRetry = (TextView) view.findViewById(R.id.tv_retry);

            // A full progress bar means the file is complete, so retry goes straight to install;
            // otherwise downFile resumes, or returns at once if a download is already running.
            mTvRetry.setOnClickListener(view1 -> {
                if (Utils.isNotFastClick()) {
                    if (mPbar != null && mPbar.getProgress() == 100) {
                        down();
                    } else {
                        downFile(data.installationPackage);
                    }
                }
            });
            mTvCode.setText("V" + data.edition);
            mTvSize.setText(data.packageSize + "M");

            // In forced mode any dismissal shows the popup again with a toast, so the user cannot
            // leave it; otherwise dismissal just closes it.
            mPickPhotoWindow.setOnDismissListener(() -> {
                if (mType == 1) {
                    mPickPhotoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    Toast.makeText(activity, "请更新到最新版本！", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The download starts only after both permissions are granted, checked one after the
        // other; a denial leaves the popup open with nothing downloading.
        mPickPhotoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ((BaseVMActivity) activity).checkPermissions(BaseVMActivity.permissions[1], new BaseVMActivity.ReqPermissionCallBackListener() {
            @Override
            public void requestResult(boolean isGrant) {
                if (isGrant) {
                    ((BaseVMActivity) activity).checkPermissions(BaseVMActivity.permissions[4], new BaseVMActivity.ReqPermissionCallBackListener() {
                        @Override
                        public void requestResult(boolean isGrant) {
                            if (isGrant)
                                downFile(data.installationPackage);
                        }
                    });
                }
            }
        });


    }

    private void downFile(String url) {
        // Set before the thread starts, so a second tap is ignored until the finally block clears
        // the flag.
        if (downloading) {
            return;
        }
        downloading = true;

        new Thread() {
            @Override
            public void run() {
                try {
                    URL myURL = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
                    conn.connect();

                    // Below Q the shared-storage path is used, and any missing parent folders and
                    // an empty file are created.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                        file = new File(fileName);
                        if (!file.exists()) {
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                                downloadLength = file.length();
                            }
                            file.createNewFile();
                        }
                    }else {
                        try {
                            // On Q and later the apk goes into an hfw folder under the app's
                            // external Downloads files directory; file is assigned only if that
                            // folder exists or mkdir succeeds.
                            File filePath = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/hfw");
                            if (filePath.exists()) {
                                file = new File(filePath + "/hfw.apk");
                            } else if (filePath.mkdir()) {
                                file = new File(filePath + "/hfw.apk");
                            }
                        }catch (Exception ignore){}
                    }
                    InputStream is = new BufferedInputStream(conn.getInputStream());
                    FileOutputStream fos;
                    // The total length decides the mode below. If the file exists, this instance
                    // has already counted bytes and the sizes differ, the stream appends to the
                    // file after skipping the bytes already on disk; otherwise the file is
                    // overwritten from the start.
                    mContentLength = conn.getContentLength();
                    Log.e("down", "down.size=" + mContentLength);
                    //本地文件已存在且大小与apk的大小不同 说明上次没下完
                    if (file.exists() && progress > 0 && file.length() != mContentLength) {
                        //设置流加到文件末尾
                        fos = new FileOutputStream(file.getAbsolutePath(), true);
                        //跳过已经下载了的部分
                        is.skip(file.length());
                    } else {
                        fos = new FileOutputStream(file.getAbsolutePath());
                        size = 0;
                        progress = 0;
                    }
                    mPbar.setMax(100);
                    byte[] buffer = new byte[1024];
                    while ((size = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, size);
                        progress += size;
                        // The sum is a long, so multiplying by 100 cannot overflow an int; for
                        // example, 2,621,440 of 5,242,880 bytes gives 262,144,000 / 5,242,880 =
                        // 50.
                        int b = (int) ((progress + downloadLength) * 100 / mContentLength);
                        mPbar.setProgress(b);
                        // Message 1 makes handler refresh the text labels on the thread that
                        // created this object, since view text cannot be set from this worker
                        // thread.
                        handler.sendEmptyMessage(1);
                    }
                    fos.close();
                    is.close();
                    conn.disconnect();
                    down();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, connection errors included, shows a toast on the UI thread;
                    // finally then clears downloading so a retry can start again.
                    activity.runOnUiThread(() -> ToastUtil.toasts("网络异常，下载中断，请重试！"));

                } finally {
                    downloading = false;
                }
            }
        }.start();
    }

    void down() {
        // Runs on the handler's thread; a non-forced popup is closed first, while a forced one
        // stays up behind the installer.
        handler.post(() -> {
            if (mType != 1)
                mPickPhotoWindow.dismiss();
            install();
        });
    }

    void install() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Does nothing when no file was assigned or the file is missing.
        if (file != null && file.exists()) {
            Uri uriFile;
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= 24) {
                uriFile = FileProvider.getUriForFile(activity, "com.sj56.hfw.fileProvider", file);
                // 给目标应用一个临时授权
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uriFile = Uri.fromFile(file);
            }
            i.setDataAndType(uriFile, "application/vnd.android.package-archive");
            activity.startActivity(i);

        }

    }

    private final Handler handler = new Handler((message) -> {
        if (message.what == 1) {
            mTvVale.setText(new StringBuffer().append(mPbar.getProgress()).append("%"));
            setPosWay1();
            // Megabytes are truncated before scaling, so a 5.8 MB file at 50% reads 5 * 50 / 100 =
            // 2 and is shown as "2M/5M".
            String value = mContentLength / 1024 / 1024 * mPbar.getProgress() / 100 + "";
            mTvSize.setText(value + "M/" + mContentLength / 1024 / 1024 + "M");

        }
        return false;
    });

    private void setPosWay1() {

        // Posted so the margin is computed after the new text has been laid out and the widths are
        // current.
        mTvSize.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    public void setPos() {
        int width = mPbar.getWidth();
        Log.e("w=====", width + "");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvVale.getLayoutParams();

        // 计算左边距
        int progress = mPbar.getProgress();
        int width2 = mTvVale.getWidth();
        // Maps progress to a margin along the bar, with a fixed 58 offset. With a 1000-wide bar
        // and a 100-wide label, 50% gives 500, minus 70, plus 58, which is 488. 5% gives 50, which
        // is under 70, so the margin is 58. 98% gives 980 + 30 > 1000, so the margin is 1000 - 110
        // + 58 = 948.
        int leftMargin = (int) (progress * width / 100 + 0.5);
        if (leftMargin + width2 * 0.3 > width) {//滚到最后
            leftMargin = (int) (width - width2 * 1.1 + 58);
        } else {
            if (leftMargin < width2 * 0.7) {//前几个
                leftMargin = 58;
            } else {
                leftMargin = (int) (leftMargin - width2 * 0.7 + 58);
            }
        }

        // 设置左边距
        layoutParams.leftMargin = leftMargin;
        mTvVale.setLayoutParams(layoutParams);
    }

}
