/*
 * Listens on four self-sync business channels, pulls stat records out of their messages and keeps
 * each record's version in common storage. It later reports those stored versions back through the
 * sync service. register must run first to wire one callback per channel. Each callback forwards
 * non-null messages to handleMessage, which decodes the JSON batch, saves qualifying stat info and
 * acknowledges receipt. reportStatistic reads the saved versions back under the same keys that
 * saveStatInfo writes, with user-scoped channels prefixed by a user id.
 */
package com.alipay.mobile.rome.syncservice.selfsync;

import android.util.Base64;

import com.alipay.mobile.rome.longlinkservice.ILongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.IWalletSyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.codec.MessageCodec;
import com.alipay.mobile.rome.syncservice.service.MPaaSLongLinkSyncServiceImpl;
import com.alipay.mobilesync.core.model.syncself.SyncSelfPayload;
import com.alipay.mobilesync.core.model.syncself.SyncSelfStatInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SelfSyncBiz {

    /**
     * Set by register; if it is still null when needed, getSyncService falls back to the MPaaS
     * service singleton.
     */
    private ILongLinkSyncService syncService;

    public static SelfSyncBiz getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 业务向长连接服务注册自己的回调
     */
    public void register(ILongLinkSyncService syncService) {
        this.syncService = syncService;
        // Each channel gets its own callback object, whose name is used only in the null-message
        // log line.
        syncService.registerBizCallback("SYNC-SELF-U", new SyncCallback("SYNC-SELF-U"));
        syncService.registerBizCallback("SYNC-SELF-UM", new SyncCallback("SYNC-SELF-UM"));
        syncService.registerBizCallback("SYNC-SELF-D", new SyncCallback("SYNC-SELF-D"));
        syncService.registerBizCallback("SYNC-SELF-G", new SyncCallback("SYNC-SELF-G"));
    }

    private SelfSyncBiz() {
    }

    private final class SyncCallback implements IWalletSyncCallback {

        private final String bizName;

        SyncCallback(String bizName) {
            this.bizName = bizName;
        }

        @Override
        public void onReceiveMessage(SyncMessage syncMessage) {
            if (syncMessage == null) {
                LogUtils.d("SyncSelfBiz", "onReceiveMessage syncMessage is null: " + bizName);
                return;
            }
            handleMessage(syncMessage);
        }

        /**
         * Commands on these channels are ignored.
         */
        @Override
        public void onReceiveCommand(SyncCommand syncCommand) {
        }
    }

    private void handleMessage(SyncMessage syncMessage) {
        // 代表一堆SyncData的list
        try {
            // msgData must be a JSON array; if parsing fails, the outer catch logs it and the
            // message is never reported as received.
            JSONArray jsonArray = new JSONArray(syncMessage.msgData);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Per-element try: a malformed element, bad Base64 or a payload without an action
                // is logged, and the loop moves on to the next element.
                try {
                    JSONObject data = jsonArray.getJSONObject(i);
                    String isBiz = data.optString("isB");
                    // Only elements whose isB is the string "1" are decoded; others, including
                    // those missing the field, are passed over.
                    if ("1".equals(isBiz)) {
                        SyncSelfPayload payload = MessageCodec.decode(Base64.decode(data.getString("pl"), Base64.DEFAULT), SyncSelfPayload.class);
                        // Only action 1 stores stat info; the channel name passed on comes from
                        // the message, not from the callback.
                        if (payload != null && payload.action.intValue() == 1) {
                            saveStatInfo(syncMessage.userId, syncMessage.biz, payload.stat_info);
                        }
                    }
                } catch (Throwable e) {
                    LogUtils.e("SyncSelfBiz", "onReceiveMessage e: " + e);
                }
            }
            // Receipt is reported once per message after all elements, even if every element
            // failed.
            getSyncService().reportMsgReceived(syncMessage);
        } catch (Throwable e) {
            LogUtils.e("SyncSelfBiz", "onReceiveMessage jsonArray e: " + e);
        }
    }

    private static void saveStatInfo(String userId, String biz, SyncSelfStatInfo statInfo) {
        if (statInfo == null) {
            return;
        }
        // SYNC-SELF-U 和 SYNC-SELF-UM 的 key 加上用户id
        if ("SYNC-SELF-U".equals(biz) || "SYNC-SELF-UM".equals(biz)) {
            SyncCommonStorage.putString(userId + "_" + statInfo.key, statInfo.version);
        } else {
            SyncCommonStorage.putString(statInfo.key, statInfo.version);
        }
    }

    private ILongLinkSyncService getSyncService() {
        if (syncService == null) {
            syncService = MPaaSLongLinkSyncServiceImpl.getInstance();
        }
        return syncService;
    }

    public void reportStatistic(String reportType) {

        // With the dynamic biz config switch off, no report is made for any type.
        if (!SyncConfigStrategy.isDynamicBizConfigSwitchOpened()) {
            LogUtils.d("SyncSelfBiz", "checkAndReportCoverageStatistic switch is closed");
            return;
        }

        if ("ConfigArrivalCount2".equals(reportType)) {
            String[] bizNames = new String[]{"SYNC-SELF-U",
                    "SYNC-SELF-UM"};
            // This user id comes from MessageCodec, while saving used the message's userId, so the
            // lookup finds a saved version only when both ids match and the stat key equals
            // "<biz>-STAT".
            String userId = MessageCodec.getUserId();
            for (String biz : bizNames) {
                String bizKey = biz + "-STAT";
                getSyncService().reportBizRequest(biz, bizKey, SyncCommonStorage.getString(userId + "_" + bizKey), System.currentTimeMillis());
            }
            getSyncService().reportBizRequest("SYNC-SELF-D",
                    "SYNC-SELF-D-STAT",
                    SyncCommonStorage.getString("SYNC-SELF-D-STAT"),
                    System.currentTimeMillis());
            return;
        }
        // Any other report type falls through and sends nothing.
        if ("ConfigArrivalCount3".equals(reportType)) {
            getSyncService().reportBizRequest("SYNC-SELF-G",
                    "SYNC-SELF-G-STAT",
                    SyncCommonStorage.getString("SYNC-SELF-G-STAT"),
                    System.currentTimeMillis());
        }
    }

    private static final class InstanceHolder {
        static final SelfSyncBiz instance = new SelfSyncBiz();
    }

}
