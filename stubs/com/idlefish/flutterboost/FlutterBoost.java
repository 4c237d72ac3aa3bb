// Stand-in for com.idlefish.flutterboost.FlutterBoost (not served here). No Flutter UI runs: it
// keeps the app's FlutterBoostDelegate and hands it each page to open, tracks the current
// activity, and keeps one engine (cached under ENGINE_ID) whose "flutter_boost" channel takes
// what the Flutter pages send: pushNativeRoute / pushFlutterRoute {pageName, uniqueId, arguments,
// requestCode} and sendEventToNative {key, arguments}, delivered to the addEventListener listeners.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    public static final String ENGINE_ID = "flutter_boost_default_engine";
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private Activity topActivity;
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        FlutterEngine engine = FlutterEngineCache.getInstance().get(ENGINE_ID);
        if (engine == null) {
            engine = new FlutterEngine(application);
            FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
        }
        new MethodChannel(engine.getDartExecutor(), "flutter_boost").setMethodCallHandler(this::onFlutterCall);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { topActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { topActivity = activity; }
            @Override public void onActivityResumed(Activity activity) { topActivity = activity; }
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) { if (topActivity == activity) topActivity = null; }
        });
        if (callback != null) callback.onStart(engine);
    }

    public Activity currentActivity() {
        return topActivity;
    }

    /** Pages named "native_..." are native screens, the others Flutter pages. */
    public void open(FlutterBoostRouteOptions options) {
        // The native_ prefix split is this stub's own; FlutterBoost's open hands every page it is
        // given to the delegate's pushFlutterRoute.
        if (options.pageName() != null && options.pageName().startsWith("native_")) delegate.pushNativeRoute(options);
        else delegate.pushFlutterRoute(options);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(key);
            if (list == null) listeners.put(key, list = new ArrayList<>());
            list.add(listener);
        }
        return () -> {
            synchronized (listeners) {
                List<EventListener> list = listeners.get(key);
                if (list != null) list.remove(listener);
            }
        };
    }

    private void onFlutterCall(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> arguments = call.argument("arguments");
        if (arguments == null) arguments = new HashMap<>();
        switch (call.method) {
            case "pushNativeRoute":
            case "pushFlutterRoute": {
                Integer requestCode = call.argument("requestCode");
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName(call.argument("pageName"))
                        .uniqueId(call.argument("uniqueId"))
                        .arguments(arguments)
                        .requestCode(requestCode != null ? requestCode : 0)
                        .build();
                if (call.method.equals("pushNativeRoute")) delegate.pushNativeRoute(options);
                else delegate.pushFlutterRoute(options);
                result.success(null);
                break;
            }
            case "sendEventToNative": {
                String key = call.argument("key");
                List<EventListener> list;
                synchronized (listeners) {
                    list = listeners.containsKey(key) ? new ArrayList<>(listeners.get(key)) : new ArrayList<>();
                }
                for (EventListener l : list) l.onEvent(key, arguments);
                result.success(null);
                break;
            }
            // Every other call, popRoute among them, gets notImplemented here, whereas
            // FlutterBoost's native side also answers the Flutter side's requests to pop pages.
            default:
                result.notImplemented();
        }
    }
}
