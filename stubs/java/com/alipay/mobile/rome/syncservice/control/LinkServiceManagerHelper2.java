package com.alipay.mobile.rome.syncservice.control;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the sync SDK's link service helper (the long link can't be had here): packets the
 * SDK sends wait in an outbox, with their header, since no link takes them; the oldest go once it
 * holds 100.
 */
public class LinkServiceManagerHelper2 {
    public static final class Packet {
        public final byte[] data;
        public final Map<String, String> header;

        Packet(byte[] data, Map<String, String> header) {
            this.data = data;
            this.header = header == null ? Collections.<String, String>emptyMap() : new HashMap<>(header);
        }
    }

    private static final LinkServiceManagerHelper2 instance = new LinkServiceManagerHelper2();
    private final List<Packet> outbox = new ArrayList<>();

    public static LinkServiceManagerHelper2 getInstance() {
        return instance;
    }

    public void sendPacketUplinkSync(byte[] data) {
        sendPacketUplinkSyncWithHeader(data, null, null);
    }

    public void sendPacketUplinkSyncWithHeader(byte[] data, Map<String, String> header, Object callback) {
        if (data == null) return;
        synchronized (outbox) {
            if (outbox.size() >= 100) outbox.remove(0);
            outbox.add(new Packet(data, header));
        }
    }

    public void sendPacket2Spanner(byte[] data, Map<String, String> ext) {
        sendPacketUplinkSyncWithHeader(data, ext, null);
    }

    public List<Packet> getOutbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }
}
