/*
 * Routes dynamic-release work (bundles, hot patches, commands) to processors registered by type
 * and reports each outcome to a request service. The constructor registers the processors.
 * processDynamicReleaseInternal looks up the processor for a type: if one exists,
 * processWithProcessor runs it; if not, processWithNullProcessor stores the entities in the
 * inherited per-type maps. Every call then ends in handleResult, which sends the result, type,
 * version, token and both lists off the caller's thread through a service connection, and releases
 * that connection once sent.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseContext;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseHotpatchProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessorExt;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseRequester;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.RequestServiceConnection;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.data.HotPatchDataProvider;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态发布服务，包含bundle等．<br>
 */
public class DynamicReleaseContextImpl extends DynamicReleaseContext {

    /**
     * The application context is kept when it is available; the given context is used only when
     * getApplicationContext returns null.
     */
    public DynamicReleaseContextImpl(Context context) {
        super();
        mContext = context.getApplicationContext();
        if (mContext == null) {
            mContext = context;
        }

        // Processors are registered during construction, so the lookups that follow see them.
        registerAllProcessor();
    }

    /**
     * The bundle processor is always registered. The hotpatch and cmd processors are created by
     * reflection, and each one is skipped, with a log entry, when its class or method is absent or
     * fails, so registration never throws for them.
     */
    public void registerAllProcessor() {
        //Bundle
        registerDynamicReleaseProcessor(DynamicResourceBizType.BUNDLE.name(), new BundleProcessor(mContext));

        //Hotpatch
        try {
            Class<?> cls = Class.forName("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor");
            Constructor<?> constructor = cls.getConstructor(Context.class);
            constructor.setAccessible(true);
            DynamicReleaseProcessor hotpatchProcessor = (DynamicReleaseProcessor) constructor.newInstance(mContext);
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "register hotpatchProcessor");
            registerDynamicReleaseProcessor(DynamicResourceBizType.HOTPATCH.name(), hotpatchProcessor);
        } catch (Throwable e) {
            //ignore, no hotpatch processor
            LoggerFactory.getTraceLogger().error("DynamicRelease", "no hotpatchProcessor ", e);
        }

        //CMD
        try {
            // The cmd processor comes from a static factory method that takes the context; a null
            // return means no cmd processor is registered.
            DynamicReleaseProcessor cmdProcessor = (DynamicReleaseProcessor) ReflectUtil.invokeMethod("com.alipay.android.phone.mobilesdk.cmd.CmdProcessor",
                    "g", new Class[]{Context.class}, new Object[]{mContext});

            if (cmdProcessor != null) {
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "register cmdProcessor");
                registerDynamicReleaseProcessor(DynamicResourceBizType.CMD.name(), cmdProcessor);
            } else {
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "no cmdProcessor");
            }
        } catch (Throwable e) {
            //ignore, no cmd processor
            LoggerFactory.getTraceLogger().error("DynamicRelease", "no cmdProcessor, " + e.getMessage());
        }
    }

    /**
     * With both lists null or empty, the result is FAILED and the processor is never called.
     * Otherwise exactly one processor entry point runs, chosen by its interface and by whether a
     * trigger is present.
     */
    private DynamicReleaseProcessResult processWithProcessor(DynamicReleaseProcessor processor, List<DynamicReleaseEntity> rollbackList, List<DynamicReleaseEntity> hotpatchList, String trigger) {
        DynamicReleaseProcessResult result;
        if ((rollbackList == null || rollbackList.isEmpty()) && (hotpatchList == null || hotpatchList.isEmpty())) {
            result = DynamicReleaseProcessResult.FAILED;
        } else {
            //让业务处理动态发布信息．
            boolean back = false;
            if (processor instanceof DynamicReleaseProcessorExt) {
                // The extended processor's own result is returned as-is, without the
                // success-to-result mapping below, so it can yield values other than SUCCESS or
                // FAILED.
                return ((DynamicReleaseProcessorExt) processor).process(rollbackList, hotpatchList);
            } else if (processor instanceof DynamicReleaseHotpatchProcessor && trigger != null && !trigger.isEmpty()) {
                back = ((DynamicReleaseHotpatchProcessor) processor).processDynamicReleaseWithTrigger(rollbackList, hotpatchList, trigger);
            } else {
                back = processor.processDynamicRelease(rollbackList, hotpatchList);
            }
            result = back ? DynamicReleaseProcessResult.SUCCESS : DynamicReleaseProcessResult.FAILED;
        }
        return result;
    }

    /**
     * With no processor registered for the type, non-empty lists are appended to the inherited
     * per-type maps, and a list is created on first use. Repeated calls append the same entities
     * again, and nothing here removes duplicates.
     */
    private DynamicReleaseProcessResult processWithNullProcessor(String dynamicReleaseType,
                                                                      List<DynamicReleaseEntity> rollbackList, List<DynamicReleaseEntity> hotpatchList) {
        if (rollbackList != null && !rollbackList.isEmpty()) {
            List<DynamicReleaseEntity> tempList = mDynamicReleaseRollbackEntities.get(dynamicReleaseType);
            if (tempList == null) {
                tempList = new ArrayList<DynamicReleaseEntity>();
                mDynamicReleaseRollbackEntities.put(dynamicReleaseType, tempList);
            }
            tempList.addAll(rollbackList);
        }
        if (hotpatchList != null && !hotpatchList.isEmpty()) {
            List<DynamicReleaseEntity> tempList = mDynamicReleaseApplyEntities.get(dynamicReleaseType);
            if (tempList == null) {
                tempList = new ArrayList<DynamicReleaseEntity>();
                mDynamicReleaseApplyEntities.put(dynamicReleaseType, tempList);
            }
            tempList.addAll(hotpatchList);
        }
        // Always NOT_PROCESSED on this path, so callers can tell stored work from a failure.
        return DynamicReleaseProcessResult.NOT_PROCESSED;
    }

    @Override
    public DynamicReleaseProcessResult processDynamicReleaseInternal(final String dynamicReleaseType, int token, List<DynamicReleaseEntity> rollbackList,
                                                               List<DynamicReleaseEntity> hotpatchList, String trigger) throws RemoteException {
        // A non-empty trigger marks the moment the RPC response arrived in the hot-patch timing
        // data.
        if (!TextUtils.isEmpty(trigger)) {
            HotPatchDataProvider.putData("timeFinishRPCRequest", SystemClock.elapsedRealtime());
        }
        LoggerFactory.getTraceLogger().info("DynamicRelease", "DynamicReleaseContext.processDynamicRelease(dynamicReleaseType="
                + dynamicReleaseType
                + ", rollbackEntities=" + StringUtil.collection2String(rollbackList)
                + ", applyEntities=" + StringUtil.collection2String(hotpatchList) + ")");
        DynamicReleaseProcessor processor = mDynamicReleaseProcessors.get(dynamicReleaseType);

        DynamicReleaseProcessResult result;
        if (processor == null) {
            result = processWithNullProcessor(dynamicReleaseType, rollbackList, hotpatchList);
        } else {
            result = processWithProcessor(processor, rollbackList, hotpatchList, trigger);
        }
        // Every result is reported, including NOT_PROCESSED and FAILED.
        handleResult(dynamicReleaseType, token, rollbackList, hotpatchList, result);
        return result;
    }

    /**
     * Runs on the async executor, so the caller returns at once and later edits to the lists can
     * race with the send.
     */
    @Override
    public void handleResult(final String dynamicReleaseType, final int token, final List<DynamicReleaseEntity> rollbackList,
                             final List<DynamicReleaseEntity> applyList, final DynamicReleaseProcessResult result) {
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String drv = null;
                // The version is taken from the first apply entity, or from the first rollback
                // entity when there are no applies; it stays null when both lists are empty.
                if (applyList != null && !applyList.isEmpty()) {
                    drv = applyList.get(0).getDynamicReleaseVersion();
                    // Applying bundles resets their scene-coverage throttle so that coverage is
                    // logged again for the new versions.
                    if (DynamicResourceBizType.BUNDLE.name().equals(dynamicReleaseType)) {
                        List<String> applyBundles = new ArrayList<String>();
                        for (DynamicReleaseEntity entity : applyList)
                            applyBundles.add(entity.resId);
                        DynamicReleaseApi.getInstance(mContext).resetSceneCoverage(applyBundles);
                    }
                } else if (rollbackList != null && !rollbackList.isEmpty()) {
                    drv = rollbackList.get(0).getDynamicReleaseVersion();
                }
                LoggerFactory.getTraceLogger().info("DynamicRelease",
                        "go to start DynamicReleaseRequestService process result: result="
                                + result + ", drt=" + dynamicReleaseType
                                + ", drv=" + drv);
                // If no connection or requester can be obtained, the result is dropped without
                // being reported.
                RequestServiceConnection connection = RequestServiceConnection.require(mContext);
                IDynamicReleaseRequester requester = null;
                if (connection != null) {
                    requester = connection.getDynamicRequestProcessor();
                }
                if (requester != null) {
                    Bundle intent = new Bundle();
                    intent.setClassLoader(DynamicReleaseContextImpl.class.getClassLoader());
                    intent.putParcelable(
                            "dynamic_release_process_result", result);
                    intent.putString(
                            "dynamic_release_process_type", dynamicReleaseType);
                    intent.putString(
                            "dynamic_release_process_version", drv);
                    intent.putInt("dynamic_release_process_token", token);
                    // Both lists must be ArrayList instances or null, or these casts throw a
                    // ClassCastException.
                    intent.putParcelableArrayList(
                            "dynamic_release_process_rollback",
                            (ArrayList<DynamicReleaseEntity>) rollbackList);
                    intent.putParcelableArrayList(
                            "dynamic_release_process_apply",
                            (ArrayList<DynamicReleaseEntity>) applyList);
                    try {
                        requester.handleAction("com.alipay.android.phone.mobilecommon.dynamicrelease.PROCESS_RESULT",
                                intent);
                    } catch (Throwable e) {
                        DynamicReleaseBehaveLogger.writeExceptionLog("HandleAction", e.getMessage(), e);
                    } finally {
                        // The connection is released after the send attempt, whether it succeeded
                        // or threw.
                        connection.release();
                    }
                }
            }
        }, "handleResult");
    }
}
