/*
 * Applies bundle updates and removals through the framework bundle manager, reached by reflection,
 * and reports whether they take effect now or need a restart. process hands apply file locations
 * and rollback names to updateBundles, then refreshes bundle descriptions. If the update is
 * effective, it loads the updated bundles, notifies the lite process and sends a local broadcast.
 * If not, it records restart parameters in KillProcess. Process killing is paused at the start and
 * resumed when the update is effective; a restart result marks the kill flag instead.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessorExt;
import com.alipay.android.phone.mobilecommon.dynamicrelease.KillProcess;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 插件执行者
 */
public class BundleProcessor implements DynamicReleaseProcessorExt {
    private Context     mContext = null;

    private static final String BROADCAST_ACTION = "com.alipay.mobile.dynamicrelease.bundle.update";

    public BundleProcessor(Context context) {
        mContext = context;
    }

    @Override
    public boolean processDynamicRelease(List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities) {
        DynamicReleaseProcessResult result = process(rollbackEntities, applyEntities);
        // Both SUCCESS and SUCCESS_NEED_RESTART map to true, and only FAILED maps to false.
        return result == DynamicReleaseProcessResult.SUCCESS || result == DynamicReleaseProcessResult.SUCCESS_NEED_RESTART;
    }

    @Override
    public DynamicReleaseProcessResult process(List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities) {
        DynamicReleaseProcessResult updateResult = DynamicReleaseProcessResult.FAILED;
        // The kill flag is cleared first, so only this run's outcome can mark it again at the end.
        KillProcess.getInstance(mContext).clearKillProcessFlag(mContext);
        // 处理期间暂停杀进程，更新生效后再恢复
        KillProcess.getInstance(mContext).pauseKillProcess();
        // 回滚的bundle的名称
        List<String> rollbackBundles = new ArrayList<String>();
        if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
            for (DynamicReleaseEntity entity : rollbackEntities) {
                // Rollback needs only the bundle name, while apply also needs the downloaded file
                // location.
                rollbackBundles.add(entity.resId);
            }
        }
        // 需要应用的bundle的名称
        List<String> applyBundles = new ArrayList<String>();
        // 需要应用的bundle的位置
        List<String> applyBundlePaths = new ArrayList<String>();
        if (applyEntities != null && !applyEntities.isEmpty()) {
            for (DynamicReleaseEntity entity : applyEntities) {
                // Paths and names are added in the same order; paths go to updateBundles and names
                // go to the broadcast.
                applyBundlePaths.add(entity.getLocation());
                applyBundles.add(entity.resId);
            }
        }

        boolean bundleUpdateEffect = false;
        try {
            Context applicationContext = mContext.getApplicationContext();

            // Any exception from this or the following reflective calls reaches the outer catch
            // and yields FAILED.
            Object bundleManager = ReflectUtil.invokeMethod(applicationContext, "getBundleManager");

            TraceLogger.d("DynamicRelease", "BundleManager.updateBundles(updatePaths=" + StringUtil.collection2String(applyBundlePaths)
                          + ", removeNames=" + StringUtil.collection2String(rollbackBundles) + "), begin.");

            // Both objects are handed to updateBundles: updatedBundleNames is read afterwards as
            // the set of updated names, and feature is later forwarded to the lite process.
            Bundle feature = new Bundle();
            Set<String> updatedBundleNames = new HashSet<String>();
            // The Boolean result is unboxed: true means the change is effective in this run, and
            // false means a restart is needed.
            bundleUpdateEffect = (Boolean) ReflectUtil.invokeMethod(bundleManager, "updateBundles", new Class<?>[] { List.class, List.class, Set.class, boolean.class, boolean.class, Bundle.class },
                    new Object[] { applyBundlePaths, rollbackBundles, updatedBundleNames, false, false, feature });

            TraceLogger.d("DynamicRelease", "BundleManager.updateBundles(), end. updatedBundleNames=" + StringUtil.collection2String(updatedBundleNames)
                          + ", effect=" + bundleUpdateEffect);

            Object descriptionManager = ReflectUtil.invokeMethod("com.alipay.mobile.framework.DescriptionManager", "createInstance", new Class<?>[] { Context.class },
                    new Object[] { applicationContext });
            // Descriptions are refreshed for the removed names and the updated names, and the
            // effect flag is passed along.
            ReflectUtil.invokeMethod(descriptionManager, "updateDescriptionsFromMetaInfoCfg", new Class<?>[] { Collection.class, Collection.class, boolean.class }, new Object[] {
                    rollbackBundles, updatedBundleNames, bundleUpdateEffect });

            // 对于IM需要处理
            if (bundleUpdateEffect) {
                try {
                    ConfigService configService = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                    // Eager loading of updated bundles happens only when this config value equals
                    // "on". Any failure here, such as a missing service, is only logged and does
                    // not change the result.
                    String value = configService.getConfig("bundle_update_im_do_load_bundle");
                    if ("on".equals(value)) {
                        for (String bundleName : updatedBundleNames) {
                            LoggerFactory.getTraceLogger().info("DynamicRelease", "process.loadBundle for bundleName:" + bundleName);
                            LauncherApplicationAgent.getInstance().getMicroApplicationContext().loadBundle(bundleName);
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info("DynamicRelease", "process.loadBundle but off");
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", t);
                }

                // 通知轻进程
                try {
                    // The lite process receives the same feature Bundle filled during
                    // updateBundles; a failure is only logged.
                    ReflectUtil.invokeMethod("com.alipay.mobile.liteprocess.LiteProcessApi", "notifyBundleUpdate", new Class<?>[] { Bundle.class }, new Object[] { feature });
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", t);
                }
            }
            // 更新未生效时，需要重启杀进程
            if (!bundleUpdateEffect) {
                // For a restart, every non-null entity id and its version, from both lists, are
                // recorded in KillProcess.
                KillProcess.setNeedRestart(mContext, true);
                if (applyEntities != null) {
                    for (DynamicReleaseEntity entity : applyEntities) {
                        if (entity != null && entity.resId != null) {
                            KillProcess.getInstance(applicationContext).addParams(entity.resId, entity.resVersion);
                        }
                    }
                }

                if (rollbackEntities != null) {
                    for (DynamicReleaseEntity entity : rollbackEntities) {
                        if (entity != null && entity.resId != null) {
                            KillProcess.getInstance(applicationContext).addParams(entity.resId, entity.resVersion);
                        }
                    }
                }
            } else {
                // Killing is resumed only on the effective path; the restart path instead marks
                // the kill flag at the end.
                KillProcess.getInstance(mContext).resumeKillProcess();
            }
            if (bundleUpdateEffect) {
                updateResult = DynamicReleaseProcessResult.SUCCESS;
                try {
                    Intent intent = new Intent(BROADCAST_ACTION);
                    // These casts hold because both lists were created as ArrayList above.
                    intent.putStringArrayListExtra("applyBundles", (ArrayList<String>) applyBundles);
                    intent.putStringArrayListExtra("rollbackBundles", (ArrayList<String>) rollbackBundles);
                    // LocalBroadcastManager delivers only to receivers registered in this process.
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
                } catch (Throwable t) {
                    TraceLogger.w("DynamicRelease", t);
                }
            } else {
                updateResult = DynamicReleaseProcessResult.SUCCESS_NEED_RESTART;
            }
        } catch (Throwable t) {

            LoggerFactory.getTraceLogger().error("DynamicRelease", t);

            String msg = Log.getStackTraceString(t);

            // 有时会出现: Last update not done, wait till next launch.
            if (msg != null && msg.contains("Last update not done, wait till next launch.")) {
                // by design
            } else {
                // Rollback entities are logged with status 0 and Start|Fail; apply entities with
                // status 1 and Start|Download|Verify|Fail.
                if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                    for (DynamicReleaseEntity entity : rollbackEntities) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.BUNDLE.name(), entity.resId, entity.resVersion, 0,
                                                            "Start|Fail", t, entity.getLogParams());
                    }
                }
                if (applyEntities != null && !applyEntities.isEmpty()) {
                    for (DynamicReleaseEntity entity : applyEntities) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.BUNDLE.name(), entity.resId, entity.resVersion, 1,
                                                            "Start|Download|Verify|Fail", t, entity.getLogParams());
                    }
                }
            }
            updateResult = DynamicReleaseProcessResult.FAILED;

        }
        // Only a restart result marks the kill flag; SUCCESS and FAILED leave it as cleared at the
        // start.
        if (updateResult == DynamicReleaseProcessResult.SUCCESS_NEED_RESTART) {
            KillProcess.getInstance(mContext).markKillProcessFlag();
        }
        return updateResult;
    }

}
