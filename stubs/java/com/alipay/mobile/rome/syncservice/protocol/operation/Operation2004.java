package com.alipay.mobile.rome.syncservice.protocol.operation;

/** Stands in for the sync SDK's 2004 operation (not in the tree): tells the server the gateway and device info. */
public class Operation2004 extends Operation {
    private String mobilegw;
    private String deviceInfo;

    public void sendSyncMsg(String mobilegw, String deviceInfo) {
        this.mobilegw = mobilegw;
        this.deviceInfo = deviceInfo;
        send();
    }

    @Override
    public byte[] buildRequest() {
        return sendJson(json("mobilegw", mobilegw, "deviceInfo", deviceInfo));
    }

    @Override
    protected int getOpCode() {
        return 2004;
    }
}
