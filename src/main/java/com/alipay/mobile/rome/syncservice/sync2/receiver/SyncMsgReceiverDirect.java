/*
 * Handles sync packets pushed directly on the data plane. Only opcode 2001 is processed, in a
 * fixed order: register the biz and bucket definitions it carries, turn each biz entry into a
 * SyncPacket, hand each payload to LinkServiceManagerHelper2, then acknowledge with a 2002 packet
 * listing every biz's sync key. Registration must come first, because pre-handling and the
 * acknowledgement resolve biz names and types through the BizRegistry of the packet's app. A
 * failure while decoding or pre-handling aborts the rest and is reported as SYNC_EXP. Dispatch and
 * acknowledgement catch their own errors.
 */
package com.alipay.mobile.rome.syncservice.sync2.receiver;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.util.EventTracker2;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;
import com.alipay.mobile.rome.syncservice.sync.model.SyncPacket;
import com.alipay.mobile.rome.syncservice.sync.register.AppBizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2002;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 数据面Sync直推消息处理器
 */
public final class SyncMsgReceiverDirect {

    /**
     * Volatile is required so the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile SyncMsgReceiverDirect instance;

    private SyncMsgReceiverDirect() {
    }

    public static SyncMsgReceiverDirect getInstance() {
        if (instance == null) {
            synchronized (SyncMsgReceiverDirect.class) {
                if (instance == null) {
                    instance = new SyncMsgReceiverDirect();
                }
            }
        }
        return instance;
    }

    /**
     * 1.拆包
     * 2.解包
     * 3.获取SyncPacket
     * 4.处理
     */
    public static void recvSyncDirectMsg(byte[] data) {
        // The opcode comes from the packet header. For 2001, the first 3 header bytes are removed
        // before protobuf decoding.
        int sOpcode = MessageCodec.getOpcode(data);
        LogUtils.i("SyncMsgReceiverDirect", "recvSyncDirectMsg sOpcode:" + sOpcode);

        try {
            if (sOpcode == 2001) {//处理2001
                ProtoSyncOpCode2001 response = MessageCodec.decode(Arrays.copyOfRange(data, 3, data.length), ProtoSyncOpCode2001.class);
                //Register Biz
                registerBizSyncInfo(response);
                //preHandle data
                ArrayList<SyncPacket> syncPacketArr = preHandlePacket(response, data.length);
                //dispatch to app client
                dispatchSyncPacket(syncPacketArr);
                //send 2002
                sendSync2002(syncPacketArr);
            } else {
                LogUtils.e("SyncMsgReceiverDirect", "processPacket: unknown sOpcode [ sOpcode=" + sOpcode + " ]");
            }
        } catch (Exception e) {
            LogUtils.e("SyncMsgReceiverDirect", "processPacket: [ Exception=" + e + " ]");
            // Any exception from decoding, registration or pre-handling ends here, so no 2002
            // acknowledgement is sent for that message.
            EventTracker2.reportError("SYNC_EXP", String.valueOf(System.currentTimeMillis()), "recvDirectPacketErr e:" + e, "", MonitorSyncLink.createNetAppStatMap());
        }
    }


    /**
     * principal_id is required; an empty one throws and drops the whole message. dataLength is the
     * raw packet length including the header, and it is used only in the SYNC_2001 report.
     */
    private static ArrayList<SyncPacket> preHandlePacket(ProtoSyncOpCode2001 protoSyncOpCode2001, int dataLength) throws Exception {
        String cdid;
        if (TextUtils.isEmpty(cdid = protoSyncOpCode2001.principal_id)) {
            LogUtils.e("SyncMsgReceiverDirect", "preHandlePacket: [ packet no userId or cdid ]");
            throw new Exception("packet no userId or cdid");
        }
        EventTracker2.report("SYNC_2001", String.valueOf(System.currentTimeMillis()),
                String.valueOf(dataLength), "r", MonitorSyncLink.createNetAppStatMap());

        ArrayList<SyncPacket> syncPacketArr = new ArrayList<SyncPacket>();
        try {
            Iterator<ProtoBizSyncData> bizSyncInfoItr = protoSyncOpCode2001.biz_sync_data.iterator();
            while (bizSyncInfoItr.hasNext()) {
                ProtoBizSyncData bizSyncData = bizSyncInfoItr.next();
                SyncPacket syncPacket = new SyncPacket();
                syncPacket.principalId = cdid;
                syncPacket.appName = protoSyncOpCode2001.app_name;
                syncPacket.biz = BizRegistry.getRegistry(protoSyncOpCode2001.app_name).getBizName(bizSyncData.biz_type);
                // The sync key and pf are kept as strings; sendSync2002 parses them back into
                // numbers.
                syncPacket.syncKey = String.valueOf(bizSyncData.sync_key);
                syncPacket.pf = String.valueOf(bizSyncData.pf);
                // collect oplogs data
                Iterator<ProtoOplog> opLogItr = bizSyncData.oplog.iterator();
                // Each oplog overwrites payload, so only the last oplog's payload is kept. With no
                // oplogs, payload is not set by this loop.
                while (opLogItr.hasNext()) {
                    ProtoOplog opLog = opLogItr.next();
                    syncPacket.payload = opLog.payload;
                }
                LogUtils.i("SyncMsgReceiverDirect", "preHandlePacket:  [ syncPacket=" + syncPacket + " ]");
                // collect sync data
                syncPacketArr.add(syncPacket);
            }
        } catch (Exception e) {
            LogUtils.e("SyncMsgReceiverDirect", "preHandlePacket: [ Exception=" + e + " ]");
            throw e;
        }
        return syncPacketArr;
    }

    private static void dispatchSyncPacket(ArrayList<SyncPacket> syncPacketArr) {
        LogUtils.d("SyncMsgReceiverDirect", "dispatchSyncPacket: ");
        // With an empty list nothing is dispatched, but the caller still sends a 2002 with an
        // empty biz list.
        if (syncPacketArr == null || syncPacketArr.isEmpty()) {
            LogUtils.w("SyncMsgReceiverDirect", "dispatchSyncPacket: syncPacketArr null or size==0 ");
            return;
        }
        Iterator<SyncPacket> syncPacketItr = syncPacketArr.iterator();
        while (syncPacketItr.hasNext()) {
            SyncPacket syncPacket = syncPacketItr.next();
            // The try is per packet, so one failing payload does not stop the rest from being
            // dispatched.
            try {
                LinkServiceManagerHelper2.getInstance().processSyncDirectData(syncPacket.payload);
            } catch (Exception e) {
                LogUtils.e("SyncMsgReceiverDirect", "dispatchMsgData: [ Exception=" + e + " ]");
            }
        }
    }

    /**
     * Builds the acknowledgement from the same packets that were dispatched, turning each biz name
     * back into its biz_type through the app's registry.
     */
    private static void sendSync2002(ArrayList<SyncPacket> syncPacketArr) {
        try {
            ProtoSyncOpCode2002 protoSyncOpCode2002 = new ProtoSyncOpCode2002();
            StringBuilder sb = new StringBuilder();
            List<ProtoBizSyncInfo> bizSyncInfoList = new LinkedList<ProtoBizSyncInfo>();
            for (SyncPacket syncPacket : syncPacketArr) {
                ProtoBizSyncInfo bizSyncInfo;
                bizSyncInfo = new ProtoBizSyncInfo();
                // Uses the packet's appName, set from the 2001 message in preHandlePacket.
                bizSyncInfo.biz_type = BizRegistry.getRegistry(syncPacket.appName).getBizType(syncPacket.biz);
                // If a stored sync key or pf cannot be parsed, the Throwable catch below logs it
                // and no acknowledgement is sent.
                bizSyncInfo.sync_key = Long.parseLong(syncPacket.syncKey);
                bizSyncInfo.pf = Integer.valueOf(syncPacket.pf);
                bizSyncInfoList.add(bizSyncInfo);

                sb.append(syncPacket.biz).append(":").append(syncPacket.syncKey).append(",");
            }
            protoSyncOpCode2002.biz_sync_info = bizSyncInfoList;
            LogUtils.i("SyncMsgReceiverDirect", "sendSync2002：" + sb.toString());
            byte[] bytes = MessageCodec.encode(protoSyncOpCode2002, 2002);
            // A null encoding is reported as length 0. This value feeds only the SYNC_2002 report.
            long packetLength = bytes == null ? 0 : bytes.length;
            // The link type decides the uplink path: LinkServiceManagerHelper when the link is not
            // maintained internally, otherwise LinkServiceManagerHelper2.
            if (!LinkManager.getImpl().isLinkTypeMaintainInternal()) {
                LinkServiceManagerHelper.getInstance().sendPacketUplinkSync(bytes);
            } else {
                LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(bytes);
            }

            MonitorSyncLink.createNetAppStatMap().put("count", String.valueOf(syncPacketArr.size()));
            // The reported pushId is the first packet's sync key, or "0" when the list is empty,
            // since 0 + "" yields "0".
            String pushId = syncPacketArr.isEmpty() ? 0 + "" : syncPacketArr.get(0).syncKey;
            EventTracker2.report("SYNC_2002", String.valueOf(System.currentTimeMillis()), String.valueOf(packetLength), pushId, MonitorSyncLink.createNetAppStatMap());
        } catch (Throwable tt) {
            LogUtils.e("SyncMsgReceiverDirect", "sendSync2002:  [ TException=" + tt + " ]");
        }
    }

    /**
     * Register
     */
    private static void registerBizSyncInfo(ProtoSyncOpCode2001 protoSyncOpCode2001) {
        // A null message registers nothing.
        if (protoSyncOpCode2001 == null) {
            return;
        }
        AppBizRegistry bizRegistry = BizRegistry.getRegistry(protoSyncOpCode2001.app_name);

        List<ProtoBizSyncData> bizSyncDatas = protoSyncOpCode2001.biz_sync_data;
        if (bizSyncDatas != null) {
            for (ProtoBizSyncData bizSyncData : bizSyncDatas) {
                if (bizSyncData != null) {
                    // Each non-null biz entry is registered with the message-level
                    // principal_id_type.
                    bizRegistry.registerBiz(bizSyncData.biz_type, bizSyncData.biz_name, bizSyncData.multi_device, protoSyncOpCode2001.principal_id_type, bizSyncData.persistent_biz);
                }
            }
        }
        // The bucket definition is optional and is registered only when present.
        ProtoBucketSyncInfo bucketSyncInfo = protoSyncOpCode2001.bucket_sync_info;
        if (bucketSyncInfo != null) {
            bizRegistry.registerBucket(bucketSyncInfo.bucket_type, bucketSyncInfo.bucket_name, bucketSyncInfo.multi_device, protoSyncOpCode2001.principal_id_type);
        }
    }

}
