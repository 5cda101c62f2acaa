package com.alipay.mobile.rome.syncservice.protocol.operation;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;

/** Stands in for the sync SDK's 3002 operation (not in the tree): tells the server the signed-in user. */
public class Sync3002Operation extends Operation {
    @Override
    public byte[] buildRequest() {
        return sendJson(json("userId", LongLinkAppInfo.getInstance().getUserId()));
    }

    @Override
    protected int getOpCode() {
        return 3002;
    }
}
