/*
 * Acts on the outcome of processing a dynamic release. handleProcessResult turns a null result
 * into EXCEPTION and dispatches on the type name drt. Hotpatch outcomes update the hotpatch fields
 * of the log context and a SharedPreferences entry. Bundle and birdnest outcomes clear stale cache
 * directories, record the processed items in the database, write a behaviour log per entity and
 * report to the optional callback. Command and resource outcomes are not acted on.
 * clearOldCacheFiles reads the version currently held in the log context, so it has to run before
 * that version is replaced.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.assist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Set;

/**
 * handle the process result
 *
 */
public class HandleResult {

    /**
     * Handle the process result
     *
     * @param ctx           context
     * @param result        process result
     * @param drt           type of the resource
     * @param drv           version of the resource
     * @param delList       delete list
     * @param setupList     setup list
     * @param callback      callback this bundle download result
     * @return whether the result was handled successfully
     */
    public boolean handleProcessResult(Context ctx, DynamicReleaseProcessResult result, String drt, String drv,
                                List<DynamicReleaseEntity> delList, List<DynamicReleaseEntity> setupList, IDynamicReleaseCallback callback) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease",
                "HandleResult.handleProcessResult(result=" + result
                        + ", drt=" + drt + ", drv=" + drv
                        + ", rollbackEntities=" + StringUtil.collection2String(delList)
                        + ", applyEntities=" + StringUtil.collection2String(setupList)
                        + ")");

        boolean bRet = false;

        // A null result is treated as EXCEPTION; for bundles that reaches the default branch of
        // handleBundleResult.
        if (result == null) {
            result = DynamicReleaseProcessResult.EXCEPTION;
        }

        // Enum.valueOf throws IllegalArgumentException when drt is not the name of a constant, so
        // drt has to come from DynamicResourceBizType.name().
        DynamicResourceBizType bizType = DynamicResourceBizType.valueOf(drt);
        switch (bizType) {
            case HOTPATCH: {
                bRet = handleHotpatchResult(ctx, result, drt, drv, delList, setupList);
                break;
            }
            case BUNDLE:
            case BIRDNEST: {
                bRet = handleBundleResult(ctx, result, drt, drv, delList, setupList, bizType, callback);
                break;
            }
            // CMD and RESOURCE results are accepted without any action and return false.
            case CMD:
            case RESOURCE: {
                break;
            }
            default: {
                LoggerFactory.getTraceLogger().error("DynamicRelease",
                        "Not support dynamic release type: " + bizType);
            }
        }
        return bRet;
    }

    /**
     * SUCCESS and SUCCESS_NEED_RESTART share one path, which returns true only if the database
     * update and every step after it complete without throwing. NOT_PROCESSED does nothing, and
     * FAILED reports error code -7. Any other result is logged as a RuntimeException, written to
     * the behaviour log as Fail_Remote and reported with code -8.
     */
    @SuppressWarnings("SameParameterValue") private boolean handleBundleResult(Context ctx, DynamicReleaseProcessResult result, String drt, String drv, List<DynamicReleaseEntity> delList, List<DynamicReleaseEntity> setupList, DynamicResourceBizType bizType, IDynamicReleaseCallback callback) {
        boolean bRet = false;
        switch (result) {
            case SUCCESS:
            case SUCCESS_NEED_RESTART: {
                // Runs before the log context version is updated below, because clearOldCacheFiles
                // takes the currently recorded version as the old one to keep.
                clearOldCacheFiles(ctx, bizType, drv); // 删除其他缓存目录，保留当前版本和新版本
                try {
                    //update database
                    Set<String> applyRollbackItems = ItemListHelper.collect(setupList, delList, true);
                    TraceLogger.d("DynamicRelease",
                            "handleBundleResult() -> applyRollbackItems=" + StringUtil.collection2String(applyRollbackItems));
                    // If this update throws, the catch below logs every entity as Fail_Database
                    // and bRet stays false.
                    DynamicReleaseDatabaseHelper.getInstance(ctx).updateDynamicResourceItemProcessed(drt, drv, delList, setupList, applyRollbackItems);

                    //Rollback branch : Write log
                    if (delList != null && !delList.isEmpty()) {
                        for (DynamicReleaseEntity drything : delList) {
                            DynamicReleaseBehaveLogger.writeLog(
                                    drt,
                                    drything.resId,
                                    drything.resVersion,
                                    0,
                                    "Start|Success",
                                    drything.getLogParams());
                        }
                    }

                    //Setup branch : Write log; notify the callback whether a restart is needed
                    if (setupList != null && !setupList.isEmpty()) {
                        for (DynamicReleaseEntity drything : setupList) {
                            DynamicReleaseBehaveLogger.writeLog(
                                    drt,
                                    drything.resId,
                                    drything.resVersion,
                                    1,
                                    "Start|Download|Verify|Success",
                                    drything.getLogParams());
                        }

                        if (callback != null) {
                            try {
                                // The callback is told whether a restart is required, and only
                                // when something was installed. Its own exceptions are only
                                // traced, so they cannot reach the outer catch and turn the
                                // success into a failure.
                                callback.onFinish(result == DynamicReleaseProcessResult.SUCCESS_NEED_RESTART);
                            } catch (Throwable it) {
                                TraceLogger.w("DynamicRelease", it);
                            }
                        }
                    }

                    //更新状态到LogContext
                    if (DynamicResourceBizType.BUNDLE == bizType) {
                        TraceLogger.w("DynamicRelease",
                                "Update LogContext.BundleVersion : " +
                                        LoggerFactory.getLogContext().getBundleVersion() + "=>" + drv);
                        LoggerFactory.getLogContext().setBundleVersion(drv);
                    } else if (DynamicResourceBizType.BIRDNEST == bizType) {
                        TraceLogger.w("DynamicRelease",
                                "Update LogContext.BirdNestVersion : " +
                                        LoggerFactory.getLogContext().getBirdNestVersion() + "=>" + drv);
                        LoggerFactory.getLogContext().setBirdNestVersion(drv);
                    } else {
                        TraceLogger.w("DynamicRelease", "Unknown DynamicResourceBizType : " + bizType);
                    }

                    //删除临时目录
                    File bundleCacheDir = new File(new File(ctx.getFilesDir(), bizType.name().toLowerCase()), drv);
                    TraceLogger.w("DynamicRelease",
                            FileUtil.deleteFile(bundleCacheDir) + ", delete bundleCacheDir fail:" + bundleCacheDir);

                    bRet = true;
                } catch (Throwable t) {
                    //Rollback branch : Write log
                    if (delList != null && !delList.isEmpty()) {
                        for (DynamicReleaseEntity drything : delList) {
                            DynamicReleaseBehaveLogger.writeLog(
                                    drt,
                                    drything.resId,
                                    drything.resVersion,
                                    0,
                                    "Start|Fail_Database",
                                    t,
                                    drything.getLogParams());
                        }
                    }

                    // Setup branch : Write log; report the error to the callback
                    if (setupList != null && !setupList.isEmpty()) {
                        for (DynamicReleaseEntity drything : setupList) {
                            DynamicReleaseBehaveLogger.writeLog(
                                    drt,
                                    drything.resId,
                                    drything.resVersion,
                                    1,
                                    "Start|Download|Verify|Fail_Database",
                                    t,
                                    drything.getLogParams());

                            if (callback != null) {
                                try {
                                    // Error code -6 marks a database-stage failure and is sent
                                    // once for each setup entity.
                                    callback.onError(-6, t.getMessage());
                                } catch (Throwable it) {
                                    TraceLogger.w("DynamicRelease", it);
                                }
                            }
                        }
                    }

                    LoggerFactory.getTraceLogger().error("DynamicRelease", t);
                }
                break;
            }
            case NOT_PROCESSED:
                break;
            case FAILED: {
                if (callback != null) {
                    try {
                        // Code -7 reports a plain processing failure; no behaviour log is written
                        // for it here.
                        callback.onError(-7, null);
                    } catch (Throwable t) {
                        TraceLogger.w("DynamicRelease", t);
                    }
                }
                break;
            }
            default: {
                // Results not matched above, such as the EXCEPTION substituted for a null result,
                // land here.
                RuntimeException t = new RuntimeException("DynamicReleaseProcessResult:" + result);
                LoggerFactory.getTraceLogger().error("DynamicRelease", t);

                //Rollback branch : Write log
                if (delList != null && !delList.isEmpty()) {
                    for (DynamicReleaseEntity drything : delList) {
                        DynamicReleaseBehaveLogger.writeLog(
                                drt,
                                drything.resId,
                                drything.resVersion,
                                0,
                                "Start|Fail_Remote",
                                t,
                                drything.getLogParams());
                    }
                }

                try {
                    callback.onError(-8, t.getMessage());
                } catch (Throwable it) {
                    TraceLogger.w("DynamicRelease", it);
                }

                //Setup branch : Write log
                if (setupList != null && !setupList.isEmpty()) {
                    for (DynamicReleaseEntity drything : setupList) {
                        DynamicReleaseBehaveLogger.writeLog(
                                drt,
                                drything.resId,
                                drything.resVersion,
                                1,
                                "Start|Download|Verify|Fail_Remote",
                                t,
                                drything.getLogParams());
                    }
                }
            }
        }
        return bRet;
    }

    /**
     * Acts only on SUCCESS, and every other result returns false. The first setup entity is used
     * for an install; if there is none, the first delete entity is used for a rollback. Either one
     * must report getQuickRollback() equal to 1, otherwise the result is false, and with both
     * lists empty the result is false as well.
     */
    @SuppressWarnings("SameParameterValue") private boolean handleHotpatchResult(Context ctx, DynamicReleaseProcessResult result, String drt, String drv, List<DynamicReleaseEntity> delList, List<DynamicReleaseEntity> setupList) {
        if (DynamicReleaseProcessResult.SUCCESS == result) {
            LoggerFactory.getTraceLogger().warn("DynamicRelease",
                    "Force to handleHotpatchResult(result=" + result
                            + ", drt=" + drt + ", drv=" + drv
                            + ", rollbackEntities=" + StringUtil.collection2String(delList)
                            + ", applyEntities=" + StringUtil.collection2String(setupList)
                            + ")");
        }
        boolean bRet = false;

        switch (result) {
            case SUCCESS: {
                bRet = true;
                if (setupList != null && !setupList.isEmpty()) {
                    DynamicReleaseEntity drything = setupList.get(0);
                    if (1 == drything.getQuickRollback()) {
                        // Install: the log context takes the entity's version and issue
                        // description, and the description is also persisted under
                        // hotpatch_issue_desc in the DynamicReleaseTools preferences.
                        LoggerFactory.getLogContext().setHotpatchVersion(drything.getDynamicReleaseVersion());
                        LoggerFactory.getLogContext().setHotpatchDesc(drything.getIssueDesc());
                        String newIssueDesc = drything.getIssueDesc();
                        if (!TextUtils.isEmpty(newIssueDesc)) {
                            SharedPreferences prefs = ctx.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                            String oldIssueDesc = prefs.getString("hotpatch_issue_desc", "");
                            // The preference is written only when the new description is non-empty
                            // and differs from the stored one, which reads as an empty string when
                            // absent.
                            if (TextUtils.equals(newIssueDesc, oldIssueDesc)) {
                                LoggerFactory.getTraceLogger().info("DynamicRelease",
                                        "KEY_HOTPATCH_ISSUE_DESC: " + newIssueDesc + ", not updated (equals).");
                            } else {
                                prefs.edit().putString("hotpatch_issue_desc", newIssueDesc).apply();
                                LoggerFactory.getTraceLogger().info("DynamicRelease",
                                        "KEY_HOTPATCH_ISSUE_DESC: " + "\"" + oldIssueDesc + "\"" + " -> " + "\"" + newIssueDesc + "\"");
                            }
                        } else {
                            LoggerFactory.getTraceLogger().info("DynamicRelease",
                                    "KEY_HOTPATCH_ISSUE_DESC: newIssueDesc=" + newIssueDesc + ", not updated (empty).");
                        }
                    } else {
                        bRet = false;
                    }
                } else if (delList != null && !delList.isEmpty()) {
                    DynamicReleaseEntity drything = delList.get(0);
                    if (1 == drything.getQuickRollback()) {
                        // Rollback: the hotpatch fields are reset to fixed placeholder values and
                        // the stored description is removed.
                        LoggerFactory.getLogContext().setHotpatchVersion("0");
                        LoggerFactory.getLogContext().setHotpatchDesc("0");
                        LoggerFactory.getLogContext().setHotpatchBundleVersion("-");
                        SharedPreferences prefs = ctx.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                        prefs.edit().remove("hotpatch_issue_desc").apply();
                        LoggerFactory.getTraceLogger().info("DynamicRelease",
                                "KEY_HOTPATCH_ISSUE_DESC: 0");
                    } else {
                        bRet = false;
                    }
                } else {
                    bRet = false;
                }
                break;
            }
            default: {
                break;
            }
        }
        return bRet;
    }

    /**
     * Deletes cached directories of one business type under files/<type name in lower case>,
     * keeping those of the version currently in the log context and those of newVersion. For
     * BUNDLE it acts only when the key_clear_bundle_cache_time preference is "runtime"; the
     * default "start" returns at once. For types other than BUNDLE and BIRDNEST, oldVersion stays
     * null and nothing is deleted.
     */
    public static void clearOldCacheFiles(Context ctx, DynamicResourceBizType bizType, String newVersion) {
        File dir = new File(ctx.getFilesDir(), bizType.name().toLowerCase());
        String oldVersion = null;
        switch (bizType) {
            case BUNDLE:
                SharedPreferences prefs = ctx.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
                String clearBundleCacheFilesTime = prefs.getString("key_clear_bundle_cache_time",
                        "start");
                if ("runtime".equals(clearBundleCacheFilesTime)) {
                    oldVersion = LoggerFactory.getLogContext().getBundleVersion();
                } else {
                    return;
                }
                break;
            case BIRDNEST:
                oldVersion = LoggerFactory.getLogContext().getBirdNestVersion();
                break;
        }
        // A null or "0" old version skips clearing entirely, so nothing is deleted unless a real
        // version other than "0" is recorded.
        if (oldVersion != null && !"0".equals(oldVersion)) {
            final String oldPath = new File(dir, oldVersion).getAbsolutePath();
            final String newPath = new File(dir, newVersion).getAbsolutePath();

            File[] dirs = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Kept paths are matched by prefix, so with oldVersion "1.2" a sibling
                    // directory named "1.20" is kept as well; plain files are never selected for
                    // deletion.
                    return pathname.isDirectory() && !pathname.getAbsolutePath().startsWith(oldPath)
                            && !pathname.getAbsolutePath().startsWith(newPath); // 保留该oldVersion的文件夹
                }
            });

            // listFiles returns null when the type directory does not exist or cannot be read, and
            // this check absorbs that case.
            if (dirs != null && dirs.length > 0) {
                for (File someDir : dirs) {
                    FileUtil.deleteFile(someDir);
                    TraceLogger.d("DynamicRelease",
                            "Clear old cache files => " + "dir: " + someDir
                                    + ": " + "\r\n"
                                    + StringUtil.join(someDir.list(), "\r\n"));
                }
            }
        }
    }
}
