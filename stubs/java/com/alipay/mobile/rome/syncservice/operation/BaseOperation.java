package com.alipay.mobile.rome.syncservice.operation;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncservice.model.SyncBatch;
import com.alipay.mobile.rome.syncservice.model.SyncBizState;
import com.alipay.mobile.rome.syncservice.sync.BizSyncKeyStore;
import com.alipay.mobile.rome.syncservice.sync.model.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncData;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the sync SDK's base of the downlink operation handlers (not in the tree).
 * {@link #process} runs one packet through a handler: parse, register its biz types, build the
 * sync model, decide per item against the locally stored sync key, deliver, and answer with the
 * encoded reply (opcode {@link #getOpCode()}). Delivered items are handed to the business by
 * storing their sync key; items that still need a fetch are kept in {@link #getPendingItems()}.
 */
public abstract class BaseOperation {
    protected static final String LOG_TAG = "SyncOperation";

    /** The opcode of the packets this handler takes. */
    protected int opCode;
    private final List<SyncItem> pendingItems = new ArrayList<>();

    protected abstract Object parse(byte[] bytes);

    protected abstract void handle(Object parsed);

    protected abstract SyncBatch toSyncModel(Object parsed);

    protected abstract boolean isValid(SyncItem item);

    protected abstract void deliver(SyncBatch batch);

    protected abstract Message buildResponse(List<SyncBizState> states, Boolean isPreload, Integer version,
                                             String principalId, SyncBatch batch);

    protected abstract long getLocalSyncKey(String bizType, String principalId, String appName);

    /** The opcode of the reply. */
    protected abstract int getOpCode();

    protected abstract void dispatchIfNeeded(SyncItem item, long localKey);

    protected boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    /** Runs one packet through the handler; the encoded reply, or null when there is none. */
    public byte[] process(byte[] payload) throws Exception {
        Object parsed = parse(payload);
        if (parsed == null) return null;
        handle(parsed);
        SyncBatch batch = toSyncModel(parsed);
        if (batch == null) return null;
        if (batch.items != null) {
            for (SyncBizState state : batch.items) {
                if (state.items == null) continue;
                for (SyncItem item : state.items) {
                    if (!isValid(item) || !isNotEmpty(item.bizType)) continue;
                    dispatchIfNeeded(item, getLocalSyncKey(item.bizType, item.principalId, item.appName));
                }
            }
        }
        deliver(batch);
        Message reply = buildResponse(batch.items, Boolean.FALSE, batch.version, batch.topicId, batch);
        return reply == null ? null : MessageCodec.encode(reply);
    }

    public List<SyncItem> getPendingItems() {
        synchronized (pendingItems) {
            return new ArrayList<>(pendingItems);
        }
    }

    protected void reportError(String type, String bizType, String detail, String code) {
        Log.e(LOG_TAG, "opCode=" + opCode + " " + type + " biz=" + bizType + " detail=" + detail + " code=" + code);
    }

    /** Hands a biz's data at this sync key to the business: the key becomes the local one. */
    protected void dispatch(String bizType, long syncKey, String principalId, String appName) {
        BizSyncKeyStore.getInstance().setSyncKey(bizType, principalId, appName, syncKey);
    }

    /** Online and topic messages: items marked for sync are handed on, with their key when it is a number. */
    protected void dispatchSyncStates(List<SyncBizState> states) {
        if (states == null) return;
        for (SyncBizState state : states) {
            if (state.items == null) continue;
            for (SyncItem item : state.items) {
                if (!item.needsSync) continue;
                long key = TextUtils.isDigitsOnly(String.valueOf(item.syncKey)) ? Long.parseLong(item.syncKey)
                        : getLocalSyncKey(item.bizType, item.principalId, item.appName);
                dispatch(item.bizType, key, item.principalId, item.appName);
            }
        }
    }

    /** Biz sync data: items marked for sync wait for a fetch from the server. */
    protected void dispatchBizStates(List<SyncBizState> states) {
        if (states == null) return;
        synchronized (pendingItems) {
            for (SyncBizState state : states) {
                if (state.items == null) continue;
                for (SyncItem item : state.items) {
                    if (item.needsSync) pendingItems.add(item);
                }
            }
        }
    }

    /** A packet is dropped when it carries no entries, or names no app. */
    protected boolean isFiltered(String appName, String principalId, List<?> entries) {
        return TextUtils.isEmpty(appName) || entries == null || entries.isEmpty();
    }

    /** Unless told not to check, a packet for another user than the one signed in on the link is dropped. */
    protected boolean isFilteredPrincipal(String principalId, Boolean notCheckPrincipal, List<?> entries,
                                          String appName) {
        if (Boolean.TRUE.equals(notCheckPrincipal)) return false;
        String userId = LongLinkAppInfo.getInstance().getUserId();
        return !TextUtils.isEmpty(principalId) && !TextUtils.isEmpty(userId) && !principalId.equals(userId);
    }

    /**
     * One state per biz type of the entries (online messages, topic data or biz sync data), in the
     * order they came; topic ids are added to topicIds.
     */
    protected List<SyncBizState> collectItems(List<?> entries, String principalId, Boolean notCheckPrincipal,
                                              String traceId, List<String> topicIds, String appName) {
        if (entries == null) return null;
        Map<Integer, List<SyncItem>> byType = new LinkedHashMap<>();
        Map<Integer, Long> keys = new LinkedHashMap<>();
        for (Object entry : entries) {
            if (entry == null) continue;
            SyncItem item = new SyncItem();
            item.appName = appName;
            item.principalId = principalId;
            Integer bizType;
            Long syncKey = null;
            if (entry instanceof ProtoOnlineMsg) {
                bizType = ((ProtoOnlineMsg) entry).biz_type;
                item.oplogs = new ArrayList<>();
                item.oplogs.add(((ProtoOnlineMsg) entry).oplog);
            } else if (entry instanceof ProtoTopicSyncData) {
                ProtoTopicSyncData data = (ProtoTopicSyncData) entry;
                bizType = data.biz_type;
                syncKey = data.sync_key;
                item.hasMore = data.has_more;
                item.topicId = data.topic_id;
                item.oplogs = data.oplog;
                if (data.topic_id != null && topicIds != null) topicIds.add(data.topic_id);
            } else if (entry instanceof ProtoBizSyncData) {
                ProtoBizSyncData data = (ProtoBizSyncData) entry;
                bizType = data.biz_type;
                syncKey = data.sync_key;
                item.hasMore = data.has_more;
                item.oplogs = data.oplog;
                item.pfCode = data.pf == null ? null : String.valueOf(data.pf);
            } else {
                continue;
            }
            if (bizType == null) continue;
            String name = BizRegistry.getAppRegistry(appName).getBizName(bizType);
            item.bizType = name != null ? name : String.valueOf(bizType);
            item.syncKey = syncKey == null ? null : String.valueOf(syncKey);
            List<SyncItem> items = byType.get(bizType);
            if (items == null) {
                items = new ArrayList<>();
                byType.put(bizType, items);
            }
            items.add(item);
            if (syncKey != null) keys.put(bizType, syncKey);
        }
        List<SyncBizState> states = new ArrayList<>();
        for (Map.Entry<Integer, List<SyncItem>> e : byType.entrySet()) {
            states.add(new SyncBizState(e.getKey(), keys.get(e.getKey()), e.getValue()));
        }
        return states;
    }

    /** The states that hold items, each tagged with its biz name and the app it came for. */
    protected List<SyncBizState> buildBizStateList(List<SyncBizState> states, String tag, String nextKey,
                                                   String principalId, String appName) {
        if (states == null) return null;
        List<SyncBizState> result = new ArrayList<>();
        for (SyncBizState state : states) {
            if (state.items == null || state.items.isEmpty()) continue;
            state.tag = tag != null ? tag : state.items.get(0).bizType;
            state.nextKey = nextKey != null ? nextKey : appName;
            result.add(state);
        }
        return result;
    }

    /** The states of one principal's biz sync data, under the main app name. */
    protected List<SyncBizState> convertPrincipalData(ProtoPrincipalData data, List<String> topicIds) {
        if (data == null || data.biz_sync_data == null) return null;
        String appName = LongLinkAppInfo.getInstance().getMainAppName();
        List<SyncBizState> states = collectItems(data.biz_sync_data, data.principal_id, Boolean.TRUE, null, topicIds,
                appName);
        return buildBizStateList(states, null, null, data.principal_id, appName);
    }
}
