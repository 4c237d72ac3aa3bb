/*
 * Connects a Flutter panel to the native map through a method channel. Dart calls come in through
 * onMethodCall. "loadDTGroup" reads the project's groups, fills each group's two id lists from its
 * stored items and returns the groups as JSON. "onItemClick" parses a group from JSON and turns
 * its ids into geometries, then fits the camera to their vertices and passes the geometries to
 * onItemTap. "close" pops the fragment and tells the host. Database work runs on Dispatchers.IO,
 * while camera moves, callbacks and channel replies switch to Dispatchers.Main.
 */
package com.th.bimdatas.flutter.activity

import android.view.View
import com.google.gson.Gson
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.flutter.plugins.BasePlugin
import com.th.bimdatas.flutter.plugins.ChannelCallbackPlugin
import com.th.bimdatas.flutter.plugins.PluginCallback
import com.th.bimdatas.map.mapbox.toMapBox
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FDTGroupFragment(
    private val weakRootView: WeakReference<View>,
    private val prjItem: PrjListItem,
    val mapboxMap: MapboxMap,
    private val onCloseTap: () -> Unit,
    val onItemTap: (id: String, list1: List<Pair<String, Geometry>>, list2: List<Pair<String, Geometry>>) -> Unit,
) : ContainerFlutterFragment("dtGroup", weakParentView = weakRootView), PluginCallback {

    /**
     * The channel name has to match the one the Dart side opens, and its calls reach onMethodCall
     * because this fragment is passed as the callback.
     */
    override val plugin: BasePlugin = ChannelCallbackPlugin("DTGroupChannel", callback = this)

    // Looks the terrain up in both the old and the new terrain database; the old one wins if it converts.
    suspend fun getTerrainGeometry(prjId: String, tid: String): Geometry? {
        // Both databases are queried every time, even when the first one would be enough.
        val dbHelper1 = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(prjId))
        val terrain1 = dbHelper1.query(prjId, tid)

        val dbHelper = NDBHelperManager.manager(prjId)
        val terrain2 = dbHelper.query(prjId, tid)

        if (terrain1 == null && terrain2 == null) return null

        // If the first record exists but converts to null, the second record is tried before
        // giving up.
        val graphics1 = terrain1?.toMapbox()
        if (graphics1 != null) return graphics1
        val graphics2 = terrain2?.toMapbox()
        if (graphics2 != null) return graphics2
        return null
    }

    private fun onItemClick(call: MethodCall, result: MethodChannel.Result) {
        CoroutineScope(Dispatchers.IO).launch {
            // The group JSON is read from the argument named "onItemClick". A missing or empty
            // string, or a group with no ids in either list, ends the coroutine with no map
            // change.
            val json: String = call.argument("onItemClick") ?: run {
                return@launch
            }
            if (json.isEmpty()) return@launch
            val group = Gson().fromJson(json, DTGroup::class.java)
            if (group.dtIds.isEmpty() && group.invIds.isEmpty()) return@launch

            // Vertices from both lists are collected here so that one camera can fit all of them.
            val points = mutableListOf<Point>()
            val list1 = mutableListOf<Pair<String, Geometry>>()
            // An id whose geometry is not found or does not convert is left out of list1 without
            // notice.
            group.dtIds.forEach {
                val graphics = getTerrainGeometry(group.prjId, it)
                if (graphics != null) {
                    list1.add(Pair(it, graphics))
                    // A Point adds itself, a LineString adds all of its coordinates, and a Polygon
                    // adds only its first (outer) ring. Any other geometry type adds no vertices
                    // but stays in list1.
                    val items: List<Point>? =
                        when (graphics) {
                            is Point -> listOf(graphics)
                            is LineString -> graphics.coordinates()
                            is Polygon -> graphics.coordinates().firstOrNull()
                            else -> null
                        }
                    if (!items.isNullOrEmpty()) {
                        points.addAll(items)
                    }
                }
            }
            val list2 = mutableListOf<Pair<String, Geometry>>()
            group.invIds.forEach {
                // If dao() returns null, every inv id is skipped.
                FormDataDao.dao()?.getItemBySid(it)?.let { formData ->
                    val graphics = formData.graphics?.toMapBox()
                    if (graphics != null) {
                        list2.add(Pair(it, graphics))
                        val items: List<Point>? =
                            when (graphics) {
                                is Point -> listOf(graphics)
                                is LineString -> graphics.coordinates()
                                is Polygon -> graphics.coordinates().firstOrNull()
                                else -> null
                            }
                        if (!items.isNullOrEmpty()) {
                            points.addAll(items)
                        }
                    }
                }
            }

            // When no vertex was collected, the camera does not move and onItemTap is not called,
            // even if list1 or list2 holds geometries of other types.
            if (points.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    // The EdgeInsets leave 50 on the top and bottom edges and 20 on the left and
                    // right. The fitted camera is handed to the callback, which flies to it.
                    mapboxMap.cameraForCoordinates(
                        points,
                        CameraOptions.Builder()
                            .padding(
                                EdgeInsets(50.0, 20.0, 50.0, 20.0)
                            ).build(),
                        EdgeInsets(50.0, 20.0, 50.0, 20.0),
                        null,
                        null
                    ) {
                        mapboxMap.flyTo(it)
                    }
                    // The parsed group must carry an id here.
                    onItemTap(group.id!!, list1, list2)
                }
            }
        }
    }

    /**
     * The back-stack pop is requested before the host is told through onCloseTap.
     */
    private fun close() {
        this.popBackStack()
        onCloseTap()
    }

    private fun loadDTGroup(result: MethodChannel.Result) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = DTGroupDao.dao()?.getItemsByPrjId(prjItem.id)
            // When there are no groups, or the dao is unavailable, Dart receives null rather than
            // an empty JSON array.
            if (list.isNullOrEmpty()) {
                withContext(Dispatchers.Main) { result.success(null) }
            } else {
                list.forEach {
                    // Items of type 0 fill dtIds and items of type 1 fill invIds. If a query
                    // returns nothing, the group keeps whatever ids it already held.
                    val dtItems =
                        DTGroupItemDao.dao()?.getItemsByGroupIdAndType(it.id!!, 0);
                    if (!dtItems.isNullOrEmpty()) {
                        it.dtIds.clear()
                        it.dtIds.addAll(dtItems.map { item -> item.id })
                    }

                    val invItems =
                        DTGroupItemDao.dao()?.getItemsByGroupIdAndType(it.id!!, 1);
                    if (!invItems.isNullOrEmpty()) {
                        it.invIds.clear()
                        it.invIds.addAll(invItems.map { item -> item.id })
                    }
                }
                // Each group is serialized only after its id lists are filled, so Dart receives
                // the ids together with the group.
                val json = Gson().toJson(list)
                withContext(Dispatchers.Main) { result.success(json) }
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "onItemClick" -> onItemClick(call, result)
            "loadDTGroup" -> loadDTGroup(result)
            "close" -> close()
            else -> result.notImplemented()
        }
    }
}
