/*
 * Handles inbound topic sync packets (opcode 9001) and answers with ProtoSyncOpCode9002. Its flow
 * mirrors OnlineMsgOpHandler: parse decodes, handle registers each topic's biz under the packet's
 * app, toSyncModel filters and builds a SyncBatch, and deliver hands the items to
 * dispatchSyncStates. The response lists each item's biz type, sync key, has_more flag and topic
 * id, and it covers only the first state's items. The local key is a fixed constant, and an item
 * is flagged for sync only when it has an ack key.
 */
package com.alipay.mobile.rome.syncservice.operation;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;
import com.alipay.mobile.rome.syncservice.model.SyncBatch;
import com.alipay.mobile.rome.syncservice.model.SyncBizState;
import com.alipay.mobile.rome.syncservice.sync.model.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode9001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode9002;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class TopicSyncOpHandler extends BaseOperation {
    public TopicSyncOpHandler() {
        // The inbound code is 9001, while getOpCode reports 9002, the code of the response
        // message.
        this.opCode = 9001;
    }

    @Override
    protected boolean isNotEmpty(String p) {
        // Null and zero-length strings both count as empty.
        return !TextUtils.isEmpty(p);
    }

    @Override
    protected Object parse(byte[] bytes) {
        return parsePBData(bytes);
    }

    @Override
    protected void handle(Object parsed) {
        // A null from a failed parse passes the cast, and registerTopicData returns early for it.
        ProtoSyncOpCode9001 syncOpCode9001 = (ProtoSyncOpCode9001) parsed;
        registerTopicData(syncOpCode9001);
    }

    @Override
    protected SyncBatch toSyncModel(Object parsed) {
        return convertToModel((ProtoSyncOpCode9001) parsed);
    }

    @Override
    protected boolean isValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected void deliver(SyncBatch batch) {
        if (batch == null) return;
        dispatchSyncStates(batch.items);
    }

    /**
     * Returns the decoded message or null. Both failure paths report pbError, and only the
     * exception path adds a pbDataError monitor entry.
     */
    private ProtoSyncOpCode9001 parsePBData(byte[] payload) {
        ProtoSyncOpCode9001 data;
        try {
            data = MessageCodec.decode(payload, ProtoSyncOpCode9001.class);
            if (data == null) {
                LogUtils.e(LOG_TAG, "opCode9001 no data!");
                reportError("pbError", "UNKNOWN", null, "3005");
                return null;
            }

            return data;
        } catch (Exception ex) {
            LogUtils.e(LOG_TAG, "handle9001: [ Exception=" + ex + " ]");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(ex), ex.getMessage());
        }

        return null;
    }

    /**
     * Each non-null topic entry is registered under the packet's app_name with the packet-level
     * principal_type. A null list registers nothing.
     */
    private static void registerTopicData(ProtoSyncOpCode9001 data) {
        if (data == null) return;
        if (data.topic_sync_data != null) {
            for (ProtoTopicSyncData tmp : data.topic_sync_data) {
                if (tmp == null) continue;
                BizRegistry.getAppRegistry(data.app_name)
                        .registerBiz(tmp.biz_type, tmp.biz_name, tmp.multi_device, data.principal_type, tmp.persistent_biz);
            }
        }
    }

    /**
     * Either filter rejecting the packet logs a diagnose entry and returns null. Compared with the
     * 7001 conversion, the principal check is always run with not_check_principal set to false,
     * and sys_id is additionally stored as userId.
     */
    private SyncBatch convertToModel(ProtoSyncOpCode9001 data) {
        if (data == null) return null;

        // 消息过滤
        if (isFiltered(data.app_name, data.principal_id, data.topic_sync_data)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        if (isFilteredPrincipal(data.principal_id, false, data.topic_sync_data, data.app_name)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        SyncBatch model = new SyncBatch();
        model.version = data.principal_type;
        model.topicId = data.principal_id;
        model.topicIds = new ArrayList<String>();

        model.userId = data.sys_id;
        // cursor holds the app name, which buildResponse uses for both the biz type lookup and
        // app_name.
        model.cursor = data.app_name;
        List<SyncBizState> sbulist = collectItems(data.topic_sync_data, data.principal_id, false, null, model.topicIds, data.app_name);
        int size = data.topic_sync_data != null ? data.topic_sync_data.size() : 0;
        model.items = buildBizStateList(sbulist, null, null, data.principal_id, data.app_name);
        model.pfCode = data.server_ip;
        return model;
    }

    @Override
    protected Message buildResponse(List<SyncBizState> resultList, Boolean isPreload, Integer versin, String topicidOrUserid, SyncBatch appPushMessage) {
        if (resultList == null || resultList.isEmpty()) {
            return null;
        }

        // 只处理第一个元素的 items
        List<SyncItem> eachBizList = resultList.get(0).items;
        if (eachBizList == null || eachBizList.isEmpty()) {
            return null;
        }

        ProtoSyncOpCode9002 protoOpCode9002 = new ProtoSyncOpCode9002();
        List<ProtoTopicSyncInfo> protoTopicSyncInfoList = new ArrayList<ProtoTopicSyncInfo>();
        for (SyncItem topicData : eachBizList) {
            ProtoTopicSyncInfo topicSyncInfo = new ProtoTopicSyncInfo();
            // The biz type comes from the batch's app registry, while the 7001 handler uses each
            // item's own appName.
            topicSyncInfo.biz_type = BizRegistry.getAppRegistry(appPushMessage.cursor).getBizType(topicData.bizType);
            // A non-numeric syncKey makes Long.parseLong throw NumberFormatException.
            topicSyncInfo.sync_key = Long.parseLong(topicData.syncKey);
            // A null hasMore stays null, so has_more is left unset in the response.
            topicSyncInfo.has_more = topicData.hasMore == null ? null : Boolean.valueOf(topicData.hasMore);
            topicSyncInfo.topic_id = topicData.topicId;
            protoTopicSyncInfoList.add(topicSyncInfo);
        }

        protoOpCode9002.topic_sync_info = protoTopicSyncInfoList;
        protoOpCode9002.principal_id = topicidOrUserid;
        protoOpCode9002.principal_type = versin;
        protoOpCode9002.app_name = appPushMessage.cursor;
        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d(LOG_TAG, "getResponsePBData:" + protoOpCode9002);
        }
        return protoOpCode9002;
    }

    @Override
    protected int getOpCode() {
        return 9002;
    }

    @Override
    protected long getLocalSyncKey(String bizName, String userId, String appName) {
        // All arguments are ignored and the same fixed value is returned as in the online-message
        // handler, so no local store is read.
        return -16L;
    }

    @Override
    protected void dispatchIfNeeded(SyncItem item, long localKey) {
        // localKey is unused, and needsSync becomes true exactly when ackKey is non-empty.
        item.needsSync = !TextUtils.isEmpty(item.ackKey);
    }
}
