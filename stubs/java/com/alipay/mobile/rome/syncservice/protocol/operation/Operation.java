package com.alipay.mobile.rome.syncservice.protocol.operation;

import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stands in for the sync SDK's base of the uplink operations (not in the tree): send builds the
 * request, which hands its packet to the link service helper. The operations whose wire form is not
 * in the tree send their fields as a JSON body behind the two-byte opcode.
 */
public abstract class Operation {
    public void send() {
        buildRequest();
    }

    public abstract byte[] buildRequest();

    protected abstract int getOpCode();

    protected byte[] sendJson(JSONObject body) {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[json.length + 2];
        packet[0] = (byte) (getOpCode() >> 8);
        packet[1] = (byte) getOpCode();
        System.arraycopy(json, 0, packet, 2, json.length);
        LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(packet);
        return packet;
    }

    protected static JSONObject json(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1] == null ? JSONObject.NULL : keysAndValues[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return body;
    }
}
