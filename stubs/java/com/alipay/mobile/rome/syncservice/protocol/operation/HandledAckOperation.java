package com.alipay.mobile.rome.syncservice.protocol.operation;

/** Stands in for the sync SDK's 2003 operation (not in the tree): acks a message the business has handled. */
public class HandledAckOperation extends Operation {
    private String id;
    private int retryType;

    public void sendHandledAck(String id, int retryType) {
        this.id = id;
        this.retryType = retryType;
        send();
    }

    @Override
    public byte[] buildRequest() {
        return sendJson(json("id", id, "retryType", retryType));
    }

    @Override
    protected int getOpCode() {
        return 2003;
    }
}
