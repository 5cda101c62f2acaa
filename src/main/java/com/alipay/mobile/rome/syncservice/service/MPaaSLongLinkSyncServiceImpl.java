/*
 * Serves as the single entry point of the long-link sync service: it holds one shared instance,
 * runs a fixed start-up sequence once, and forwards every other call to the sync SDK helpers.
 * Callback and sync-key calls that take no app name fall back to the main app name, and
 * registrations go to the register manager for that app name. Received messages and commands are
 * checked for userId, biz and id before they reach SyncMessageDispatcher. A failed dispatch is
 * reported with send4001 under code "3106" and recorded through SyncFastDiagnose. Sync keys live
 * in BizSyncKeyStore and can only move forward. Uplink sends go through SyncUplinkHandler or
 * LinkSyncManager2, and statistics reports are encoded as opcode 4011 and sent on a background
 * task.
 */
package com.alipay.mobile.rome.syncservice.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdependapi.thread.NwThreadUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpResp;
import com.alipay.mobile.rome.longlinkservice.IWalletSyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.BaseSyncMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncInitInfo;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncReportBizRequest;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.UpdateBizSyncKeyVo;
import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncadapter.api.IPCAdapterService;
import com.alipay.mobile.rome.syncservice.AppUpgradeHelper;
import com.alipay.mobile.rome.syncservice.selfsync.SelfSyncBiz;
import com.alipay.mobile.rome.syncservice.state.SyncStateManager;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.SyncSDKLifecycle;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.codec.MessageCodec;
import com.alipay.mobile.rome.syncservice.event.IdleTask;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventHandle;
import com.alipay.mobile.rome.syncservice.event.PushNotifySyncEvent;
import com.alipay.mobile.rome.syncservice.mpaas.MpaasApiUtils;
import com.alipay.mobile.rome.syncservice.sync.BizSyncKeyStore;
import com.alipay.mobile.rome.syncservice.sync.task.init.SyncTaskInitializer;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncMessageDispatcher;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.SyncRegisterManagerFactory;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkHandler;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode4011;

/**
 * Keeps no per-call state apart from the initialized flag, so every method can be called on the
 * shared instance from any thread that reaches getInstance.
 */
public class MPaaSLongLinkSyncServiceImpl implements com.alipay.mobile.rome.longlinkservice.ILongLinkSyncService {

    /**
     * Set to true before initServices runs and never cleared by a failure inside it, so a start-up
     * that throws is not retried by a later initialize; only release clears it.
     */
    private boolean initialized = false;
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static MPaaSLongLinkSyncServiceImpl instance;

    /**
     * Checks twice, once outside and once inside the class lock, so only the first caller builds
     * the instance and the rest return the existing one.
     */
    public static final com.alipay.mobile.rome.longlinkservice.ILongLinkSyncService getInstance() {
        if(instance!=null){
            return instance;
        }
        synchronized (MPaaSLongLinkSyncServiceImpl.class){
            if(instance!=null){
                return instance;
            }
            instance = new MPaaSLongLinkSyncServiceImpl();
            return instance;
        }
    }


    @Override
    public void initialize(Bundle arg0) {
        if (initialized) {
            return ;
        }
        synchronized (this) {
            if (initialized) {
                return ;
            }
            initialized = true;
            initServices();
        }
    }

    @Override
    public void release(Bundle arg0) {
        if (! initialized) {
            return ;
        }
        synchronized (this) {
            if (! initialized) {
                return ;
            }
            initialized = false;
            LogUtils.i("LongLinkSyncServiceImpl", "onDestroy");
            SyncSDKLifecycle.getInstance().onFinish();
            LongLinkEventHandle.getInstance().finish();
        }
    }


    @Override
    public boolean getLinkState() {
        LinkState linkState = LinkManager.getImpl().getLinkState();
        LogUtils.i("LongLinkSyncServiceImpl", "getLinkState = " + linkState.toString());
        return (linkState == LinkState.CONNECTED);
    }

    @Override
    public ISyncStateCallback.SyncState querySyncState() {
        return SyncStateManager.getSyncState();
    }

    @Override
    public void registerSyncStateCallback(ISyncStateCallback callback) {
        LogUtils.i("LongLinkSyncServiceImpl", "registerSyncStateCallback");
        SyncStateManager.registerCallback(callback);
    }

    @Override
    public void unregisterSyncStateCallback(ISyncStateCallback callback) {
        SyncStateManager.unregisterCallback(callback);
    }

    @Override
    public void registerBizCallback(String biz, IWalletSyncCallback callback) {
        if (TextUtils.isEmpty(biz) || callback == null) {
            LogUtils.e("LongLinkSyncServiceImpl", "registerBizCallback: [ biz=null or callback=null ]");
            return ;
        }
        LogUtils.e("LongLinkSyncServiceImpl", "[registerBizCallback]  biz=" + biz + " , callback=" + callback.getClass().getName());
        registerBizCallback(biz, LongLinkAppInfo.getInstance().getMainAppName(), callback);
    }



    @Override
    public void registerBizCallback(String biz, String appName, IWalletSyncCallback callback) {
        if (TextUtils.isEmpty(biz) || callback == null) {
            LogUtils.e("LongLinkSyncServiceImpl", "registerBizCallback: [ biz=null or callback=null ]");
            return ;
        }
        LogUtils.i("LongLinkSyncServiceImpl", "[registerBizCallback] biz = " + biz
                + ", appName = " + appName);

        // appName is passed on unchecked, so the callback is stored under whatever manager the
        // factory returns for that name.
        SyncRegisterManagerFactory.getSyncRegisterManager(appName).registerBizCallback(biz, callback);
    }

    /**
     * Does nothing; a biz becomes active only through registerBizCallback.
     */
    @Override
    public void registerBiz(String biz) {
    }

    /**
     * Does nothing; use unregisterBizCallback to remove a biz.
     */
    @Override
    public void unregisterBiz(String biz) {
    }

    @Override
    public void unregisterBizCallback(String biz) {
        LogUtils.i("LongLinkSyncServiceImpl", "unregisterBizCallback[ biz=" + biz + " ]");
        if (TextUtils.isEmpty(biz)) {
            LogUtils.e("LongLinkSyncServiceImpl", "unregisterBizCallback: [ biz=null ]");
            return ;
        }

        unregisterBizCallback(biz, LongLinkAppInfo.getInstance().getMainAppName());
    }

    @Override
    public void unregisterBizCallback(String biz, String appName) {
        LogUtils.i("LongLinkSyncServiceImpl", "unregisterBizCallback[ biz=" + biz + " ] [appName = "+ appName + "] ");
        if (TextUtils.isEmpty(biz)) {
            LogUtils.e("LongLinkSyncServiceImpl", "unregisterBizCallback: [ biz=null ]");
            return ;
        }
        SyncRegisterManagerFactory.getSyncRegisterManager(appName).unregisterBizCallback(biz);
    }


    @Override
    public void refreshBiz(String biz) {
        LogUtils.i("LongLinkSyncServiceImpl", "refreshBiz[ biz=" + biz + " ]");
    }


    @Override
    public void reportMsgReceived(String userId, String biz, String id) {
        dispatchMsg(userId, biz, id);
    }

    @Override
    public void reportMsgReceived(SyncMessage msg) {
        handleMsgReceived(msg);
    }


    @Override
    public void reportCmdReceived(SyncCommand syncCmd) {
        LogUtils.i("LongLinkSyncServiceImpl", "reportCmdReceived:  [ userId=" + syncCmd.userId + " ] [ biz=" + syncCmd.biz + " ] [ id=" + syncCmd.id + " ]");
        if (TextUtils.isEmpty(syncCmd.userId) || TextUtils.isEmpty(syncCmd.biz) || TextUtils.isEmpty(syncCmd.id)) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportCmdReceived: [ userId or biz or id=null ]");
            // 埋点
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(syncCmd.id, syncCmd.biz), "fail", "userId", syncCmd.userId);
        } else {
            try {
                SyncMessageDispatcher.dispatchCommand((BaseSyncMessage) syncCmd);
            } catch (Exception ex) {
                LogUtils.e("LongLinkSyncServiceImpl", "bizReportCmdReceived: [ Exception=" + ex + " ]");
                // The ex + "." text keeps this report apart from the ".." used by
                // reportCommandHandled; both use code "3106".
                LinkSyncManager2.getInstance().send4001(ex + ".", null, null, "3106");
                // Command ids hold comma-separated parts. The trace id uses the third part when
                // there are more than two, else the first: "a,b,c" gives "c", while "a,b" gives
                // "a".
                String[] idArr = syncCmd.id.split(",");
                SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(idArr.length > 2 ? idArr[2] : idArr[0], syncCmd.biz), "fail", String.valueOf(ex), ex.getMessage());
            }
        }
    }

    /**
     * Builds a plain message with opcode 0 for callers that only have the three identifiers.
     */
    private static void dispatchMsg(String userId, String biz, String id) {
        SyncMessage message = new SyncMessage();
        message.userId = userId;
        message.biz = biz;
        message.id = id;
        message.sOpcode = 0;
        handleMsgReceived(message);
    }

    /**
     * A null message returns quietly. A message missing userId, biz or id is recorded as a "disp"
     * failure and never reaches the dispatcher.
     */
    private static void handleMsgReceived(SyncMessage msg) {
        if(msg == null){
            LogUtils.i("LongLinkSyncServiceImpl", "[handleMsgReceived] msy maybe null, so return.");
            return ;
        }
        LogUtils.i("LongLinkSyncServiceImpl", "[handleMsgReceived]  [ userId=" + msg.userId + " ] [ biz=" + msg.biz
                + " ] [ id=" + msg.id + " ] [sOpcode=" + msg.sOpcode + "]");

        if (TextUtils.isEmpty(msg.userId) || TextUtils.isEmpty(msg.biz) || TextUtils.isEmpty(msg.id)) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportMsgReceived: [ userId or biz or id=null ]");
            // 埋点
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(msg.id, msg.biz), "fail", "userId", msg.userId);
        } else {
            try {
                SyncMessageDispatcher.dispatchMessage(msg);
            } catch (Exception ex) {
                LogUtils.e("LongLinkSyncServiceImpl", "[handleMsgReceived] [ Exception=" + ex + " ]");
                LinkSyncManager2.getInstance().send4001(String.valueOf(ex), null, null, "3106");
                // Unlike commands, messages take the trace id from the second part when there is
                // more than one: "x,y,z" gives "y", while "x" gives "x".
                String[] idArr = msg.id.split(",");
                SyncFastDiagnose.doMonitor("disp",
                                           SyncFastDiagnose.buildTraceId(idArr.length > 1 ? idArr[1] : idArr[0], msg.biz),
                                           "fail", String.valueOf(ex), ex.getMessage());
            }
        }
    }


    @Override
    public void reportCmdReceived(String userId, String biz, String id) {
        SyncCommand syncCmd = new SyncCommand();
        syncCmd.userId = userId;
        syncCmd.biz = biz;
        syncCmd.id = id;
        reportCmdReceived(syncCmd);
    }

    @Override
    public void reportCommandHandled(SyncCommand syncCmd) {
        LogUtils.i("LongLinkSyncServiceImpl", "reportCommandHandled[ userId=" + syncCmd.userId + " ] [ biz=" + syncCmd.biz + " ] [ id=" + syncCmd.id + " ]");
        if (TextUtils.isEmpty(syncCmd.userId) || TextUtils.isEmpty(syncCmd.biz) || TextUtils.isEmpty(syncCmd.id)) {
            LogUtils.e("LongLinkSyncServiceImpl", "reportCommandHandled: [ userId or biz or id=null ]");
            SyncFastDiagnose.doMonitor("disp", SyncFastDiagnose.buildTraceId(syncCmd.id, syncCmd.biz), "handleFailed", "userId", syncCmd.userId);
        } else {
            try {
                String[] idArr = syncCmd.id.split(",");
                String sync_SeqId = idArr[1];
                String msgId = idArr[2];

                //放入TraceId集合中用于埋点跟踪间关联
                SyncFastDiagnose.addTraceIdAndType(Integer.toString(2003), "cmd");
                SyncFastDiagnose.addParam3(Integer.toString(2003), SyncFastDiagnose.buildTraceId(msgId, syncCmd.biz));

                // Runs before the ack. A non-numeric msgId is logged and ignored by
                // updateBizSyncKey without throwing, so the ack is still sent.
                updateBizSyncKey(syncCmd.userId, syncCmd.biz, msgId);
                
                // Integer.valueOf throws NumberFormatException for a non-numeric sequence id. By
                // then the sync key has already been updated, but no ack goes out.
                LinkSyncManager2.getInstance().sendSyncHandledAck2003(syncCmd.biz, Integer.valueOf(sync_SeqId));
            } catch (Exception ex) {
                LogUtils.e("LongLinkSyncServiceImpl", "reportCommandHandled: [ Exception=" + ex + " ]");
                // Reported with ".." and code "3106", then recorded against the current thread's
                // trace rather than a built trace id.
                LinkSyncManager2.getInstance().send4001(ex + "..", null, null, "3106");
                SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(ex), ex.getMessage());
            }


        }
    }

    @Override
    public void reportCommandHandled(String userId, String biz, String id) {
        // Uses the three-argument SyncCommand constructor and then applies the same checks as the
        // object overload.
        SyncCommand syncCmd = new SyncCommand(userId, biz, id);
        reportCommandHandled(syncCmd);
    }

    @Override
    public String getBizSyncKey(String userId, String biz, String appName) {
        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(biz)) {
            LogUtils.e("LongLinkSyncServiceImpl", "getBizSyncKey: [ userId or biz =null ]");
            return "";
        }

        long sKey = BizSyncKeyStore.getInstance().getSyncKey(biz, userId, appName);
        LogUtils.i("LongLinkSyncServiceImpl", "getBizSyncKey[ userId=" + userId + " ] [ biz=" + biz + " ] [ sKey=" + sKey + " ]");
        return String.valueOf(sKey);
    }

    @Override
    public String getBizSyncKey(String userId, String biz) {
        return getBizSyncKey(userId, biz, LongLinkAppInfo.getInstance().getMainAppName());
    }


    @Override
    public void updateBizSyncKey(UpdateBizSyncKeyVo updateBizSyncKeyVO) {
        if(updateBizSyncKeyVO == null){
            LogUtils.w("LongLinkSyncServiceImpl", "[updateBizSyncKey] updateBizSyncKeyVO is null.");
            return ;
        }
        LogUtils.i("LongLinkSyncServiceImpl", "[updateBizSyncKey] "+ updateBizSyncKeyVO.toString() );
        if(TextUtils.isEmpty(updateBizSyncKeyVO.userId) || TextUtils.isEmpty(updateBizSyncKeyVO.biz) || TextUtils.isEmpty(updateBizSyncKeyVO.sKey)) {
            LogUtils.e("LongLinkSyncServiceImpl", "updateBizSyncKey: [ userId or biz or sKey=null ]");
            return;
        }
        if(TextUtils.isEmpty(updateBizSyncKeyVO.appName)){
            // Fills the caller's VO in place, so the object passed in leaves with the main app
            // name set.
            updateBizSyncKeyVO.appName = LongLinkAppInfo.getInstance().getMainAppName();
        }
        long newKey = 0;
        try {
            newKey = Long.parseLong(updateBizSyncKeyVO.sKey);
        } catch (NumberFormatException ex) {
            LogUtils.e("LongLinkSyncServiceImpl", "updateBizSyncKey: [ NumberFormatException=" + ex + " ]");
            return ;
        }
        long oldSyncKey = BizSyncKeyStore.getInstance().getSyncKey(updateBizSyncKeyVO.biz, updateBizSyncKeyVO.userId, updateBizSyncKeyVO.appName);
        if (newKey > oldSyncKey) {
            BizSyncKeyStore.getInstance().setSyncKey(updateBizSyncKeyVO.biz, newKey, updateBizSyncKeyVO.userId, updateBizSyncKeyVO.appName);
        }
    }

    @Override
    public void updateBizSyncKey(String userId, String biz, String sKey) {
        updateBizSyncKey(new UpdateBizSyncKeyVo(userId, biz, sKey, LongLinkAppInfo.getInstance().getMainAppName()));
    }

    @Override
    public boolean sendSyncMsg(String biz, String msg) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncMsg[ biz=" + biz + " ][ msg=" + msg + " ]");
        if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(msg)) {
            LogUtils.e("LongLinkSyncServiceImpl", "sendSyncMsg: [ biz or msg=null ]");
            return false;
        }
        if (msg.length() > 8192) {
            LogUtils.e("LongLinkSyncServiceImpl", "sendSyncMsg: msg length exceeded [ length=" + msg.length() + " ]");
            return false;
        }
        LinkSyncManager2.getInstance().sendSyncMsg2004(biz, msg);
        return true;
    }

    @Override
    public void registerSendCallback(String biz, ISyncUpCallback callback) {
        registerSendCallback(biz, LongLinkAppInfo.getInstance().getMainAppName(), callback);
    }

    @Override
    public void registerSendCallback(String biz, String appName, ISyncUpCallback callback) {
        SyncRegisterManagerFactory.getSyncRegisterManager(appName).registerSendCallback(biz, callback);
    }

    @Override
    public String sendSyncMsgNeedCallback(SyncUpMessage syncMessage) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncMsgNeedCallback");
        return SyncUplinkHandler.getInstance().sendSyncUplinkMsg(syncMessage, SyncUplinkCallbackType.TYPE_NORMAL);
    }

    @Override
    public String sendSyncMsg(SyncUpMessage syncMessage) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncUpMsg");
        if(syncMessage == null ){
            return null;
        }
        return SyncUplinkHandler.getInstance().sendSyncUplinkMsg(syncMessage, SyncUplinkCallbackType.TYPE_NONE);
    }

    @Override
    public void cancelSendSyncMsg(String bizId, String biz) {
        LogUtils.i("LongLinkSyncServiceImpl", "cancelSyncUpMsg  biz:" + biz);
        cancelSendSyncMsg(bizId, biz, LongLinkAppInfo.getInstance().getMainAppName());
    }

    @Override
    public void cancelSendSyncMsg(String bizId, String biz, String appName) {
        LogUtils.i("LongLinkSyncServiceImpl", "cancelSyncUpMsg  biz:" + biz + ", msgId: " + biz + ", appName: " + appName);
        // Removal is keyed by bizId, biz and appName together.
        SyncUplinkHandler.getInstance().removeSyncUplinkMsg(bizId, biz, appName);
    }


    @Override
    public void reportBizRequest(final SyncReportBizRequest reportBizRequest) {
        if (reportBizRequest == null) {
            LogUtils.w("LongLinkSyncServiceImpl","reportBizRequest. reportBizRequest param is null.");
            return;
        }
        // 异步执行上报
        SyncExecuteTask.submit(new Runnable() {
            @Override
            public void run() {
                if (reportBizRequest == null) {
                    LogUtils.w("LongLinkSyncServiceImpl", "reportBizRequest. reportBizRequest param is null.");
                    return;
                }
                // With the statistics switch off, the request is dropped before anything is
                // recorded or sent.
                if(!SyncConfigStrategy.isBizStatisticsSwitch()){
                    return ;
                }
                // biz, key and timestamp are required, but version and appName are not; an empty
                // appName is filled in by sendBizRequest.
                if (TextUtils.isEmpty(reportBizRequest.biz)
                        || TextUtils.isEmpty(reportBizRequest.key)
                        || reportBizRequest.timestamp == null) {
                    LogUtils.w("LongLinkSyncServiceImpl", "reportBizRequest parameters unmatch: biz=" + reportBizRequest.biz + " key=" + reportBizRequest.key + " version=" + reportBizRequest.version + " timestamp=" + reportBizRequest.timestamp);
                    return;
                }
                // Statistics are recorded before the packet is built, so they are counted even if
                // sending later fails.
                SelfSyncBiz.getInstance().reportStatistic(reportBizRequest.key);
                sendBizRequest(reportBizRequest);
            }
        });
    }



    @Override
    public <K> String sendSyncMsgWithResponse(SyncUpMessage syncMessage, ISyncUpResp<K> iSyncUpCallback) {
        LogUtils.i("LongLinkSyncServiceImpl", "sendSyncMsgWithResponse");
        if (syncMessage == null) {
            return null;
        }
        return SyncUplinkHandler.getInstance().sendSyncUplinkMsgWithResponse(syncMessage, iSyncUpCallback);
    }



    @Override
    public void reportBizRequest(String biz, String key, String version, Long timestamp) {
        reportBizRequest(new SyncReportBizRequest(biz, key, version, timestamp));
    }

    @Override
    public void updateUserInfo(String userId, String userName) {
        LongLinkEventHandle.getInstance().setUserInfo(userId, userName);
    }

    @Override
    public void setInitInfo(SyncInitInfo initInfo) {
        LinkServiceManagerHelper.getInstance().setHostAddr(initInfo.host, Integer.parseInt(initInfo.port), initInfo.isUseSSL);
        LinkServiceManagerHelper.getInstance().setVerifyInfo(initInfo.verifyInfo);
        LinkServiceManagerHelper.getInstance().setAppName(initInfo.appName);
        LinkServiceManagerHelper.getInstance().setProductVersion(initInfo.productVersion);
        LinkServiceManagerHelper.getInstance().setProductId(initInfo.productId);
        LinkServiceManagerHelper.getInstance().setExtParaMap(initInfo.extParaMap);
        LinkServiceManagerHelper.getInstance().setDeviceId(initInfo.deviceId);
        //设置为前台
        LinkServiceManagerHelper.getInstance().setConnActionActive();
    }

    @Override
    public void appToBackground() {
        LongLinkEventHandle.getInstance().frameworkActivityUserleavehint();
    }

    @Override
    public void appToForeground() {
        LongLinkEventHandle.getInstance().appBackToForeground();
    }

    @Override
    public boolean isConnected() {
        return getLinkState();
    }


    /**
     * Start-up order: adapter, task initializer, SDK lifecycle, event handle, biz registry,
     * upgrade check, mPaaS helpers, idle task, push listener, then self-sync registration. Any
     * Throwable outside the push-listener block skips the remaining steps and is reported with
     * code "3104", while initialized stays true.
     */
    private void initServices() {
        try {
            LogUtils.i("LongLinkSyncServiceImpl", "onCreate");
            // The returned instance is discarded; the call only makes sure the adapter instance
            // exists before the steps below run.
            AmnetAdapterService.getInstance();

            SyncTaskInitializer.init();
            SyncSDKLifecycle.getInstance().onInitialize();
            LongLinkEventHandle.getInstance().init();

            // The registry is keyed by getAppName, not getMainAppName, which most other methods
            // here default to.
            BizRegistry.init(LongLinkAppInfo.getInstance().getAppName());
            AppUpgradeHelper.getInstance();
            // 检查App 升级
            AppUpgradeHelper.checkAppUpgrade();

            // 初始化 mpaas api 相关辅助类
            MpaasApiUtils.init();
            
            // 添加 IdleTask
            NwThreadUtil.addIdleTask(new IdleTask(), "sync_idle_task", 0);

            // Has its own catch, so a failure to register the push listener is only logged and
            // SelfSyncBiz registration still runs.
            try{
                // 注册长连服务推送监听器
                IPCAdapterService.getInstance().registerPushToSyncListener(new PushNotifySyncEvent());
            }catch (Throwable ex){
                LogUtils.w("LongLinkSyncServiceImpl", "[onCreate] registerPushToSyncListener error: " + ex.toString());
            }
            // Registers this service with SelfSyncBiz as the last start-up step, so it is skipped
            // whenever any earlier step throws.
            SelfSyncBiz.getInstance().register(this);
        } catch (Throwable ex) {
            LogUtils.e("LongLinkSyncServiceImpl", "onCreate e=" + ex.toString(), ex);
            LinkSyncManager2.getInstance().send4001(String.valueOf(ex), null, null, "3104");
        }
    }
    
    
    /**
     * Copies the request into a 4011 protobuf, with an empty appName replaced by the main app
     * name, and encodes it with opcode 4011. The bytes go out on the MMTP helper when the link
     * type is MMTP, and on the other helper for every other link type.
     */
    private static void sendBizRequest(SyncReportBizRequest reportBizRequest) {
        ProtoSyncOpCode4011 data = new ProtoSyncOpCode4011();
        data.biz_type = reportBizRequest.biz;
        data.client_local_time = reportBizRequest.timestamp;
        data.key = reportBizRequest.key;
        data.version = reportBizRequest.version;
        data.app_name = reportBizRequest.appName;
        if(TextUtils.isEmpty(data.app_name)){
            data.app_name = LongLinkAppInfo.getInstance().getMainAppName();
        }
        byte[] body = MessageCodec.encode(data, 4011);
        LogUtils.d("LongLinkSyncServiceImpl", "reportBizRequest data: " + data.toString());
        if (LinkManager.getImpl().getLinkType() == LinkType.MMTP) {
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(body);
        } else {
            LinkServiceManagerHelper.getInstance().sendPacketUplinkSync(body);
        }
    }
}
