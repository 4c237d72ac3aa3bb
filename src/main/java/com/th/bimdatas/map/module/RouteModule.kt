/*
 * Draws a project's routes and their bridge, tunnel and culvert structures on a Mapbox style, and
 * handles clicks, filters, visibility toggles and pile queries on them. initLayer creates line,
 * circle and symbol layers that all read one GeoJSON source with the id ROUTE_LAYER_ID. The layers
 * are told apart by each feature's key property. Pile layers read a separate ROUTE_DATA_PILE
 * source, which initSource binds through RoutePileSource. initSource then runs
 * setupRouteDataSource: it reads the routes from the database, colours the layers from TypeTree
 * settings, builds one feature per route and structure, adds nameplate images keyed by their ids,
 * fills the source and only then enables nearest-route queries. Clicks are resolved on an IO scope
 * and reported on the main looper, and pile values come from PileUtils for the selected route.
 */
package com.th.bimdatas.map.module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.sources.updateGeoJSONSourceFeatures
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.turf.TurfMeasurement
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.home.ui.LayerCommonPage
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.mapbox.MBUtils
import com.th.bimdatas.map.mapbox.plugins.bubble.BubbleLayout
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toMapboxLine
import com.th.bimdatas.map.mapbox.toMapboxPoint
import com.th.bimdatas.map.utils.CPPoint
import com.th.bimdatas.map.utils.PileUtils
import com.th.bimdatas.map.utils.RouteUtils
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.utils.ThreadPoolUtils
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.RouteStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ids of the two pile text layers. initLayer, filterRoute, colorCfg and visibleLayer spell these
 * ids as literals, so each constant and its literal must stay equal.
 */
const val KM_PILE_LAYER_ID = "km_pile_layer_id"
const val SM_PILE_LAYER_ID = "sm_pile_layer_id"

/**
 * Nameplate layer ids. All four nameplate layers take their icon from the image added under each
 * feature's rid.
 */
const val NAMEPLATE_ID = "NAMEPLATE_ID"
const val AREADATA_NUM_NAMEPLATE_ID = "AREADATA_NUM_NAMEPLATE_ID"
const val BRIDGE_NAMEPLATE_ID = "BRIDGE_NAMEPLATE_ID" //桥 名牌
const val TUNNEL_NAMEPLATE_ID = "TUNNEL_NAMEPLATE_ID" //隧道 名牌
const val CULVERT_NAMEPLATE_ID = "CULVERT_NAMEPLATE_ID" //涵洞 名牌
/**
 * Serves as both the pile source id passed to RoutePileSource and the id of the pile line layer.
 */
const val ROUTE_DATA_PILE = "ROUTE_DATA_PILE";

/**
 * Has the same value as the route source id and the route line layer id, which the class body
 * writes literally.
 */
const val LAYER_ID = "ROUTE_LAYER_ID"

/**
 * Covers one project at a time. prj, style, mapboxMap, sources and the highlight ids come from
 * BaseTileModule, whose layer, source and click hooks run first through super.
 */
class RouteModule(context: Context, lifecycleOwner: LifecycleOwner) : BaseTileModule(context, lifecycleOwner) {

    /**
     * Ids of the structure layers. All four read the ROUTE_LAYER_ID source and differ only in the
     * key their filters test.
     */
    private val BRIDGE_STRUCT_LAYER_ID = "BRIDGE_STRUCT_LAYER_ID"
    private val TUNNEL_STRUCT_LAYER_ID = "TUNNEL_STRUCT_LAYER_ID"
    private val CULVERT_STRUCT_LAYER_ID = "CULVERT_STRUCT_LAYER_ID"
    private val POINT_STRUCT_LAYER_ID = "POINT_STRUCT_LAYER_ID"
    /**
     * Created in initSource and null before that, so reload and clearCache reach it through a safe
     * call.
     */
    internal var routePileSource: RoutePileSource? = null

    /**
     * Holds the route list that setupRouteDataSource last read. getRouteList and the nearest-route
     * calls use it before querying RouteDao again. reload and clearCache reset it to null.
     */
    private var cachedRouteList: List<Route>? = null

    /**
     * Stays null until the first load that yields features creates and binds a source. Later loads
     * replace that source's feature collection instead of binding another one.
     */
    private var routeSource: GeoJsonSource? = null

    /**
     * Cleared at the start of every click and then set to the first clicked feature, if there is
     * one.
     */
    private var selectedFeature: Feature? = null

    /**
     * Layer ids handed to the base class for feature queries. The three pile layers are not among
     * them.
     */
    override fun queryLayerIds(): List<String> = listOf("ROUTE_LAYER_ID", BRIDGE_STRUCT_LAYER_ID,
        TUNNEL_STRUCT_LAYER_ID, CULVERT_STRUCT_LAYER_ID, POINT_STRUCT_LAYER_ID,
        "NAMEPLATE_ID", "BRIDGE_NAMEPLATE_ID", "TUNNEL_NAMEPLATE_ID", "CULVERT_NAMEPLATE_ID")

    /**
     * A yellow line, 10 wide at 0.3 opacity, drawn from the base class's highlight source.
     */
    override fun getHighlightLayerBy(): LineLayer {
        return MBUtils.lineLayer(HIGHLIGHT_LAYER_ID, HIGHLIGHT_SOURCE_ID, Color.YELLOW, lineOpacity = 0.3, lineWidth = 10.0)
    }

    /**
     * An IO scope used by onMapClicked. It is not tied to lifecycleOwner.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * A coroutine dispatcher over the main looper. Style edits and callbacks hop back to the main
     * thread through it.
     */
    internal val mainDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()

    /**
     * Every layer id is removed before it is added, so calling this again on the same style
     * recreates the layers instead of adding a duplicate id. The pile layers go below the route
     * line layer, so route lines draw over the pile labels and lines.
     */
    override fun initLayer(style: Style) {
        super.initLayer(style)

        style.removeStyleLayer("ROUTE_LAYER_ID")
        var routeLayer = lineLayer("ROUTE_LAYER_ID", "ROUTE_LAYER_ID") {
            lineColor(Expression.toColor {
                get("color")
            })
            lineBorderWidth(0.2)
        }
        // Draws only features whose key is "route". Structure features share this source but carry
        // their type's raw value as key.
        routeLayer.filter(eq {
            get {
                literal("key")
            }
            literal("route")
        })
        style.addLayer(routeLayer)

        // Builds one line layer per structure type. The when maps each raw value to its layer id,
        // and culvert takes the else branch.
        for (routeTypeId in listOf(
            AreaType.BRIDGE.rawValue,
            AreaType.TUNNEL.rawValue,
            AreaType.CULVERT.rawValue
        )) {
            val aralId = when (routeTypeId) {
                AreaType.BRIDGE.rawValue -> BRIDGE_STRUCT_LAYER_ID
                AreaType.TUNNEL.rawValue -> TUNNEL_STRUCT_LAYER_ID
                else -> CULVERT_STRUCT_LAYER_ID
            }

            style.removeStyleLayer(aralId)
            val structLayer = lineLayer(aralId, "ROUTE_LAYER_ID") {
                lineColor(Expression.toColor {
                    get("color")
                })
                lineBorderWidth(1.0)
            }
            // Matches on key: the type's raw value as text gives true and anything else gives
            // false. setupRouteDataSource stores key as structType.toString(), so this only hits
            // when that text equals the raw value's text.
            structLayer.filter(Expression.match {
                get("key")
                literal(routeTypeId.toString())
                literal(true)
                literal(false)
            })
            style.addLayer(structLayer)
        }

        style.removeStyleLayer(POINT_STRUCT_LAYER_ID)
        // Radius-4 circles with a thin white stroke for features keyed as culvert. They sit next
        // to the culvert line layer, which reads the same features.
        val pointStructLayer = circleLayer(POINT_STRUCT_LAYER_ID, "ROUTE_LAYER_ID") {
            circleRadius(4.0)
            circleColor(Expression.toColor {
                get("color")
            })
            circleStrokeColor(Color.WHITE)
            circleStrokeWidth(0.4)
        }
        pointStructLayer.filter(Expression.match {
            get("key")
            literal(AreaType.CULVERT.rawValue.toString())
            literal(true)
            literal(false)
        })
        style.addLayer(pointStructLayer)


        style.removeStyleLayer("sm_pile_layer_id")
        // Labels pile features whose overlap_key is "0" with their id, rotated by text_rotate and
        // centred on the line. Overlap is allowed, so collisions hide none of the labels.
        val smPileLayer = symbolLayer("sm_pile_layer_id", "ROUTE_DATA_PILE") {
            textField(Expression.get("id"))
            textSize(10.0)
            textColor(Expression.toColor {
                get("color")
            })
            textRotate(Expression.get("text_rotate"))
            textAllowOverlap(true)
            symbolPlacement(SymbolPlacement.LINE_CENTER)
            textRadialOffset(1.0)
        }
        smPileLayer.filter(eq {
            get {
                literal("overlap_key")
            }
            literal("0")
        })
        style.addLayerBelow(smPileLayer, "ROUTE_LAYER_ID")


        style.removeStyleLayer("km_pile_layer_id")
        // Same as the sm pile layer but for overlap_key "1". filterRoute and visibleLayer tell the
        // two pile kinds apart by this value alone.
        val kmPileLayer = symbolLayer("km_pile_layer_id", "ROUTE_DATA_PILE") {
            textField(Expression.get("id"))
            textSize(10.0)
            textColor(Expression.toColor {
                get("color")
            })
            textAllowOverlap(true)
            textRotate(Expression.get("text_rotate"))
            symbolPlacement(SymbolPlacement.LINE_CENTER)
            textRadialOffset(1.0)
        }
        kmPileLayer.filter(eq {
            get {
                literal("overlap_key")
            }
            literal("1")
        })
        style.addLayerBelow(kmPileLayer, "ROUTE_LAYER_ID")


        style.removeStyleLayer("ROUTE_DATA_PILE")
        // Thin line for the pile features, drawn in colour 55,148,179 until colorCfg finds a road
        // pipeColor.
        val pileLineLayer = MBUtils.lineLayer(
            "ROUTE_DATA_PILE", "ROUTE_DATA_PILE",
            Color.argb(255, 55, 148, 179), lineWidth = 1.0
        )
        style.addLayerBelow(pileLineLayer, "ROUTE_LAYER_ID")


        style.removeStyleLayer("NAMEPLATE_ID")


        // The icon is the image added under the feature's rid, so route and structure nameplates
        // both come from the addImage calls in setupRouteDataSource. Icons are drawn from zoom 10
        // up.
        val namelayer = symbolLayer("NAMEPLATE_ID", "ROUTE_LAYER_ID") {
            iconImage(Expression.get("rid"))
            textColor(Color.WHITE)
            iconSize(1.0)
            iconAllowOverlap(true)
            textOffset(listOf(0.0, -2.0))
        }
        namelayer.minZoom(10.0)
        style.addLayer(namelayer)


        // The bridge, tunnel and culvert nameplate layers are built exactly like NAMEPLATE_ID and
        // have no filter. Only filterBridge, filterTunnel and filterCulvert later narrow them to
        // given rids.
        style.removeStyleLayer("BRIDGE_NAMEPLATE_ID")
        val bridgeNamelayer = symbolLayer("BRIDGE_NAMEPLATE_ID", "ROUTE_LAYER_ID") {
            iconImage(Expression.get("rid"))
            textColor(Color.WHITE)
            iconSize(1.0)
            iconAllowOverlap(true)
            textOffset(listOf(0.0, -2.0))
        }
        bridgeNamelayer.minZoom(10.0)
        style.addLayer(bridgeNamelayer)

        style.removeStyleLayer("TUNNEL_NAMEPLATE_ID")
        val tunnelNamelayer = symbolLayer("TUNNEL_NAMEPLATE_ID", "ROUTE_LAYER_ID") {
            iconImage(Expression.get("rid"))
            textColor(Color.WHITE)
            iconSize(1.0)
            iconAllowOverlap(true)
            textOffset(listOf(0.0, -2.0))
        }
        tunnelNamelayer.minZoom(10.0)
        style.addLayer(tunnelNamelayer)

        style.removeStyleLayer("CULVERT_NAMEPLATE_ID")
        val culvertNamelayer = symbolLayer("CULVERT_NAMEPLATE_ID", "ROUTE_LAYER_ID") {
            iconImage(Expression.get("rid"))
            textColor(Color.WHITE)
            iconSize(1.0)
            iconAllowOverlap(true)
            textOffset(listOf(0.0, -2.0))
        }
        culvertNamelayer.minZoom(10.0)
        style.addLayer(culvertNamelayer)
    }

    /**
     * Looks up the road type's TypeTree in the project template, passing "0" as the third key.
     * Returns null when no user is logged in or the DAO is unavailable. Each call queries the DAO
     * again.
     */
    private fun getRouteType(): TypeTree? {
        var item: TypeTree? = null

        val user = BaseService.userInfo()
        if (user != null) {
            item = TypeTreeDao.dao()?.getItem(AreaType.ROAD.title, prj.tplId, "0")
        }

        return item
    }

    /**
     * Same lookup as getRouteType but for the bridge title. getTunnelType and getCulvertType
     * differ only in the title.
     */
    private fun getBridgeType(): TypeTree? {
        var item: TypeTree? = null

        val user = BaseService.userInfo()
        if (user != null) {
            item = TypeTreeDao.dao()?.getItem(AreaType.BRIDGE.title, prj.tplId, "0")
        }

        return item
    }

    private fun getTunnelType(): TypeTree? {
        var item: TypeTree? = null

        val user = BaseService.userInfo()
        if (user != null) {
            item = TypeTreeDao.dao()?.getItem(AreaType.TUNNEL.title, prj.tplId, "0")
        }

        return item
    }

    private fun getCulvertType(): TypeTree? {
        var item: TypeTree? = null

        val user = BaseService.userInfo()
        if (user != null) {
            item = TypeTreeDao.dao()?.getItem(AreaType.CULVERT.title, prj.tplId, "0")
        }

        return item
    }


    /**
     * Binds the pile source straight away, then loads route data on the Default dispatcher.
     * setupRouteDataSource switches to the main looper itself for each style call.
     */
    override fun initSource(style: Style) {
        super.initSource(style)

        routePileSource = RoutePileSource("ROUTE_DATA_PILE", prj = prj, mapboxMap = mapboxMap)
        // Adds the pile source to the base class's sources list. visibleLayer sets visibility on
        // every entry of that list.
        routePileSource!!.let {
            it.source.bindTo(style)
            sources.add(it)
        }

        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            setupRouteDataSource(style)
        }
    }


    /**
     * Returns the base class result at once; the lookup runs later on the IO scope. A feature
     * needs rid, pid and key string properties, as setupRouteDataSource writes them. If any is
     * missing, the coroutine ends without a callback.
     */
    override fun onMapClicked(features: List<Feature>): Boolean {
        coroutineScope.launch {
            selectedFeature = null
            val feature = features.firstOrNull() ?: return@launch
            selectedFeature = feature

            val rid = feature.getStringProperty("rid") ?: return@launch
            val pid = feature.getStringProperty("pid") ?: return@launch
            val routeType = feature.getStringProperty("key") ?: return@launch

            // clickRoute holds rid+pid of the last reported click, so clicking the same feature
            // again reports nothing. For example, rid "b1" and pid "r1" give "b1r1".
            if ((rid + pid) == clickRoute) {
                return@launch
            }

            var type: TypeTree? = null

            // key "route" marks a route feature. Any other key is compared with each structure
            // type's raw value as text, and an unknown key leaves type null.
            if (routeType == "route") {
                type = getRouteType()
            } else if (routeType ==  AreaType.BRIDGE.rawValue.toString()) {
                type = getBridgeType()
            } else if (routeType ==  AreaType.TUNNEL.rawValue.toString()) {
                type = getTunnelType()
            } else if (routeType ==  AreaType.CULVERT.rawValue.toString()) {
                type = getCulvertType()
            }

            // pid holds the route id on both route and structure features, so the route is loaded
            // by pid. For a structure, its RouteStruct is then found by rid among that route's
            // structures.
            val route: Route = RouteDao.dao()?.getRoute(pid) ?: return@launch
            var struct: RouteStruct? = null
            if (routeType != "route") {
                struct = route.routeStructList?.firstOrNull { it.id == rid }
            }

            // The callback runs on the main looper, and clickRoute is set only after it returns.
            // If the callback throws, the same feature still counts as new on the next click.
            withContext(mainDispatcher) {
                routeClickBlock?.invoke(this@RouteModule, route, struct, type)
                clickRoute = rid + pid
            }
        }

        return super.onMapClicked(features)
    }


    /**
     * Does nothing for a null route, a route without a convertible line, or isCamera false. The
     * zoom comes from fitting the whole line inside the padding. The 2-second flight aims at
     * turf's center of the line, which is the middle of its bounding box.
     */
    fun cameraRoute(route: Route?, isCamera: Boolean) {
        if (route == null) return
        val routeLine = route.route?.toMapboxLine() ?: return
        if (!isCamera) return

        var centerPoint = TurfMeasurement.center(
            Feature.fromGeometry(
                routeLine
            )
        )

        val padding = EdgeInsets(50.0, 20.0, 50.0, 20.0)
        val camera = mapboxMap.cameraForGeometry(routeLine, padding)

        flyDirect(centerPoint.geometry(), camera.zoom, padding, 2000L)
    }

    /**
     * Fits the camera to the bounding box of the structure's convertible coordinates. turf's bbox
     * is [west, south, east, north], so points (1,2) and (3,4) give bounds (1,2)-(3,4) and a
     * flight target of (2,3). If no coordinate converts, the camera stays put.
     */
    fun cameraRouteStruct(route: Route?, struct: RouteStruct?, isCamera: Boolean) {
        if (route == null) return
        if (struct == null) return

        val structPoints = struct.coordinates?.filter {
            (it.toMapboxPoint() != null)
        }?.map {
            Feature.fromGeometry(it.toMapboxPoint())
        }


        if (isCamera) {
            if (structPoints?.isNotEmpty() == true) {
                val collection = FeatureCollection.fromFeatures(structPoints)
                val boundingBox = TurfMeasurement.bbox(collection)

                val coordinateBound = CoordinateBounds(
                    Point.fromLngLat(boundingBox[0], boundingBox[1]),
                    Point.fromLngLat(boundingBox[2], boundingBox[3])
                )

                val padding = EdgeInsets(50.0, 20.0, 50.0, 20.0)
                val camera = mapboxMap.cameraForCoordinateBounds(coordinateBound, padding)

                var centerPoint = TurfMeasurement.center(collection)
                flyDirect(centerPoint.geometry(), camera.zoom, padding, 2000L)
            }
        }
    }

    // 所有的类型都会进入这个方法
    fun filterStruct(type: AreaType? = null) {
        // Reads the project's routes on the thread pool, then runs FilterStructRoutes on the main
        // looper, where layer filters may be changed. A null type is passed on unchanged.
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            cachedRouteList = null
            val list = cachedRouteList
                ?: com.th.bimdatas.db.wcdb.app.AppDatabase.db()?.routeDao()?.getRouteList(prj.id)

            withContext(mainDispatcher) {
                // Hidden routes and structures are left out of the filters.
                FilterStructRoutes(list, type, this@RouteModule).filter()
            }
        }
    }

    // 路线筛选
    internal fun filterRoute(idList: List<String>) {
        // Keeps only route lines whose rid is in idList; an empty list hides every route line. The
        // layer's filter is replaced, so the key test is repeated here.
        style.getLayerAs<LineLayer>("ROUTE_LAYER_ID")?.let {
            it.filter(Expression.all {
                eq {
                    get("key")
                    literal("route")
                }
                inExpression {
                    get("rid")
                    literal(idList)
                }
            })
        }

        // 过滤显示对应的里程桩
        style.getLayerAs<SymbolLayer>("sm_pile_layer_id")?.let {
            // Only a visible layer is refiltered. A hidden layer keeps its previous filter until
            // filterRoute runs again while it is shown.
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(Expression.all {
                    inExpression {
                        get("route_id")
                        literal(idList)
                    }
                    eq {
                        get("overlap_key")
                        literal("0")
                    }
                })
            }
        }

        // 过滤显示对应的里程桩
        style.getLayerAs<SymbolLayer>("km_pile_layer_id")?.let {
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(Expression.all {
                    inExpression {
                        get("route_id")
                        literal(idList)
                    }
                    eq {
                        get("overlap_key")
                        literal("1")
                    }
                })
            }
        }

        // 过滤里程桩线
        style.getLayerAs<LineLayer>("ROUTE_DATA_PILE")?.let {
            // This filter replaces any overlap_key filter that visibleLayer put on the pile line
            // layer. Afterwards, lines of both pile kinds show for the listed routes.
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(
                    Expression.inExpression {
                        get("route_id")
                        literal(idList)
                    }
                )
            }
        }

        // 过滤对应的路牌显示
        style.getLayerAs<SymbolLayer>("NAMEPLATE_ID")?.let {
            // Filters by pid. Structure features also carry their route's id as pid, so structure
            // nameplates of the listed routes pass this layer too.
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(
                    Expression.inExpression {
                        get("pid")
                        literal(idList)
                    }
                )
            }
        }

    }

    /**
     * The bridge line layer is refiltered whether shown or not; its nameplate layer only when
     * visible. The new filter drops initLayer's key match, so which features pass depends only on
     * which rids idList holds.
     */
    internal fun filterBridge(idList: List<String>) {
        style.getLayerAs<LineLayer>(BRIDGE_STRUCT_LAYER_ID)?.let {
            it.filter(
                Expression.inExpression {
                    get("rid")
                    literal(idList)
                }
            )
        }

        style.getLayerAs<SymbolLayer>("BRIDGE_NAMEPLATE_ID")?.let {
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(
                    Expression.inExpression {
                        get("rid")
                        literal(idList)
                    }
                )
            }
        }
    }

    /**
     * Follows the same pattern as filterBridge, for the tunnel line and nameplate layers.
     */
    internal fun filterTunnel(idList: List<String>) {
        style.getLayerAs<LineLayer>(TUNNEL_STRUCT_LAYER_ID)?.let {
            it.filter(
                Expression.inExpression {
                    get("rid")
                    literal(idList)
                }
            )
        }

        style.getLayerAs<SymbolLayer>("TUNNEL_NAMEPLATE_ID")?.let {
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(
                    Expression.inExpression {
                        get("rid")
                        literal(idList)
                    }
                )
            }
        }

    }

    /**
     * Works like filterBridge and also refilters the culvert circle layer unconditionally.
     */
    internal fun filterCulvert(idList: List<String>) {
        style.getLayerAs<LineLayer>(CULVERT_STRUCT_LAYER_ID)?.let {
            it.filter(
                Expression.inExpression {
                    get("rid")
                    literal(idList)
                }
            )
        }

        style.getLayerAs<CircleLayer>(POINT_STRUCT_LAYER_ID)?.let {
            it.filter(
                Expression.inExpression {
                    get("rid")
                    literal(idList)
                }
            )
        }

        style.getLayerAs<SymbolLayer>("CULVERT_NAMEPLATE_ID")?.let {
            if (it.visibility == Visibility.VISIBLE) {
                it.filter(
                    Expression.inExpression {
                        get("rid")
                        literal(idList)
                    }
                )
            }
        }

    }

    /**
     * Features are collected in a HashMap keyed by id, so an id that repeats replaces the earlier
     * entry. Each style call switches to the main thread, while the DB read runs on IO.
     */
    private suspend fun setupRouteDataSource(style: Style) {
        val datas = withContext(Dispatchers.IO) {
            AppDatabase.db()?.routeDao()?.getRouteList(prj.id)
        }
        // The list is cached before the empty check, so getRouteList also reuses an empty result.
        cachedRouteList = datas

        // With no routes, the method returns before colouring, before canComputeRoute is set and
        // before routeListLoadedBlock runs.
        if (datas.isNullOrEmpty()) {
            routeSource?.feature(Feature.fromGeometry(Point.fromLngLat(0.0, 0.0)))
            withContext(mainDispatcher) {
            }
            return
        }

        // colorCfg edits layer properties, so it runs on the main thread, and its TypeTree DAO
        // lookups run there too.
        withContext(Dispatchers.Main) {
            colorCfg(datas)
        }

        val features = HashMap<String, Feature>()
        for (route in datas) {
            val routeX = route.route ?: continue
            val routeLine = routeX.toMapboxLine() ?: continue

            // bbox is [west, south, east, north]. It is stored as the feature's bounding box.
            val bbox = TurfMeasurement.bbox(routeLine)
            val feature = Feature.fromGeometry(
                routeLine, JsonObject(), route.id,
                BoundingBox.fromLngLats(bbox[0], bbox[1], bbox[2], bbox[3])
            )
            // A route feature carries its own id as both rid and pid. Structure features use rid
            // for the structure and pid for the route.
            feature.addStringProperty("rid", route.id)
            feature.addStringProperty("pid", route.id)
            feature.addStringProperty("key", "route")
            features[route.id] = feature

            // An empty or missing route name falls back to a fixed default label.
            val routeName = if (routeX.routeName.isNullOrEmpty()) "路线" else routeX.routeName!!
            val routeBitmap = nameplate(routeName, AreaType.ROAD)
            if (routeBitmap != null) {
                withContext(mainDispatcher) {
                    // The image id is the route id, which matches the rid that the nameplate
                    // layers use as iconImage.
                    style.addImage(route.id, routeBitmap)
                }
            }

            for (struct in route.routeStructList ?: emptyList()) {
                // Skips a structure whose coordinates are null or of which none converts to a
                // point.
                val structPoints = struct.coordinates?.mapNotNull { it.toMapboxPoint() } ?: continue
                if (structPoints.isEmpty()) continue

                val points = ArrayList<Point>()
                // For non-culverts, the line runs from the structure's start point, through the
                // route coordinates whose realMile lies strictly between the structure's first and
                // last realMile, to its end point. For example, miles 100..200 over route miles
                // 90, 120, 150, 210 give start, 120, 150, end. realMile must be non-null on each
                // of these coordinates.
                if (struct.structType != AreaType.CULVERT.rawValue) {
                    // 取路线上落在构造物起止里程之间的点
                    val innerCoordinates = routeX.coordinates?.filter {
                        it.realMile!! > struct.coordinates!!.first().realMile!! &&
                            it.realMile!! < struct.coordinates!!.last().realMile!!
                    } ?: continue
                    points.addAll(innerCoordinates.mapNotNull { it.toMapboxPoint() })
                    points.add(0, structPoints.first())
                    points.add(structPoints.last())
                } else {
                    points.addAll(structPoints)
                }

                if (struct.structType != AreaType.CULVERT.rawValue) {
                    val geometry: Geometry = if (points.size > 1) LineString.fromLngLats(points) else points.first()
                    val structFeature = Feature.fromGeometry(geometry, null, struct.id)
                    structFeature.addStringProperty("key", struct.structType.toString())
                    structFeature.addStringProperty("rid", struct.id)
                    structFeature.addStringProperty("pid", route.id)
                    features[struct.id!!] = structFeature
                } else if (struct.action != null) {
                    val structFeature = Feature.fromGeometry(struct.action!!.graphic.toMapBox(), null, struct.id)
                    structFeature.addStringProperty("key", struct.structType.toString())
                    structFeature.addStringProperty("rid", struct.id)
                    structFeature.addStringProperty("pid", route.id)
                    features[struct.id!!] = structFeature
                } else {
                    for (point in points) {
                        val structFeature = Feature.fromGeometry(point, null, struct.id)
                        structFeature.addStringProperty("key", struct.structType.toString())
                        structFeature.addStringProperty("rid", struct.id)
                        structFeature.addStringProperty("pid", route.id)
                        features[struct.id!!] = structFeature
                    }
                }
                struct.action

                // Nameplate images are added only for structures with an id. The image is keyed by
                // that id, which is also the feature's rid.
                if (struct.id != null) {
                    when (struct.structType) {
                        AreaType.BRIDGE.rawValue -> {
                            val structName = if (struct.structName.isNullOrEmpty()) "桥梁" else struct.structName!!
                            val bitmap = nameplate(structName, AreaType.BRIDGE)
                            if (bitmap != null) {
                                withContext(mainDispatcher) {
                                    style.addImage(struct.id!!, bitmap)
                                }
                            }
                        }
                        AreaType.TUNNEL.rawValue -> {
                            val structName = if (struct.structName.isNullOrEmpty()) "隧道" else struct.structName!!
                            val bitmap = nameplate(structName, AreaType.TUNNEL)
                            if (bitmap != null) {
                                withContext(mainDispatcher) {
                                    style.addImage(struct.id!!, bitmap)
                                }
                            }
                        }
                        AreaType.CULVERT.rawValue -> {
                            val structName = if (struct.structName.isNullOrEmpty()) "涵洞" else struct.structName!!
                            val bitmap = nameplate(structName, AreaType.CULVERT)
                            if (bitmap != null) {
                                withContext(mainDispatcher) {
                                    style.addImage(struct.id!!, bitmap)
                                }
                            }
                        }
                    }
                }
            }
        }

        // When no feature was built, the source is left as it was and the flag and callback below
        // are not reached.
        if (features.isEmpty()) return

        val collection = FeatureCollection.fromFeatures(features.values.toList())
        // The first feature-producing load creates the source and binds it on the main thread.
        // Later loads, such as those from reload, replace the existing source's collection.
        val source = routeSource
        if (source != null) {
            source.featureCollection(collection)
        } else {
            val newSource = geoJsonSource("ROUTE_LAYER_ID") {
                featureCollection(collection)
            }
            routeSource = newSource
            withContext(mainDispatcher) {
                newSource.bindTo(style)
            }
        }

        // 没有保存过缩放级别时，移动到路线中心
        if (MMKV.defaultMMKV().decodeDouble("zoom", -1.0) == -1.0) {
            // The centre is the middle of the bounding box of all features, structures included.
            val center = TurfMeasurement.center(collection)
            CoroutineScope(mainDispatcher).launch {
                mapboxMap.setCamera(CameraOptions.Builder().center(center.geometry() as Point).build())
            }
        }

        // Until this flag is set computeNearestRouteList only reports the stored list, so
        // nearest-route queries wait for the first load that produced features.
        canComputeRoute = true
        withContext(mainDispatcher) {
            routeListLoadedBlock?.invoke()
        }
    }

    /**
     * Layers missing from the style are skipped through the safe casts and calls. A type without a
     * pipeColor falls back to yellow, and a structure type without a positive pipeSize falls back
     * to width 1.
     */
    private fun colorCfg(routes: List<Route>) {
        if (routes.isEmpty()) return

        // Each structure type with a non-empty pipeColor adds a pair of its raw value and that
        // colour; yellow is the fallback. For example, only a bridge colour gives match(key,
        // bridge raw value, that colour, yellow).
        val structColorExpression = Expression.match {
            get("key")
            for ((areaType, tree) in listOf(
                AreaType.BRIDGE to getBridgeType(),
                AreaType.TUNNEL to getTunnelType(),
                AreaType.CULVERT to getCulvertType()
            )) {
                val pipeColor = tree?.pipeColor
                if (!pipeColor.isNullOrEmpty()) {
                    literal(areaType.rawValue.toString())
                    color(ColorUtils.string2Int(pipeColor))
                }
            }
            color(Color.YELLOW)
        }

        val bridgeLayer = style.getLayer(BRIDGE_STRUCT_LAYER_ID) as? LineLayer
        bridgeLayer?.lineColor(structColorExpression)
        val tunnelLayer = style.getLayer(TUNNEL_STRUCT_LAYER_ID) as? LineLayer
        tunnelLayer?.lineColor(structColorExpression)
        val culvertLayer = style.getLayer(CULVERT_STRUCT_LAYER_ID) as? LineLayer
        culvertLayer?.lineColor(structColorExpression)
        val pointLayer = style.getLayer(POINT_STRUCT_LAYER_ID) as? CircleLayer
        pointLayer?.circleColor(structColorExpression)

        val kmPileLayer = style.getLayer("km_pile_layer_id") as? SymbolLayer
        val smPileLayer = style.getLayer("sm_pile_layer_id") as? SymbolLayer
        val pileLineLayer = style.getLayerAs<LineLayer>("ROUTE_DATA_PILE")

        // Pile text and pile line take the road type's colour only when it is set; otherwise they
        // keep initLayer's colours.
        if (!getRouteType()?.pipeColor.isNullOrEmpty()) {
            val pileColor = ColorUtils.string2Int(getRouteType()?.pipeColor!!)
            kmPileLayer?.textColor(pileColor)
            smPileLayer?.textColor(pileColor)
            pileLineLayer?.lineColor(pileColor)
        }

        val routeColorExpression = Expression.match {
            get("key")
            val pipeColor = getRouteType()?.pipeColor
            if (!pipeColor.isNullOrEmpty()) {
                literal("route")
                color(ColorUtils.string2Int(pipeColor))
            }
            color(Color.YELLOW)
        }
        val routeLayer = style.getLayer("ROUTE_LAYER_ID") as? LineLayer
        routeLayer?.lineColor(routeColorExpression)
        // Route features draw at width 2. Any other key would draw at 1, but this layer's filter
        // admits only "route".
        routeLayer?.lineWidth(Expression.match {
            get("key")
            literal("route")
            literal(2.0)
            literal(1.0)
        })

        // pipeSize is parsed as a number, and unparsable, zero or negative sizes fall back to 1.
        // For example, "3" gives 3.0 and "abc" gives 1.0.
        val structWidthExpression = Expression.match {
            get("key")
            for ((areaType, tree) in listOf(
                AreaType.BRIDGE to getBridgeType(),
                AreaType.TUNNEL to getTunnelType(),
                AreaType.CULVERT to getCulvertType()
            )) {
                val pipeSize = tree?.pipeSize?.toDoubleOrNull()
                if (pipeSize != null && pipeSize > 0.0) {
                    literal(areaType.rawValue.toString())
                    literal(pipeSize)
                }
            }
            literal(1.0)
        }
        bridgeLayer?.lineWidth(structWidthExpression)
        tunnelLayer?.lineWidth(structWidthExpression)
        culvertLayer?.lineWidth(structWidthExpression)

        if (pileLineLayer != null) {
            // Only null or the exact text "0" is rejected here; any other text is parsed. For
            // example, "2.5" gives 2.5 and "x" gives 1.0.
            val lineWidth = if (getRouteType()?.pipeSize != null && getRouteType()?.pipeSize != "0") {
                getRouteType()!!.pipeSize!!.toDoubleOrNull() ?: 1.0
            } else {
                1.0
            }
            pileLineLayer.lineWidth(lineWidth)
        }
    }

    /**
     * Inflates the bubble layout, sets the title and a bubble colour for the type, and renders it
     * with SymbolGenerator. If rendering throws, the error is printed and null is returned.
     */
    private fun nameplate(title: String, type: AreaType): Bitmap? {
        val inflater = LayoutInflater.from(context)
        var bitmap: Bitmap? = null
        val layout = inflater.inflate(R.layout.layout_map_nameplate, null) as BubbleLayout
        layout.findViewById<TextView>(R.id.nameplate_title).text = title

        // ROAD and every type not listed use the default nameplate colour.
        val color = when (type) {
            AreaType.ROAD -> ContextCompat.getColor(context, R.color.nameplate_default_color)
            AreaType.BRIDGE -> ContextCompat.getColor(context, R.color.nameplate_bridge_color)
            AreaType.TUNNEL -> ContextCompat.getColor(context, R.color.nameplate_tunnel_color)
            AreaType.CULVERT -> ContextCompat.getColor(context, R.color.nameplate_culvert_color)
            else -> ContextCompat.getColor(context, R.color.nameplate_default_color)
        }
        layout.setBubbleColor(color)

        try {
            bitmap = SymbolGenerator.generate(layout)
        } catch (e: Exception) {
            println("===============error==================")
            println(e)
        }
        return bitmap
    }

    /**
     * reload resets this to null, which makes the next read load the list from the cache or the DB
     * again.
     */
    internal var sortedRouteList: List<Route>? = null

    /**
     * Fills sortedRouteList on the first call from cachedRouteList or RouteDao, on the calling
     * thread. Returns an empty list when both are null.
     */
    fun getRouteList(): List<Route> {
        if (sortedRouteList == null) {
            sortedRouteList = cachedRouteList ?: RouteDao.dao()?.getRouteList(prj.id)
        }

        return sortedRouteList ?: emptyList()
    }

    /**
     * When false, autoNearestRouteList skips distance sorting and reports the stored list.
     */
    var autoComputeRoute = true

    /**
     * With autoComputeRoute off, the stored or freshly loaded list goes to completion on the main
     * looper. Otherwise the nearest-route computation decides the order.
     */
    fun autoNearestRouteList(point: Point, completion: (List<Route>) -> Unit) {
        if (!autoComputeRoute) {
            lifecycleOwner.lifecycleScope.launch(ThreadPoolUtils.coroutineDispatcher) {
                if (sortedRouteList == null) {
                    sortedRouteList = cachedRouteList ?: RouteDao.dao()?.getRouteList(prj.id)
                }

                withContext(mainDispatcher) {
                    completion(sortedRouteList ?: emptyList())
                }
            }
            return;
        }

        computeNearestRouteList(point, completion)
    }

    /**
     * The candidates are sortedRouteList if set, else cachedRouteList. The callback object gets
     * this module so it can update the module's route state.
     */
    fun computeNearestRouteList(point: Point, completion: (List<Route>) -> Unit) {
        if (!canComputeRoute) return notifyNearestRouteList(completion)

        // A non-empty nearest-route result replaces sortedRouteList and selects its first route.
        // getRouteList returns it from then on, until reload resets it.
        RouteUtils.asyncComputeNearestRoute(point, prj.id, sortedRouteList ?: cachedRouteList,
            RouteModuleComputeNearestRouteListCallback(completion, this))
    }

    /**
     * This flag is never set back to false, not even by reload.
     */
    private var canComputeRoute = false

    /**
     * The route that the pile overloads without a route parameter use. While it is null, they
     * return without calling completion.
     */
    var selectedRoute: Route? = null

    /**
     * Created on the first addPoint call through the map view's annotation plugin.
     */
    private val circleAnnotationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mapboxView.annotations.createCircleAnnotationManager()
    }

    private val routeActionCache = HashMap<String, CircleAnnotation>()

    private val featureCache = LinkedHashMap<String, Feature>()

    /**
     * Returns without calling completion when no route is selected.
     */
    fun asyncComputePile(
        geometry: Geometry,
        completion: (
            mainPile: String, mainErrorPile: String,
            horizontalRoadEdge: String, horizontalRoadCenter: String,
            verticalRoadEdge: String, verticalRoadCenter: String,
            realPile: String, highway: String, designElevation: String
        ) -> Unit
    ) {
        asyncComputePile(geometry, selectedRoute ?: return, completion)
    }
    /**
     * Turns PileUtils' results into text. A null point becomes an empty string, but the three
     * numbers go through toString, so a null one becomes "null".
     */
    fun asyncComputePile(
        geometry: Geometry,
        route: Route,
        completion: (
            mainPile: String, mainErrorPile: String,
            horizontalRoadEdge: String, horizontalRoadCenter: String,
            verticalRoadEdge: String, verticalRoadCenter: String,
            realPile: String, highway: String, designElevation: String
        ) -> Unit
    ) {
        PileUtils.asyncComputePile(geometry, route) { mainPile, mainErrorPile,
                                                      horizontalRoadEdge, horizontalRoadCenter,
                                                      verticalRoadEdge, verticalRoadCenter,
                                                      realPile, highway, designElevation ->
            completion(
                mainPile?.toString() ?: "", mainErrorPile?.toString() ?: "",
                horizontalRoadEdge?.toString() ?: "", horizontalRoadCenter?.toString() ?: "",
                verticalRoadEdge?.toString() ?: "", verticalRoadCenter?.toString() ?: "",
                realPile.toString(), highway.toString(), designElevation.toString()
            )
        }
    }

    /**
     * Like the first overload, but hands PileUtils' raw values to completion unchanged.
     */
    fun asyncComputePile1(
        geometry: Geometry,
        completion: (
            mainPile: CPPoint?, mainErrorPile: CPPoint?,
            horizontalRoadEdge: CPPoint?, horizontalRoadCenter: CPPoint?,
            verticalRoadEdge: CPPoint?, verticalRoadCenter: CPPoint?,
            realPile: Double?, highway: Double?, designElevation: Double?
        ) -> Unit
    ) {
        val route = selectedRoute ?: return
        PileUtils.asyncComputePile(geometry, route, completion)
    }

    // 异步计算桩号
    fun asyncComputePile(
        lifecycleScope: CoroutineScope,
        geometry: Geometry,
        completion: (mainPile: String, mainErrorPile: String, horizontalRoadEdge: String, horizontalRoadCenter: String, verticalRoadEdge: String, verticalRoadCenter: String, realPile: String, highway: String, designElevation: String, lng: String, lat: String) -> Unit
    ) {
        // selectedRoute is read at call time, not when the coroutine runs.
        asyncComputePile(lifecycleScope, geometry, selectedRoute, completion)
    }

    // 异步计算指定线路的桩号
    fun asyncComputePile(
        lifecycleScope: CoroutineScope,
        geometry: Geometry,
        route: Route?,
        completion: (mainPile: String, mainErrorPile: String, horizontalRoadEdge: String, horizontalRoadCenter: String, verticalRoadEdge: String, verticalRoadCenter: String, realPile: String, highway: String, designElevation: String, lng: String, lat: String) -> Unit
    ) {
        // Runs in the caller's scope on IO, and a null route means completion is never called. lng
        // and lat are the middle of the geometry's bounding box; a line from (0,0) to (2,4) gives
        // "1.0" and "2.0".
        lifecycleScope.launch(Dispatchers.IO) {
            val pileRoute = route ?: return@launch
            val center = TurfMeasurement.center(Feature.fromGeometry(geometry)).geometry() as Point
            asyncComputePile(geometry, pileRoute) { mainPile, mainErrorPile,
                                                    horizontalRoadEdge, horizontalRoadCenter,
                                                    verticalRoadEdge, verticalRoadCenter,
                                                    realPile, highway, designElevation ->
                completion(
                    mainPile, mainErrorPile, horizontalRoadEdge, horizontalRoadCenter,
                    verticalRoadEdge, verticalRoadCenter, realPile, highway, designElevation,
                    center.longitude().toString(), center.latitude().toString()
                )
            }
        }
    }

    override fun reloadSource() {

    }

    /**
     * Clears both route lists and sets prj before the load, so setupRouteDataSource reads the new
     * project's routes. After the features are rebuilt, the pile cache is cleared and
     * reloadRouteModule runs on the main looper.
     */
    fun reload(prj: com.th.bimdatas.db.wcdb.app.entity.PrjListItem) {
        sortedRouteList = null
        cachedRouteList = null
        this.prj = prj

        println("===================== 开始路线重绘 ===========================")

        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            setupRouteDataSource(style)
            withContext(mainDispatcher) {
                this@RouteModule.prj = prj

                routePileSource?.clearCache()
                reloadRouteModule(prj)
            }
        }
    }

    /**
     * Keeps sortedRouteList, so getRouteList still returns the earlier list after this call.
     */
    fun clearCache() {
        routePileSource?.clearCache()
        cachedRouteList = null
    }

    fun addPoint(point: Point) {
        circleAnnotationManager.create(
            CircleAnnotationOptions()
                .withPoint(point)
                .withCircleColor(Color.YELLOW)
                .withCircleRadius(6.0)
                .withDraggable(false)
        )
    }

    /**
     * Updates, by feature id designId, one feature in the ROUTE_LAYER_ID source with a culvert
     * key, so the culvert layers draw it. Nothing happens if the style or the source is missing.
     */
    fun updateRouteActionPoint(routeId: String, designId: String, geometry: Geometry, color: Int = Color.YELLOW) {
        val feature = Feature.fromGeometry(geometry, null, designId)
        feature.addStringProperty("key", AreaType.CULVERT.rawValue.toString())
        feature.addStringProperty("rid", designId)
        feature.addStringProperty("pid", routeId)

        val source = mapboxMap.style?.getSourceAs<GeoJsonSource>("ROUTE_LAYER_ID")
        source?.updateGeoJSONSourceFeatures(listOf(feature))
    }

    /**
     * Without an action, the structure's first convertible coordinate is used; with one, the
     * action's graphic. struct.id must be non-null.
     */
    fun refreshStruct(route: Route, struct: RouteStruct?) {
        if (struct == null) return

        if (struct.action == null) {
            val coordinates = struct.coordinates
            if (coordinates != null) {
                val points = coordinates.mapNotNull { it.toMapboxPoint() }
                val firstPoint = points.firstOrNull() ?: return
                updateRouteActionPoint(route.id, struct.id!!, firstPoint)
            }
        } else {
            val geometry = struct.action!!.graphic.toMapBox()
            if (geometry != null) {
                updateRouteActionPoint(route.id, struct.id!!, geometry)
            }
        }
    }

    /**
     * Invoked on the main looper with this module, the clicked route, its structure (null for a
     * route line) and the matching TypeTree (null if none is found).
     */
    var routeClickBlock: ((RouteModule, Route, RouteStruct?, TypeTree?) -> Unit)? = null

    var currentMile: Double? = null

    /**
     * Invoked on the main looper after each load that produced features, including loads started
     * by reload.
     */
    var routeListLoadedBlock: (() -> Unit)? = null

    /**
     * For a mile item, the pile line filter is rebuilt from the stored options, not from visible.
     * The item's own layer is then toggled, and for mile items every source's visibility is
     * updated too.
     */
    fun visibleLayer(item: LayerCommonPage.LayerCommon, visible: Boolean) {
        // The listed tags are the default used when nothing is stored. Culvert is not among them,
        // so by default showAllLayers keeps culvert nameplates hidden.
        val selectedLayerOptions by Preference(
            "LayerCommonOptions", listOf(
                LayerCommonPage.LayerCommon.SMRouteMile.tag,
                LayerCommonPage.LayerCommon.HMRouteMile.tag,

                LayerCommonPage.LayerCommon.Route.tag,
                LayerCommonPage.LayerCommon.Bridge.tag,
                LayerCommonPage.LayerCommon.Tunnel.tag,

                LayerCommonPage.LayerCommon.Satellite.tag,
                LayerCommonPage.LayerCommon.AreaData.tag,
            ), List::class.java
        )

        if (item == LayerCommonPage.LayerCommon.SMRouteMile || item == LayerCommonPage.LayerCommon.HMRouteMile) {
            // Combines the stored mile choices with any. Both choices stored lets overlap_key "0"
            // or "1" through; one choice lets only its value through.
            val expression = Expression.any {
                if (selectedLayerOptions.contains(LayerCommonPage.LayerCommon.SMRouteMile.tag)) {
                    eq {
                        get("overlap_key")
                        literal("0")
                    }
                }

                if (selectedLayerOptions.contains(LayerCommonPage.LayerCommon.HMRouteMile.tag)) {
                    eq {
                        get("overlap_key")
                        literal("1")
                    }
                }
            }

            mapboxMap.style?.getLayerAs<LineLayer>("ROUTE_DATA_PILE")?.let {
                it.filter(expression)
            }
        }

        // Only nameplate and pile text layers are toggled here. The line layers are switched
        // through the base class's id overload instead.
        when (item) {
            LayerCommonPage.LayerCommon.SMRouteMile -> {
                visibleLayer("sm_pile_layer_id", visible)
            }
            LayerCommonPage.LayerCommon.HMRouteMile -> {
                visibleLayer("km_pile_layer_id", visible)
            }
            LayerCommonPage.LayerCommon.Route -> {
                visibleLayer("NAMEPLATE_ID", visible)
            }
            LayerCommonPage.LayerCommon.Bridge -> {
                visibleLayer("BRIDGE_NAMEPLATE_ID", visible)
            }
            LayerCommonPage.LayerCommon.Tunnel -> {
                visibleLayer("TUNNEL_NAMEPLATE_ID", visible)
            }
            LayerCommonPage.LayerCommon.Culvert -> {
                visibleLayer("CULVERT_NAMEPLATE_ID", visible)
            }
            else -> {
            }
        }

        // When a mile item is changed, the pile sources stay visible while either mile choice is
        // stored.
        if (item == LayerCommonPage.LayerCommon.SMRouteMile || item == LayerCommonPage.LayerCommon.HMRouteMile) {
            sources.forEach {
                it.visible = selectedLayerOptions.contains(LayerCommonPage.LayerCommon.SMRouteMile.tag) ||
                    selectedLayerOptions.contains(LayerCommonPage.LayerCommon.HMRouteMile.tag)
            }
        }
    }

    /**
     * Hides every layer this module creates through the base class's id overload.
     */
    fun hiddenAllLayers() {
        listOf("ROUTE_LAYER_ID", BRIDGE_STRUCT_LAYER_ID,
            TUNNEL_STRUCT_LAYER_ID, CULVERT_STRUCT_LAYER_ID, POINT_STRUCT_LAYER_ID,
            "sm_pile_layer_id", "km_pile_layer_id", "ROUTE_DATA_PILE",
            "NAMEPLATE_ID", "BRIDGE_NAMEPLATE_ID", "TUNNEL_NAMEPLATE_ID", "CULVERT_NAMEPLATE_ID").forEach {
            visibleLayer(it, false)
        }
    }

    /**
     * Restores each toggleable item from the stored options, then always shows the route and
     * structure line layers.
     */
    fun showAllLayers() {
        val selectedLayerOptions by Preference(
            "LayerCommonOptions", listOf(
                LayerCommonPage.LayerCommon.SMRouteMile.tag,
                LayerCommonPage.LayerCommon.HMRouteMile.tag,
                LayerCommonPage.LayerCommon.Route.tag,
                LayerCommonPage.LayerCommon.Bridge.tag,
                LayerCommonPage.LayerCommon.Tunnel.tag,
                LayerCommonPage.LayerCommon.Satellite.tag,
                LayerCommonPage.LayerCommon.AreaData.tag,
            ), List::class.java
        )

        listOf(
            LayerCommonPage.LayerCommon.SMRouteMile,
            LayerCommonPage.LayerCommon.HMRouteMile,
            LayerCommonPage.LayerCommon.Route,
            LayerCommonPage.LayerCommon.Bridge,
            LayerCommonPage.LayerCommon.Tunnel,
            LayerCommonPage.LayerCommon.Culvert,
        ).forEach {
            visibleLayer(it, selectedLayerOptions.contains(it.tag))
        }

        listOf("ROUTE_LAYER_ID", BRIDGE_STRUCT_LAYER_ID,
            TUNNEL_STRUCT_LAYER_ID, CULVERT_STRUCT_LAYER_ID, POINT_STRUCT_LAYER_ID,
            ).forEach {
            visibleLayer(it, true)
        }
    }

    /**
     * clickRoute is shared by every RouteModule instance and holds rid+pid of the last reported
     * click.
     */
    companion object {
        var clickRoute: String? = null
    }
}
