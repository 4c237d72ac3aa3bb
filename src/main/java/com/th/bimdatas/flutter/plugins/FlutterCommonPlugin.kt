/*
 * Registers a method channel named "FlutterCommonPlugin" when attached and handles its calls by
 * method name. Names other than "zoom", "close" and "destination" are answered with
 * notImplemented.
 */
package com.th.bimdatas.flutter.plugins

import com.google.gson.Gson
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.entity.KNRoute
import com.th.kmm_shared.entity.RouteX
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterCommonPlugin : BasePlugin() {

    /**
     * Set only in onAttachedToEngine; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var channel: MethodChannel
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "FlutterCommonPlugin")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "zoom" -> {
                // A missing or null "isZoom" argument defaults to false.
                val isZoom = call.argument<Boolean>("isZoom") ?: false
            }

            "close" -> {
            }

            "destination" -> {
                val coordinateList = listOf(Coordinate(isPqx = false, dimX = 1.0, dimY = 1.0, realMile = 1.0, surfMile = 1.0, x = 1.0, y = 1.0, z = 1.0))
                // Builds a KNRoute whose RouteX holds a single coordinate, with empty-string ids
                // and nulls for the optional parts, then serializes it with Gson.
                val route = KNRoute(id = "", modelName = null, prjId = "", prjStageId = null, route = RouteX(coordinateList, "", null, null), routeGroundLineList = null, routeStructList = null)
                val json = Gson().toJson(route)
            }

            else -> result.notImplemented()
        }
    }


    private fun destination() {
    }
}
