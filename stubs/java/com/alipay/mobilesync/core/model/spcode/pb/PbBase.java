package com.alipay.mobilesync.core.model.spcode.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.lang.reflect.Field;

/**
 * Stands in for the sync SDK's {@code PbBase} (not in the tree): the base of the sync-self messages,
 * whose copy constructors leave the copying to it. It copies every {@link ProtoField} field of a
 * source of the same class.
 */
public abstract class PbBase extends Message {

    protected PbBase() {
    }

    protected PbBase(Message message) {
        super(message);
        if (message == null || message.getClass() != getClass()) {
            return;
        }
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(ProtoField.class)) {
                    field.setAccessible(true);
                    field.set(this, field.get(message));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
