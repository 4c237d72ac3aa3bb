// Stand-in for io.flutter.embedding.engine.FlutterEngine of the Flutter engine (not served here).
// It runs no Dart and renders nothing: it holds the in-process messenger (DartExecutor) and the
// plugins attached to it.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        // context is unused; no native engine is started and FlutterLoader is not initialized, as
        // Flutter's constructor would do.
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(dartExecutor));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin. */
    public void destroy() {
        plugins.removeAll();
    }
}
