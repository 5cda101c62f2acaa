/*
 * Runs the dynamic release request flow in the main process: start reads the request bundle, waits
 * the strategy delay for its timing, then issues the inherited rpcRequest from a serial queue.
 * When a response arrives, preCheckLegal rejects results with no usable entry. processRpcResult
 * can split off hotpatch entries and handle them here, then sends the remaining entries over IPC
 * to a requester service along with the caller's callback. A shared-preferences switch decides
 * whether the hotpatch split happens at all, and RPC limits are passed on to
 * DynamicReleaseContext.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseContext;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseRequester;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.RequestServiceConnection;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallbackWrapper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.WireLiteWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceResult;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

 public class MainDynamicReleaseLauncherImpl extends DynamicReleaseLauncher {

    public MainDynamicReleaseLauncherImpl(Context context) {
        super(context);
    }

    @Override
    public void start(Bundle requestData, final int token,
                      final IDynamicReleaseCallback callback) {
        // A missing timing falls back to WHEN_UNKNOW's value; the bundle list, location and
        // trigger may each be null and are passed on as they are.
        final int when = requestData.getInt("dynamicrelease_when", StartTiming.WHEN_UNKNOW.getValue());
        final List<String> resIds = requestData.getStringArrayList("dynamicrelease_bundles");
        final String clientPosition = requestData.getString("dynamicrelease_location", null);
        final String trigger = requestData.getString("dynamicrelease_trigger", null);
        LoggerFactory.getTraceLogger().warn("DynamicRelease", ">>>>>>>MainDynamicReleaseLauncher.start: when= " + when
                + ", resIds=" + StringUtil.collection2String(resIds)
                + ", token=" + token + ", callback=" + callback
                + ", clientPosition=" + clientPosition
                + ", trigger=" + trigger);
        // This static field is shared by the logger, so each start overwrites the timing that
        // every later log line sees.
        DynamicReleaseBehaveLogger.when = when;
        // The delay comes from the strategy for this timing and is read as seconds below; for
        // example, a delay of 5 runs the RPC task about five seconds from now.
        long delayTime = StrategyFactory.getInstance(mContext).getDelay(when);
        AsyncTaskExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                // use serial queue
                AsyncTaskExecutor.getInstance().executeSerially(new Runnable() {
                    @Override
                    public void run() {
                        // The RequestInfo is built only when the task runs, so the type list
                        // reflects the strategy at that moment rather than at start; token and
                        // callback are not set on it here, and the callback goes straight to
                        // rpcRequest instead.
                        RequestInfo requestInfo = new RequestInfo();
                        requestInfo.when = when;
                        requestInfo.trigger = trigger;
                        requestInfo.types = StrategyFactory.getInstance(mContext).getTypes(when);
                        requestInfo.resIds = resIds;
                        requestInfo.clientPosition = clientPosition;
                        // The log context is captured on the worker thread just before the request
                        // is made.
                        MainDynamicReleaseLauncherImpl.this.rpcRequest(
                                new RuntimeInfo(LoggerFactory.getLogContext()),
                                mRpcFactory, requestInfo, callback);
                    }
                }, "DynamicReleaseRPC");
            }
        }, "DynamicRelease_delay", delayTime, TimeUnit.SECONDS);
    }

    @Override
    protected boolean preCheckLegal(RequestInfo requestInfo, UnionResourceResult unionResourceResult, IDynamicReleaseCallback callback) {
        //result.item判空校验
        boolean findInfoItem = false;
        // A result is legal if at least one entry has a non-empty item list or is flagged
        // rollback; for example, entries [items empty, rollback=false] and [items empty,
        // rollback=true] pass because of the second one, while an empty info list fails.
        for (UnionResourceInfo info : unionResourceResult.info) {
            if (info != null && ((info.item != null && !info.item.isEmpty()) || info.rollback)) {
                findInfoItem = true;
                break;
            }
        }
        if (!findInfoItem) {  //result错误
            LoggerFactory.getTraceLogger().warn("DynamicRelease",
                    "RPC result item list is null or empty, failed with ERROR_CODE_RESULT_ILLEGAL");
            // Reports code -3 with no message through onFailed before returning false.
            onFailed(callback, -3, null);
        }
        return findInfoItem;
    }

    @Override
    public void processRpcLimit(long limitDuration) throws RemoteException {
        DynamicReleaseContext.getInstance(mContext).processRpcLimit(limitDuration);
    }

    //从服务端获取到应答，热更新结果可在主进程处理，其余结果交给工具进程处理
    @Override
    public void processRpcResult(RequestInfo requestInfo, UnionResourceResult result, IDynamicReleaseCallback callback) {
        //判断是否开启热更新主进程处理rpc请求结果
        if (checkIfHotPatchRpcProcessInMain() && requestInfo.when != StartTiming.WHEN_USER.getValue()) {
            // This split is skipped for WHEN_USER requests, which go to the tools path whole.
            LoggerFactory.getTraceLogger().warn("DynamicRelease", "start process hotPatch RPC result in main");
            // The copy keeps only HOTPATCH entries and is handed to DynamicReleaseCenterOperator
            // in this process; the original then drops its HOTPATCH entries so they are not
            // processed twice. For example, entries [HOTPATCH, other] give the copy [HOTPATCH] and
            // leave [other] for the tools path.
            UnionResourceResult hotPathResult = new UnionResourceResult(result);
            Iterator<UnionResourceInfo> it = hotPathResult.info.iterator();
            while (it.hasNext()) {
                UnionResourceInfo info = it.next();
                if (info.bizType != UnionResourceBizType.HOTPATCH) {
                    it.remove();
                }
            }
            // The operator is called only when at least one hotpatch entry exists.
            if (hotPathResult.info.size() > 0) {
                DynamicReleaseCenterOperator.getInstance(mContext)
                        .processDynamicReleaseResult(requestInfo, WireLiteWrapper.toDynamicResourceResult(hotPathResult));
            }
            it = result.info.iterator();
            while (it.hasNext()) {
                UnionResourceInfo info = it.next();
                if (info.bizType == UnionResourceBizType.HOTPATCH) {
                    it.remove();
                }
            }
        }
        // If every entry was a hotpatch, nothing remains and no IPC is made, so the callback is
        // not used on this path.
        if (result.info.size() > 0) {
            processRpcResultWithTools(requestInfo, result, callback);
        }
    }

    private void processRpcResultWithTools(RequestInfo requestInfo, UnionResourceResult result, IDynamicReleaseCallback callback) {
        // The callback must be a DynamicReleaseCallbackWrapper, or this cast throws
        // ClassCastException before any IPC.
        DynamicReleaseCallbackWrapper callbackWrapper = (DynamicReleaseCallbackWrapper) callback;
        RequestServiceConnection requestServiceConnection = RequestServiceConnection.require(mContext);
        IDynamicReleaseRequester requestProcessor = null;
        // require may return null, and the connection may have no processor; in either case no
        // request is sent.
        if (requestServiceConnection != null) {
            requestProcessor = requestServiceConnection.getDynamicRequestProcessor();
        }
        if (requestProcessor != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("dynamicrelease_when", requestInfo.when);
                // The result travels as its serialized bytes, together with the timing and
                // trigger.
                bundle.putByteArray("rpc_result", result.toByteArray());
                bundle.putString("dynamicrelease_trigger", requestInfo.trigger);
                //processRpcResult返回token
                int token = requestProcessor.processRpcResult(bundle, callbackWrapper);
                // A positive token means the requester will report back later, so the wrapper is
                // bound to that token and this connection.
                if (token > 0) {
                    callbackWrapper.bind(token, requestServiceConnection);
                }
            } catch (Throwable e) {
                DynamicReleaseBehaveLogger.writeExceptionLog("DynamicReleaseProcessResult", e.getMessage(), e);
                try {
                    // An IPC failure is reported to the caller as code 0 with the exception
                    // message, then logged as a failed request.
                    callbackWrapper.onError(0, e.getMessage());
                    DynamicReleaseBehaveLogger.writeLog("DR_REQUEST", "DR_REQUEST", "DR_REQUEST", 1, "Fail_Request_Ipc", null, null);
                } catch (Throwable e1) {
                    TraceLogger.w("DynamicRelease", e1);
                }
            } finally {
                // The connection is released unless the wrapper was bound, so it is not kept after
                // a failure or a non-positive token.
                if (!callbackWrapper.isBind()) {
                    requestServiceConnection.release();
                }
            }
        }
    }

    /**
     * hotpatch rpc 结果是否走主进程工具进程处理的开关
     *
     * @return true:是；false:否
     */
    public boolean checkIfHotPatchRpcProcessInMain() {
        // Without a context the switch reads as off.
        if (mContext == null) {
            return false;
        }
        String option = PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                "hotpatch_rpc_result_process_in_main", "0");
        // Only the exact string "1" turns on main-process handling; a missing key defaults to "0".
        if ("1".equals(option)) {
            LoggerFactory.getTraceLogger().info("DynamicRelease", "hotpatch rpc result process in main");
            return true;
        }
        LoggerFactory.getTraceLogger().info("DynamicRelease", "hotpatch rpc result process in tools");
        return false;
    }
}
