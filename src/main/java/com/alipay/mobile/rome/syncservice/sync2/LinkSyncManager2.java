/*
 * Provides one shared entry point for sending sync protocol operations and for building the
 * sync-key map used by the 1001 request. Each send method looks up its operation by numeric opcode
 * in the OperationFactory and acts only when the lookup yields an operation, or the expected
 * subtype; when it does not, the call does nothing. collectSync1001Info reads the registered biz
 * types for the current app and login state. It tags each biz's encoded sync key with a prefix: 1_
 * for multi-device types, 2_ for device types, and 3_ or 4_ for compensation keys. It then copies
 * the push sync keys in unchanged. The private helpers all write into the one HashMap and
 * StringBuilder passed down from collectSync1001Info, so a later entry with an equal key replaces
 * an earlier one.
 */
package com.alipay.mobile.rome.syncservice.sync2;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.AppUpgradeHelper;
import com.alipay.mobile.rome.syncservice.protocol.operation.HandledAckOperation;
import com.alipay.mobile.rome.syncservice.protocol.operation.Operation;
import com.alipay.mobile.rome.syncservice.protocol.operation.Operation2004;
import com.alipay.mobile.rome.syncservice.protocol.operation.Operation3001;
import com.alipay.mobile.rome.syncservice.protocol.operation.Operation4001;
import com.alipay.mobile.rome.syncservice.protocol.operation.Operation5001;
import com.alipay.mobile.rome.syncservice.protocol.operation.OperationFactory;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;
import com.alipay.mobile.rome.syncservice.sync.BizSyncKeyStore;
import com.alipay.mobile.rome.syncservice.sync.SyncCompensationManager;
import com.alipay.mobile.rome.syncservice.sync.model.SyncRecord;
import com.alipay.mobile.rome.syncservice.sync.register.AppBizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.Biz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LinkSyncManager2 {

	/**
	 * Volatile is needed by the double-checked locking in getInstance, so a thread that skips the
	 * lock still sees a fully built instance.
	 */
	private static volatile LinkSyncManager2 instance;

    private final OperationFactory operationRegistry = OperationFactory.getInstance();

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static LinkSyncManager2 getInstance() {
        if (instance == null) {
            synchronized (LinkSyncManager2.class) {
                if (instance == null)
                    instance = new LinkSyncManager2();
            }
        }
        return instance;
    }

    private LinkSyncManager2() {
    }

    // 1005
    public final void refreshBiz(String biz) {
        // Opcode 1005 only logs here; no packet is sent.
        LogUtils.w("LinkSyncManager2", "refreshBiz: 1005 (abandoned)[ biz=" + biz + "]");
    }

    // 2004
    public final void sendSyncMsg2004(String mobilegw, String deviceInfo) {
        Operation operation = operationRegistry.getOperation(2004);
        // instanceof is false for null, so a missing registration and a wrong operation type are
        // both ignored without error.
        if (operation instanceof Operation2004) {
            ((Operation2004) operation).sendSyncMsg(mobilegw, deviceInfo);
        }
    }

    // 2003
    public final void sendSyncHandledAck2003(String id, int retryType) {
        Operation operation = operationRegistry.getOperation(2003);
        if (operation instanceof HandledAckOperation) {
            ((HandledAckOperation) operation).sendHandledAck(id, retryType);
        }
    }

    // 1001
    public final void sendSync1001() {
        Operation operation = operationRegistry.getOperation(1001);
        if (operation != null) {
            operation.send();
        }
    }

    // 3001
    public final void sendSync3001() {
        Operation operation = operationRegistry.getOperation(3001);
        if (operation != null) {
            operation.send();
        }
    }

    /**
     * Returns a zero-length array, never null, when no Operation3001 is registered, so callers
     * always get an array to send or inspect.
     */
    public final byte[] build3001Data() {
        byte[] bArr = new byte[0];
        Operation operation = operationRegistry.getOperation(3001);
        // This branch only chooses which warning to log; either failure leaves bArr as the empty
        // array.
        if (operation == null || !(operation instanceof Operation3001)) {
            if (operation == null) {
                LogUtils.w("LinkSyncManager2", "[build3001Data] operation is null");
            } else {
                LogUtils.w("LinkSyncManager2", "[build3001Data] ClassCastError: "
                        + operation.getClass().getName() + " can't be cast to 'Operation3001'");
            }
        } else {
            bArr = ((Operation3001) operation).buildData();
        }
        return bArr;
    }

    // 3002
    public final void sendSync3002() {
        Operation operation = operationRegistry.getOperation(3002);
        if (operation != null) {
            operation.send();
        }
    }

    // 5001
    public final void sendSync5001Msg(int hasNextPage, List<SyncRecord> syncRecords) {
        Operation operation = operationRegistry.getOperation(5001);
        if (operation instanceof Operation5001) {
            ((Operation5001) operation).sendRecords(hasNextPage, syncRecords);
        }
    }

    // 4001
    public final void send4001(String requestId, String opType, String key, String desc) {
        // -1 is passed as the pushId when the caller has none.
        send4001(requestId, opType, key, desc, -1L);
    }

    public final void send4001(String requestId, String opType, String key, String desc, long pushId) {
        // The registry lookup only gates the call; sendTraceLog is invoked statically, so the
        // looked-up instance itself is not used.
        if (operationRegistry.getOperation(4001) instanceof Operation4001) {
            Operation4001.sendTraceLog(requestId, opType, key, desc, pushId);
        }
    }

    // 6001
    public final void sendSync6001() {
        Operation operation = operationRegistry.getOperation(6001);
        if (operation != null) {
            operation.send();
        }
    }

	/**
	 * Unless force is true, the packet is sent only when EnvConfigHelper.is2Spanner() allows it.
	 * An empty opLogId drops the packet even when forced. The packet carries an empty body, and
	 * the id travels in the ext map under "syncoplogid".
	 */
	public final void sendPacket2Spanner(String opLogId, boolean force) {
        if (!force) {
            boolean is2Spanner = EnvConfigHelper.is2Spanner();
            LogUtils.i("LinkSyncManager2", "sendPacket2Spanner:" + opLogId + " is2Spanner:" + is2Spanner);
            if (!is2Spanner) {
                return;
            }
        }
        if (TextUtils.isEmpty(opLogId)) {
            return;
        }
        Map<String, String> ext = new HashMap<String, String>();
        ext.put("syncoplogid", opLogId);
        LinkServiceManagerHelper2.getInstance().sendPacket2Spanner(new byte[0], ext);
	}

    /**
     * Returns null if anything throws. Otherwise it returns a map keyed as "<prefix>_<bizType>",
     * for example "1_12" for multi-device biz 12 or "2_12" for device biz 12, each mapped to an
     * encoded sync key. Compensation and push entries are merged in afterwards.
     */
    public final Map<String, String> collectSync1001Info() {
        try {
            String userId = LongLinkAppInfo.getInstance().getUserId();
            StringBuilder sb = new StringBuilder();

            // Login state, meaning a non-empty userId, decides which biz types the registry
            // returns for both lists.
            boolean userLogin = !TextUtils.isEmpty(userId);
            AppBizRegistry appBizs = BizRegistry.getRegistry(LongLinkAppInfo.getInstance().getAppName());
            List<Integer> devBizList = appBizs.getDeviceBizTypes(userLogin);
            List<Integer> multBizList = appBizs.getMultiDeviceBizTypes(userLogin);
            // The logged total is the sum of both list sizes, counted before the entries are
            // written.
            sb.append("collectSync1001Info total:").append(multBizList.size() + devBizList.size()).append(" [");

            HashMap<String, String> retMap = new HashMap<String, String>();
            // With no registered biz types at all, the map gets the single placeholder "0_0" ->
            // "0". Compensation and push entries can still be added after it.
            if (devBizList.isEmpty() && multBizList.isEmpty()) {
                retMap.put("0_0", "0");
                sb.append("no biz");
            } else {
                //append multi biz info;
                for (Integer biz : multBizList) {
                    // The map stores the sync key encoded by MessageCodec, while the log line
                    // keeps the raw long value.
                    long currVal = BizSyncKeyStore.getInstance().getSyncKey(appBizs.getBizName(biz), LongLinkAppInfo.getInstance().getAppName());
                    retMap.put("1_" + biz, MessageCodec.encodeSyncKey(currVal));
                    sb.append(biz).append(":").append(currVal).append(",");
                }
                //append dev biz info;
                for (Integer biz : devBizList) {
                    long currVal = BizSyncKeyStore.getInstance().getSyncKey(appBizs.getBizName(biz), LongLinkAppInfo.getInstance().getAppName());
                    retMap.put("2_" + biz, MessageCodec.encodeSyncKey(currVal));
                    sb.append(biz).append(":").append(currVal).append(",");
                }
            }

            // Runs after the registry entries, so any compensation or push entry with the same key
            // overwrites the value written above.
            appendSyncInfoToMap(userId, retMap, sb, LongLinkAppInfo.getInstance().getAppName());

            LogUtils.i("LinkSyncManager2", sb + "]");
            return retMap;
        } catch (Throwable t) {
            LogUtils.e("LinkSyncManager2", "collectSync1001Info:  [ Exception=" + t + " ]");
        }
        return null;
    }

    /**
     * Device compensation keys are always added. User compensation keys are added only for a
     * non-empty userId. Push sync keys are added last, so on a key clash they take precedence.
     */
    private static void appendSyncInfoToMap(String userId, HashMap<String, String> map, StringBuilder sb, String appName) {
        AppUpgradeHelper.getInstance();
        JSONObject deviceSyncKey = AppUpgradeHelper.getCompensationDeviceKeys(appName);
        classifyAndAppendToMap(deviceSyncKey, map, sb, appName);

        if (!TextUtils.isEmpty(userId)) {
            AppUpgradeHelper.getInstance();
            JSONObject userSyncKey = AppUpgradeHelper.getCompensationUserKeys(userId, appName);
            classifyAndAppendToMap(userSyncKey, map, sb, appName);
        }

        appendSyncKeyInfoToMap(userId, map, sb, appName);
    }


    /**
     * 把设备和用户的syncKey map分别放到 Map中
     */
    private static void classifyAndAppendToMap(JSONObject source, HashMap<String, String> map, StringBuilder sb, String appName) {
        // A null source adds nothing to the map or the log.
        if (source == null) {
            return;
        }

        // The try block sits inside the loop, so a bad entry is skipped and the remaining keys are
        // still processed.
        Iterator<String> iterator = source.keys();
        while (iterator.hasNext()) {
            try {
                String bizType = iterator.next();
                Biz biz = BizRegistry.getRegistry(appName).getBiz(bizType);
                // Keys that name no known biz, or a biz whose type is null or -1, are skipped. The
                // null check must come first, because comparing a null Integer with -1 would
                // throw.
                if (biz == null || biz.type == null || biz.type == -1) {
                    continue;
                }
                String tagKey = null;
                // append多设备syncKey信息
                if (biz.multiDevice) {
                    // For example, a multi-device biz of type 7 is stored as "4_7", and a
                    // single-device one as "3_7".
                    tagKey = "4_" + biz.type;
                } else {
                    // append 设备syncKey信息
                    tagKey = "3_" + biz.type;
                }

                // JSONObject.getLong throws when the value cannot be read as a number. The catch
                // below then logs and skips only this key.
                Long syncKey = source.getLong(bizType);
                map.put(tagKey, MessageCodec.encodeSyncKey(syncKey.longValue()));
                sb.append(biz.type).append(":").append(syncKey).append(",");
            } catch (Exception e) {
                LogUtils.e("LinkSyncManager2", "classifyAndAppendToMap e=" + e);
            }
        }
    }

    /**
     * append push 、syncKeyStore 的syncKeyInfo
     */
    private static void appendSyncKeyInfoToMap(String userId, HashMap<String, String> map, StringBuilder sb, String appName) {
        // One try block covers both loops: an exception stops the remaining push entries, but
        // entries already put stay in the map.
        try {
            // append pushSyncKeyInfo 设备信息
            AppUpgradeHelper.getInstance();
            JSONObject pushSyncKey = SyncCompensationManager.getInstance().getDevicePushSyncKeys(appName);
            if (pushSyncKey != null) {
                Iterator<String> iterator = pushSyncKey.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Push keys and values are copied into the map exactly as stored, with no
                    // prefix and no encoding.
                    String value = pushSyncKey.getString(key);
                    map.put(key, value);
                    sb.append(key).append(":").append(value).append(",");
                }
            }
            // append pushSyncKeyInfo多设备信息
            if (!TextUtils.isEmpty(userId)) {
                AppUpgradeHelper.getInstance();
                JSONObject pushSyncKey2 = SyncCompensationManager.getInstance().getUserPushSyncKeys(userId, appName);
                if (pushSyncKey2 != null) {
                    Iterator<String> iterator = pushSyncKey2.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = pushSyncKey2.getString(key);
                        map.put(key, value);
                        sb.append(key).append(":").append(value).append(",");
                    }
                }
            }


        } catch (Exception e) {
            LogUtils.e("LinkSyncManager2", "appendSyncKeyInfoToMap: " + e);
        }
    }
}
