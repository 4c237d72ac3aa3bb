/*
 * Base for Flutter plugins that talk over a MethodChannel each subclass supplies.
 * sendInitArguments converts the arguments to JSON with Gson and skips the call when there are
 * none. sendKeyboardHeight sends the height as a string.
 */
package com.th.bimdatas.flutter.plugins

import com.google.gson.Gson
import com.th.bimdatas.flutter.engine.EngineBindingsDelegate
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

abstract class BasePlugin(
    open val arguments: Map<String, Any>? = null,
    open var delegate: EngineBindingsDelegate? = null
) :
    FlutterPlugin, MethodChannel.MethodCallHandler {
    abstract val channel: MethodChannel
    var onFlutterUiWillDisplay: (() -> Unit)? = null

    fun sendInitArguments() {
        if (this.arguments == null) return
        channel.invokeMethod("getInitArguments", Gson().toJson(this.arguments))
    }

    fun sendKeyboardHeight(height: Int) {
        channel.invokeMethod("sendKeyboardHeight", height.toString())
    }
}
