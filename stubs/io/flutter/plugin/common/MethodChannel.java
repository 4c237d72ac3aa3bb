// Stand-in for io.flutter.plugin.common.MethodChannel of the Flutter engine (not served here).
// Used on both ends of the in-process BinaryMessenger: the project's plugins open it on the
// engine's DartExecutor, a Dart-side stand-in on DartExecutor.getDartSide().
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // A handler's exception reaches the invokeMethod caller here; Flutter's channel catches it
        // and replies with an error.
        messenger.setMessageHandler(name, handler);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
