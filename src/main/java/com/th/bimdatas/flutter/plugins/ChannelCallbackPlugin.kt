/*
 * Binds a named Flutter MethodChannel to a PluginCallback while the plugin is attached to an
 * engine. onAttachedToEngine creates the channel and registers this plugin as its handler, and
 * onMethodCall forwards each call unchanged. onDetachedFromEngine unregisters the handler, so
 * attachment must come before any use of channel.
 */
package com.th.bimdatas.flutter.plugins

import com.th.bimdatas.flutter.engine.EngineBindingsDelegate
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

open class ChannelCallbackPlugin(
    open val channelName: String,
    override val arguments: Map<String, Any>? = null,
    override var delegate: EngineBindingsDelegate? = null,
    open val callback: PluginCallback? = null
) :
    BasePlugin(arguments, delegate) {
    /**
     * Assigned only in onAttachedToEngine; touching channel before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var methodChannel: MethodChannel
    /**
     * Overrides BasePlugin's channel with the instance created on attach.
     */
    override val channel: MethodChannel
        get() =  methodChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // A new channel is built on every attach and replaces any previous one.
        methodChannel = MethodChannel(binding.binaryMessenger, channelName)
        methodChannel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Unregistering the handler stops further calls from reaching this plugin once the engine
        // detaches.
        methodChannel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // With no callback the call is dropped and result is never answered, leaving the
        // Dart caller waiting.
        callback?.onMethodCall(call, result)
    }
}
