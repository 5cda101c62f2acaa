package com.alipay.mobile.rome.syncservice.protocol.operation;

/** Stands in for the sync SDK's 4001 operation (not in the tree): a trace log line for the server. */
public class Operation4001 extends Operation {
    private static String requestId;
    private static String opType;
    private static String key;
    private static String desc;
    private static long pushId;

    public static synchronized void sendTraceLog(String requestId, String opType, String key, String desc, long pushId) {
        Operation4001.requestId = requestId;
        Operation4001.opType = opType;
        Operation4001.key = key;
        Operation4001.desc = desc;
        Operation4001.pushId = pushId;
        new Operation4001().send();
    }

    @Override
    public byte[] buildRequest() {
        return sendJson(json("requestId", requestId, "opType", opType, "key", key, "desc", desc, "pushId", pushId));
    }

    @Override
    protected int getOpCode() {
        return 4001;
    }
}
