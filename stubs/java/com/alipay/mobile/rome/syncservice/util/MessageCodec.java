package com.alipay.mobile.rome.syncservice.util;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the sync SDK's message codec (not in the tree): reads and writes the protobuf wire
 * form of the sync messages from their {@link ProtoField} tags, and tells whether a pf (the server's
 * data package flag) asks the client to fetch; sync keys go out in decimal.
 */
public final class MessageCodec {
    private MessageCodec() {
    }

    /** A pf asks for a fetch when it is a positive decimal number. */
    public static boolean isValidPf(String pf) {
        if (TextUtils.isEmpty(pf) || !TextUtils.isDigitsOnly(pf)) return false;
        try {
            return Long.parseLong(pf) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A sync key as sent in the 1001 info: its decimal form. */
    public static String encodeSyncKey(long syncKey) {
        return String.valueOf(syncKey);
    }

    /** The user the long link is signed in for, null when none. */
    public static String getUserId() {
        return LongLinkAppInfo.getInstance().getUserId();
    }

    public static <T extends Message> T decode(byte[] bytes, Class<T> type) throws Exception {
        if (bytes == null) return null;
        return read(bytes, 0, bytes.length, type);
    }

    public static byte[] encode(Message message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(message, out);
        return out.toByteArray();
    }

    private static <T> T read(byte[] b, int pos, int end, Class<T> type) throws Exception {
        T message = type.getDeclaredConstructor().newInstance();
        while (pos < end) {
            long key = varint(b, pos);
            pos += varintSize(b, pos);
            int tag = (int) (key >>> 3), wire = (int) (key & 7);
            Field field = field(type, tag);
            Object value;
            if (wire == 0) {
                long v = varint(b, pos);
                pos += varintSize(b, pos);
                value = v;
            } else if (wire == 2) {
                int len = (int) varint(b, pos);
                pos += varintSize(b, pos);
                value = new int[]{pos, len};
                pos += len;
            } else if (wire == 1) {
                pos += 8;
                continue;
            } else if (wire == 5) {
                pos += 4;
                continue;
            } else {
                throw new IllegalArgumentException("wire type " + wire);
            }
            if (field == null) continue;
            ProtoField proto = field.getAnnotation(ProtoField.class);
            Class<?> valueType = field.getType();
            if (proto.label() == Message.Label.REPEATED) {
                valueType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            }
            Object converted = convert(b, value, proto.type(), valueType);
            if (proto.label() == Message.Label.REPEATED) {
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) field.get(message);
                if (list == null) {
                    list = new ArrayList<>();
                    field.set(message, list);
                }
                list.add(converted);
            } else {
                field.set(message, converted);
            }
        }
        return message;
    }

    private static Object convert(byte[] b, Object value, Message.Datatype type, Class<?> valueType) throws Exception {
        switch (type) {
            case INT32:
            case UINT32:
                return (int) (long) (Long) value;
            case INT64:
                return (Long) value;
            case BOOL:
                return (Long) value != 0;
            case STRING: {
                int[] at = (int[]) value;
                return new String(b, at[0], at[1], StandardCharsets.UTF_8);
            }
            case BYTES: {
                int[] at = (int[]) value;
                byte[] copy = new byte[at[1]];
                System.arraycopy(b, at[0], copy, 0, at[1]);
                return copy;
            }
            default: {
                int[] at = (int[]) value;
                return read(b, at[0], at[0] + at[1], valueType);
            }
        }
    }

    private static void write(Message message, ByteArrayOutputStream out) throws Exception {
        for (Field field : message.getClass().getDeclaredFields()) {
            ProtoField proto = field.getAnnotation(ProtoField.class);
            if (proto == null) continue;
            field.setAccessible(true);
            Object value = field.get(message);
            if (value == null) continue;
            if (proto.label() == Message.Label.REPEATED) {
                for (Object element : (List<?>) value) {
                    writeValue(proto.tag(), proto.type(), element, out);
                }
            } else {
                writeValue(proto.tag(), proto.type(), value, out);
            }
        }
    }

    private static void writeValue(int tag, Message.Datatype type, Object value, ByteArrayOutputStream out)
            throws Exception {
        switch (type) {
            case INT32:
            case UINT32:
                writeVarint((long) tag << 3, out);
                writeVarint(type == Message.Datatype.UINT32 ? ((Integer) value) & 0xffffffffL : (Integer) value, out);
                return;
            case INT64:
                writeVarint((long) tag << 3, out);
                writeVarint((Long) value, out);
                return;
            case BOOL:
                writeVarint((long) tag << 3, out);
                writeVarint((Boolean) value ? 1 : 0, out);
                return;
            default:
                byte[] bytes = type == Message.Datatype.STRING ? ((String) value).getBytes(StandardCharsets.UTF_8)
                        : type == Message.Datatype.BYTES ? (byte[]) value : encode((Message) value);
                writeVarint(((long) tag << 3) | 2, out);
                writeVarint(bytes.length, out);
                out.write(bytes, 0, bytes.length);
        }
    }

    private static Field field(Class<?> type, int tag) {
        for (Field field : type.getDeclaredFields()) {
            ProtoField proto = field.getAnnotation(ProtoField.class);
            if (proto != null && proto.tag() == tag) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static long varint(byte[] b, int pos) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte x = b[pos++];
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return result;
        }
        throw new IllegalArgumentException("bad varint");
    }

    private static int varintSize(byte[] b, int pos) {
        int n = 1;
        while ((b[pos++] & 0x80) != 0) n++;
        return n;
    }

    private static void writeVarint(long v, ByteArrayOutputStream out) {
        while ((v & ~0x7fL) != 0) {
            out.write((int) ((v & 0x7f) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }
}
