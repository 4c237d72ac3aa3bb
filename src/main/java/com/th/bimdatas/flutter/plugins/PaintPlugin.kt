/*
 * Answers calls from a Flutter sketch screen over the "paint" method channel by reading and
 * writing local database records: sketches, form node values, saved sketch media and routes. Most
 * replies are Gson JSON strings, and null is sent when input is missing or nothing is found.
 * onAttachedToEngine must run before any call, because it creates the channel and registers this
 * object as its handler. A saved sketch is written as an InvExtMedia record and then passed to the
 * completion callback. When selectRoute is set, it is listed first among the routes.
 */
package com.th.bimdatas.flutter.plugins

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.dao.SketchListDao
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.SketchList
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.entity.RouteX
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * tplId selects the fallback sketch list, prjId scopes routes and new media, formDataId keys form
 * values and media, and rootNode supplies the typeId and nodeGroup for form node lookups.
 */
class PaintPlugin(val tplId: String, val prjId: String, val formDataId: String, var rootNode: FormNode?, arguments: Map<String, Any>? = null, var completion:((InvExtMedia) -> Unit)?) : BasePlugin(arguments) {
    /**
     * Stays uninitialized until onAttachedToEngine runs, so calling onDetachedFromEngine first
     * would throw.
     */
    override lateinit var channel: MethodChannel
    /**
     * When set, loadRouteList skips this route in its loop and inserts it at index 0, so it
     * appears first and only once.
     */
    var selectRoute: Route? = null
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val registry = flutterPluginBinding.binaryMessenger
        channel = MethodChannel(registry, "paint")
        channel.setMethodCallHandler(this)
    }


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> {
                result.success("Android ${Build.VERSION.RELEASE}")
            }

            "getInitArguments" -> {
                if (arguments != null) {
                    // Sends back the constructor's arguments map as JSON, or null when none was
                    // given.
                    result.success(Gson().toJson(arguments))
                } else {
                    result.success(null);
                }
            }

            "loadSketch" -> {
                // A missing id becomes an empty string, and the lookup then runs synchronously
                // inside the handler.
                val id = call.argument<String>("id") ?: ""
                Log.i("flutter==", "id=$id")
                val sketchList = SketchListDao.dao()?.getItem(id)
                if (sketchList != null) {
                    result.success(Gson().toJson(sketchList))
                } else {
                    result.success(null)
                }
            }

            "loadSketchList" -> {
                // Replies on the main dispatcher while each database query is moved to the IO
                // dispatcher through withContext.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        var list = mutableListOf<SketchList>()
                        // The id list is read from the constructor arguments, not from the call.
                        // It must be a non-blank JSON array of strings.
                        val sketchIdList = arguments?.get("sketchIdList")
                        if (sketchIdList is String && sketchIdList.isNotBlank()) {
                            val type = object : TypeToken<List<String>>() {}.type
                            val sketchIdList = Gson().fromJson<List<String>>(sketchIdList, type)
                            val seachList = mutableListOf<SketchList>()
                            // Each id is looked up by file id one at a time, and ids with no
                            // stored item are skipped. For example, ["a","b"] with only "b" stored
                            // returns a one-item list.
                            sketchIdList.forEach {
                                withContext(Dispatchers.IO) { SketchListDao.dao()?.getItemWithFileId(it) }?.let{ item ->
                                    seachList.add(item)
                                }
                            }

                            if (seachList.isNotEmpty()) {
                                list = seachList
                                result.success(Gson().toJson(list))
                                return@launch
                            } else {
                                // An empty search replies null and returns without falling back to
                                // the tplId query below.
                                result.success(null)
                                return@launch
                            }

                        }
                        // Used only when no id list was given: every sketch stored for tplId.
                        withContext(Dispatchers.IO) { SketchListDao.dao()?.getItemsWithTplId(tplId) }?.let {
                            list = it.toMutableList()
                        }
                        if (list.isNotEmpty()) {
                            result.success(Gson().toJson(list))
                        } else {
                            result.success(null)
                        }
                    } catch (e: Exception) {
                        // Any exception, such as malformed id JSON, is answered with null rather
                        // than an error.
                        result.success(null)
                    }
                }
            }

            "getFormNodeValue" -> {
                // Both rootNode and columnTag are required, and the handler replies null when
                // either is missing.
                val rn = rootNode ?: run {
                    result.success(null)
                    return
                }
                val columnTag = call.argument<String>("columnTag") ?: run {
                    result.success(null)
                    return
                }
                var formNode: FormNode? = null
                // A non-empty nodeGroup narrows the column lookup to that group.
                if (!rootNode!!.nodeGroup.isNullOrEmpty()) {
                    formNode = FormNodeDao.dao()?.getItemByColumnTag(columnTag, rn.typeId, rn.nodeGroup!!)
                } else {
                    formNode = FormNodeDao.dao()?.getItemByColumnTag(columnTag, rn.typeId)
                }
                if (formNode != null) {
                    // Each key (value, defaultValue, dataList) is added only when its source
                    // exists, so the map can be empty and serialize as {}.
                    val map = hashMapOf<String, Any>()
                    val record = FormValueDao.dao()?.getItem(formNode.uid, formDataId)
                    if (record != null && record.hasValue()) {
                        map["value"] = record.value!!
                    }
                    if (formNode.controlDefaultData?.isNotEmpty() == true) {
                        map["defaultValue"] = formNode.controlDefaultData
                    }
                    if (formNode.controlDataList != null) {
                        // Keeps only names with length above zero. For example, names "A", "" and
                        // null give ["A"].
                        map["dataList"] = formNode.controlDataList!!.filter { it.name?.length ?: 0 > 0 }.map { it.name }
                    }
                    result.success(Gson().toJson(map))
                } else {
                    result.success(null)
                }
            }


            "saveSketch" -> {
                var json = call.argument<String>("json") ?: ""
                val id = call.argument<String>("id") ?: ""
                val nodeId = call.argument<String>("nodeId")
                // Both id and json must be non-empty, otherwise the handler replies false and
                // writes nothing.
                if (id.isNotEmpty() && json.isNotEmpty()) {
                    // The success reply is sent before the database write, so the caller gets true
                    // whatever the write does afterward.
                    result.success(true)//保存草图到本地
                    // A missing nodeId is looked up as the literal text "null".
                    val obj = InvExtMediaDao.dao()?.getItemWithNodeId(nodeId ?: "null", formDataId)
                    if (obj != null) {
                        // The existing record is deleted and then reinserted with the new params,
                        // a change flag and the sketch id as sourceId.
                        InvExtMediaDao.dao()?.delete(obj)
                        obj.params = json
                        obj.hasChange = true
                        obj.sourceId = id
                        InvExtMediaDao.dao()?.insert(obj)
                        completion?.invoke(obj)
                    } else {
                        val invExtMedia = InvExtMedia(params = json, prjId = prjId, invId = formDataId, nodeId = nodeId, hasChange = true)
                        invExtMedia.sourceId = id
                        InvExtMediaDao.dao()?.insert(invExtMedia)
                        completion?.invoke(invExtMedia)
                    }
                } else {
                    result.success(false)
                }
            }

            "nativeBack" -> {
                // Asks the delegate, if there is one, to pop the screen, and always replies true.
                this.delegate?.onPop()
                result.success(true)
            }
            "loadRouteList" -> {
                loadRouteList(call, result)
            }
            "loadRoute" -> {
                loadRoute(call, result)
            }

            "loadInvExtMedia" -> {
                loadInvExtMedia(call, result)
            }


            "getUserInfo" -> {
                if (BaseService.userInfoShare != null) {
                    result.success(Gson().toJson(BaseService.userInfoShare));
                } else {
                    result.success(null)
                }

            }
            else -> {
                // Method names not listed above are reported as not implemented.
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    private fun loadInvExtMedia(call: MethodCall, result: MethodChannel.Result) {
        // nodeId comes from the constructor arguments, not from the call, and uses the same "null"
        // text fallback as saveSketch.
        val nodeId = arguments?.get("nodeId") as? String
        val list = InvExtMediaDao.dao()?.getItemWithNodeId(nodeId ?: "null", formDataId)
        if (list != null) {
            result.success(Gson().toJson(list))
        } else {
            result.success(null)
        }

    }

    /**
     * Builds one RouteX per stored route of the project, with the route's name, its id, and the
     * surfMile of its first and last coordinates as the mile range.
     */
    private fun loadRouteList(call: MethodCall, result: MethodChannel.Result) {
        var routeList = RouteDao.dao()?.getRouteList(prjId)
        var routeXList = mutableListOf<RouteX>()
        routeList?.forEach {
            if (selectRoute != null && it.id == selectRoute?.id) {
                return@forEach
            }
            // Routes with no route data are left out. The selected route is still added below even
            // when its route data is null.
            if (it.route == null) {
                return@forEach
            }
            var r = RouteX(null, it.route?.routeName, null, null, it.id, it.route?.coordinates?.firstOrNull()?.surfMile, it.route?.coordinates?.lastOrNull()?.surfMile)
            routeXList.add(r)
        }


        if (selectRoute != null) {
            val selectRouteX = RouteX(null, selectRoute?.route?.routeName, null, null, selectRoute?.id, selectRoute?.route?.coordinates?.firstOrNull()?.surfMile, selectRoute?.route?.coordinates?.lastOrNull()?.surfMile)
            routeXList.add(0, selectRouteX)
        }

        // An empty list is answered with null instead of [].
        if (routeXList.isNotEmpty()) {
            result.success(Gson().toJson(routeXList))
        } else {
            result.success(null)
        }

    }

    //裁切路线
    private fun loadRoute(call: MethodCall, result: MethodChannel.Result) {
        // routeId, startMile and endMile are all required, and startMile must be below endMile,
        // otherwise the reply is null.
        val routeId = call.argument<String>("routeId") ?: run {
            result.success(null)
            return
        }
        val startMile = call.argument<Double>("startMile") ?: run {
            result.success(null)
            return
        }
        val endMile = call.argument<Double>("endMile") ?: run {
            result.success(null)
            return
        }
        if (startMile >= endMile) {
            result.success(null)
            return
        }
        val route = RouteDao.dao()?.getRoute(routeId)
        if (route != null) {
            val coordinates = mutableListOf<Coordinate>()
            // Walks adjacent coordinate pairs (i, i+1). When coordinates is null, the bound is 1 -
            // 1 = 0 and the loop does not run.
            for (i in 0..<(route.route?.coordinates?.size ?: 1) - 1) {
                // A pair where either point lacks a surfMile is skipped.
                val s = route.route?.coordinates?.get(i)?.surfMile ?: continue
                val e = route.route?.coordinates?.get(i + 1)?.surfMile ?: continue
                // Keeps the points that bracket the range rather than interpolating. With miles
                // [0,10,20,30], start 5 and end 25: pair 0–10 holds the start, so 0 is kept; 10
                // lies inside the range, so it is kept; pair 20–30 holds the end, so 20 and 30 are
                // kept and the loop stops.
                if (s <= startMile && e > startMile) {
                    coordinates.add(route.route?.coordinates?.get(i)!!)
                    if (e >= endMile) {
                        coordinates.add(route.route?.coordinates?.get(i + 1)!!)
                        break
                    }
                } else if (s < endMile && e >= endMile) {
                    coordinates.add(route.route?.coordinates?.get(i)!!)
                    coordinates.add(route.route?.coordinates?.get(i + 1)!!)
                    break
                } else if ((startMile <= s) && (s <= endMile)) {
                    coordinates.add(route.route?.coordinates?.get(i)!!)
                }
            }
            if (coordinates.size > 0) {
                val gson = Gson()
                // Replaces the coordinate list on the loaded route object before serializing, so
                // the reply carries only the trimmed points.
                route.route?.coordinates = coordinates
                result.success(gson.toJson(route))
            } else {
                result.success(null)
            }

        } else {
            result.success(null)
        }
    }
}
