// Stand-in for io.flutter.embedding.engine.dart.DartExecutor of the Flutter engine (not served
// here). No Dart runs: it is the platform end of the engine's in-process messenger, and
// getDartSide() is the other end, on which a stand-in for the Dart pages opens its channels.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override public void success(Object result) {}
        @Override public void error(String errorCode, String errorMessage, Object errorDetails) {}
        @Override public void notImplemented() {}
    };

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final DartExecutor other;

    public DartExecutor() {
        other = new DartExecutor(this);
    }

    private DartExecutor(DartExecutor platformSide) {
        other = platformSide;
    }

    /** The Dart isolate's end of this messenger. */
    public BinaryMessenger getDartSide() {
        return other;
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.Result result = reply != null ? reply : NO_REPLY;
        // The handler runs at once on the calling thread, so reply may be answered before send
        // returns; Flutter delivers to the other side asynchronously.
        MethodChannel.MethodCallHandler handler = other.handlers.get(channel);
        // As in Flutter, a channel nobody listens on answers "not implemented".
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Names the Dart function an engine would run; nothing runs it here. */
    public static class DartEntrypoint {
        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
        }
    }
}
