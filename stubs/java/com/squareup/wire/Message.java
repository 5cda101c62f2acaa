package com.squareup.wire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for {@code com.squareup.wire.Message} of the mPaaS build of the Wire 1 protobuf runtime
 * (not served: the served Wire has no copy constructor and no static equals). Only what the
 * generated messages call: the field types and labels their {@link ProtoField}s name, the cached
 * hash they fill, the copy constructor, and the list and equality helpers.
 */
public abstract class Message {

    public enum Datatype {
        INT32, INT64, UINT32, BOOL, STRING, BYTES, MESSAGE
    }

    public enum Label {
        REQUIRED, OPTIONAL, REPEATED
    }

    /** Hash cached by the subclasses' hashCode; 0 means not computed yet. */
    protected transient int hashCode = 0;

    protected Message() {
    }

    /** Copy constructor; the fields are copied by the subclass, the cached hash is not taken over. */
    protected Message(Message message) {
    }

    /**
     * Field equality as the messages compare: a null and an empty list are equal (the messages
     * hash a null list like an empty one).
     */
    public static boolean equals(Object a, Object b) {
        if (a instanceof List && ((List<?>) a).isEmpty()) {
            a = null;
        }
        if (b instanceof List && ((List<?>) b).isEmpty()) {
            b = null;
        }
        return a == b || (a != null && a.equals(b));
    }

    /** A fresh list with the source's elements, or null for null. */
    public static <T> List<T> copyOf(List<T> source) {
        return source == null ? null : new ArrayList<T>(source);
    }

    /** An unmodifiable copy of the source, or null for null. */
    public static <T> List<T> immutableCopyOf(List<T> source) {
        return source == null ? null : Collections.unmodifiableList(new ArrayList<T>(source));
    }
}
