package io.flutter.plugin.common;

/**
 * Stands in for a Flutter method channel. Calls from native code go to the Dart side; no Dart code
 * runs here, so they answer notImplemented.
 */
public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // Answered at once on the calling thread; Flutter answers asynchronously.
        if (callback != null) callback.notImplemented();
    }
}
