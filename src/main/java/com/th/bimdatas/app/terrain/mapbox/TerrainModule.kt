/*
 * Manages the map layers for imported terrain data. Each layer group of the current project gets
 * one vector source, keyed by the MD5 of its group name, and three style layers (lines, polygons,
 * labels) that draw from it. Sources are built on a background dispatcher and bound to the style
 * on the main thread; layers are added below the route layer. Per-item visibility is stored in the
 * database and applied through filters that match each feature's layer-id property against the
 * visible item ids. Camera moves ask every source to reload features for padded visible bounds.
 */
package com.th.bimdatas.app.terrain.mapbox

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.Style
import com.mapbox.maps.toCameraOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.extension.md5
import com.th.bimdatas.map.mapbox.MBUtils
import com.th.bimdatas.map.mapbox.isLayerVisible
import com.th.bimdatas.map.module.BaseMapModule
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.ThreadPoolUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mil.nga.geopackage.BoundingBox

const val TERRAIN_LAYER_GROUP = "TERRAIN_LAYER_GROUP"
/**
 * Each feature carries its item's id under this key; the line, polygon and label filters keep a
 * feature only when this value is in the list of visible item ids.
 */
const val TERRAIN_LAYER_ID = "TERRAIN_LAYER_ID"
const val TERRAIN_DATA_ID = "TERRAIN_DATA_ID"
/**
 * Text shown by the label layer.
 */
const val TERRAIN_DATA_TEXT = "TERRAIN_DATA_TEXT"
const val TERRAIN_DATA_TEXT_WIDTH_FACTOR = "TERRAIN_DATA_TEXT_WIDTH_FACTOR"
/**
 * Base label size, multiplied by a power of two per zoom step in the label layer.
 */
const val TERRAIN_DATA_TEXT_SIZE = "TERRAIN_DATA_TEXT_SIZE"
/**
 * Read directly as the label rotation.
 */
const val TERRAIN_DATA_TEXT_ROTATION = "TERRAIN_DATA_TEXT_ROTATION"
/**
 * Colour used for the line colour, the fill colour and the fill outline.
 */
const val TERRAIN_DATA_COLOR = "TERRAIN_DATA_COLOR"
const val TERRAIN_DATA_ID_1 = "TERRAIN_DATA_ID_1"

/**
 * 地形导入数据交互图层
 */
class TerrainModule(context: Context, lifecycleOwner: LifecycleOwner) : BaseMapModule(context, lifecycleOwner) {

    /**
     * One source per layer group; setupSource appends from a background coroutine while other
     * calls iterate, and copy-on-write lets each iteration run over a snapshot.
     */
    private val sources = CopyOnWriteArrayList<TerrainSources>()
    /**
     * Padded bounds (0.01 degrees per side) at which sources were last told to refresh; null makes
     * the next check report an update.
     */
    private var currentVisible: BoundingBox? = null
    /**
     * Set once setupSource has handled every group; until then each camera reload forces a
     * refresh.
     */
    private var sourceLoaded = false

    override fun reloadSource() {

    }

    override fun getHighlightLayerBy(): LineLayer? {
        return null
    }

    /**
     * Reads the camera bounds on the main thread, then decides on a background dispatcher whether
     * the view has left the cached bounds. Every source gets that decision, the wider bounds and
     * the caller's zoom.
     */
    fun reloadLayerFeatures(fromZoom: Double) {
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            val zoom = withContext(Dispatchers.Main) {
                mapboxMap.cameraState.zoom
            }
            val bound = withContext(Dispatchers.Main) {
                mapboxMap.coordinateBoundsForCamera(mapboxMap.cameraState.toCameraOptions())
            }
            // Visible area padded by 0.001 degrees; this is the box tested against the cache.
            val visiable = BoundingBox(
                bound.west() - 0.001,
                bound.south() - 0.001,
                bound.east() + 0.001,
                bound.north() + 0.001
            )
            // Intersection of the cached and visible boxes; it is null when nothing is cached or
            // the boxes don't meet, and null never equals the visible box.
            val contains = currentVisible?.overlap(visiable)
            // Wider box with 0.01 degrees of padding; it is cached and sent to the sources, so
            // small pans stay inside it.
            val newVisible = BoundingBox(
                bound.west() - 0.01,
                bound.south() - 0.01,
                bound.east() + 0.01,
                bound.north() + 0.01
            )
            currentVisible?.overlap(newVisible)
            // Refresh only when the visible area is no longer inside the cached bounds
            var update = contains != visiable
            if (update) {
                currentVisible = newVisible
            }
            // Clearing the cache also makes the first call after loading report an update.
            if (!sourceLoaded) {
                update = true
                currentVisible = null
            }
            sources.forEach {
                it.reloadFeatures(newVisible, fromZoom, update)
            }
        }
    }

    fun visibleLayer(item: LayerTypeList) {
        if (!item.hasData() || item.status != TerrainStatus.TransformFinish) {
            return
        }
        GPKManager.reloadGPK(item.id)
        // Group key: MD5 of the group name, or of the literal "layerGroup" when the name is null.
        // The source id and the _line, _polygon and _text layer ids derive from it, so every
        // method derives it the same way.
        val id = item.layerGroup?.md5() ?: "layerGroup".md5()
        // Only turns layers on; a hidden item is dropped by the filter rebuilt at the end, which
        // reads the stored visibility flags.
        if (item.isVisible) {
            mapboxMap.styleDeprecated?.let { style ->
                style.getLayer("${id}_line")?.let {
                    it.isLayerVisible(item.isVisible)
                }
            }
            mapboxMap.styleDeprecated?.let { style ->
                style.getLayer("${id}_polygon")?.let {
                    it.isLayerVisible(item.isVisible)
                }
            }
            mapboxMap.styleDeprecated?.let { style ->
                style.getLayer("${id}_text")?.let {
                    it.isLayerVisible(item.isVisible)
                }
            }
        }
        val source = sources.firstOrNull { it.id == id }
        // Showing and hiding call different source reloads; no source with this key means nothing
        // is reloaded.
        if (item.isVisible) {
            source?.reloadVisible()
        } else {
            source?.reloadLayers()
        }
        reloadFilter(item)
    }

    /**
     * Stores the group's visibility on every item in it and toggles the group's three layers; it
     * does not touch the source or rebuild the filter.
     */
    fun visibleLayerGroup(group: LayerTypeList) {
        LayerTypeListDao.dao()?.getLayerList(prj.id, group.layerGroup)?.forEach {
            it.isVisible = group.isVisible
            it.save()
        }
        val id = group.layerGroup?.md5() ?: "layerGroup".md5()
        mapboxMap.styleDeprecated?.let { style ->
            style.getLayer("${id}_line")?.let {
                it.isLayerVisible(group.isVisible)
            }
        }
        mapboxMap.styleDeprecated?.let { style ->
            style.getLayer("${id}_polygon")?.let {
                it.isLayerVisible(group.isVisible)
            }
        }
        mapboxMap.styleDeprecated?.let { style ->
            style.getLayer("${id}_text")?.let {
                it.isLayerVisible(group.isVisible)
            }
        }
    }

    /**
     * Shows or hides every group's layers, reloads the sources of shown groups and rebuilds each
     * group's filter from stored item flags, which this method leaves unchanged; the visible flag
     * is then set on all sources.
     */
    fun visibleAll(visible: Boolean) {
        //同时处理图层和数据源
        LayerTypeListDao.dao()?.getLayerGroup(prj.id)?.forEach { group ->
            val id = group.layerGroup?.md5() ?: "layerGroup".md5()
            mapboxMap.styleDeprecated?.let { style ->
                style.getLayer("${id}_line")?.let {
                    it.isLayerVisible(visible)
                }
            }
            mapboxMap.styleDeprecated?.let { style ->
                style.getLayer("${id}_polygon")?.let {
                    it.isLayerVisible(visible)
                }
            }
            mapboxMap.styleDeprecated?.let { style ->
                style.getLayer("${id}_text")?.let {
                    it.isLayerVisible(visible)
                }
            }
            if (visible) {
                val source = sources.firstOrNull { it.id == id }
                source?.reloadVisible()
            }
            // reloadFilter only uses the group name, so the group row itself is passed.
            reloadFilter(group)
        }
        sources.forEach { source ->
            source.visible = visible
        }
    }

    /**
     * Flies over one second to the GeoPackage bounds of a transformed item with data; does nothing
     * when the item is null, lacks data or has no stored bounds.
     */
    fun reLocation(item: LayerTypeList?) {
        if (item == null) {
            return
        }
        if (item.hasData() && item.isTransformed()) {
            val bound = GPKManager.manager(item.id).queryBoundingBox(item.id) ?: return
            val cameraPos = mapboxMap.cameraForCoordinateBounds(
                CoordinateBounds(
                    Point.fromLngLat(bound.minLongitude, bound.minLatitude),
                    Point.fromLngLat(bound.maxLongitude, bound.maxLatitude)
                )
            )
            mapboxMap.flyTo(
                cameraPos,
                MapAnimationOptions.Builder().duration(1000).build()
            )
        }
    }

    fun reLocation(geometry: Geometry?) {
        if (geometry == null) {
            return
        }
        // TurfMeasurement.bbox returns west, south, east, north, which give the two corners below.
        val box = TurfMeasurement.bbox(
            Feature.fromGeometry(geometry)
        )
        val cameraPos = mapboxMap.cameraForCoordinateBounds(
            CoordinateBounds(
                Point.fromLngLat(box[0], box[1]),
                Point.fromLngLat(box[2], box[3])
            )
        )
        mapboxMap.flyTo(
            cameraPos,
            MapAnimationOptions.Builder().duration(1000).build()
        )
    }

    /**
     * Tears down the old project's GeoPackage managers, layers and sources, using this.prj before
     * it is replaced, then builds sources before layers for the new project.
     */
    fun reload(prj: PrjListItem) {
        // Read once and reused both to close managers and to remove layers and sources.
        val layerList = LayerTypeListDao.dao()?.getLayerGroup(this.prj.id)
        layerList?.forEach {
            val id = it.layerGroup?.md5() ?: "layerGroup".md5()
            GPKManager.manager(id).close()
        }
        // Emptied so that setupSource's contains check does not keep the old project's sources.
        sources.clear()
        layerList?.forEach {
            val id = it.layerGroup?.md5() ?: "layerGroup".md5()
            style.removeStyleLayer("${id}_line")
            style.removeStyleLayer("${id}_polygon")
            style.removeStyleLayer("${id}_text")
            // The style refuses to remove a source that layers still use, so it goes after them.
            style.removeStyleSource(id)
        }
        this.prj = prj
        // The loading tip stays up until both setups have run in the background coroutine.
        QMUITipUtils.showLoadingTip(context, "加载中...")
        CoroutineScope(ThreadPoolUtils.coroutineDispatcher).launch {
            setupSource(style)
            setupLayer(style)
            QMUITipUtils.dismiss()
        }
    }

    fun clearCache() {
        sources.forEach {
            it.clearCache()
        }
    }

    public override fun queryLayerIds(): List<String> {
        return listOf()
    }

    override fun initLayer(style: Style) {
        super.initLayer(style)
        // Layer setup waits until the lifecycle is at least CREATED; the work itself moves to IO
        // inside setupLayer.
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            setupLayer(style)
        }
    }

    /**
     * For each group, builds the line, polygon and label layers on IO and adds them on the main
     * thread below ROUTE_LAYER_ID in the order polygon, line, label. As a result, labels draw
     * above lines and lines above fills, all under the route layer.
     */
    private suspend fun setupLayer(style: Style) {
        withContext(Dispatchers.IO) {
            val list = LayerTypeListDao.dao()?.getLayerGroup(prj.id) ?: listOf()
            list.forEach {
                val id = it.layerGroup?.md5() ?: "layerGroup".md5()
                // Draws only LineString features in the feature's colour; reloadFilter later
                // replaces this filter with one that also checks visibility.
                val lineLayer = lineLayer("${id}_line", id) {
                    lineCap(LineCap.SQUARE)
                    lineJoin(LineJoin.MITER)
                    lineOpacity(1.0)
                    lineWidth(1.0)
                    lineColor(get("TERRAIN_DATA_COLOR"))
                }.filter(
                    Expression.eq(
                        Expression.geometryType(),
                        Expression.literal("LineString")
                    )
                )
                // Created with red defaults, which the next lines replace with the feature colour.
                val polygonLayer = MBUtils.fillLayer(
                    "${id}_polygon",
                    id,
                    Color.RED,
                    0.4,
                    Color.RED
                )
                polygonLayer.fillColor(get("TERRAIN_DATA_COLOR"))
                polygonLayer.fillOutlineColor(get("TERRAIN_DATA_COLOR"))
                // Only Polygon features; reloadFilter replaces this filter as well.
                polygonLayer.filter(
                    Expression.eq(
                        Expression.geometryType(),
                        Expression.literal("Polygon")
                    )
                )
                val labelLayer = symbolLayer("${id}_text", id) {
                    // At each integer zoom from 10 to 23, the stop is the feature's size times
                    // 2^(zoom−10), interpolated linearly in between; size 2 gives 2 at zoom 10, 16
                    // at zoom 13 and 16384 at zoom 23.
                    textSize(Expression.interpolate {
                        linear()
                        zoom()
                        (10..23).forEachIndexed { index, i ->
                            stop {
                                literal(i.toDouble())
                                product {
                                    get("TERRAIN_DATA_TEXT_SIZE")
                                    pow(2.0, index)
                                }
                            }
                        }
                    })
                    textColor(Color.YELLOW)
                    textField(get("TERRAIN_DATA_TEXT"))
                    // Overlap and placement checks are off, so every label draws even when labels
                    // collide.
                    textAllowOverlap(true)
                    textIgnorePlacement(true)
                    symbolPlacement(SymbolPlacement.POINT)
                    textRotationAlignment(TextRotationAlignment.MAP)
                    textAnchor(TextAnchor.BOTTOM_LEFT)
                    textRotate(Expression.get("TERRAIN_DATA_TEXT_ROTATION"))
                }
                withContext(Dispatchers.Main) {
                    style.addLayerBelow(polygonLayer, "ROUTE_LAYER_ID")
                    style.addLayerBelow(lineLayer, "ROUTE_LAYER_ID")
                    style.addLayerBelow(labelLayer, "ROUTE_LAYER_ID")
                    // Applied right after the layers are added, since reloadFilter looks them up
                    // in the style by id.
                    reloadFilter(it)
                }
            }
        }
    }


    /**
     * Rebuilds a group's three filters from the ids of its items whose stored flag is visible.
     * With no visible items, the in-list is empty and no feature of the group passes. Nothing
     * changes when the DAO is unavailable.
     */
    private fun reloadFilter(group: LayerTypeList) {
        val id = group.layerGroup?.md5() ?: "layerGroup".md5()
        LayerTypeListDao.dao()?.getLayerList(prj.id, group.layerGroup)?.let { array ->
            val sourceLayers = array.filter {
                it.isVisible
            }.map {
                it.id
            }
            //图层设置过滤条件
            lineFilter(id, sourceLayers)
            polygonFilter(id, sourceLayers)
            textFilter(id, sourceLayers)
        }
    }

    /**
     * Keeps LineString features whose TERRAIN_LAYER_ID is among the visible ids; does nothing if
     * the layer is missing or is not a line layer.
     */
    private fun lineFilter(id: String, visibleLayerIds: List<String>) {
        val lineLayer = mapboxMap.styleDeprecated?.getLayer("${id}_line")
        if (lineLayer is LineLayer) {
            lineLayer.filter(
                Expression.all {
                    eq {
                        geometryType()
                        literal("LineString")
                    }
                    inExpression {
                        get {
                            literal("TERRAIN_LAYER_ID")
                        }
                        literal(visibleLayerIds)
                    }
                }
            )
        }
    }

    /**
     * Same rule as lineFilter, for Polygon features on the fill layer.
     */
    private fun polygonFilter(id: String, visibleLayerIds: List<String>) {
        val polygonLayer = mapboxMap.styleDeprecated?.getLayer("${id}_polygon")
        if (polygonLayer is FillLayer) {
            polygonLayer.filter(
                Expression.all {
                    eq {
                        geometryType()
                        literal("Polygon")
                    }
                    inExpression {
                        get {
                            literal("TERRAIN_LAYER_ID")
                        }
                        literal(visibleLayerIds)
                    }
                }
            )
        }
    }

    /**
     * Labels are filtered only by visibility, with no geometry-type check.
     */
    private fun textFilter(id: String, visibleLayerIds: List<String>) {
        val labelLayer = mapboxMap.styleDeprecated?.getLayer("${id}_text")
        if (labelLayer is SymbolLayer) {
            labelLayer.filter(
                Expression.inExpression {
                    get {
                        literal("TERRAIN_LAYER_ID")
                    }
                    literal(visibleLayerIds)
                }
            )
        }
    }

    override fun initSource(style: Style) {
        super.initSource(style)
        // Source setup waits until the lifecycle is RESUMED.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            setupSource(style)
        }
    }

    /**
     * For each group, builds a TerrainSources from its items on IO and binds it to the style on
     * the main thread unless a source with that id already exists. An exception while binding is
     * caught and ignored, and the loop moves on.
     */
    private suspend fun setupSource(style: Style) {
        withContext(Dispatchers.IO) {
            val list = LayerTypeListDao.dao()?.getLayerGroup(prj.id) ?: listOf()
            list.forEach {
                val id = it.layerGroup?.md5() ?: "layerGroup".md5()
                LayerTypeListDao.dao()?.getLayerList(prj.id, it.layerGroup)?.let { array ->
                    val source = TerrainSources(
                        id,
                        it.level,
                        23,
                        array,
                        mapboxMap
                    )
                    // This duplicate check relies on TerrainSources equality.
                    if (!sources.contains(source)) {
                        sources.add(source)
                    }
                    withContext(Dispatchers.Main) {
                        try {
                            if (!style.styleSourceExists(id)) {
                                source.source.bindTo(style)
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            }
            // Set only after every group has been handled, which switches reloadLayerFeatures from
            // forced refreshes to bounds-based ones.
            sourceLoaded = true
        }
    }

}
