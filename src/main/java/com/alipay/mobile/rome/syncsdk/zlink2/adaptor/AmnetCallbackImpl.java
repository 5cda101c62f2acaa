/*
 * Receives callbacks from the AMNET network layer and turns them into sync-link state changes,
 * received-data routing, header collection and monitor records. onAcceptedDataEvent hands each
 * payload to the receive executor, where AcceptedDataEventRunnable writes a monitor entry and then
 * handleAcceptedData marks the link connected and routes the bytes by channel to LongLinkManager2.
 * change maps AMNET link states to LinkState only while the link type is MMTP. The linking state
 * starts the connect-timeout timer, and the established state calls notifyLinkOk, which stops it.
 * Several callbacks catch Throwable and report it with a numeric code instead of letting it reach
 * the caller.
 */
package com.alipay.mobile.rome.syncsdk.zlink2.adaptor;

import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncsdk.Merge3001Config;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutors;
import com.alipay.mobile.rome.syncsdk.service.SyncTimerManager;
import com.alipay.mobile.rome.syncsdk.store.SyncDataStore;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncsdk.zlink2.LongLinkManager2;

import java.util.HashMap;
import java.util.Map;

/**
 * AmnetCallback实现类
 *
 */
public class AmnetCallbackImpl {
    /**
     * Lazily created singleton. It is volatile so the double-checked lock in getInstance publishes
     * a fully built object, and the instance itself holds no fields because every callback is
     * static.
     */
    private static volatile AmnetCallbackImpl self;

    /**
     * Carries one received packet from the network callback thread to the receive executor, with
     * all values fixed at construction.
     */
    static class AcceptedDataEventRunnable implements Runnable {
        final byte channel;
        final Map<String,String> headers;
        final byte[] data;
        /**
         * Link read duration reported by the caller, used only in the monitor record and never in
         * data handling.
         */
        final double readTiming;

        public AcceptedDataEventRunnable(byte channel, Map<String,String> headers, byte[] data, double readTiming) {
            this.channel = channel;
            this.headers = headers;
            this.data = data;
            this.readTiming = readTiming;
        }

        @Override
        public void run() {
            try {
                // The monitor call has its own try, so a failure there is reported under 3103 and
                // handleAcceptedData still runs afterwards.
                MonitorSyncLink.monitors("MMTP_ACCEPTER_DATA", " channel=" + channel, " data len=" + data.length, "readTiming=" + readTiming, MonitorSyncLink.createNetAppStatMap());
            } catch (Throwable e) {
                LogUtils.e("AmnetCallbackImpl","onAcceptedDataEvent...e=" + e);
                LongLinkManager2.getInstance().reportException(e + "..", "3103");
            }
            handleAcceptedData(channel, headers, data);
        }
    }

    /**
     * The unsynchronized first check avoids taking the class lock once self is set, and the second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static AmnetCallbackImpl getInstance(){
        if(self == null){
            synchronized (AmnetCallbackImpl.class) {
                if(self == null) {
                    self = new AmnetCallbackImpl();
                }
            }
        }
        return self;
    }

    /**
     * 收到数据，然后使用EP上传下来的数据（需要线程化）
     * @param readTiming 链路读数据耗时
     */
    public static void onAcceptedDataEvent(byte channel, Map<String, String> headers, byte[] data, double readTiming) {
        // A null payload is dropped here, so handleAcceptedData can read data.length without
        // checking it. Null headers are allowed and handled by getTraceId.
        if (data == null) {
            return;
        }
        try {
            // Processing runs on the receive executor, not the caller's thread. If submission
            // throws, the packet is not processed and the error is only logged and reported under
            // 3103.
            SyncExecutors.getImpl().getReceiveExecutor().execute(new AcceptedDataEventRunnable(channel, headers, data, readTiming));
        } catch (Throwable e) {
            LogUtils.e("AmnetCallbackImpl","onAcceptedDataEvent...e=" + e);
            LongLinkManager2.getInstance().reportException(String.valueOf(e), "3103");
        }
    }

    /**
     * 处理数据
     */
    private static void handleAcceptedData(byte channel, Map<String, String> headers, byte[] data) {
        try {
            // Any accepted packet on any channel counts as proof that the link works. The flag and
            // the CONNECTED state are set before the size check, so even an oversized packet or
            // one on an unknown channel updates them.
            LinkConstants.IS_ACCEPT_DATA = true;
            LinkManager.getImpl().setLinkState(LinkState.CONNECTED);

            //更新最后一次接收消息的时间
            SyncDataStore.getInstance().updateLastReceiveTime();
            // The trace id is registered with the diagnose tracker before routing. It is null when
            // headers are null, empty or lack TRACEID.
            String traceId = getTraceId(headers);
            SyncFastDiagnose.addTraceIdAndType(traceId, "down", true);

            // Channel 2 carries sync data with its trace id and has a size limit. Channel 3 goes
            // to the direct-data handler with no size check. Any other channel value is ignored
            // after the state updates above.
            if (channel == 2) {
                // Packets longer than 10485760 bytes are dropped after a diagnose record of their
                // length, so LongLinkManager2 never sees them. A packet of exactly 10485760 bytes
                // still passes.
                if(data.length > 10485760){
                    LogUtils.e("AmnetCallbackImpl", "onAcceptedDataEvent: [ data exceed max size ]"
                            + "[ channel=" + channel + " ]"
                            + "[ data len=" + data.length + " ]");
                    SyncFastDiagnose.doMonitorByThreadId("exceedPacketSize", "length", Integer.toString(data.length));
                    return;
                }
                LongLinkManager2.getInstance().onReceiveData(data, traceId);

            } else if (channel == 3) {
                LongLinkManager2.getInstance().onReceiveDirectData(data);
            }
        } catch (Throwable e) {
            // Routing errors are reported under 3015 and also recorded as a tackleError diagnose
            // entry keyed by the same trace id.
            LogUtils.e("AmnetCallbackImpl","onAcceptedDataEvent: [ TException=" + e + " ]");
            LongLinkManager2.getInstance().reportException(String.valueOf(e), "3015");
            //调试数据
            SyncFastDiagnose.doMonitor("down", getTraceId(headers), "tackleError", String.valueOf(e), e.toString());
        }
    }

    /**
     * Returns the TRACEID header value, or null when headers are null, empty or have no such key.
     */
    private static String getTraceId(Map<String, String> headers) {
        String traceId = null;
        if(headers!=null && !headers.isEmpty()) {
            traceId = headers.get("TRACEID");
        }
        return traceId;
    }

    /**
     * AMNET通知的链路改变
     */
    public static synchronized void change(int state) {
        // Runs under the class lock, so concurrent state notifications, including those arriving
        // through checkLinkState, are applied one at a time. Nothing changes unless the current
        // link type is MMTP.
        try {
            if(LinkManager.getImpl().getLinkType() != LinkType.MMTP) {
                LogUtils.i("AmnetCallbackImpl","change: [ state=" + state + " ] [ link is ssl, so return ]");
                return;
            }
            LogUtils.i("AmnetCallbackImpl","change: [ state=" + state + " ]");
            // Starts from the current state, so an AMNET state that matches none of the branches
            // below writes the same state back unchanged.
            LinkState linkState = LinkManager.getImpl().getLinkState();

            // LINKING is the only state that starts the connect-timeout timer, and ESTABLISHED is
            // the only one that leads to stopping it, through notifyLinkOk.
            if (state == AmnetAdapterService.LinkConstant.STATE_LINKING) {
                linkState = LinkState.CONNECTING;
                SyncTimerManager.getInstance().startConnectTimeOutTimer();
            } else if (state == AmnetAdapterService.LinkConstant.STATE_BROKEN
                    || state == AmnetAdapterService.LinkConstant.STATE_CONNECTED
                    || state == AmnetAdapterService.LinkConstant.STATE_SHUTTING) {
                // Broken, connected and shutting all map to CONNECTING, the same as handshaking;
                // only ESTABLISHED yields CONNECTED.
                linkState = LinkState.CONNECTING;
            } else if (state == AmnetAdapterService.LinkConstant.STATE_HANDSHAKING) {
                linkState = LinkState.CONNECTING;
            } else if (state == AmnetAdapterService.LinkConstant.STATE_ESTABLISHED) {
                linkState = LinkState.CONNECTED;
                notifyLinkOk();
            }
            LinkManager.getImpl().setLinkState(linkState);
        } catch (Throwable e) {
            LogUtils.e("AmnetCallbackImpl","change e: "+e);
            LongLinkManager2.getInstance().reportException(String.valueOf(e), "3100");
        }
    }

    /**
     * Panic事件，AMNET反馈的事件
     */
    public static void panic(int err, String inf) {
        // Only logs the event and records an EXP_MMTP monitor entry with the current time; the
        // link state is left untouched.
        LogUtils.i("AmnetCallbackImpl","panic: [ err=" + err + " ][ inf=" + inf + " ]");
        MonitorSyncLink.monitorExp("EXP_MMTP", String.valueOf(System.currentTimeMillis()), "err:" + err, "inf:" + inf);
    }

    /**
     * 收集同步通道参数
     *
     * @param param 参数map
     */
    public static void collectSyncChannel(Map<String, String> param) {
        // With a null argument, a new local map is filled instead. The caller's reference is not
        // changed, so in that case the collected values only reach the log line below.
        if (param == null) {
            param = new HashMap<String, String>();
        }
        try {
            //设置该连接模式的协议头参数
            SyncDataStore.getInstance().fillHeaderParams(param);
            
            //初始化合并参数
            if(SyncConfigStrategy.isInitMergeOpened()){
                // Init-merge info is added last, so on a duplicate key it overrides the header
                // params filled above.
                Map<String,String> map = LongLinkManager2.getInstance().collectInitMergeInfo();
                if(map!=null){
                    param.putAll(map);
                }
            }
            LogUtils.i("AmnetCallbackImpl","collect[ param=" + param + " ]");
        } catch (Throwable e) {
            LogUtils.e("AmnetCallbackImpl","collect: [ TException=" + e + " ]");
            LongLinkManager2.getInstance().reportException(String.valueOf(e), "3101");
        }
    }

    /**
     * Writes only_to_link as the string true or false from Merge3001Config. A null map is logged
     * and left alone rather than replaced.
     */
    public static void collectCommonChannel(Map<String, String> params){
        if(params == null){
            LogUtils.w("AmnetCallbackImpl","need collect common channel map, but the map param is null!");
            return;
        }
        Merge3001Config syncConfig = Merge3001Config.getInstance();
        boolean onlyToLink = syncConfig.isOnlyToLinkForInit();
        params.put("only_to_link", onlyToLink?"true":"false");
        LogUtils.d("AmnetCallbackImpl", "collect common channel with config  " + onlyToLink);
    }

    /**
     * 设备上报
     *
     * @param key   属性的名称
     * @param value 属性值
     */
    public static void report(String key, double value) {
        try {
            // Only the TCP-init and SSL-init keys are recorded. Both go out as CONN_MMTP with the
            // value as text and tcp or ssl as the last field; any other key is ignored.
            if (AmnetAdapterService.LinkConstant.RPT_JVM_TCP_INIT.equals(key)) {
                MonitorSyncLink.monitor("CONN_MMTP", String.valueOf(System.currentTimeMillis()), String.valueOf(value), "tcp");
            } else if(AmnetAdapterService.LinkConstant.RPT_JVM_SSL_INIT.equals(key)) {
                MonitorSyncLink.monitor("CONN_MMTP", String.valueOf(System.currentTimeMillis()), String.valueOf(value), "ssl");
            }
        } catch (Throwable e) {
            LogUtils.e("AmnetCallbackImpl","report e : "+e);
            LongLinkManager2.getInstance().reportException(String.valueOf(e), "3102");
        }
    }

    /**
     * 通知EP初始化完成
     */
    public static void notifyInitOk() {
        // Like change, this does nothing unless the link type is MMTP. It then sets CONNECTED
        // directly without touching the connect-timeout timer.
        if(LinkManager.getImpl().getLinkType() != LinkType.MMTP) {
            LogUtils.i("AmnetCallbackImpl","notifyInitOk-- current link is ssl, so return.");
            return;
        }
        LogUtils.i("AmnetCallbackImpl","notifyInitOk");
        LinkManager.getImpl().setLinkState(LinkState.CONNECTED);
        MonitorSyncLink.monitor("LL_INIT_MMTP", "" + System.currentTimeMillis(), "", "");
    }

    /**
     * 通知链路已建立
     */
    private static void notifyLinkOk() {
        // Stops the connect-timeout timer started on LINKING before telling LongLinkManager2 that
        // the link is up, both inside one submitted task.
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public final void run() {
                SyncTimerManager.getInstance().stopConnectTimeOutTimer();
                LongLinkManager2.getInstance().onLinkOk();
            }
        });
    }
    
        
    /**
     * 按给定状态更新链路状态并上报
     */
    public static void checkLinkState(int state) {
    	// Applies the state through change, then always records a stateerror monitor entry,
    	// whether or not change accepted the state.
    	LogUtils.i("AmnetCallbackImpl","checkLinkState state:" + state);
        AmnetCallbackImpl.change(state);
        MonitorSyncLink.monitorForException("stateerror", "2");
    }

    /**
     * Tags the current thread's diagnose entry as a short-link open event before switching modes;
     * closeShortLinkMode does the same with close.
     */
    public static void openShortLinkMode() {
        LogUtils.d("AmnetCallbackImpl","openShortLinkMode");
        SyncFastDiagnose.addTraceIdAndType("event", "short");
        SyncFastDiagnose.addParam3ByThreadId("open");
        SyncShortLinkModeManager.getInstance().openShortLinkMode();
    }

    public static void closeShortLinkMode() {
        LogUtils.d("AmnetCallbackImpl","closeShortLinkMode");
        SyncFastDiagnose.addTraceIdAndType("event", "short");
        SyncFastDiagnose.addParam3ByThreadId("close");
        SyncShortLinkModeManager.getInstance().closeShortLinkMode();
    }
}
