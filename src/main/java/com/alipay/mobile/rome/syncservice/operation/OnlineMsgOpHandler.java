/*
 * Handles inbound online-message packets (opcode 7001) and answers with ProtoSyncOpCode7002
 * acknowledgements. parse decodes the protobuf, handle registers each message's biz in the app's
 * BizRegistry, toSyncModel filters and converts it into a SyncBatch, and deliver passes the batch
 * items on through dispatchSyncStates. buildResponse turns the first state's items into acks that
 * pair the registry's biz type with the item's sync key. The local sync key is a fixed constant,
 * so dispatchIfNeeded marks an item for sync only by whether it carries an ack key.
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
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsgAck;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode7001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode7002;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class OnlineMsgOpHandler extends BaseOperation {
    public OnlineMsgOpHandler() {
        // The inbound code is 7001, while getOpCode reports 7002, the code of the ack message that
        // buildResponse builds.
        this.opCode = 7001;
    }

    @Override
    protected boolean isNotEmpty(String p) {
        // TextUtils.isEmpty treats both null and the zero-length string as empty.
        return !TextUtils.isEmpty(p);
    }

    @Override
    protected Object parse(byte[] bytes) {
        return parsePBData(bytes);
    }

    @Override
    protected void handle(Object parsed) {
        // A null from a failed parse passes the cast, and registerOnlineMsgs then returns without
        // doing anything.
        ProtoSyncOpCode7001 syncOpCode7001 = (ProtoSyncOpCode7001) parsed;
        registerOnlineMsgs(syncOpCode7001);
    }

    @Override
    protected SyncBatch toSyncModel(Object parsed) {
        return convertToModel((ProtoSyncOpCode7001) parsed);
    }

    @Override
    protected boolean isValid(SyncItem item) {
        // Only null items are rejected, and every non-null item counts as valid.
        return item != null;
    }

    @Override
    protected void deliver(SyncBatch batch) {
        // convertToModel returns null for filtered or undecodable packets, so nothing is
        // dispatched for them.
        if (batch == null) return;
        dispatchSyncStates(batch.items);
    }

    /**
     * Returns the decoded message or null. A null decode and a thrown exception both report the
     * same pbError, but only the exception path also records a diagnose monitor entry.
     */
    private ProtoSyncOpCode7001 parsePBData(byte[] payload) {
        ProtoSyncOpCode7001 data;
        try {
            data = MessageCodec.decode(payload, ProtoSyncOpCode7001.class);
            if (data == null) {
                LogUtils.e(LOG_TAG, "opCode7001 no data!");
                reportError("pbError", "UNKNOWN", null, "3005");
                return null;
            }

            return data;
        } catch (Exception ex) {
            LogUtils.e(LOG_TAG, "handle7001ArrivedOrNot: [ Exception=" + ex + " ]");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(ex), ex.getMessage());
        }

        return null;
    }

    /**
     * Registers each non-null message's biz under the registry of the packet's app_name. Every
     * entry gets the packet-level principal_id_type, and a null msg list registers nothing.
     */
    private static void registerOnlineMsgs(ProtoSyncOpCode7001 data) {
        if (data == null) return;
        if (data.msg != null) {
            for (ProtoOnlineMsg tmp : data.msg) {
                if (tmp == null) continue;
                BizRegistry.getAppRegistry(data.app_name)
                        .registerBiz(tmp.biz_type, tmp.biz_name, tmp.multi_device, data.principal_id_type, tmp.persistent_biz);
            }
        }
    }

    /**
     * Either filter rejecting the packet logs a diagnose entry and returns null, so no batch is
     * built. Otherwise the header fields are copied as follows: principal_id_type goes to version,
     * principal_id to topicId, server_ip to pfCode, and app_name to cursor.
     */
    private SyncBatch convertToModel(ProtoSyncOpCode7001 data) {
        if (data == null) return null;

        // 消息过滤
        if(isFiltered(data.app_name, data.principal_id, data.msg)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        // not_check_principal comes from the packet here, while TopicSyncOpHandler always passes
        // false.
        if(isFilteredPrincipal(data.principal_id, data.not_check_principal, data.msg, data.app_name)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        SyncBatch model = new SyncBatch();
        model.version = data.principal_id_type;
        model.topicId = data.principal_id;
        // A fresh list is handed to collectItems together with the packet's messages and
        // principal.
        model.topicIds = new ArrayList<String>();

        List<SyncBizState> sbulist = collectItems(data.msg, data.principal_id, data.not_check_principal, null, model.topicIds, data.app_name);
        int size = data.msg != null ? data.msg.size() : 0;
        model.items = buildBizStateList(sbulist, null, null, data.principal_id, data.app_name);
        model.pfCode = data.server_ip;
        // cursor carries the app name, and buildResponse copies it back into the ack's app_name.
        model.cursor = data.app_name;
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

        ProtoSyncOpCode7002 opCode7002 = new ProtoSyncOpCode7002();
        List<ProtoOnlineMsgAck> protoOnlineMsgAckList = new ArrayList<ProtoOnlineMsgAck>();
        for (SyncItem onlineMsg : eachBizList) {
            ProtoOnlineMsgAck onlineMsgAck = new ProtoOnlineMsgAck();
            // The biz type is resolved through the registry of each item's own appName, not
            // through the batch cursor.
            onlineMsgAck.biz_type = BizRegistry.getAppRegistry(onlineMsg.appName).getBizType(onlineMsg.bizType);
            onlineMsgAck.msg_id = onlineMsg.syncKey;
            protoOnlineMsgAckList.add(onlineMsgAck);
        }

        opCode7002.msg_ack = protoOnlineMsgAckList;
        opCode7002.principal_id = topicidOrUserid;
        opCode7002.principal_id_type = versin;
        opCode7002.app_name = appPushMessage.cursor;
        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d(LOG_TAG, "getResponsePBData:" + opCode7002);
        }
        return opCode7002;
    }

    @Override
    protected long getLocalSyncKey(String bizName, String userId, String appName) {
        // onlinemsg设定一个小值，不从本地取
        return -16L;
    }

    @Override
    protected int getOpCode() {
        // This is the response opcode, which matches the ProtoSyncOpCode7002 returned by
        // buildResponse.
        return 7002;
    }

    @Override
    protected void dispatchIfNeeded(SyncItem item, long localKey) {
        // localKey is ignored, so needsSync is true exactly when ackKey is neither null nor empty.
        item.needsSync = !TextUtils.isEmpty(item.ackKey);
    }
}
