// Stand-in for io.flutter.embedding.engine.plugins.PluginRegistry of the Flutter engine (not
// served here): the plugins attached to one engine, at most one per class.
package io.flutter.embedding.engine.plugins;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    /** Attaches plugin; a second plugin of a class already attached is ignored, as in Flutter. */
    public synchronized void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w("PluginRegistry", plugin.getClass().getName() + " is already registered with this FlutterEngine");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
    }

    public synchronized void remove(Class<? extends FlutterPlugin> pluginClass) {
        FlutterPlugin plugin = plugins.remove(pluginClass);
        if (plugin != null) plugin.onDetachedFromEngine(binding);
    }

    public synchronized void removeAll() {
        for (Class<? extends FlutterPlugin> c : new java.util.ArrayList<>(plugins.keySet())) remove(c);
    }
}
