/*
 * Serves cross-section data to Flutter over the transection channel once onAttachedToEngine has
 * registered the handler. Calls are dispatched by name either to delegate actions or to HdmListDao
 * queries scoped by prjId, and query rows come back as a Gson JSON string, or null when nothing is
 * found. Pile changes also travel the other way as routePileChanged calls on the same channel.
 */
package com.th.bimdatas.flutter.plugins

import com.google.gson.Gson
import com.th.bimdatas.db.wcdb.app.dao.HdmListDao
import com.th.bimdatas.flutter.module.DiagramsCallback
import com.th.bimdatas.map.module.RouteModule
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 断面图
 */
class TransectionPlugin(
    val tplId: String,
    val prjId: String,
    private val diagramsDelegate: DiagramsCallback?,
    val routeModule: RouteModule?
) : BasePlugin() {
    override lateinit var channel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "transection")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "zoom" -> {
                // A missing isZoom flag is treated as false.
                zoom(call.argument<Boolean>("isZoom") ?: false)

            }
            "close" -> {
                close()
            }
            "loadInitHdmList" -> {
                loadInitHdmList(result)
            }
            "getHdmNameList" -> {
                getHdmNameList(result)
            }
            "getHdmList" -> {
                getHdmList(call, result)
            }
            else -> result.notImplemented()
        }
    }

    private fun loadInitHdmList(call: Result) {
        // Runs on the main dispatcher so the result is answered on the main thread, and moves only
        // the database query to the IO dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            // Each missing piece of route state (mile, model name or route name) ends in a null
            // reply, so Flutter always receives an answer.
            val routeMile = routeModule?.currentMile
            if (routeMile != null) {
                val modelName = routeModule.selectedRoute?.modelName
                if (modelName != null) {
                    val routeName = routeModule.selectedRoute?.route?.routeName
                    if (routeName != null) {
                        val dbModel = withContext(Dispatchers.IO) {
                            // Rows are looked up at the current mile by a key that joins model and
                            // route names, for example model A and route K1 give A/K1.
                            HdmListDao.dao()?.getItemsWithPrjId(
                                prjId,
                                "$modelName/$routeName",
                                routeMile
                            )
                        }
                        // An empty list is reported the same way as no result, as null.
                        if (dbModel != null && dbModel.isNotEmpty()) {
                            call.success(Gson().toJson(dbModel))
                        } else
                            call.success(null)
                    } else
                        call.success(null)
                } else
                    call.success(null)
            } else
                call.success(null)
        }
    }

    private fun getHdmNameList(call: Result) {
        // Unlike loadInitHdmList, this query runs on the thread that delivered the call.
        val dbModel = HdmListDao.dao()?.getHDMNameList(prjId)
        if (dbModel != null && dbModel.isNotEmpty()) {
            call.success(Gson().toJson(dbModel))
        } else
            call.success(null)
    }


    private fun getHdmList(call: MethodCall, result: Result) {
        // routeName and mile are required and each answers null when absent, while number defaults
        // to 1.
        val routeName = call.argument<String>("routeName") ?: run {
            result.success(null)
            return
        }
        val mile = call.argument<Double>("mile") ?: run {
            result.success(null)
            return
        }
        val number = call.argument<Int>("number") ?: 1
        val dbModel = HdmListDao.dao()?.getItemsWithPrjId(prjId, routeName, mile, number)
        if (!dbModel.isNullOrEmpty())
            result.success(Gson().toJson(dbModel))
        else
            result.success(null)
    }


    /**
     * 传递改变后的桩号
     */
    fun sendRoutePileChangedValue(routeId: String?, pile: Double?) {
        // Nothing is sent when routeId is null or empty, or when pile is null.
        if (!routeId.isNullOrEmpty() && pile != null) {
            // Both values are sent as one JSON string, such as {"routeId":"r1","pile":12.5},
            // rather than as a map.
            val map: Map<String, Any> = mapOf("routeId" to routeId, "pile" to pile)
            val json: String = Gson().toJson(map)
            // channel is lateinit, so calling this before onAttachedToEngine throws
            // UninitializedPropertyAccessException.
            channel.invokeMethod("routePileChanged", json)
        }
    }

    private fun close() {
        diagramsDelegate?.close()
    }

    private fun zoom(isZoom: Boolean) {
        diagramsDelegate?.zoom(isZoom)
    }
}
