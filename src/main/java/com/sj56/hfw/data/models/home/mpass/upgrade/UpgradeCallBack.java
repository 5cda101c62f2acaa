/*
 * Turns the results of an mPaaS version check into UI on either the main page or the about page,
 * chosen by mPage, which each constructor fixes. Only the activity reference that matches the
 * constructor is set, and it is held weakly. If that activity has been collected, a callback only
 * logs and, where it does so, updates the new-version flag. The no-new-version, already-downloaded
 * and show-upgrade callbacks post the has_new_version flag on the event bus and save it to shared
 * preferences before the page check. Each UI step runs through runOnUiThread.
 */
package com.sj56.hfw.data.models.home.mpass.upgrade;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.user.protocol.AboutActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;

import java.lang.ref.WeakReference;

public class UpgradeCallBack implements MPaaSCheckVersionService.MPaaSCheckCallBack {
    private static final String TAG = "UpgradeCallBack";
    /**
     * Weak so that a pending check does not keep the main activity alive; it is set only by the
     * MainActivity constructor.
     */
    private WeakReference<MainActivity> mContext;
    /**
     * Set only by the AboutActivity constructor and used whenever mPage is not 1.
     */
    private WeakReference<AboutActivity> mContextAbout;
    // 1 = main page, anything else = about page
    private int mPage;

    /**
     * Fixes mPage to 1, so every callback on this instance goes through mContext.
     */
    public UpgradeCallBack(MainActivity context) {
        mContext = new WeakReference<MainActivity>(context);
        this.mPage = 1;
    }

    /**
     * The caller supplies the page value, and anything other than 1 sends callbacks to
     * mContextAbout.
     */
    public UpgradeCallBack(AboutActivity context,int mPage) {
        mContextAbout = new WeakReference<AboutActivity>(context);
        this.mPage = mPage;
    }

    @Override
    public void startCheck() {
        LoggerFactory.getTraceLogger().debug(TAG, "startCheck");
        // The main-page branch posts a runnable that does nothing, so only the about page shows a
        // progress dialog here. Every later callback still calls cancelCheckUpgradeProgressDialog
        // on both pages.
        if (mPage ==1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                // Android views may only be touched on the UI thread, so the dialog work is posted
                // there. The activity is copied into a final local so the anonymous Runnable can
                // capture it.
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.showCheckUpgradeProgressDialog();
                    }
                });
            }
        }
    }

    @Override
    public void isUpdating() {
        LoggerFactory.getTraceLogger().debug(TAG, "isUpdating");
        // Same page routing as startCheck: dismiss the progress dialog, then toast the
        // already-updating warning.
        if (mPage == 1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.warning_updating), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.warning_updating), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void onException(Throwable throwable) {
        // Only the throwable's message is logged, not its stack trace. The user then gets a
        // generic upgrade-error toast on whichever page is active.
        LoggerFactory.getTraceLogger().error(TAG, "onException: " + throwable.getMessage());
        if (mPage == 1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.upgrade_exception), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.upgrade_exception), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void dealDataInValid(Activity activity, ClientUpgradeRes clientUpgradeRes) {
        LoggerFactory.getTraceLogger().debug(TAG, "dealDataInValid");
        // The response is treated as invalid. Both pages drop the progress dialog and show the
        // data-invalid toast, and the passed-in activity and response are not read.
        if (mPage == 1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.data_invalid), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.data_invalid), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void dealHasNoNewVersion(Activity activity, ClientUpgradeRes clientUpgradeRes) {
        LoggerFactory.getTraceLogger().debug(TAG, "dealHasNoNewVersion");
        // The false flag is broadcast and persisted before the activity lookup, so listeners and
        // later readers of the preference see it even if the page is gone.
        Boolean hasNewVersion = false;
        EventBusUtil.post("has_new_version", hasNewVersion);
        new SharePrefrence().saveBoolean("has_new_version", hasNewVersion);
        // The main page only dismisses the dialog silently, while the about page also tells the
        // user there is no new version.
        if (mPage == 1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.has_no_new_version), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void alreadyDownloaded(Activity activity, final ClientUpgradeRes clientUpgradeRes, final boolean persist) {
        LoggerFactory.getTraceLogger().debug(TAG, "alreadyDownloaded");
        // A new version exists and its package is already on disk, so the flag is set to true for
        // listeners and the stored preference.
        Boolean hasNewVersion = true;
        EventBusUtil.post("has_new_version", hasNewVersion);
        new SharePrefrence().saveBoolean("has_new_version", hasNewVersion);
        if (mPage ==1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        // The installable file is located by the response's upgradeVersion through
                        // UpdatePackageManager.
                        String apkPath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(clientUpgradeRes.upgradeVersion);
                        // Example: persist true means the main page shows its upgrade dialog with
                        // the whole response. Persist false means it goes straight to the install
                        // dialog with the file path.
                        if (persist) {
                            weakContext.showUpgradeDialog(clientUpgradeRes, persist);
                        }else {
                            weakContext.showInStallApkDialog(apkPath, persist);
                        }
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        String apkPath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(clientUpgradeRes.upgradeVersion);
                        // The about page ignores persist and always offers to install the file at
                        // apkPath.
                        weakContext.showInStallApkDialog(apkPath);
                    }
                });
            }
        }
    }

    @Override
    public void showUpgradeDialog(Activity activity, final ClientUpgradeRes clientUpgradeRes, final boolean b) {
        LoggerFactory.getTraceLogger().debug(TAG, "showUpgradeDialog");
        // Reached when a newer version is reported but not yet downloaded. The flag is set to
        // true, and both pages then show their download dialog for the response.
        Boolean hasNewVersion = true;
        EventBusUtil.post("has_new_version", hasNewVersion);
        new SharePrefrence().saveBoolean("has_new_version", hasNewVersion);
        if (mPage ==1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        weakContext.showDownloadDialog(clientUpgradeRes);
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        weakContext.showDownloadDialog(clientUpgradeRes);
                    }
                });
            }
        }
    }

    @Override
    public void onLimit(Activity activity, ClientUpgradeRes clientUpgradeRes, String s) {
        // The limit reason string is only logged. The user sees the generic less-than-interval
        // toast on either page.
        LoggerFactory.getTraceLogger().debug(TAG, "onLimit: " + s);
        if (mPage == 1) {
            final MainActivity weakContext = mContext.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.upgrade_less_than_interval), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            final AboutActivity weakContext = mContextAbout.get();
            if (weakContext != null) {
                weakContext.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        weakContext.cancelCheckUpgradeProgressDialog();
                        Toast.makeText(weakContext, weakContext.getString(R.string.upgrade_less_than_interval), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

}
