/*
 * Bridges the Flutter "diagrams" method channel to native code: attaching creates the channel and
 * makes this plugin its handler, and detaching clears the handler. Incoming calls are dispatched
 * by name. Route lists for prjId are read from the database and returned as JSON, while zoom and
 * close are passed on to the optional delegate. In the other direction, sendRoutePileChangedValue
 * pushes pile changes to Flutter over the same channel, so it needs onAttachedToEngine to have run
 * first.
 */
package com.th.bimdatas.flutter.plugins

import com.google.gson.Gson
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.flutter.module.DiagramsCallback
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiagramsPlugin(
    val tplId: String,
    val prjId: String,
    private val diagramsDelegate: DiagramsCallback?,
) : BasePlugin() {

    /**
     * Assigned only in onAttachedToEngine; reading it earlier, including through
     * sendRoutePileChangedValue, throws UninitializedPropertyAccessException.
     */
    override lateinit var channel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "diagrams")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "loadRouteList" -> loadRouteList(result)

            "zoom" -> {
                // A missing or null "isZoom" argument is treated as false.
                val isZoom = call.argument<Boolean>("isZoom") ?: false
                zoom(isZoom)
            }

            "close" -> close()

            else -> result.notImplemented()
        }
    }

    private fun loadRouteList(result: MethodChannel.Result) {
        // Runs on the IO dispatcher so the database read stays off the platform thread; the result
        // is replied on the main (platform) thread.
        CoroutineScope(Dispatchers.IO).launch {
            // If dao() returns null, routeEntities is null and Flutter is answered with null.
            val routeEntities = RouteDao.dao()?.getRouteList(prjId)
            // 清空桩号和用地线数据后再序列化
            val data = routeEntities?.map { routeEntity ->
                routeEntity.routePileList = null
                routeEntity.routeLandUseLineList = null
                // map returns the same entity objects, so the two lists are cleared on the loaded
                // instances themselves, not on copies.
                routeEntity
            }
            // A null list and an empty list both reply null rather than "[]", so the Dart side
            // must read null as "no routes".
            val json = if (!data.isNullOrEmpty()) Gson().toJson(data) else null
            withContext(Dispatchers.Main) {
                result.success(json)
            }
        }
    }

    /**
     * 通知前端路线桩号发生变化
     */
    fun sendRoutePileChangedValue(routeId: String?, pile: Double?) {
        // Calls with a null or empty routeId or a null pile are dropped and nothing is sent.
        if (routeId.isNullOrEmpty() || pile == null) return
        val data = mapOf(
            "routeId" to routeId.toString(),
            "pile" to pile
        )
        // For example, routeId "R1" and pile 12.5 give {"routeId":"R1","pile":12.5}, passed to
        // Flutter as a JSON string, not a map.
        val json = Gson().toJson(data)
        channel.invokeMethod("routePileChanged", json)
    }

    private fun close() {
        // With no delegate, close and zoom do nothing.
        diagramsDelegate?.close()
    }

    private fun zoom(isZoom: Boolean) {
        diagramsDelegate?.zoom(isZoom)
    }
}
