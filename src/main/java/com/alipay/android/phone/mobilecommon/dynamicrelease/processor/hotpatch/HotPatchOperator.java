/*
 * Handles hotpatch resources for the dynamic release flow. processResInfo picks at most one
 * delivered item, downloads it through the shared DynamicReleaseCenterOperator's resource fetcher,
 * and passes the result to processEntities. For a rollback that comes with no items, it builds a
 * local entity from the current hotpatch version instead of downloading. processRollbackInfo
 * rewrites the "issueDesc" log parameter of local and remote entities against the current hotpatch
 * description, and for remote entities also writes a behaviour log. Both methods read the current
 * hotpatch version and description from LoggerFactory's log context.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.DynamicReleaseCenterOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.IResOperator;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RequestInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 处理Hotpatch业务操作
 */
public class HotPatchOperator implements IResOperator {

    @Override
    public void processResInfo(Context ctx, RequestInfo requestInfo, DynamicResourceInfo resourceInfo, List<DynamicResourceItem> resourceItems) {
        // The process checks only log a warning; processing goes on the same way in every process.
        if (LoggerFactory.getProcessInfo().isToolsProcess()) {
            TraceLogger.w("DynamicRelease", "process hotpatch in tools process");
        } else if (LoggerFactory.getProcessInfo().isMainProcess()) {
            TraceLogger.w("DynamicRelease", "process hotpatch in main process");
        }

        List<DynamicResourceItem> itemsToDownload = null;
        List<DynamicReleaseEntity> rollbackEntities = null;
        // scope is the biz type's enum name. version stays the delivered version except in a
        // rollback without items, where it is replaced by the local hotpatch version.
        String scope = resourceInfo.bizType.name();
        String version = resourceInfo.version;
        // There are three cases: a rollback with items downloads the first item, a rollback
        // without items builds a local entity, and a normal release downloads the first item.
        if (resourceInfo.rollback) {
            // 有下发条目时只取第一条
            if (resourceItems != null && !resourceItems.isEmpty()) {
                itemsToDownload = new ArrayList<DynamicResourceItem>(1);
                itemsToDownload.add(resourceItems.get(0));
            } else {
                // Rollback时无data，需要本地构造
                String hotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
                // The current hotpatch version fills the first three constructor arguments, and
                // the rest are null, because nothing was delivered to describe the rollback
                // target.
                DynamicReleaseEntity entity = new DynamicReleaseEntity(hotpatchVersion, hotpatchVersion, hotpatchVersion, null, null, null);
                // 如果回滚需要立即生效，则置为true
                entity.setQuickRollback(resourceInfo.quickRollback);
                rollbackEntities = new ArrayList<DynamicReleaseEntity>();
                rollbackEntities.add(entity);
                version = hotpatchVersion;
            }
        } else {
            // 只取第一条下发条目
            itemsToDownload = new ArrayList<DynamicResourceItem>(1);
            // On a normal release the caller must pass a non-empty resourceItems, since get(0) is
            // called without a check. Any items after the first are ignored.
            itemsToDownload.add(resourceItems.get(0));
        }

        // itemsToDownload is null only in the local-rollback branch, which goes to the else below.
        if (itemsToDownload != null && !itemsToDownload.isEmpty()) {

            // 整理完 Item 列表后，执行下载逻辑。
            List<DynamicReleaseEntity> downloadedEntities = DynamicReleaseCenterOperator
                .getInstance(ctx).getResourceFetcher().downloadItems(resourceInfo, itemsToDownload, new RequestInfo(),
                    0L, 0, null);

            // The download counts as successful only when the fetcher returns one entity per
            // requested item, which here means exactly one. A null or short result is logged and
            // nothing is processed.
            if (downloadedEntities != null && itemsToDownload.size() == downloadedEntities.size()) {
                // Only a "Recovery" trigger, compared without regard to case, records the hotpatch
                // state before processing. A failure in that step is logged and does not stop
                // processEntities.
                if ("Recovery".equalsIgnoreCase(requestInfo.trigger)) {
                    // 下载成功，存储Hotpatch处置记录
                    try {
                        DynamicReleaseEntity releaseEntity = (DynamicReleaseEntity) downloadedEntities.get(0);
                        // HotpatchProcessor.storeHotpatchState is looked up by name at runtime, so
                        // a class or signature mismatch shows up only as a Throwable in the catch
                        // below.
                        ReflectUtil.invokeMethod("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor", "storeHotpatchState",
                            new Class[] { Context.class, String.class, String.class, String.class },
                            new Object[] { ctx, releaseEntity.getDynamicReleaseVersion(), releaseEntity.getLocation(), releaseEntity.getIssueDesc() });
                    } catch (Throwable throwable) {
                        TraceLogger.w("DynamicRelease", throwable);
                    }
                }
                // Downloaded entities go in as the remote list with no local list, along with the
                // request's trigger.
                DynamicReleaseCenterOperator.getInstance(ctx).processEntities(scope, version, 0, downloadedEntities, null, requestInfo.trigger);
            } else {
                TraceLogger.w("DynamicRelease", "processHotpatchInfo();  download failed: "
                    + StringUtil.collection2String(downloadedEntities) + " return.");
            }
        } else {
            // 构造下载结果回调，执行数据通知逻辑
            DynamicReleaseCenterOperator.getInstance(ctx).processEntities(scope, version, 0, null, rollbackEntities, null);
        }
    }

    /**
     * Both loops apply the same rewrite only when scope is HOTPATCH, the entity has an issueDesc,
     * and that value and the current hotpatch description are both non-empty and differ. Remote
     * entities that get rewritten are then also logged.
     */
    public void processRollbackInfo(List<DynamicReleaseEntity> dealedRemoteEntities,
                                    List<DynamicReleaseEntity> dealedLocalEntities, String scope, Throwable releaseThrowable) {

        //处理疑似问题ID
        if (dealedLocalEntities != null && !dealedLocalEntities.isEmpty()) {
            for (DynamicReleaseEntity releaseEntity : dealedLocalEntities) {
                Map<String, String> logParams = releaseEntity.getLogParams();
                if (DynamicResourceBizType.HOTPATCH.name().equals(scope) &&
                        null != logParams && logParams.containsKey("issueDesc")) {
                    String currentIssueDesc = LoggerFactory.getLogContext().getHotpatchDesc();
                    String rollbackIssueDesc = logParams.get("issueDesc");
                    if (!android.text.TextUtils.isEmpty(currentIssueDesc) && !android.text.TextUtils.isEmpty(rollbackIssueDesc) &&
                            !currentIssueDesc.equals(rollbackIssueDesc)) {
                        StringBuilder newIssueDesc = new StringBuilder();
                        // Walks the current description from its last character backwards,
                        // aligning the rollback value by its right end; positions past the
                        // rollback value's start count as '0'. The result has the current
                        // description's length: a current character is kept only where the
                        // rollback character is '0' and the current one is not, otherwise '0' is
                        // written. Example: current "1011" and rollback "0010" give "1001".
                        for (int i = 0; i < currentIssueDesc.length(); i++) {
                            char currentIssueDescChar = currentIssueDesc.charAt(currentIssueDesc.length() - 1 - i);
                            char rollbackIssueDescChar = i < rollbackIssueDesc.length() ? rollbackIssueDesc.charAt(rollbackIssueDesc.length() - 1 - i) : '0';
                            // 回滚问题ID位为0且与当前发布ID对应位不同时保留当前位，其它一律插入0
                            if ('0' == rollbackIssueDescChar && rollbackIssueDescChar != currentIssueDescChar) {
                                newIssueDesc.insert(0, currentIssueDescChar);
                            } else {
                                newIssueDesc.insert(0, '0');
                            }
                        }
                        // Overwrites issueDesc in the map returned by getLogParams with the masked
                        // value.
                        logParams.put("issueDesc", newIssueDesc.toString());
                    }
                }
            }
        }

        // Same rewrite as the local loop above. The difference is that each rewritten remote
        // entity is followed by a log write.
        if (dealedRemoteEntities != null && !dealedRemoteEntities.isEmpty()) {
            //处理疑似问题ID
            for (DynamicReleaseEntity releaseEntity : dealedRemoteEntities) {
                Map<String, String> logParams = releaseEntity.getLogParams();
                if (DynamicResourceBizType.HOTPATCH.name().equals(scope) &&
                        null != logParams && logParams.containsKey("issueDesc")) {
                    String currentIssueDesc = LoggerFactory.getLogContext().getHotpatchDesc();
                    String rollbackIssueDesc = logParams.get("issueDesc");
                    if (!android.text.TextUtils.isEmpty(currentIssueDesc) && !android.text.TextUtils.isEmpty(rollbackIssueDesc) &&
                            !currentIssueDesc.equals(rollbackIssueDesc)) {
                        StringBuilder newIssueDesc = new StringBuilder();
                        for (int i = 0; i < currentIssueDesc.length(); i++) {
                            char currentIssueDescChar = currentIssueDesc.charAt(currentIssueDesc.length() - 1 - i);
                            char rollbackIssueDescChar = i < rollbackIssueDesc.length() ? rollbackIssueDesc.charAt(rollbackIssueDesc.length() - 1 - i) : '0';
                            // 回滚问题ID位为0且与当前发布ID对应位不同时保留当前位，其它一律插入0
                            if ('0' == rollbackIssueDescChar && rollbackIssueDescChar != currentIssueDescChar) {
                                newIssueDesc.insert(0, currentIssueDescChar);
                            } else {
                                newIssueDesc.insert(0, '0');
                            }
                        }
                        logParams.put("issueDesc", newIssueDesc.toString());
                        //处理完毕后写入带新 issueDesc 的发布日志
                        String hotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
                        // Writes a "Start|Fail_Remote" record using the current hotpatch version
                        // for both version arguments, the release throwable, and the rewritten
                        // parameters. It runs only when issueDesc was actually changed.
                        DynamicReleaseBehaveLogger.writeLog(scope,
                                hotpatchVersion, hotpatchVersion, 0, "Start|Fail_Remote",
                                releaseThrowable, logParams);
                    }
                }
            }
        }
    }
}
