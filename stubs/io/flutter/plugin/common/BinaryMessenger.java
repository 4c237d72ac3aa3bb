// Stand-in for io.flutter.plugin.common.BinaryMessenger of the Flutter engine (not served here).
// The messenger is in-process: a message is the MethodCall itself (no codec), and each engine's
// messenger has two ends, the platform's (DartExecutor) and the Dart isolate's
// (DartExecutor.getDartSide()), each delivering to the handlers registered on the other.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Hands call to the handler that the other end registered for channel; its answer goes to reply (may be null). */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Registers handler for calls arriving on channel at this end; null unregisters. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
