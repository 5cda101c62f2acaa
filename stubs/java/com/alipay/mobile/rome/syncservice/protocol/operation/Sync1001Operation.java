package com.alipay.mobile.rome.syncservice.protocol.operation;

import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

import java.util.Map;

import org.json.JSONObject;

/** Stands in for the sync SDK's 1001 operation (not in the tree): the sync info the link manager collects. */
public class Sync1001Operation extends Operation {
    @Override
    public byte[] buildRequest() {
        Map<String, String> info = LinkSyncManager2.getInstance().collectSync1001Info();
        return sendJson(info == null ? new JSONObject() : new JSONObject(info));
    }

    @Override
    protected int getOpCode() {
        return 1001;
    }
}
