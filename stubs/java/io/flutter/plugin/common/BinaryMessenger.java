package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Flutter engine's messenger between native code and Dart. No Dart code runs
 * here: native handlers are kept by channel, and a call from the Dart side is handed to the
 * channel's handler by {@link #callFromDart} (the phone runner's input).
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    synchronized void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** A Dart-side call on a channel; an unhandled one answers notImplemented. */
    public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler h;
        synchronized (this) {
            h = handlers.get(channel);
        }
        if (h == null) result.notImplemented();
        else h.onMethodCall(call, result);
    }
}
