/*
 * Bridges the Flutter channel named pile_modification to a PileModificationCallback.
 * onAttachedToEngine must run first: it creates the channel and registers this object as the
 * handler. After that, each incoming call is routed by method name to the delegate, and replies go
 * back as null or as a Gson JSON string.
 */
package com.th.bimdatas.flutter.plugins

import com.google.gson.Gson
import com.th.bimdatas.flutter.module.PileModificationCallback
import com.th.kmm_shared.entity.RouteX
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

class PileModificationPlugin(private val diagramsDelegate: PileModificationCallback?) : BasePlugin() {
    override lateinit var channel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "pile_modification")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "destination" -> destination(call, result)
            "onFlutterUiWillDisplay" -> onFlutterUiWillDisplay()
            "loadParams" -> loadParams(call, result)
            "close" -> diagramsDelegate?.close()
            else -> result.notImplemented()
        }

    }

    private fun destination(call: MethodCall, result: Result) {
        // All three arguments are required, and if any is absent the method returns before the
        // delegate is called.
        val pile = call.argument<Double>("pile") ?: return
        val distance = call.argument<Double>("distance") ?: return
        val position = call.argument<Int>("position") ?: return
        // The call is acknowledged before the delegate runs, so Flutter does not wait on the
        // delegate's work.
        result.success(null)
        // toByte keeps only the low eight bits, so a position of 130 arrives as -126.
        diagramsDelegate?.destination(pile, distance, position.toByte())
    }

    var routeX: RouteX? = null

    private fun loadParams(call: MethodCall, result: Result) {
        val params = diagramsDelegate?.loadParams()
        // Replies with the parameters serialized by Gson, or with null when there is no delegate
        // or it returns none.
        params?.apply {
            result.success(Gson().toJson(this))
        } ?: result.success(null)
    }

    private fun onFlutterUiWillDisplay() {
        onFlutterUiWillDisplay?.invoke()
    }

}
