/*
 * Relays upgrade-download events to whichever screen started the download, posting each UI update
 * onto that activity's UI thread. mPage picks the target: the MainActivity constructor fixes it at
 * 1, the AboutActivity constructor takes it from the caller, and any value other than 1 routes to
 * the AboutActivity reference. Both activities are held through weak references, so every callback
 * first checks that its activity is still alive and shows nothing if it has been collected. For
 * the main screen a silent flag suppresses the dialog and progress updates, and on finish the
 * silent path just clears the activity's mMPUpgrade and returns.
 */
package com.sj56.hfw.data.models.home.mpass.upgrade;

import android.widget.Toast;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.user.protocol.AboutActivity;

import java.lang.ref.WeakReference;

public class DownloadCallback implements UpgradeDownloadCallback {
    private static final String TAG = "DownloadCallback";
    private WeakReference<MainActivity> mContext;
    private WeakReference<AboutActivity> mContextAbout;
    /**
     * Set only by the MainActivity constructor and read only in the mPage 1 branches; it gates
     * onPrepare, onProgress and onFinish but not onCancel or onFailed.
     */
    private boolean isSilentUpgrade;
    /**
     * A value of 1 routes every callback to the MainActivity reference; any other value routes it
     * to the AboutActivity one.
     */
    private int mPage ;

    public DownloadCallback(MainActivity context,boolean isSilent){
        this.mContext = new WeakReference<>(context);
        this.mPage = 1 ;
        this.isSilentUpgrade = isSilent;
    }

    public DownloadCallback(AboutActivity context, int mPage){
        this.mContextAbout = new WeakReference<>(context);
        this.mPage = mPage ;
    }
    @Override
    public void onLoadNotificationConfig(UpgradeDownloadRequest upgradeDownloadRequest) {
    }

    @Override
    public void onPrepare(UpgradeDownloadRequest upgradeDownloadRequest) {
        LoggerFactory.getTraceLogger().debug(TAG,"onPrepare" + upgradeDownloadRequest.describeContents());
        if (mPage == 1){
            final MainActivity context = mContext.get();
            // A silent main-screen download shows no dialog, while the About screen always shows
            // one; nothing happens if the activity has been collected.
            if (context != null && !isSilentUpgrade) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.showDownloadProgressDialog();
                    }
                });
            }
        }else {
            final AboutActivity context = mContextAbout.get();
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.showDownloadProgressDialog();
                    }
                });
            }
        }

    }

    @Override
    public void onProgress(UpgradeDownloadRequest upgradeDownloadRequest, final int percent) {
        LoggerFactory.getTraceLogger().debug(TAG,"onProgress: " + percent);
        if (mPage == 1){
            final MainActivity context = mContext.get();
            if (context != null && !isSilentUpgrade) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // percent is passed through unchanged; it is final so the Runnable can
                        // capture it.
                        context.downLoadUpdate(percent);
                    }
                });
            }
        }else {
            final AboutActivity context = mContextAbout.get();
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.downLoadUpdate(percent);
                    }
                });
            }
        }

    }

    @Override
    public void onCancel(UpgradeDownloadRequest upgradeDownloadRequest) {
        LoggerFactory.getTraceLogger().debug(TAG,"onCancel");
        if (mPage == 1) {
            final MainActivity context = mContext.get();
            // Cancel is reported even for a silent download, so a toast can appear for a download
            // that showed no dialog.
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.downLoadPause();
                        Toast.makeText(context, context.getString(R.string.download_cancel), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            final AboutActivity context = mContextAbout.get();
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.downLoadPause();
                        Toast.makeText(context, context.getString(R.string.download_cancel), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void onFinish(final UpgradeDownloadRequest upgradeDownloadRequest, String s) {
        LoggerFactory.getTraceLogger().debug(TAG,"onFinish: " + s);
        if (mPage == 1) {
            MainActivity context = mContext.get();
            // The silent path clears mMPUpgrade directly, without posting to the UI thread, and
            // returns without calling downLoadFinish, so the result string s is only logged.
            if (isSilentUpgrade) {
                if (context != null) {
                    context.mMPUpgrade = null;
                }
                return;
            }

            if (context != null) {
                context.runOnUiThread(() -> {
                    // Progress is set to 100 first so the bar reads full even if the last
                    // onProgress reported less; then s is passed on unchanged.
                    context.downLoadUpdate(100);
                    context.downLoadFinish(s);
                });
            }
        }else {
            final AboutActivity context = mContextAbout.get();
            if (context != null) {
                context.runOnUiThread(() -> {
                    context.downLoadUpdate(100);
                    context.downLoadFinish(s);
                    // Only the About screen shows a finish toast.
                    Toast.makeText(context, context.getString(R.string.download_finish), Toast.LENGTH_SHORT).show();
                });
            }
        }


    }

    @Override
    public void onFailed(final UpgradeDownloadRequest upgradeDownloadRequest, final int step, final String s) {
        LoggerFactory.getTraceLogger().error(TAG,"onFailed: " + step + ", " + s);
        if (mPage == 1) {
            MainActivity context = mContext.get();
            // Failure is reported in both branches regardless of the silent flag, after the step
            // and message have been logged at error level.
            if (context != null) {
                context.runOnUiThread(() -> {
                    context.downLoadError();
                    Toast.makeText(context, context.getString(R.string.download_exception), Toast.LENGTH_SHORT).show();
                });
            }
        }else {
            final AboutActivity context = mContextAbout.get();
            if (context != null) {
                context.runOnUiThread(() -> {
                    context.downLoadError();
                    Toast.makeText(context,context.getString(R.string.download_exception),Toast.LENGTH_SHORT).show();
                });
            }
        }

    }

}
