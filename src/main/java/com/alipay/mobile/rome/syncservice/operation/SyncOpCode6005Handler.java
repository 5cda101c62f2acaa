/*
 * Handles biz sync packets (opcode 6005) that carry user-level and device-level principal data,
 * and answers with ProtoSyncOpCode6006. handle registers every biz under the main app's registry,
 * and toSyncModel merges user and device states into one SyncBatch without any filtering.
 * buildResponse raises each sync key to at least the locally stored key and then reports per-biz
 * info, per-bucket info or both. dispatchIfNeeded compares the remote key against BizSyncKeyStore
 * and either flags the item for sync or dispatches it directly.
 */
package com.alipay.mobile.rome.syncservice.operation;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;
import com.alipay.mobile.rome.syncservice.model.SyncBatch;
import com.alipay.mobile.rome.syncservice.model.SyncBizState;
import com.alipay.mobile.rome.syncservice.sync.BizSyncKeyStore;
import com.alipay.mobile.rome.syncservice.sync.model.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.AppBizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode6005;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode6006;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SyncOpCode6005Handler extends BaseOperation {
    public SyncOpCode6005Handler() {
        this.opCode = 6005;
    }

    @Override
    protected Object parse(byte[] bytes) {
        return parsePBData(bytes);
    }

    @Override
    protected void handle(Object parsed) {
        // The cast assumes the object came from parse; a null reaches registerBizTypes and returns
        // early.
        registerBizTypes((ProtoSyncOpCode6005) parsed);
    }

    @Override
    protected SyncBatch toSyncModel(Object parsed) {
        return convertToModel((ProtoSyncOpCode6005) parsed);
    }

    @Override
    protected boolean isValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected void deliver(SyncBatch batch) {
        if (batch == null) return;
        // dispatchBizStates is used here, while the 7001 and 9001 handlers call
        // dispatchSyncStates.
        dispatchBizStates(batch.items);
    }

    /**
     * An exception reports pbError, records a pbDataError monitor entry and returns null. A null
     * decode reports the same error, records a msgOrCmdNull monitor entry, and still returns null
     * through data.
     */
    private ProtoSyncOpCode6005 parsePBData(byte[] payload) {
        ProtoSyncOpCode6005 data = null;
        try {
            data = MessageCodec.decode(payload, ProtoSyncOpCode6005.class);
        } catch (Exception ex) {
            LogUtils.e(LOG_TAG, "parsePBData: [ Exception=" + ex + " ]");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(ex), ex.getMessage());
            return null;
        }

        if (data == null) {
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb6005", "|");
        }
        return data;
    }

    private static void registerBizTypes(ProtoSyncOpCode6005 data) {
        if (data == null) return;
        // The registry comes from the main app name and not from the packet, so both principal
        // sections register under the same app.
        AppBizRegistry bizRegistry = BizRegistry.getAppRegistry(LongLinkAppInfo.getInstance().getMainAppName());

        // User entries are registered first, each with the user section's principal_id_type.
        ProtoPrincipalData userData = data.user_data;
        if (userData != null) {
            for (ProtoBizSyncData tmp : userData.biz_sync_data) {
                if (tmp == null) continue;
                bizRegistry.registerBiz(tmp.biz_type, tmp.biz_name, tmp.multi_device, userData.principal_id_type, tmp.persistent_biz);
            }
        }

        // Device entries use the device section's own principal_id_type.
        ProtoPrincipalData deviceData = data.device_data;
        if (deviceData != null) {
            for (ProtoBizSyncData tmp : deviceData.biz_sync_data) {
                if (tmp == null) continue;
                bizRegistry.registerBiz(tmp.biz_type, tmp.biz_name, tmp.multi_device, deviceData.principal_id_type, tmp.persistent_biz);
            }
        }
    }

    /**
     * Unlike the 7001 and 9001 handlers, this applies no app or principal filter. version and
     * topicId are left unset, and cursor is the main app name.
     */
    private SyncBatch convertToModel(ProtoSyncOpCode6005 data) {
        if (data == null)
            return null;

        SyncBatch model = new SyncBatch();
        model.topicIds = new ArrayList<String>();

        List<SyncBizState> userItem = convertPrincipalData(data.user_data, model.topicIds);
        List<SyncBizState> deviceItem = convertPrincipalData(data.device_data, model.topicIds);
        model.items = userItem;
        if (deviceItem != null) {
            if (model.items == null) {
                model.items = deviceItem;
            } else {
                // The device states are appended into the list returned for the user section, so
                // that list is modified in place.
                model.items.addAll(deviceItem);
            }
        }
        model.cursor = LongLinkAppInfo.getInstance().getMainAppName();
        Integer pf = data.server_ip;
        model.pfCode = pf;
        return model;
    }

    @Override
    protected Message buildResponse(List<SyncBizState> sbulist, Boolean isPreload, Integer versin, String topicidAndUserid, SyncBatch apMessage) {
        if (sbulist == null || sbulist.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode6006 syncOpCode6006 = new ProtoSyncOpCode6006();
        List<ProtoBizSyncInfo> protoBizSyncInfos = new LinkedList<ProtoBizSyncInfo>();
        List<ProtoBucketSyncInfo> protoBucketSyncInfos = new LinkedList<ProtoBucketSyncInfo>();
        for (SyncBizState sbu : sbulist) {
            List<SyncItem> eachBizList = sbu.items;
            if (eachBizList == null || eachBizList.isEmpty()) continue;
            String userId = null;
            if (!eachBizList.isEmpty()) {
                for (SyncItem syncItem : eachBizList) {
                    userId = syncItem.principalId;
                    // The remote key is parsed with Long.parseLong, so a non-numeric syncKey
                    // throws NumberFormatException here.
                    long localSyncKey = getLocalSyncKey(syncItem.bizType, userId, syncItem.appName);
                    long remoteSyncKey = Long.parseLong(syncItem.syncKey);
                    if (remoteSyncKey < localSyncKey) {
                        // The item itself is raised, so the value sent is the larger key. With a
                        // remote key of "5" and a local key of 8, syncKey becomes "8" and sync_key
                        // is sent as 8.
                        syncItem.syncKey = String.valueOf(localSyncKey);
                    }
                    ProtoBizSyncInfo protoBizSyncInfo = new ProtoBizSyncInfo();
                    protoBizSyncInfo.biz_type = BizRegistry.getAppRegistry(syncItem.appName).getBizType(syncItem.bizType);
                    protoBizSyncInfo.sync_key = Long.parseLong(syncItem.syncKey);
                    // Integer.valueOf unboxes or parses pfCode and throws on null.
                    protoBizSyncInfo.pf = Integer.valueOf(syncItem.pfCode);
                    protoBizSyncInfos.add(protoBizSyncInfo);
                }
            }

            if (sbu.valid) {
                ProtoBucketSyncInfo protoBucketSyncInfo = new ProtoBucketSyncInfo();
                // userId holds the principal of the last item in this state. tag and nextKey are
                // passed in the biz and app positions of the lookup.
                long localSyncKey = getLocalSyncKey(sbu.tag, userId, sbu.nextKey);
                if (sbu.syncKey < localSyncKey) {
                    sbu.syncKey = localSyncKey;
                }
                // The bucket key follows the same raising rule as the items. A bucket at 3 with a
                // local key of 6 is sent as 6.
                protoBucketSyncInfo.sync_key = sbu.syncKey;
                protoBucketSyncInfo.bucket_type = sbu.bizType;
                protoBucketSyncInfos.add(protoBucketSyncInfo);
            }
        }
        if(!protoBucketSyncInfos.isEmpty()) {
            syncOpCode6006.bucket_sync_info = protoBucketSyncInfos;
        }
        // With buckets present, biz info is sent only when the config asks for it. With no
        // buckets, biz info is sent whenever any exists. For example, one valid bucket with the
        // config off produces a message that has only bucket_sync_info.
        if((SyncConfigStrategy.isResponseWithBizType() || protoBucketSyncInfos.isEmpty()) && !protoBizSyncInfos.isEmpty()) {
            syncOpCode6006.biz_sync_info = protoBizSyncInfos;
        }

        return syncOpCode6006;
    }

    @Override
    protected long getLocalSyncKey(String bizType, String principalId, String appName) {
        // Looks up the stored key by biz type, principal and app name.
        return BizSyncKeyStore.getInstance().getSyncKey(bizType, principalId, appName);
    }

    @Override
    protected int getOpCode() {
        // This is the response opcode, which matches the ProtoSyncOpCode6006 built in
        // buildResponse.
        return 6006;
    }

    @Override
    protected void dispatchIfNeeded(SyncItem syncItem, long localKey) {
        // Nothing changes unless the remote key is strictly greater than the local one. An item
        // with an ack key or a valid pf is flagged for sync; otherwise it is dispatched directly
        // with its remote key. For example, remote 10 and local 7 with an empty ackKey and an
        // invalid pf dispatch with 10 and flag nothing.
        long remoteKey = Long.parseLong(syncItem.syncKey);
        if (remoteKey > localKey) {
            if (!(TextUtils.isEmpty(syncItem.ackKey)) || MessageCodec.isValidPf(syncItem.pfCode)) {
                // Need sync
                syncItem.needsSync = true;
            } else {
                if (TextUtils.isEmpty(syncItem.ackKey)) {
                    // The diagnose extras record the local key and mark that no sync round was
                    // needed before the direct dispatch.
                    SyncFastDiagnose.addExtParamByThreadId("localKey", Long.toString(localKey));
                    SyncFastDiagnose.addExtParamByThreadId("dispatch", "notNeed");
                    dispatch(syncItem.bizType, Long.parseLong(syncItem.syncKey), syncItem.principalId, syncItem.appName);
                }
            }
        }
    }
}
