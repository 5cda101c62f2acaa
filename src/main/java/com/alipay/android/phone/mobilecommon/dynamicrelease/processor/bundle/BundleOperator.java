/*
 * Handles one server response for bundle resources. Items with status 0 become rollback entities
 * and the rest are downloaded. The callback is told what starts, all items are recorded in the
 * database, and the apply items are downloaded. Whichever group had download failures is dropped
 * before the remaining entities go to DynamicReleaseCenterOperator.processEntities. A database
 * failure ends the flow with error -4 before any download. The codes -5 (nothing to download) and
 * -9 (some download failed) are reported, yet the remaining entities are still processed.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.DynamicReleaseCenterOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.IResOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RequestInfo;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.assist.ItemListHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 只负责bundle资源的处理
 */
public class BundleOperator implements IResOperator {

    @Override
    public void processResInfo(Context context, RequestInfo requestInfo, DynamicResourceInfo resourceInfo,
                               List<DynamicResourceItem> resourceItems) {

        // These checks only log; processing continues in whichever process this runs.
        if (LoggerFactory.getProcessInfo().isToolsProcess()) {
            TraceLogger.w("DynamicRelease", "process bundle in tools process");
        } else if (LoggerFactory.getProcessInfo().isMainProcess()) {
            TraceLogger.w("DynamicRelease", "process bundle in main process");
        }

        String bizType = resourceInfo.bizType.name();
        String resourceVersion = resourceInfo.version;

        IDynamicReleaseCallback callback = requestInfo.callback;
        List<DynamicResourceItem> applyItems = null;
        List<DynamicReleaseEntity> rollbackEntities = null;
        // Items with resStatus 0 become rollback entities right away, and every other status joins
        // the download list. Either list stays null when no item falls into it.
        for (DynamicResourceItem item : resourceItems) {
            // resStatus 为 0 表示回滚
            if (item.resStatus.intValue() == 0) {
                if (rollbackEntities == null) {
                    rollbackEntities = new ArrayList<DynamicReleaseEntity>();
                }
                rollbackEntities.add(new DynamicReleaseEntity(resourceVersion, item));
            } else {
                if (applyItems == null) {
                    applyItems = new ArrayList<DynamicResourceItem>();
                }
                applyItems.add(item);
            }
        }

        if (callback != null) {
            try {
                // The onStart list is built from every non-null item in resourceItems, rollback
                // items included, not just from applyItems.
                List<DynamicReleaseEntity> applyEntities = new ArrayList<DynamicReleaseEntity>();
                for (DynamicResourceItem item : resourceItems) {
                    if (item != null) {
                        DynamicReleaseEntity entity = new DynamicReleaseEntity(resourceVersion, item);
                        applyEntities.add(entity);
                    }
                }
                // A Throwable from the callback is only logged, so the rest of the flow still
                // runs.
                callback.onStart(applyEntities, rollbackEntities);
            } catch (Throwable t) {
                TraceLogger.w("DynamicRelease", t);
            }
        }

        Throwable databaseInsertFail = null;
        try {
            // All items are persisted before any download, so a failure here means nothing has
            // been downloaded yet.
            DynamicReleaseDatabaseHelper.getInstance(context).insertDynamicResourceItem(bizType, resourceVersion, resourceItems);
        } catch (Throwable t) {
            databaseInsertFail = t;
            TraceLogger.e("DynamicRelease",
                "Failed to insert: " + StringUtil.collection2String(resourceItems) + " into database. ", databaseInsertFail);
        }

        // 如果插入数据库出现异常则上报失败并返回
        if (databaseInsertFail != null) {
            // Each item gets its own Fail_Database log carrying its own status before the single
            // -4 error is sent to the callback.
            for (DynamicResourceItem resourceItem : resourceItems) {
                String resourceId = resourceItem.resId;
                String resourceResVersion = resourceItem.resVersion;
                int resStatus = resourceItem.resStatus.intValue();

                DynamicReleaseBehaveLogger.writeLog(bizType, resourceId, resourceResVersion, resStatus, "Start|Fail_Database", databaseInsertFail,
                    resourceItem.getLogParams());
            }
            TraceLogger.w("DynamicRelease", databaseInsertFail);
            onFailed(callback, -4, databaseInsertFail.getMessage());
            return;
        }

        List<DynamicReleaseEntity> applyEntities = null;
        // 只回滚的情况下 applyItems可能是空
        if (applyItems != null && !applyItems.isEmpty()) {
            // Retry interval and count come from the strategy for the current
            // DynamicReleaseBehaveLogger.when phase.
            long retryInterval = StrategyFactory.getInstance(context).getDownloadDelay(DynamicReleaseBehaveLogger.when);
            int maxRetryCount = StrategyFactory.getInstance(context).getMaxRetry(DynamicReleaseBehaveLogger.when);
            // The returned entities are treated below as the successful downloads: names in
            // applyItems but missing here form downloadFailedItems.
            applyEntities = DynamicReleaseCenterOperator.getInstance(context).getResourceFetcher()
                .downloadItems(resourceInfo, applyItems, requestInfo, retryInterval, maxRetryCount, callback);

            // [*apply]失败的bundle虽然在下载失败的集合里面，但仍需要回滚，所以过滤出来
            Set<String> applyRollbackItems = ItemListHelper.collect(applyItems, rollbackEntities, true);
            TraceLogger.i("DynamicRelease", "applyRollbackItems=" + StringUtil.collection2String(applyRollbackItems));

            Set<String> downloadFailedItems = ItemListHelper.collect(applyItems, applyEntities, false);
            TraceLogger.i("DynamicRelease", "downloadFailedItems=" + StringUtil.collection2String(downloadFailedItems));
            boolean rollbackBundleFailed = false;// [rollback(->[*apply])]失败
            boolean applyBundleFailed = false;// [*apply]失败
            // Each failed name sets the flag of its group, and the loop stops once both flags are
            // true. For example, if A and B failed, A is in applyRollbackItems and B is not, both
            // flags become true.
            if (!downloadFailedItems.isEmpty()) {
                for (String name : downloadFailedItems) {
                    if (applyRollbackItems.contains(name)) {
                        rollbackBundleFailed = true;
                    } else {
                        applyBundleFailed = true;
                    }
                    if (rollbackBundleFailed && applyBundleFailed) {
                        break;
                    }
                }
            }
            // 如果[*apply]和[rollback(->[*apply])]都下载成功，则直接处理安装
            // 否则将有失败的一类 DynamicReleaseEntity 移出entities，再处理剩余的安装
            if (!rollbackBundleFailed && !applyBundleFailed) {
                TraceLogger.i("DynamicRelease", "All [*apply] bundle download success, continue processing.");
            } else {
                if (applyEntities != null && !applyEntities.isEmpty()) {
                    Iterator<DynamicReleaseEntity> iter = applyEntities.iterator();
                    while (iter.hasNext()) {
                        DynamicReleaseEntity entity = iter.next();
                        if (applyRollbackItems.contains(entity.resId)) {
                            // 如果[rollback(->[*apply])]有失败，则移除[rollback(->[*apply])]的bundle
                            if (rollbackBundleFailed) {
                                TraceLogger.d("DynamicRelease", "Remove [rollback->[apply]] DynamicReleaseEntity:" + entity);
                                iter.remove();
                                // Removed entities are logged with status 1 and
                                // Start|Fail_Download.
                                DynamicReleaseBehaveLogger.writeLog(bizType, entity.resId, entity.resVersion, 1,
                                    "Start|Fail_Download", entity.getLogParams());
                            }
                        } else {
                            // 如果[*apply]有失败，则移除[*apply]的bundle
                            if (applyBundleFailed) {
                                TraceLogger.d("DynamicRelease", "Remove [apply] DynamicReleaseEntity:" + entity);
                                iter.remove();
                                DynamicReleaseBehaveLogger.writeLog(bizType, entity.resId, entity.resVersion, 1,
                                    "Start|Fail_Download", entity.getLogParams());
                            }
                        }
                    }
                } else {
                    TraceLogger.i("DynamicRelease", "All [*apply] bundle download failed, continue processing.");
                }

                // -9 is reported even though the surviving entities are still processed below.
                onFailed(callback, -9, null);
            }
        } else {
            TraceLogger.i("DynamicRelease", "applyItems is empty, no need to download.");
            // A rollback-only response lands here; -5 is sent, but the rollback entities are still
            // processed below.
            onFailed(callback, -5, null);
        }

        // Rollback entities are passed on regardless of download results; processing is skipped
        // only when both lists are empty or null.
        if ((applyEntities != null && !applyEntities.isEmpty())

        || (rollbackEntities != null && !rollbackEntities.isEmpty())) {

            DynamicReleaseCenterOperator.getInstance(context).processEntities(bizType, resourceVersion, requestInfo.token, applyEntities, rollbackEntities, null);

        } else {
            TraceLogger.w("DynamicRelease", "[applyEntities && rollbackEntities] is empty. return.");
        }
    }

    /**
     * A null callback is ignored, and a Throwable from onError is only logged.
     */
    private void onFailed(IDynamicReleaseCallback callback, int errCode, String errMsg) {
        if (callback != null) {
            try {
                callback.onError(errCode, errMsg);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn("DynamicRelease", t);
            }
        }
    }

}
