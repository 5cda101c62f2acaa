package com.alipay.mobile.rome.syncservice.codec;

import com.squareup.wire.Message;

import java.io.ByteArrayOutputStream;

/**
 * Stands in for the sync SDK's packet codec (not in the tree): a packet is the opcode as a
 * two-byte big-endian number followed by the message's protobuf form (see
 * {@link com.alipay.mobile.rome.syncservice.util.MessageCodec}); null when the message can't be encoded.
 */
public final class MessageCodec {
    private MessageCodec() {
    }

    public static byte[] encode(Message message, int opCode) {
        try {
            byte[] body = com.alipay.mobile.rome.syncservice.util.MessageCodec.encode(message);
            ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 2);
            out.write((opCode >> 8) & 0xff);
            out.write(opCode & 0xff);
            out.write(body, 0, body.length);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
