package stubs.device;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;

/**
 * Stands in for the device's own inputs (camera scan, push channel, GPS): the phone runner or a
 * test delivers a value of a kind ("scan", "push", "location", ...); the stand-in of the service
 * that would produce it either listens for that kind or takes the latest delivered value.
 */
public final class DeviceInput {
    private static final Map<String, Consumer<String>> listeners = new HashMap<>();
    private static final Map<String, Queue<String>> pending = new HashMap<>();

    private DeviceInput() {
    }

    /** Hands a value to the listener of its kind, or keeps it until one asks. */
    public static synchronized void deliver(String kind, String value) {
        Consumer<String> l = listeners.get(kind);
        if (l != null) l.accept(value);
        else pending.computeIfAbsent(kind, k -> new ArrayDeque<>()).add(value);
    }

    /** Listens for values of a kind; values delivered before are handed over at once. */
    public static synchronized void listen(String kind, Consumer<String> listener) {
        listeners.put(kind, listener);
        Queue<String> q = pending.remove(kind);
        if (q != null && listener != null) q.forEach(listener);
    }

    /** Takes the oldest value delivered for a kind and not yet taken, or null. */
    public static synchronized String take(String kind) {
        Queue<String> q = pending.get(kind);
        return q == null ? null : q.poll();
    }
}
