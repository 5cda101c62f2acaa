/*
 * Runs the dynamic release flow on the tools side: start waits the strategy delay (none for a
 * Recovery trigger), then builds a RequestInfo and issues the inherited rpcRequest, on a serial
 * queue by default. Results are processed on a serial queue through DynamicReleaseCenterOperator.
 * While that work runs, the RequestInfo is kept in requestInfoMap under its token, which lets
 * cancelDownload find it and cancel its transport requests. Each processed result also records
 * Wi-Fi timing in shared preferences, and RPC limits are sent on to a process service.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.process.ProcessServiceConnection;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.assist.MonitorCoverage;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.android.phone.mobilecommon.dynamicrelease.utils.NetUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.WireLiteWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ToolsDynamicReleaseLauncherImpl extends DynamicReleaseLauncher {

    public ToolsDynamicReleaseLauncherImpl(Context context) {
        super(context);
    }

    @Override
    public void start(final Bundle requestData, final int token, final IDynamicReleaseCallback callback) {
        final int when = requestData.getInt("dynamicrelease_when", StartTiming.WHEN_UNKNOW.getValue());
        final List<String> resIds = requestData.getStringArrayList("dynamicrelease_bundles");
        final String clientPosition = requestData.getString("dynamicrelease_location", null);
        final String trigger = requestData.getString("dynamicrelease_trigger", null);
        // The caller-supplied user id is used only when the log context has none.
        final String userId = requestData.getString("user_id", null);

        LoggerFactory.getTraceLogger().warn("DynamicRelease", ">>>>>>>ToolsDynamicReleaseLauncher.start: when= " + when
                + ", resIds=" + StringUtil.collection2String(resIds)
                + ", token=" + token + ", callback=" + callback
                + ", clientPosition=" + clientPosition);
        DynamicReleaseBehaveLogger.when = when;

        // This names the delayed job and, with a prefix, the serial queue; for example, when=2
        // gives dynamicrelease_rpc_2 and serially_dynamicrelease_rpc_2.
        final String jobName = "dynamicrelease_rpc_" + when;
        long delayTime = StrategyFactory.getInstance(mContext).getDelay(when);
        // A Recovery trigger, in any letter case, skips the strategy delay and schedules the task
        // immediately.
        if ("Recovery".equalsIgnoreCase(trigger)) {
            delayTime = 0;
        }
        AsyncTaskExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                Runnable rpcTask = new Runnable() {
                    @Override
                    public void run() {
                        RequestInfo requestInfo = new RequestInfo();
                        requestInfo.when = when;
                        requestInfo.trigger = trigger;
                        requestInfo.types = StrategyFactory.getInstance(mContext).getTypes(when);
                        requestInfo.resIds = resIds;
                        // The token is kept so that processRpcResult can register this request
                        // under it.
                        requestInfo.token = token;
                        requestInfo.clientPosition = clientPosition;
                        RuntimeInfo runtimeInfo = new RuntimeInfo(LoggerFactory.getLogContext());
                        // Falls back to the bundle's user id only when the runtime one is null or
                        // empty.
                        if (TextUtils.isEmpty(runtimeInfo.getUserId())) {
                            runtimeInfo.setUserId(userId);
                        }
                        rpcRequest(runtimeInfo, mRpcFactory, requestInfo, callback);
                    }
                };
                // serial_request defaults to true; when it is false, the RPC runs directly on the
                // scheduler's thread after the delay.
                if (requestData.getBoolean("serial_request", true)) {
                    AsyncTaskExecutor.getInstance().executeSerially(rpcTask, "serially_" + jobName);
                } else {
                    rpcTask.run();
                }
            }
        }, jobName, delayTime, TimeUnit.SECONDS);
    }

    @Override
    public void processRpcLimit(long limitDuration) throws RemoteException {
        // Binds the process service, passes on the limit, then releases the connection.
        ProcessServiceConnection connection = ProcessServiceConnection.request(mContext);
        connection.getDynamicReleaseProcessor().processRpcLimit(limitDuration);
        ProcessServiceConnection.release(mContext, connection);
    }

    //请求服务器应答结果的回调，输入参数为requestInfo和rpc结果，在串行队列中处理
    @Override
    public void processRpcResult(final RequestInfo requestInfo, final UnionResourceResult result, final IDynamicReleaseCallback callback) {
        AsyncTaskExecutor.getInstance().executeSerially(new Runnable() {
            @Override
            public void run() {
                // Wi-Fi timing is recorded before each result is processed.
                recordWiFiIntervalTime();
                requestInfo.callback = callback;
                // The callback is attached before the entry is stored. The entry exists only while
                // the operator runs, so cancelDownload can reach it only during this window.
                ToolsDynamicReleaseLauncherImpl.this.requestInfoMap.put(requestInfo.token, requestInfo);
                boolean result2 = DynamicReleaseCenterOperator.getInstance(mContext)
                        .processDynamicReleaseResult(requestInfo, WireLiteWrapper.toDynamicResourceResult(result));
                ToolsDynamicReleaseLauncherImpl.this.requestInfoMap.remove(Integer.valueOf(requestInfo.token));
                // A false return from the operator is logged to MonitorCoverage as a failure.
                if (!result2) {
                    MonitorCoverage.writeLog(mContext, false);
                }
            }
        }, "ProcessDynamicReleaseResult");
    }

    private void recordWiFiIntervalTime() {
        // Acts only on Wi-Fi. The interval is measured from the last Wi-Fi processing time, or
        // from client_upgrade_time when none is stored; for example, a last time of 1000 ms and a
        // current time of 61000 ms stores 60000.
        if (NetUtil.NetLevel.LEVEL_WIFI.getDesc().equals(NetUtil.getNetworkType(mContext))) {
            SharedPreferences sp =
                    mContext.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
            //计算wifi时间间隔
            long lastWifiTime = sp.getLong("last_wifi_time", 0);
            if (lastWifiTime != 0) {//有上次wifi时间
                sp.edit().putLong("wifi_interval", System.currentTimeMillis() - lastWifiTime).apply();
            } else {
                long upgradeTime = sp.getLong("client_upgrade_time", 0);
                sp.edit().putLong("wifi_interval", System.currentTimeMillis() - upgradeTime).apply();
            }
            // The current time is stored last, with commit, so the next call measures from this
            // one.
            sp.edit().putLong("last_wifi_time", System.currentTimeMillis()).commit();
        }
    }

    @Override
    public boolean cancelDownload(int token) {
        // Returns false when no result for this token is being processed, and true once one is
        // found, even if cancelling throws.
        final RequestInfo info = requestInfoMap.get(token);
        if (info != null) {
            try {
                info.cancelRequest();
            } catch (Throwable e) {
                TraceLogger.e("DynamicRelease", e);
            }
            return true;
        }
        return false;
    }
}
