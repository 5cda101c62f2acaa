/*
 * Receives sync protocol 2 downstream packets from push and from the long link, and routes each
 * one to the handler registered for its opcode. Both entry points end in dispatchSyncMsg. It
 * checks the header version, strips the 3-byte header, and wraps the rest with its source and id
 * in a DownstreamDataRequest. dispatchSyncMsg is synchronized on the singleton, so packets are
 * dispatched one at a time. Push content arrives as Base64 text and is decoded and decrypted
 * before it is dispatched.
 */
package com.alipay.mobile.rome.syncservice.sync2.receiver;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.netsdkextdependapi.security.SecurityUtil;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.protocol.SyncHandler;
import com.alipay.mobile.rome.syncservice.protocol.SyncHandlerRegistry;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.MessageCodec;

import java.util.Arrays;

/**
 * 同步协议2的接收端
 */
public final class SyncMsgReceiver2 {

    private static volatile SyncMsgReceiver2 instance;

    public static SyncMsgReceiver2 getInstance() {
        if (instance == null) {
            synchronized (SyncMsgReceiver2.class) {
                if (instance == null) {
                    instance = new SyncMsgReceiver2();
                }
            }
        }
        return instance;
    }

    private SyncMsgReceiver2() {
    }

    private final SyncHandlerRegistry dispatcher = SyncHandlerRegistry.getInstance();

    /**
     * Expects a non-null packet. On a version mismatch it sends a 4001 trace log with code "3017"
     * and drops the packet. bytes[0] & 0xFF logs the first byte as unsigned, so a byte of -1 is
     * reported as 255.
     */
    public final synchronized void dispatchSyncMsg(byte[] bytes, DownstreamDataRequest.DataSource dataSource, String id, String bizType) {
        if (!MessageCodec.isVersionMatched(bytes)) {
            LinkSyncManager2.getInstance().send4001("syncVersionDismatch: " + (bytes[0] & 0xFF), null, MessageCodec.getVersionInfo(), "3017");
            return;
        }

        int publicOpcode = MessageCodec.getOpcode(bytes);
        LogUtils.i("SyncMsgReceiver2", "recvSyncMsg" +
                "[length:" + bytes.length + " ]" +
                "[dataSource:" + dataSource + "]" +
                "[id:" + id + "]" +
                "[sOpcode:" + publicOpcode + "]");
        DownstreamDataRequest downstreamDataRequest = new DownstreamDataRequest();
        // the first 3 bytes are the packet header
        downstreamDataRequest.setData(Arrays.copyOfRange(bytes, 3, bytes.length));
        downstreamDataRequest.setDataSource(dataSource);
        downstreamDataRequest.setId(id);
        downstreamDataRequest.bizType = bizType;

        // A packet whose opcode has no registered handler is dropped without logging.
        SyncHandler syncHandler = dispatcher.getHandler(publicOpcode);
        if (syncHandler != null) {
            syncHandler.handle(downstreamDataRequest);
        }
    }

    /**
     * 处理推送消息
     */
    public final void recvPushMsg(String id, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Starts as null so the error log shows null when Base64 decoding fails, and the decoded
        // bytes when decryption fails.
        byte[] decryptMsp = null;
        try {
            decryptMsp = Base64.decode(content, Base64.DEFAULT);
            decryptMsp = SecurityUtil.decrypt(decryptMsp, "sync-data-aes128");
        } catch (Exception e) {
            LogUtils.e("SyncMsgReceiver2", "recvPushMsg:  [ TException=" + e + " decryptMsp:" + Arrays.toString(decryptMsp) + "]");
            return;
        }
        // The push id is kept for the handler; bizType is not known on this path.
        dispatchSyncMsg(decryptMsp, DownstreamDataRequest.DataSource.push, id, null);
    }

    /** 处理长链接消息
     */
    public final void recvLonglinkMsg(byte[] bytes) {
        // Only null is rejected here; an empty array is still passed on to dispatchSyncMsg.
        if (bytes == null) {
            LogUtils.e("SyncMsgReceiver2", "recvLonglinkMsg -- no data.");
            return;
        }
        dispatchSyncMsg(bytes, DownstreamDataRequest.DataSource.longlink, null, null);
    }

}
