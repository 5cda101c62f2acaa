/*
 * Decides whether a server upgrade response should lead to a prompt, shows the matching normal,
 * silent or forced upgrade dialog on the main thread, and drives the download, MD5 check and
 * install of the new client package. Responses from the RPC check, login info or sync info are
 * wrapped with a source tag and pass through update(wrap), which filters them with needUpdate and
 * stores them in the in-memory cache. updateImmediately later reads that cached entry, applies the
 * pop-up conditions and posts the dialog. The dialog listeners call back into update(url, md5,
 * ...), which reuses a verified package or starts a download whose callbacks keep mIsUpdating and
 * mLastUpdatingTime current. The service fields are filled in onCreate, so it must run before the
 * other instance methods.
 */
package com.alipay.mobile.android.security.upgrade.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.mobile.android.security.upgrade.R;
import com.alipay.mobile.android.security.upgrade.config.UpgradeConfig;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadManager;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeForceExitCallback;
import com.alipay.mobile.android.security.upgrade.info.ClientUpgradeResWrap;
import com.alipay.mobile.android.security.upgrade.info.UpdateInfo;
import com.alipay.mobile.android.security.upgrade.info.UpgradeSyncInfo;
import com.alipay.mobile.android.security.upgrade.listener.SilentUpgradeDialogListener;
import com.alipay.mobile.android.security.upgrade.listener.UpgradeDialogListener;
import com.alipay.mobile.android.security.upgrade.log.LoggerUtils;
import com.alipay.mobile.android.security.upgrade.log.UserBehaviorIdEnum;
import com.alipay.mobile.android.security.upgrade.log.mainlink.MainLinkRecorder;
import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.android.security.upgrade.service.UpgradeSilentManager;
import com.alipay.mobile.android.security.upgrade.util.MD5Util;
import com.alipay.mobile.android.security.upgrade.util.ResourcesUtil;
import com.alipay.mobile.android.security.upgrade.util.SharePreferenceUtil;
import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.upgrade.ui.UpdateCommonDialog;
import com.alipay.mobile.upgrade.ui.UpdateRetryDialog;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.ClientUpgradeFacade;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.MdsHostMapUtil;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeReq;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 独立包的升级的逻辑类
 *
 */

public class UpdateServicesImpl extends UpdateServices {
    private static final String TAG = "UPDATE";
    public static final String UPDATING_VERSION_KEY = "update_version_key";

    /**
     * Optional hook consulted by forceExit; when it is null, forceExit falls back to exiting the
     * app itself, and only when the force flag is set. Being volatile, a value assigned on one
     * thread is visible to the download callback threads that read it.
     */
    public static volatile UpgradeForceExitCallback upgradeForceExitCallback;

    /**
     * Six hours in milliseconds (6 × 3600 × 1000 = 21,600,000);
     * isUpdatingAndUpdateStateTimeReasonable treats an updating flag older than this as stale and
     * clears it.
     */
    private final long TIME_INTERVAL = 6 * 3600 * 1000;

    /**
     * 表示正在下载新版客户端。
     */
    private boolean mIsUpdating = false;
    /**
     * Only written by the download callback's onPrepare, and only read together with mIsUpdating,
     * so it is meaningful only while that flag is true.
     */
    private long mLastUpdatingTime; // 记录上次更新时间，以便在更新时出现极端异常时做处理。
    /**
     * Last dialog built by alert; updateImmediately refuses to pop a new prompt while this one is
     * still showing. Error paths and reInitUpdateDialog reset it to null so that check no longer
     * blocks.
     */
    private UpdateCommonDialog mUpdateDialog;

    private TaskScheduleService taskScheduleService;
    /**
     * RPC proxy for the version check, obtained from RpcService in onCreate; null until then.
     */
    private ClientUpgradeFacade clientVersionServiceFacade;
    /**
     * Fallback download file name, used by normalUpdate when the upgrade version or the
     * per-version file name is empty.
     */
    private final static String DEFAULT_APKNAME = "yapila2233_Alipay.apk";
    /**
     * Disk cache holding the ignored-version marker under the key about_ignore_update_version,
     * written for status 202 and removed on retry or when no activity can show the dialog.
     */
    private DiskCacheService mDiskCacheService;
    /**
     * In-memory cache holding two entries: the pending wrap that updateImmediately consumes, and a
     * bare response copy kept for retries after a failed download or MD5 check.
     */
    private GenericMemCacheService mGenericMemCacheService;



    @Override
    public void checkUpdate(final String userId) {
        // The whole check runs on a parallel worker rather than the caller's thread: build the
        // request, call the RPC, map the host, cache through update(wrap), then try to show a
        // dialog. Any exception along the way is caught and only logged, so a failed check shows
        // nothing and is not retried here.
        taskScheduleService.parallelExecute(new Runnable() {

            @Override
            public void run() {
                try {
                    LoggerFactory.getTraceLogger().info(TAG, "检查客户端新版本");
                    ClientUpgradeReq req = UpdateUtils.buildClientUpgradeReq();
                    // The caller's userId travels in the request; the response's own userId is
                    // only compared later, and only for sync-tagged data.
                    req.userId = userId;
                    ClientUpgradeRes res = clientVersionServiceFacade.versionUpdateCheck(req);
                    // 将通用的mdsHost映射到本地化的mdsHost
                    MdsHostMapUtil.mapMdsHost(getMicroApplicationContext().getApplicationContext(), res);
                    ClientUpgradeResWrap resWrap = new ClientUpgradeResWrap();
                    resWrap.clientUpgradeRes = res;
                    // Tagged as a login source, so isConformPopDialogCondition skips the
                    // quiet-interval, network and user checks that apply to sync data.
                    resWrap.dataSourceType = "upgrade_from_login";
                    update(resWrap);
                    // updateImmediately is synchronized and sleeps three seconds after scheduling
                    // a dialog, so this worker stays busy for that long when a prompt is posted.
                    updateImmediately();

                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, "升级失败(checkUpdate)：" + e.getLocalizedMessage());
                }

            }
        }, "checkUpdate");
    }

    /**
     * Filters a response before it is cached: null, status 201, a 202 whose newest version the
     * user chose to ignore, or a download already running inside the six-hour window all give
     * false. The running-download check comes last because it can clear mIsUpdating as a side
     * effect.
     */
    private boolean needUpdate(ClientUpgradeRes res) {
        if (res == null) {
            return false;
        }

        if (res.resultStatus == 201) {
            return false;
        }

        if (ignoreUpdate(res)) {
            return false;
        }

        if (isUpdatingAndUpdateStateTimeReasonable()) {
            return false;
        }

        return true;
    }

    /**
     * True only while a download is marked as running and began less than TIME_INTERVAL ago.
     * Example: onPrepare at 10:00 and a check at 13:00 gives 3 h < 6 h, so true; a check at 17:00
     * resets the flag and returns false, letting a new upgrade through.
     */
    private boolean isUpdatingAndUpdateStateTimeReasonable() {
        LoggerFactory.getTraceLogger().info(TAG, "isUpdatingAndUpdateStateTimeReasonable() mIsUpdating: " + mIsUpdating);
        if (!mIsUpdating) {
            return false;
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastUpdatingTime < TIME_INTERVAL) {
                return true;
            } else {
                mIsUpdating = false;
                return false;
            }
        }
    }

    /**
     * 取次版本号，判断是否用户忽略过此版本的更新
     *
     * @param res
     * @return
     */
    private boolean ignoreUpdate(ClientUpgradeRes res) {
        // Only status 202 can be ignored; any other status is reported as not ignored without
        // reading the disk cache.
        if (res.resultStatus != 202) {
            LoggerFactory.getTraceLogger().info(TAG, "versionUpdateCheck.resultStatus != 202");
            return false;
        }
        try {
            // Reads the version string that updateImmediately(res) stored for an earlier 202
            // response; a missing entry gives null and therefore no ignore.
            byte[] bs = mDiskCacheService.get(null, "about_ignore_update_version");
            LoggerFactory.getTraceLogger().info(TAG, bs == null ? "bs is null" : "bs is not null " + new String(bs));
            // Exact, case-sensitive match against newestVersion; the bytes are decoded with the
            // platform default charset, the same one getBytes used when the marker was written.
            boolean ignore = bs != null && (new String(bs)).equals(res.newestVersion);
            LoggerFactory.getTraceLogger().info(TAG, "bs = " + ignore);
            return ignore;
        } catch (CacheException e) {
            // A cache read failure counts as not ignored, so the prompt can still appear.
            return false;
        }
    }

    /**
     * 处理升级信息
     *
     * @param clientUpgradeResWrap
     */
    private void update(ClientUpgradeResWrap clientUpgradeResWrap) {

        // A response that fails needUpdate is dropped without touching either cache entry, so any
        // pending wrap already cached stays in place.
        if (clientUpgradeResWrap != null && clientUpgradeResWrap.clientUpgradeRes != null
                && needUpdate(clientUpgradeResWrap.clientUpgradeRes)) {
            // Pending entry for updateImmediately, which removes it when a dialog is about to be
            // shown or when one is already visible.
            mGenericMemCacheService.put(null, null, "about_update_info_cache_key", clientUpgradeResWrap);
            // Second copy of the bare response for retryDownloadOrNot; it is not removed with the
            // pending entry, so it survives after the dialog is shown.
            mGenericMemCacheService.put(null, null, "update_info_cache_on_error_key", clientUpgradeResWrap.clientUpgradeRes);
            updateUpgradeInfoCacheForSilent(clientUpgradeResWrap.clientUpgradeRes);// 负责静默下载升级
        }
    }

    @Override
    public void updateCacheJustForRetry(final Object upgradeRes) {
        LoggerFactory.getTraceLogger().info(TAG, "开始更新重试缓存");
        ClientUpgradeRes res = null;
        if (upgradeRes instanceof ClientUpgradeRes) {
            res = (ClientUpgradeRes) upgradeRes;
        } else if (upgradeRes instanceof com.alipay.mobile.android.security.upgrade.info.UpdateInfo){
            com.alipay.mobile.android.security.upgrade.info.UpdateInfo updateInfo =
                    (com.alipay.mobile.android.security.upgrade.info.UpdateInfo) upgradeRes;
            res = UpdateUtils.convert(updateInfo);
        }
        if (null != res) {
            // 这里只是更新一下重试缓存
            mGenericMemCacheService.put(null, null, "update_info_cache_on_error_key", res);
            LoggerFactory.getTraceLogger().info(TAG, "成功更新了重试缓存");
        }
    }

    @Override
    public synchronized void updateImmediately() {
        // Reads the entry stored by update(wrap); it stays cached until a posted dialog runnable
        // or the already-showing branch removes it.
        ClientUpgradeResWrap updateResWrap = (ClientUpgradeResWrap)mGenericMemCacheService.get(null, "about_update_info_cache_key");
        if (updateResWrap == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately updateResWrap == null");
            return;
        } else if (updateResWrap.clientUpgradeRes == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately clientUpgradeRes == null");
            return;
        }

        // 必须满足弹框条件
        if (!isConformPopDialogCondition(updateResWrap)) {
            LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately 不满足弹框条件 return");
            return;
        }

        if (updateResWrap.clientUpgradeRes != null) {
            // If an earlier dialog is still on screen the new info is discarded rather than
            // stacked as a second dialog.
            if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
                mGenericMemCacheService.remove("about_update_info_cache_key");
                return;
            }
            // Only schedules the dialog on the main thread and returns; it does not wait for the
            // dialog to appear.
            updateImmediately(updateResWrap.clientUpgradeRes);

            try {
                // The lock is still held during this pause, so a second caller waits; by the time
                // it gets in, the posted dialog has usually been shown and mUpdateDialog set for
                // the isShowing check above.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }

    }

    /**
     * Only sync-tagged data is filtered; login-tagged data passes unchanged. For sync data an
     * active quiet interval or an unmet network condition returns false at once, while a user
     * mismatch sets the flag to false and still reaches the final log.
     */
    private boolean isConformPopDialogCondition(ClientUpgradeResWrap wrap) {
        boolean isConformPopDialogCondition = true;

        // 1. 升级信息是通过sync来的，则需要一些条件
        String upgradeDataSourceType = wrap.dataSourceType;
        LoggerFactory.getTraceLogger().debug(TAG, "升级信息来源：" + upgradeDataSourceType);
        if ("upgrade_from_sync".equals(upgradeDataSourceType)) {
            // 1.1 场景一：在静默期内，禁止处理升级
            if (UpdateUtils.isInUpgradeInterval()) {
                LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately() 在静默期内，不处理弹框逻辑"
                                + "isConformPopDialogCondition=" + false);
                return false;
            }

            // 1.2 场景二：当前客户端网络类型，不满足服务端下发的网络类型，则不弹框
            ClientUpgradeRes clientUpgradeRes = wrap.clientUpgradeRes;
            // A null response skips the network and user checks and leaves the result true;
            // updateImmediately has already rejected that case before calling.
            if (clientUpgradeRes != null) {
                if (!UpdateUtils.checkNetWorkCondition(clientUpgradeRes.netType)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately() 当前客户端网络类型"
                                + "不符合服务端下发的网络类型 isConformPopDialogCondition=" + false);
                    return false;
                }
            }
            // 1.3 场景三：若服务端下发的user_id不是当前用户，则不弹框
            if (clientUpgradeRes != null) {
                if (!UpdateUtils.checkUserIdCondition(clientUpgradeRes.userId)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately() userid 不是同一个");
                    isConformPopDialogCondition = false;
                }
            }

        }

        LoggerFactory.getTraceLogger().debug(TAG, "updateImmediately() 符合条件"
                + "isConformPopDialogCondition=" + isConformPopDialogCondition);

        return isConformPopDialogCondition;
    }

    /**
     * 立即更新。
     *
     * @param updateRes
     */
    private void updateImmediately(final ClientUpgradeRes updateRes) {
        // Records the target version first, starts both link-record phases, and branches on
        // resultStatus: 202 stores an ignore marker and then still shows a dialog, 203 and 206
        // show the forced dialog, 204 shows a normal or silent dialog, and any other status does
        // nothing further.
        try {
            // 记录最新的需要升级到的版本号
            SharePreferenceUtil.setUpgradeVersion(updateRes.upgradeVersion);

            LoggerFactory.getTraceLogger().info(TAG, "发现新版本:" + updateRes.newestVersion + " resultStatus:" + updateRes.resultStatus);
            // 增加链路积累，正常显示弹框时发送
            MainLinkRecorder.getInstance().initLinkRecord("NORMAL_UPDATE");
            // Both the normal and silent phases are started here because which dialog appears is
            // decided only later on the main thread; each dialog method ends its own phase.
            MainLinkRecorder.getInstance().startLinkRecordPhase("NORMAL_UPDATE", "normalUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().initLinkRecord("NORMAL_UPDATE");
            MainLinkRecorder.getInstance().startLinkRecordPhase("NORMAL_UPDATE", "silentUpdate_Bombox_Time");
            // Computed on the calling thread and captured as a final value; the shared runnable
            // reads 1 as show nothing, 2 as the silent dialog and anything else as the normal
            // dialog.
            final int silentUpdateState = UpdateUtils.checkUpgradePackageState(updateRes);
            // Dialogs must be built on the main thread, so every branch that shows one posts its
            // work to the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            switch (updateRes.resultStatus) {
            case 202:
                // Writes the newest version so ignoreUpdate can suppress the same version on later
                // checks; the last two arguments are the period logged below and a type tag,
                // passed straight to DiskCacheService.
                mDiskCacheService.put(null, null, "about_ignore_update_version", updateRes.newestVersion.getBytes(),
                        System.currentTimeMillis(), 604800L, "txt");
                LoggerFactory.getTraceLogger().debug(TAG,
                        "UpdateConstants.IGNORE_UPDATE_PERIOD=604800");
                break;
            case 203:
            case 206:
                // The forced branch returns right after posting, so it never reaches the shared
                // runnable below and never writes the ignore marker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity topActivity = getCanAlertTopActivity();
                        LoggerFactory.getTraceLogger().info(TAG,
                                "topActivity status: " + (topActivity != null ? topActivity.isFinishing() : "null"));
                        // With no eligible activity the pending entry stays cached, so a later
                        // updateImmediately call can try the forced prompt again.
                        if (topActivity == null || topActivity.isFinishing()) {
                            return;
                        }
                        try {

                            // Removed before showing, so a repeated updateImmediately does not
                            // show the same forced dialog twice.
                            mGenericMemCacheService.remove("about_update_info_cache_key");
                            showForceDialog(updateRes, topActivity);
                        } catch (Throwable t) {
                            // Clearing the reference lets the next updateImmediately pass its
                            // isShowing check.
                            mUpdateDialog = null;
                            LoggerFactory.getTraceLogger().error(TAG, t);
                        }
                    }
                });
                return;
            case 204:
                break;
            default:
                // Unknown statuses skip both the ignore marker and any dialog; status 201 never
                // gets here because needUpdate filtered it.
                return;

            }
            // Shared runnable for statuses 202 and 204.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Activity topActivity = getCanAlertTopActivity();
                    LoggerFactory.getTraceLogger().info(TAG,
                            "topActivity status: " + (topActivity != null ? topActivity.isFinishing() : "null"));
                    if (topActivity == null || topActivity.isFinishing()) {
                        // Without a usable activity the ignore marker written for 202 is deleted,
                        // so the version is not suppressed although the user never saw it; the
                        // pending entry stays cached for a later attempt.
                        mDiskCacheService.remove("about_ignore_update_version");
                        return;
                    }
                    try {

                        // Removed only once an activity is available, just before the dialog
                        // decision, so a failed attempt leaves the entry for retry.
                        mGenericMemCacheService.remove("about_update_info_cache_key");
                        int silentUpdateValue = silentUpdateState;
                        if (1 == silentUpdateValue) {
                            LoggerFactory.getTraceLogger().info(TAG, "不弹任何框 ");

                        } else if (2 == silentUpdateValue) { // 静默升级
                            showSilentDialog(updateRes, topActivity);
                        } else { // 普通升级
                            showNormalDialog(updateRes, topActivity);
                        }
                    } catch (Throwable e) {
                        // Any failure while building the dialog clears the reference so later
                        // prompts are not blocked.
                        mUpdateDialog = null;
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            });
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "updateImmediately异常", e);
        }

    }

    /**
     * Case-insensitive membership test of currentChannelId among channelIds split by splitChar,
     * which String.split treats as a regular expression. Example: channelIds "A,b", splitChar ","
     * and currentChannelId "a" return true. Empty or null channelIds, a null currentChannelId, or
     * any exception such as an invalid pattern give false.
     */
    public static boolean isHaveCurrentChannelId(String currentChannelId, String channelIds, String splitChar) {
        boolean isHave = false;
        try {

            if (!TextUtils.isEmpty(channelIds)) {
                String[] array = channelIds.split(splitChar);
                if (array != null && array.length > 0) {
                    for (String s : array) {
                        if (s.equalsIgnoreCase(currentChannelId)) {
                            isHave = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            isHave = false;
            LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
        }
        LoggerFactory.getTraceLogger().info(TAG, "isHaveCurrentChannelId is " + isHave);
        return isHave;
    }

    /**
     * Builds the normal prompt from string resources and the configured icon, wiring both buttons
     * to one UpgradeDialogListener that receives this service to call back into update(...). The
     * key listener consumes every key, including back, and cancelable is false, so only a button
     * closes the dialog. After alert shows it, the normal link phase is ended and committed and a
     * page-open behavior event with the target version is logged.
     */
    private void showNormalDialog(ClientUpgradeRes res, Activity topActivity) {
        try {
            final OnClickListener mUpdateNowOnClickListener;
            final OnClickListener mUpdateNextTimeOnClickListener;
            final Drawable icon = UpgradeConfig.getInstance().getUpgradeDialogIcon();
            final String mUpdateNow;
            final String mUpdateNextTime;
            final String title;
            mUpdateNow = ResourcesUtil.getString(R.string.about_update_now).toString();
            mUpdateNextTime = ResourcesUtil.getString(R.string.about_update_next_time_to_choice).toString();
            title = ResourcesUtil.getString(R.string.about_update_find_new_version);
            mUpdateNowOnClickListener = new UpgradeDialogListener(res, this);
            mUpdateNextTimeOnClickListener = mUpdateNowOnClickListener;

            String guideMemo = res.guideMemo;
            // The memo may contain a literal backslash followed by n; the regex replaces each such
            // pair with a real line break. Example: the text A\nB typed with a literal backslash
            // becomes A, newline, B. Empty or null memos give an empty message.
            String message = TextUtils.isEmpty(guideMemo) ? "" : guideMemo.replaceAll("\\\\n", "\n");

            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dlgInt, int keyCode, KeyEvent event) {
                    return true;
                }
            };
            alert(topActivity, icon, title, message,
                    mUpdateNow, mUpdateNowOnClickListener,
                    mUpdateNextTime, mUpdateNextTimeOnClickListener,
                    onKeyListener, false);
            // 计算链路并上报
            MainLinkRecorder.getInstance().endLinkRecordPhase("NORMAL_UPDATE", "normalUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("NORMAL_UPDATE");
            Behavor openPageBehavor = new Behavor();
            openPageBehavor.setUserCaseID("MM-0104-1");
            openPageBehavor.setSeedID("upgrade");
            openPageBehavor.setViewID("remindUpgradeView");
            openPageBehavor.setParam1("show"); // 表示升级提醒框弹出
            openPageBehavor.addExtParam("newversion", res.upgradeVersion);
            LoggerFactory.getBehavorLogger().openPage(openPageBehavor);
            LoggerFactory.getTraceLogger().info(TAG, "普通弹框 ，setDoSilentDownload false");
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "普通弹框异常 setDoSilentDownload true", t);
            // Any failure, including one thrown inside alert, clears mUpdateDialog so a later
            // prompt is not blocked.
            mUpdateDialog = null;
        }
    }

    /**
     * Same layout and key handling as the normal prompt but with silent-install wording and a
     * SilentUpgradeDialogListener on both buttons; it ends the silent link phase and writes a
     * monitor log instead of a behavior event.
     */
    private void showSilentDialog(ClientUpgradeRes res, Activity topActivity) {
        try {
            final OnClickListener mSilentUpdateOnClickListener;
            final OnClickListener mSilentUpdateNextTimeOnClickListener;
            final Drawable icon = UpgradeConfig.getInstance().getUpgradeDialogIcon();
            final String mUpdateNow;
            final String mUpdateNextTime;
            final String title;
            mUpdateNow = ResourcesUtil.getString(R.string.silent_update_install).toString();
            mUpdateNextTime = ResourcesUtil.getString(R.string.silent_update_next_time).toString();
            title = ResourcesUtil.getString(R.string.silent_update_find_new_version);

            String guideMemo = res.guideMemo;
            String message = TextUtils.isEmpty(guideMemo) ? "" : guideMemo.replaceAll("\\\\n", "\n");

            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dlgInt, int keyCode, KeyEvent event) {
                    return true;
                }
            };
            mSilentUpdateOnClickListener = new SilentUpgradeDialogListener(res, this);
            mSilentUpdateNextTimeOnClickListener = mSilentUpdateOnClickListener;
            alert(topActivity, icon, title, message,
                    mUpdateNow, mSilentUpdateOnClickListener,
                    mUpdateNextTime, mSilentUpdateNextTimeOnClickListener,
                    onKeyListener, false);
            // 计算链路并上报
            MainLinkRecorder.getInstance().endLinkRecordPhase("NORMAL_UPDATE", "silentUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("NORMAL_UPDATE");

            LoggerUtils.writeUpdateMonitorLog("SILENT-UPGRADE", "HomeSilentUpgrade.show", "160201-01",
                    "newversion", res.upgradeVersion);

            LoggerFactory.getTraceLogger().info(TAG, "静默弹框");
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "静默弹框异常", t);
            mUpdateDialog = null;
        }

    }

    /**
     * Forced prompt with only the confirm button, through the single-button alert overload; with
     * every key consumed and cancelable false, the user cannot dismiss it without pressing that
     * button. The link phases are not ended here.
     */
    private void showForceDialog(ClientUpgradeRes res, Activity topActivity) {
        try {
            OnClickListener mUpdateNowOnClickListener;
            Drawable icon = UpgradeConfig.getInstance().getUpgradeDialogIcon();
            String mUpdateNow = ResourcesUtil.getString(R.string.about_update_now).toString();
            String title = ResourcesUtil.getString(R.string.about_update_find_new_version);
            mUpdateNowOnClickListener = new UpgradeDialogListener(res, this);

            String guideMemo = res.guideMemo;
            String message = TextUtils.isEmpty(guideMemo) ? "" : guideMemo.replaceAll("\\\\n", "\n");

            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dlgInt, int keyCode, KeyEvent event) {
                    return true;
                }
            };
            alert(topActivity, icon, title, message, mUpdateNow, mUpdateNowOnClickListener, onKeyListener, false);
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.OPENPAGE, "ForceUpgradeAfterLogin.show", "UC-QZSJ-160201-01", "",
                    "newversion", res.upgradeVersion);

            LoggerFactory.getTraceLogger().info(TAG, "强制升级弹框 ，sync版本后可以走到这里，setDoSilentDownload false");
        } catch (Throwable t) {
            mUpdateDialog = null;
            LoggerFactory.getTraceLogger().error(TAG, "强制升级弹框异常，sync版本后可以走到这里 setDoSilentDownload true", t);
        }
    }

    /**
     * Returns the top activity only when its class name is on the alert white list; a cleared weak
     * reference or a non-listed activity gives null. When the context holds no reference at all,
     * null is returned too, since topActivity keeps its initial value.
     */
    public static Activity getCanAlertTopActivity() {
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext msgpc = launcherApplicationAgent.getMicroApplicationContext();
        WeakReference<Activity> topActivityReference = msgpc.getTopActivity();
        Activity topActivity = null;
        if (topActivityReference != null) {
            topActivity = topActivityReference.get();
            LoggerFactory.getTraceLogger().info(TAG,
                    "topActivity: " + (topActivity != null ? topActivity.toString() : "null"));
            if ((topActivity == null)
                    || (!UpdateUtils.isInAlertWhiteList(topActivity.getClass().getName()))) {
                return null;
            }
        }
        return topActivity;
    }

    @Override
    protected void onCreate(Bundle contetx) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        this.taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(
                TaskScheduleService.class.getName());

        mDiskCacheService = ((DiskCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DiskCacheService.class.getName()));
        mGenericMemCacheService = ((GenericMemCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(GenericMemCacheService.class.getName()));

        RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        this.clientVersionServiceFacade =  rpcService.getRpcProxy(ClientUpgradeFacade.class);
    }

    /**
     * Nothing is released here; the fields keep their references.
     */
    @Override
    protected void onDestroy(Bundle contetx) {
    }



    @Override
    public void update(final String downLoadUrl, final String downLoadFileMD5, final boolean forceExitWhileReportDownloadResult
            , final Bundle bundle, final UpgradeDownloadCallback extCallback) {

        final TaskScheduleService taskScheduleService =
                (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {

                // The target version comes only from the update_version bundle key; a null bundle
                // leaves it null.
                final String upgradeVersion = bundle != null ? bundle.getString("update_version") : null;
                try {
                    // 升级包已存在且校验通过，直接安装
                    final String packagePath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(upgradeVersion);
                    // If the path is null the File constructor throws, and the catch below falls
                    // through to a fresh download.
                    File file = new File(packagePath);
                    if (file.exists() && file.isFile()) {

                        // A failed check records an MD5 failure and posts the retry dialog through
                        // checkMd5Failed, and execution still continues to the fresh download
                        // below.
                        if (checkMD5(packagePath,downLoadFileMD5, forceExitWhileReportDownloadResult, upgradeVersion)) {
                            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "reuse_upgrade_package",
                                    "UPGRADE-REUSE-DOWNLOAD-PACKAGE", "", "newversion", upgradeVersion);

                            // Reuse is reported as type 22, the normal event name, whatever the
                            // force flag says.
                            reportClickInstallApk(upgradeVersion, 22);
                            UpdateUtils.installApk(packagePath);

                            // The exit happens after the install is started, and only if the force
                            // flag and any registered callback allow it.
                            forceExit(forceExitWhileReportDownloadResult, getMicroApplicationContext());
                            return;
                        }
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug(TAG, "检查安装包是否完整异常");
                }

                Handler handler = new Handler(Looper.getMainLooper());
                // The busy check, stopping the silent task and starting the download are
                // serialized on the main thread.
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // Only a download that has reached onPrepare or onProgress blocks here;
                        // one that was just queued has not set the flag yet.
                        if (mIsUpdating) {
                            LoggerFactory.getTraceLogger().error(TAG, "正在更新中" + downLoadUrl);
                            return;
                        }

                        if (TextUtils.isEmpty(downLoadUrl)) {
                            LoggerFactory.getTraceLogger().error(TAG, "下载新客户端路径错误：" + downLoadUrl);
                        }

                        LoggerFactory.getTraceLogger().info(TAG, "下载新客户端：" + downLoadUrl);

                        preNormalUpdate(downLoadUrl, upgradeVersion);
                        normalUpdate(downLoadUrl, downLoadFileMD5, forceExitWhileReportDownloadResult, upgradeVersion, extCallback);
                    }
                });
            }
        });
    }

    /**
     * Same as the five-argument form without an external callback.
     */
    @Override
    public void update(String downLoadUrl, String downLoadFileMD5, boolean forceExitWhileReportDownloadResult, Bundle bundle) {
        update(downLoadUrl, downLoadFileMD5, forceExitWhileReportDownloadResult, bundle, null);
    }

    /**
     * Stops a silent download of the same URL and version before the normal one starts, so the two
     * do not fetch the same package at once.
     */
    private void preNormalUpdate(String downLoadUrl, String upgradeVersion) {

        // 普通更新时，要看一下静默下载是否已经开始执行了
        LoggerFactory.getTraceLogger().debug(TAG,
                "普通下载前，校验是否在静默下载，如果在静默下载，则先cancel掉静默下载任务");

        if (UpgradeSilentManager.isSilentDownloading(downLoadUrl,upgradeVersion)) {

            LoggerFactory.getTraceLogger().debug(TAG,
                    "普通下载前，检测到静默正在下载中，cancel掉静默任务");

            // 若静默正在下载，则cancel掉静默下载任务
            UpgradeSilentManager.stopSilentDownload(downLoadUrl,upgradeVersion);
        }
    }

    /**
     * Wraps the optional external callback in one that keeps mIsUpdating and mLastUpdatingTime
     * current, reports timing and failure counts, and on finish verifies and installs the package
     * off the main thread. The file name is the per-version name from UpdatePackageManager when
     * both it and the version are non-empty, else DEFAULT_APKNAME.
     */
    private void normalUpdate(final String downLoadUrl, final String downLoadFileMD5,
                              final boolean forceExitWhileReportDownloadResult, final String upgradeVersion,
                              final UpgradeDownloadCallback extCallback) {
        final MicroApplicationContext context = getMicroApplicationContext();

        UpgradeExternalDownloadManager upgradeExternalDownloadManager =
                context.getExtServiceByInterface(UpgradeExternalDownloadManager.class.getName());

        UpgradeDownloadCallback upgradeDownloadCallback = new UpgradeDownloadCallback() {
            @Override
            public void onLoadNotificationConfig(UpgradeDownloadRequest config) {
                if (extCallback != null) {
                    extCallback.onLoadNotificationConfig(config);
                }
            }

            @Override
            public void onProgress(UpgradeDownloadRequest request, int progress) {
                // Set again on each progress report; mLastUpdatingTime is not touched here, so the
                // six-hour window still counts from onPrepare.
                mIsUpdating = true;

                if (extCallback != null) {
                    extCallback.onProgress(request, progress);
                }
            }

            @Override
            public void onPrepare(UpgradeDownloadRequest request) {
                mIsUpdating = true;
                // Start time for the six-hour staleness window checked in
                // isUpdatingAndUpdateStateTimeReasonable.
                mLastUpdatingTime = System.currentTimeMillis();

                if (extCallback != null) {
                    extCallback.onPrepare(request);
                }
            }

            @Override
            public void onFinish(UpgradeDownloadRequest request, final String savePath) {

                if (extCallback != null) {
                    extCallback.onFinish(request, savePath);
                }
                // Closes the phase started at the end of normalUpdate; the returned duration is
                // logged as the download time.
                long finish = MainLinkRecorder.getInstance().endLinkRecordPhase("NORMAL_UPDATE", "normalUpdate_UpdateSuccess_Time");
                MainLinkRecorder.getInstance().commitLinkRecord("NORMAL_UPDATE");

                Map<String, String> params = new HashMap<String, String>();
                params.put("upgrade_download_time_consume", String.valueOf(finish));
                params.put("newversion", upgradeVersion);
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "download_consume_time",
                        "UPGRADE-DOWNLOAD-TIME-CONSUME-0323", "", params);

                // Cleared before verification, so a new download may start while the MD5 check and
                // install run.
                mIsUpdating = false;

                ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).
                        acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
                    @Override
                    public void run() {
                        // Verification runs on the urgent executor. On success both failure
                        // counters are reset, the click-install event is sent as type 33 when the
                        // force flag is set and 22 otherwise, the package is installed and
                        // forceExit may end the app. The progress dialog is closed whether or not
                        // verification passed.
                        if (checkMD5(savePath, downLoadFileMD5, forceExitWhileReportDownloadResult, upgradeVersion)) {

                            /**
                             * 若有下载失败记录数，也有MD5校验失败需要重下的记录数，均要清空。
                             */
                            SharePreferenceUtil.reInitDownloadFailedCount();
                            SharePreferenceUtil.reInitDownloadMd5Failed();

                            int upgradeType = 22;
                            if (forceExitWhileReportDownloadResult) {
                                upgradeType = 33;
                            }
                            reportClickInstallApk(upgradeVersion, upgradeType);
                            UpdateUtils.installApk(savePath);

                            forceExit(forceExitWhileReportDownloadResult, context);
                        }

                        closeDialog(context);
                    }
                });

                LoggerFactory.getTraceLogger().info(TAG, "在线下载onFinish，setDoSilentDownload true");

            }

            @Override
            public void onFailed(UpgradeDownloadRequest request, int downloadStatus, String reason) {
                if (extCallback != null) {
                    extCallback.onFailed(request, downloadStatus, reason);
                }
                mIsUpdating = false;

                // The failure is recorded before the count is read, so the logged count includes
                // this failure.
                SharePreferenceUtil.recordDownloadFailed();
                Map<String, String> params = new HashMap<String, String>();
                params.put("upgrade_download_fail_count", String.valueOf(SharePreferenceUtil.getDownloadFailedCount()));
                params.put("newversion", upgradeVersion);
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "download_failed",
                        "UPGRADE-DOWNLOAD-FAILED-0323", "", params);

                LoggerFactory.getTraceLogger().info(TAG, "在线下载onFailed，setDoSilentDownload true");

                // In forced mode the progress dialog is closed and the non-cancelable retry dialog
                // shown after a 4500 ms delay on the main thread; otherwise only the progress
                // dialog is closed and no retry is offered.
                if (forceExitWhileReportDownloadResult) {
                    // 主线程更新下载结果
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            closeDialog(context);
                            dealDownloadFailed(forceExitWhileReportDownloadResult, upgradeVersion);
                        }
                    }, 4500);
                } else {
                    closeDialog(context);
                }
            }

            @Override
            public void onCancel(UpgradeDownloadRequest request) {
                // Cancel only clears the flag; extCallback is not notified and no dialog is
                // closed.
                mIsUpdating = false;
                LoggerFactory.getTraceLogger().info(TAG, "在线下载onCancel，setDoSilentDownload true");

            }
        };

        UpgradeDownloadRequest request = new UpgradeDownloadRequest();
        // 配置通知栏的独立配置文件
        upgradeDownloadCallback.onLoadNotificationConfig(request);

        request.setAppId(null);
        request.setDescription(ResourcesUtil.getString(R.string.client_update_desc));
        request.setDownloadUrl(downLoadUrl);
        String fileName = DEFAULT_APKNAME;
        LoggerFactory.getTraceLogger().info(TAG, "nomalUpdate  upgradeVersion = " + upgradeVersion);
        String filePackageName = UpdatePackageManager.getInstance().getUpgradeApkFileName(upgradeVersion);
        if (!(TextUtils.isEmpty(upgradeVersion) || TextUtils.isEmpty(filePackageName))) {
            fileName = filePackageName;
        }
        request.setFileName(fileName);
        request.setShowRunningNotification(true);
        // The title is the app label, or an empty string if the lookup fails.
        request.setTitle(getAppName(context.getApplicationContext()));
        upgradeExternalDownloadManager.addDownload(request, upgradeDownloadCallback);

        // Starts the timing phase that onFinish ends to compute the download duration.
        MainLinkRecorder.getInstance().initLinkRecord("NORMAL_UPDATE");
        MainLinkRecorder.getInstance().startLinkRecordPhase("NORMAL_UPDATE", "normalUpdate_UpdateSuccess_Time");
    }

    /**
     * Any failure, including a missing package or label, returns an empty string.
     */
    private static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            appName = packageInfo.applicationInfo.loadLabel(
                    packageManager).toString();
        } catch (Throwable e) {
        }
        return appName;
    }

    /**
     * Dismisses the framework progress dialog only while a live top activity exists; any exception
     * is logged as a warning and ignored, since this runs from background callbacks.
     */
    private void closeDialog(final MicroApplicationContext context) {
        try {
            // 关闭dialog前拿topActivity判空
            if (context.getTopActivity() != null && context.getTopActivity().get() != null) {
                context.dismissProgressDialog();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e.getMessage());
        }
    }

    /**
     * A registered callback decides both whether and how to exit and receives the flag either way;
     * without one the app exits through context.exit() and System.exit(0) only when the flag is
     * true. Example: flag false with no callback does nothing.
     */
    private void forceExit(boolean forceExitWhileDownloadFailed, MicroApplicationContext context) {
        if (upgradeForceExitCallback != null) {
            if (upgradeForceExitCallback.needForceExit(forceExitWhileDownloadFailed, context)) {
                upgradeForceExitCallback.doForceExit(forceExitWhileDownloadFailed, context);
            }
        } else {
            if (forceExitWhileDownloadFailed) {
                context.exit();
                System.exit(0);
            }
        }
    }

    @Override
    public void update(UpdateInfo info) {
        ClientUpgradeRes res = UpdateUtils.convert(info);
        ClientUpgradeResWrap resWrap = new ClientUpgradeResWrap();
        resWrap.clientUpgradeRes = res;
        resWrap.dataSourceType = "upgrade_from_login";
        update(resWrap);
    }

    @Override
    public void update(UpgradeSyncInfo info) {
        ClientUpgradeRes res = UpdateUtils.convert(info);
        ClientUpgradeResWrap resWrap = new ClientUpgradeResWrap();
        resWrap.clientUpgradeRes = res;
        resWrap.dataSourceType = "upgrade_from_sync";
        update(resWrap);
    }

    @Override
    public void updateRpcRes(ClientUpgradeRes clientUpgradeRes) {
        ClientUpgradeResWrap resWrap = new ClientUpgradeResWrap();
        resWrap.clientUpgradeRes = clientUpgradeRes;
        resWrap.dataSourceType = "upgrade_from_sync";
        update(resWrap);
    }

    @Override
    public void updateUpgradeInfoCacheForSilent(ClientUpgradeRes clientUpgradeRes) {
        LoggerFactory.getTraceLogger().info(TAG, "更新静默升级信息");
        UpgradeSilentManager.updateUpgradeInfoForSilent(clientUpgradeRes);
    }

    /**
     * Maps upgradeType to the event name: 11 silent, 33 force, anything else (22 in this class)
     * normal. It then stores the installed version and the target version with its type, skipping
     * either value when empty.
     */
    private void reportClickInstallApk(String upgradeVersion, int upgradeType) {
        //点击后埋点上报
        String updateType = "UPGRADE-NORMAL-160323";
        if (11 == upgradeType) {
            updateType = "UPGRADE-SILENT-160323";
        } else if (33 == upgradeType) {
            updateType = "UPGRADE-FORCE-160323";
        }

        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("newversion", upgradeVersion);
        LoggerUtils.writeUpdateMonitorLog("UPGRADE-CLICK-INSTALL-160216-001", updateType, "UpgradeClickInstall", eventParams);

        String currentVer = AppInfo.getInstance().getmProductVersion();
        if (!TextUtils.isEmpty(currentVer)) {
            SharePreferenceUtil.setClickInstallCurrentVersion(currentVer);
        }

        if (!TextUtils.isEmpty(upgradeVersion)) {
            SharePreferenceUtil.setClickUpgradeTargetVersion(upgradeVersion, upgradeType);
        }

    }

    /**
     * Reads the UPDATE_CHECK_MD5 switch by reflection on a config service loaded from another
     * bundle; any failure leaves it null. A null switch with no server MD5 passes; a switch set to
     * anything but YES, ignoring case, passes; otherwise both hashes must be non-empty and equal
     * ignoring case. Example: switch YES with an empty server MD5 gives false.
     */
    private boolean checkMD5(String downLoadFilePath, String downLoadFileMD5,
                             boolean forceExitWhileReportDownloadResult, String upgradeVersion) {

        // 支持md5校验开关
        String IS_CHECK_MD5 = null;
        try {
            ClassLoader bundleClassLoader = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-mobilesdk-commonbizservice");
            Class configServicesInterface = bundleClassLoader.loadClass("com.alipay.mobile.base.config.ConfigService");
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Object configService = microApplicationContext.getExtServiceByInterface("com.alipay.mobile.base.config.ConfigService");
            Method method = configServicesInterface.getDeclaredMethod("getConfig", String.class);
            IS_CHECK_MD5 = (String) method.invoke(configService,"UPDATE_CHECK_MD5");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getConfig() UPDATE_CHECK_MD5 error", e);
        }

        LoggerFactory.getTraceLogger().info(TAG, "升级MD5校验的开关值为：" + IS_CHECK_MD5);
        // 未取到开关值时，只要服务端下发了md5就做校验
        if (IS_CHECK_MD5 == null && StringUtils.isEmpty(downLoadFileMD5)) {
            LoggerFactory.getTraceLogger().info(TAG, "升级MD5校验的开关值为空且服务端未下发md5，不做MD5校验");
            return true;
        }
        // 其他值不作判断，直接安装
        if (IS_CHECK_MD5 != null && !"YES".equalsIgnoreCase(IS_CHECK_MD5)) {
            LoggerFactory.getTraceLogger().info(TAG, "升级MD5校验的开关值为：" + IS_CHECK_MD5 + " ，不做MD5校验");
            return true;
        }

        // The file is hashed on the calling thread, which is the urgent executor for both the
        // reuse path and onFinish.
        String downLoadFileMD52 = MD5Util.md5sum(downLoadFilePath);
        LoggerFactory.getTraceLogger().error(TAG, "服务端下发的md5：" + downLoadFileMD5 + ", 下载到的文件的md5：" + downLoadFileMD52);
        // 两个MD5均不为空的时候，才去校验。否则，均认为是校验不成功。
        if (!StringUtils.isEmpty(downLoadFileMD52) &&
                !StringUtils.isEmpty(downLoadFileMD5)) {

            // A mismatch deletes the file so update(...) will not reuse it next time; an empty
            // hash in the branch below keeps the file.
            if (!StringUtils.equalsIgnoreCase(downLoadFileMD5, downLoadFileMD52)) {
                LoggerFactory.getTraceLogger().error(TAG, "apk文件MD5校验失败！");
                // 校验失败，记录次数
                checkMd5Failed(forceExitWhileReportDownloadResult, upgradeVersion);
                UpdatePackageManager.getInstance().deletePackageFile(downLoadFilePath);
                return false;
            } else {
                LoggerFactory.getTraceLogger().info(TAG, "apk文件的MD5校验通过，启动安装");
                return true;
            }
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "存在为空的MD5！无法安装");
            checkMd5Failed(forceExitWhileReportDownloadResult, upgradeVersion);
            return false;
        }

    }

    /**
     * Counts the failure, logs it, and posts a retry dialog on the main thread. The cancel button
     * is added only outside forced mode, so a forced upgrade offers retry alone. Any exception
     * while building the dialog is logged and no dialog appears.
     */
    private void checkMd5Failed(final boolean forceExitWhileReportDownloadResult, final String upgradeVersion){
        SharePreferenceUtil.recordDownloadMd5Failed();
        final Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("upgrade_download_md5_fail_count", String.valueOf(SharePreferenceUtil.getDownloadMd5FailedCount()));
        eventParams.put("newversion", upgradeVersion);
        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "download_md5_failed",
                "UPGRADE-DOWNLOAD-MD5-FAILED-0323", "", eventParams);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                LoggerFactory.getTraceLogger().info(TAG,"提示(MD5校验失败导致的)升级失败!");
                try {
                    Activity topActivity = (Activity) getMicroApplicationContext().getTopActivity().get();
                    UpdateRetryDialog.Builder builder = new UpdateRetryDialog.Builder(topActivity);
                    builder.setTitle(ResourcesUtil.getString(R.string.retry_download_title));
                    builder.setMessage(ResourcesUtil.getString(R.string.upgrade_download_failed));

                    builder.setPositiveButton(ResourcesUtil.getString(R.string.retry_download), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry clears the ignore marker so a later check does not suppress
                            // this version.
                            mDiskCacheService.remove("about_ignore_update_version");

                            retryDownloadOrNot(true, forceExitWhileReportDownloadResult);
                            writeRetryChoiceLog("redown");
                        }
                    });
                    if (!forceExitWhileReportDownloadResult) {
                        builder.setNegativeButton(ResourcesUtil.getString(R.string.update_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                retryDownloadOrNot(false, forceExitWhileReportDownloadResult);
                                writeRetryChoiceLog("cancel");
                            }
                        });
                    }
                    builder.show();

                    LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.OPENPAGE, "redownload",
                            "UC-SECURITY-150925-01", "", "newversion", upgradeVersion);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().info(TAG,"提示升级失败时崩溃！");
                    LoggerFactory.getTraceLogger().error(TAG, t);
                }
            }
        });
    }

    /**
     * 处理下载失败的情况
     *
     * @param forceExitWhileReportDownloadResult
     */
    private void dealDownloadFailed(boolean forceExitWhileReportDownloadResult, String upgradeVersion) {
        // Only forced mode gets the retry dialog; onFailed also calls this only when the flag is
        // true.
        if (forceExitWhileReportDownloadResult) {
            forceUpdateDownloadFailed(upgradeVersion);
        }
    }

    /**
     * 下载失败，直接提示重新下载
     */
    private void forceUpdateDownloadFailed(final String upgradeVersion) {
        LoggerFactory.getTraceLogger().info(TAG, "强升下载失败!");

        try {
            Activity topActivity = (Activity) getMicroApplicationContext().getTopActivity().get();
            UpdateRetryDialog.Builder builder = new UpdateRetryDialog.Builder(topActivity);
            builder.setTitle(ResourcesUtil.getString(R.string.retry_download_title));
            builder.setMessage(ResourcesUtil.getString(R.string.upgrade_download_failed));
            // 强升下载失败重试框设置为不能取消
            builder.setCancelable(false);

            // The positive button is the only way out, since the dialog is non-cancelable and has
            // no negative button.
            builder.setPositiveButton(ResourcesUtil.getString(R.string.retry_download), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mDiskCacheService.remove("about_ignore_update_version");
                    retryDownloadOrNot(true, true);
                    writeRetryChoiceLog("force_redown");
                }
            });

            builder.show();
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.OPENPAGE, "redownload",
                    "FORCE-DOWNLOAD-FAILED-160720", "", "newversion", upgradeVersion);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG,"提示升级失败时崩溃！", t);
        }

    }

    /**
     * 重试（下载or取消）被点击
     *
     * @param forceExitWhileReportDownloadResult
     */
    private void retryDownloadOrNot(boolean isRetryDownload, boolean forceExitWhileReportDownloadResult) {
        // 第一次非强升的情况，不会再提示第二次弹框，只Toast提示。
        ClientUpgradeRes res = (ClientUpgradeRes)mGenericMemCacheService.get(null, "update_info_cache_on_error_key");

        // Retry needs the response cached by update(wrap) or updateCacheJustForRetry. With it,
        // retry restarts the download through a fresh UpgradeDialogListener, and cancel calls
        // later() and drops the cached copy so it is not reused.
        if (res != null) {
            UpgradeDialogListener upgradeDialogListener = new UpgradeDialogListener(res, this);

            if (isRetryDownload) {
                upgradeDialogListener.startDownload();
            } else {
                upgradeDialogListener.later();
                mGenericMemCacheService.remove("update_info_cache_on_error_key");
            }
        } else {
            // Without a cached response a forced upgrade offers only an exit dialog, while a
            // normal one gets a toast; both cases then log a nocache behavior event with the force
            // flag.
            if (forceExitWhileReportDownloadResult) {
                try {
                    Activity activity = (Activity) getMicroApplicationContext().getTopActivity().get();
                    UpdateRetryDialog.Builder builder = new UpdateRetryDialog.Builder(activity);
                    builder.setTitle(ResourcesUtil.getString(R.string.update_fail_retry_title));
                    builder.setMessage(ResourcesUtil.getString(R.string.update_fail_retry));

                    builder.setPositiveButton(ResourcesUtil.getString(R.string.exit_wallet), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            forceExit(forceExitWhileReportDownloadResult, getMicroApplicationContext());
                        }
                    });
                    builder.show();
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().info(TAG, "提示升级失败时崩溃！");
                    LoggerFactory.getTraceLogger().error(TAG, t);
                }
            } else {
                LoggerFactory.getTraceLogger().info(TAG, "重试下载，非强升，updateRes 为空 ");
                getMicroApplicationContext().Toast(ResourcesUtil.getString(R.string.update_fail_retry), 0);
            }
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SECURITY-150926-01");
            behavor.setSeedID("nocache");
            behavor.setParam1(String.valueOf(forceExitWhileReportDownloadResult));
            LoggerFactory.getBehavorLogger().event(null, behavor);
        }
    }

    /**
     * Click event recording which retry choice was taken: redown, cancel or force_redown.
     */
    private void writeRetryChoiceLog(String param) {
        Behavor retryBehavor = new Behavor();
        retryBehavor.setUserCaseID("UC-SECURITY-150925-02");
        retryBehavor.setSeedID("failinstall");
        retryBehavor.setParam1(param);
        LoggerFactory.getBehavorLogger().click(retryBehavor);
    }

    /**
     * Returns the raw flag kept by the download callbacks; unlike needUpdate, it does not age the
     * flag out after six hours.
     */
    @Override
    public boolean isUpdating() {
        return mIsUpdating;
    }

    /**
     * Clears the dialog reference so updateImmediately no longer sees a showing dialog.
     */
    @Override
    public void reInitUpdateDialog() {
        LoggerFactory.getTraceLogger().debug(TAG, "reInitDialogState");
        mUpdateDialog = null;
    }

    /**
     * Single-button form; passes null cancel text and listener and no dialog params.
     */
    @Override
    public void alert(Context context, Drawable icon, String title, String message,
                      String mOKText, OnClickListener okOnClickListener,
                      OnKeyListener onKeyListener, boolean iscancelable) {
        alert(context, icon, title, message, mOKText, okOnClickListener,
                null, null, onKeyListener, iscancelable, null);
    }

    /**
     * Two-button form without dialog params, so the pop time is recorded.
     */
    @Override
    public void alert(Context context, Drawable icon, String title, String message,
                      String mOKText, OnClickListener okOnClickListener,
                      String cancelText, OnClickListener cancelOnClickltener,
                      OnKeyListener onKeyListener, boolean iscancelable) {
        alert(context, icon, title, message, mOKText, okOnClickListener, cancelText,
                cancelOnClickltener, onKeyListener, iscancelable, null);
    }

    /**
     * Builds and shows the dialog, storing it in mUpdateDialog for the isShowing check in
     * updateImmediately. Afterwards it records the current time as the last pop time, except when
     * the params mark the dialog as opened from the about-page check.
     */
    @Override
    public void alert(Context context, Drawable icon, String title, String message,
                      String mOKText, OnClickListener okOnClickListener,
                      String cancelText, OnClickListener cancelOnClickltener,
                      OnKeyListener onKeyListener, boolean iscancelable,
                      Bundle updateDialogParam) {
        UpdateCommonDialog.Builder builder = new UpdateCommonDialog.Builder(context);
        builder.setIcon(icon);
        builder.setCancelable(iscancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setOnKeyListener(onKeyListener);
        builder.setPositiveButton(mOKText, okOnClickListener);
        builder.setNegativeButton(cancelText, cancelOnClickltener);
        mUpdateDialog = builder.show();


        if (updateDialogParam != null) {
            String fromWhere = updateDialogParam.getString("upgrade_dialog_from_where");
            if ("upgrade_from_about_check".equals(fromWhere)) {
                LoggerFactory.getTraceLogger().debug(TAG, "由关于页检测升级触发弹框，不设置静默期");
                return;
            }
        }

        UpdateUtils.setPopUpgradeDialogTime(System.currentTimeMillis());
    }



}
