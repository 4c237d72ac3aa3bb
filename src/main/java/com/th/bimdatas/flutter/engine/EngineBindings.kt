/*
 * Wraps one Flutter engine together with an optional plugin. If an engine is already cached under
 * engineId, the constructor reuses it and puts the given plugin in place of any plugin of the same
 * class. Otherwise it creates and runs a new engine through the application's engines and
 * registers the image picker and permission handler plugins on it. attach then lets the plugin
 * send its initial arguments. detach removes the plugin, destroys the engine and clears the
 * plugin's method channel handler.
 */
package com.th.bimdatas.flutter.engine

import android.app.Activity
import android.util.Log
import com.th.bimdatas.THApplication
import com.th.bimdatas.flutter.plugins.BasePlugin
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

open class EngineBindings(activity: Activity, val engineId: String, val entrypoint: String, val plugin: BasePlugin? = null, val needCache: Boolean = false) {
  var engine: FlutterEngine
    private set

  init {
    engine = if (FlutterEngineCache.getInstance().contains(engineId)) {
      val e = FlutterEngineCache.getInstance().get(engineId)!!
      // 移除并添加统一使用的Plugin
      if (plugin != null) {
        // Plugins are removed by class, so an instance of the same plugin class left from earlier
        // bindings is replaced by this one.
        e.plugins.remove(plugin::class.java)
        e.plugins.add(plugin)
      }
      e
    } else {
      val application = activity.applicationContext as THApplication
      val dartEntrypoint = DartExecutor.DartEntrypoint(
        FlutterInjector.instance().flutterLoader().findAppBundlePath(), entrypoint)
      val e = application.engines.createAndRunEngine(activity, dartEntrypoint)
      if (plugin != null) {
        e.plugins.add(plugin)
      }
      // 注册通用插件
      registerCommonPlugins(e)
      e
    }
  }

  open fun attach() {
    plugin?.sendInitArguments()
  }

  open fun detach() {
    if (plugin != null) {
      engine.plugins.remove(plugin::class.java)
    }
    // The engine is destroyed whether it came from the cache or was created in init.
    engine.destroy()
    plugin?.channel?.setMethodCallHandler(null)
  }

  private fun registerCommonPlugins(engine: FlutterEngine) {
    // The plugins are loaded by class name through reflection, and one try covers both, so a
    // failure on the image picker step also skips the permission handler.
    try {
      // ImagePickerPlugin
      val imagePickerPlugin = Class.forName("io.flutter.plugins.imagepicker.ImagePickerPlugin")
        .getDeclaredConstructor().newInstance()
      if (imagePickerPlugin is io.flutter.embedding.engine.plugins.FlutterPlugin) {
        engine.plugins.add(imagePickerPlugin)
      }
      // PermissionHandlerPlugin
      val permissionHandlerPlugin = Class.forName("com.baseflow.permissionhandler.PermissionHandlerPlugin")
        .getDeclaredConstructor().newInstance()
      if (permissionHandlerPlugin is io.flutter.embedding.engine.plugins.FlutterPlugin) {
        engine.plugins.add(permissionHandlerPlugin)
      }
    } catch (e: Exception) {
      Log.w("EngineBindings", "Failed to register some plugins: ${e.message}")
    }
  }
}
