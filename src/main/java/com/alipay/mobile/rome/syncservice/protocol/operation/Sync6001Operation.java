/*
 * Builds the opcode 6001 sync request, which reports the stored sync key of every registered
 * business name. It hands the request to the link service and then returns the encoded bytes. Each
 * name becomes either a bucket entry or a biz entry depending on its registry record, and both
 * lists go into one ProtoSyncOpCode6001 message. When there are no names, the message is still
 * sent with null lists. If the user id is also empty, nothing is built or sent and null is
 * returned.
 */
package com.alipay.mobile.rome.syncservice.protocol.operation;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.codec.MessageCodec;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.sync.BizSyncKeyStore;
import com.alipay.mobile.rome.syncservice.sync.register.AppBizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.register.Biz;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode6001;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Sync6001Operation extends Operation {

    @Override
    public byte[] buildRequest() {

        // Records the opcode as a trace id before any other work, so even the early-return path is
        // traced.
        SyncFastDiagnose.addTraceIdAndType(Integer.toString(6001), "cmd");

        ProtoSyncOpCode6001 opCode6001 = new ProtoSyncOpCode6001();
        opCode6001.biz_sync_info = new ArrayList<ProtoBizSyncInfo>();
        opCode6001.bucket_sync_info = new ArrayList<ProtoBucketSyncInfo>();

        final String userId = LongLinkAppInfo.getInstance().getUserId();
        BizRegistry.getInstance(LongLinkAppInfo.getInstance().getMainAppName());
        final List<String> bizTypeList = AppBizRegistry.getBizNames();
        //bizName->syncKey
        StringBuilder sb = new StringBuilder(64);

        if(bizTypeList != null && !bizTypeList.isEmpty()) {

            for (String bizName : bizTypeList) {

                // Blank names are skipped entirely: no entry is built and nothing is appended to
                // the log summary.
                if (TextUtils.isEmpty(bizName)) {
                    continue;
                }

                ProtoBizSyncInfo oldInfo = null;
                ProtoBucketSyncInfo bucketSyncInfo = null;
                boolean bucketSync = false;

                final Biz biz = BizRegistry.getInstance(LongLinkAppInfo.getInstance().getMainAppName()).getBiz(bizName);
                // A name with no registry record is sent as a biz entry with type 0 plus its name;
                // a registered name is sent by type only, without biz_name.
                if (biz == null) {
                    oldInfo = new ProtoBizSyncInfo();
                    oldInfo.biz_type = 0;
                    oldInfo.biz_name = bizName;
                } else {
                    if (biz.bucketSync) {
                        //append bucket sync info
                        bucketSync = true;
                        bucketSyncInfo = new ProtoBucketSyncInfo();
                        bucketSyncInfo.bucket_type = biz.type;
                    } else {
                        oldInfo = new ProtoBizSyncInfo();
                        oldInfo.biz_type = biz.type;
                    }
                }

                // Keys are read under the current app name, while the registry lookups above use
                // the main app name.
                Long syncKey = BizSyncKeyStore.getInstance().getSyncKey(bizName, LongLinkAppInfo.getInstance().getAppName());
                if (bucketSync) {
                    bucketSyncInfo.sync_key = syncKey;
                    opCode6001.bucket_sync_info.add(bucketSyncInfo);
                } else {
                    oldInfo.sync_key = syncKey;
                    opCode6001.biz_sync_info.add(oldInfo);
                }
                // Log summary covering both entry kinds, e.g. names a and b with keys 5 and 9 give
                // "[a:5][b:9]".
                sb.append("[").append(bizName).append(":").append(syncKey).append("]");
            }
        } else {
            if (TextUtils.isEmpty(userId)) {
                SyncFastDiagnose.doMonitorByThreadId("userId_empty", "info", "noBiz");
                LogUtils.d("Operation6001", "sendSync6001: userId empty and no biz need send");
                return null;
            }
            // With a user id but no names, both lists are nulled, so the message holds null rather
            // than empty lists.
            opCode6001.biz_sync_info = null;
            opCode6001.bucket_sync_info = null;
        }

        byte[] pbBytes = MessageCodec.encode(opCode6001, 6001);

        //短链模式加入header header param
        Map<String,String> shortLinkHeaderParam = new HashMap<String, String>();
        // The short-link manager fills the header map, which is sent with the packet; the returned
        // bytes are the same array just handed to the link service.
        SyncShortLinkModeManager.getInstance().appendShortLinkHeaderParams(shortLinkHeaderParam);
        LinkServiceManagerHelper2.getInstance().sendPacketUplinkSyncWithHeader(pbBytes, shortLinkHeaderParam, null);

        // bizTypeNum counts every name, including blank ones the loop skipped.
        LogUtils.d("Operation6001", "sendSync6001 dataLength(" + (pbBytes == null ? 0 : pbBytes.length) + ") " +
                   "bizTypeNum:" + (bizTypeList != null ? bizTypeList.size() : 0) + " bucketNum:" + sb);

        return pbBytes;
    }

    @Override
    protected int getOpCode() {
        return 6001;
    }
}
