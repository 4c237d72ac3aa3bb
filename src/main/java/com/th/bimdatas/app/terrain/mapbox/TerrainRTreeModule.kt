/*
 * Shows a project's terrain vector tiles on a Mapbox map through an ITVectorTileSource and three
 * style layers, and handles clicks, visibility toggles and geometry edits. When the map is ready
 * it checks the terrain database for an upgrade. initSource and initLayer then rebuild the source
 * and the layers in coroutines. Every layer is named by the project id plus a suffix, and
 * reloadFilter limits each one to the layer-type ids stored as visible in LayerTypeListDao. Edits
 * passed to uploadEdited go to TerrainService and the local dao, while upgradeGraphic rewrites the
 * stored geometry and reloads the visible tiles.
 */
package com.th.bimdatas.app.terrain.mapbox

import android.content.Context
import android.graphics.Color

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ColorUtils
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.service.TerrainService
import com.th.bimdatas.app.terrain.utils.TerrainUtils
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.extension.md5
import com.th.bimdatas.map.mapbox.MBUtils
import com.th.bimdatas.map.mapbox.isLayerVisible
import com.th.bimdatas.map.module.BaseTileModule
import com.th.bimdatas.map.server.LocalServer
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.ThreadPoolUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mil.nga.geopackage.BoundingBox

/**
 * prj, style, mapboxMap, sources, context and lifecycleOwner come from BaseTileModule; nearly
 * every method here reads prj.id to name the source and its layers.
 */
class TerrainRTreeModule(context: Context, lifecycleOwner: LifecycleOwner) : BaseTileModule(context, lifecycleOwner) {

    private var sourceLoaded = false
    /**
     * The current tile source, or null until setupSource succeeds. setupSource and destroy
     * deactivate it before dropping it, and reloadVisible, drawIn and upgradeGraphic become no-ops
     * while it is null.
     */
    var source: ITVectorTileSource? = null

    private var currentVisible: BoundingBox? = null

    /**
     * Only the line and fill layers are returned; the text layer and the "_point" id that
     * setupLayer removes are not included.
     */
    override fun queryLayerIds(): List<String> {
        return listOf(
            prj.id + "_line",
            prj.id + "_polygon"
        )
    }

    override fun onMapReady(mapboxMap: MapboxMap, mapView: MapView, style: Style, prj: PrjListItem) {
        super.onMapReady(mapboxMap, mapView, style, prj)
        upgrade()
    }

    /**
     * Runs on a coroutine that is not tied to the lifecycle, so leaving the screen does not cancel
     * it. When checkUpgrade returns true for the project, TerrainUtils.cleanTerrain is called for
     * that project.
     */
    private fun upgrade() {
        CoroutineScope(Dispatchers.IO).launch {
            if (TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(prj.id)).checkUpgrade(prj.id)) {
                TerrainUtils.cleanTerrain(prj.id)
            }
        }
    }

    override fun initLayer(style: Style) {
        super.initLayer(style)
        // launchWhenCreated holds the work until the lifecycle is at least CREATED.
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            setupLayer(style)
        }
    }

    /**
     * The tiles reload with the map's current style, but the layers are rebuilt with the module's
     * own style property. Nothing happens when the map has no style.
     */
    override fun reloadVisible() {
        val style = mapboxMap.getStyle()
        if (style != null) {
            source?.reloadVisible(style)
            lifecycleOwner.lifecycleScope.launch {
                // The label this@TerrainRTreeModule is needed because plain this inside launch
                // would be the coroutine scope.
                setupLayer(this@TerrainRTreeModule.style)
            }
        }
    }

    /**
     * Builds the layer objects on IO and changes the style only on Main. It ends with
     * reloadFilter, so the layers only show their final layer-id filters once that call finishes.
     */
    private suspend fun setupLayer(style: Style) {
        withContext(Dispatchers.IO) {
            val id = prj.id
            val layerId = id

            // The old layers are removed first so that the same ids can be added again. Adding a
            // layer under an id that already exists would fail.
            withContext(Dispatchers.Main) {
                style.removeStyleLayer(layerId + "_point")
                style.removeStyleLayer(layerId + "_line")
                style.removeStyleLayer(layerId + "_polygon")
                style.removeStyleLayer(layerId + "_text")
            }

            //线层
            val line = lineLayer(layerId + "_line", id) {
                // All geometry comes from the "terrain_line" source layer, and each feature's
                // colour and width are read from its own properties.
                sourceLayer("terrain_line")
                lineColor(get("TERRAIN_DATA_COLOR"))
                lineWidth(get("TERRAIN_DATA_LINEWIDTH"))
            }
            // This geometry filter only lasts until reloadFilter runs, because lineFilter replaces
            // it with a filter on the layer id alone.
            line.filter(
                Expression.any(
                    Expression.eq(Expression.geometryType(), Expression.literal("LineString")),
                    Expression.eq(Expression.geometryType(), Expression.literal("Polygon"))
                )
            )
            //面层
            val polygon = MBUtils.fillLayer(layerId + "_polygon", id, Color.RED, 0.4, Color.RED).apply {
                sourceLayer("terrain_line")
                fillColor(ColorUtils.string2Int("#00000000"))
                fillOutlineColor(get("TERRAIN_DATA_COLOR"))
                filter(Expression.eq(Expression.geometryType(), Expression.literal("Polygon")))
            }
            //文字层
            val text = symbolLayer(layerId + "_text", id) {
            }
            // The polygon layer is added first, then the line layer, then the text layer, so lines
            // draw over the outlines and the text layer sits on top.
            withContext(Dispatchers.Main) {
                style.addLayer(polygon)
                style.addLayer(line)
                style.addLayer(text)
            }
            reloadFilter()
        }
    }

    var terrainClickBlock: ((TerrainRTreeModule, GraphicEditDto) -> Unit)? = null
    var terrainClickBlock1: ((TerrainRTreeModule, GraphicEditDto) -> Unit)? = null
    /**
     * Falls back to super whenever there is no feature or the chosen one lacks TERRAIN_DATA_ID or
     * TERRAIN_LAYER_ID. Otherwise it hands the ids to onMapClickedBlock and returns false.
     */
    override fun onMapClicked(features: List<Feature>): Boolean {
        val queried = features.firstOrNull() ?: return super.onMapClicked(features)
        //多边形取面积最小的图形
        val feature = if (queried.geometry() is Polygon) {
            features.filter { it.geometry() is Polygon }.sortedBy { TurfMeasurement.area(it) }.firstOrNull() ?: return super.onMapClicked(features)
        } else {
            queried
        }
        val id = feature.getStringProperty("TERRAIN_DATA_ID") ?: return super.onMapClicked(features)
        val layerId = feature.getStringProperty("TERRAIN_LAYER_ID") ?: return super.onMapClicked(features)
        // -100 stands for a feature without TERRAIN_DATA_ID_1; onMapClickedBlock then finds the
        // graphic in the office database by TERRAIN_DATA_ID alone.
        val edit = feature.getNumberProperty("TERRAIN_DATA_ID_1") ?: -100
        // onMapClickedBlock runs on the Default dispatcher, not on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            onMapClickedBlock(layerId, edit, id)
        }
        return false
    }

    override fun initSource(style: Style) {
        super.initSource(style)
        lifecycleOwner.lifecycleScope.launch {
            setupSource(style)
        }
    }

    /**
     * The old source is deactivated and dropped before its style source is removed, so nothing
     * keeps using a source that is being replaced.
     */
    private suspend fun setupSource(style: Style) {
        source?.deactivate()
        source = null
        delay(100)

        // 先移除可能存在的旧Source
        try {
            // An exception from this removal is printed, and creation of the new source still goes
            // ahead.
            style.removeStyleSource(prj.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // 创建并绑定矢量瓦片Source
            val vectorTileSource = ITVectorTileSource(prj.id, 3, 23, lifecycleOwner.lifecycleScope)
            vectorTileSource.bindTo(style)
            source = vectorTileSource
        } catch (e: Exception) {
            e.printStackTrace()
            println("设置矢量瓦片源失败: ${e.message}")
        }
    }


    fun reloadLayerFeatures(fromZoom: Double, coordinateBounds: CoordinateBounds) {
        reloadVisibleTile(fromZoom, coordinateBounds)
    }

    /**
     * The item must be saved before reloadFilter runs, because the filter reads visibility back
     * from LayerTypeListDao.
     */
    fun visibleLayer(item: LayerTypeList) = lifecycleOwner.lifecycleScope.launch {
        item.save()
        reloadFilter()
    }

    /**
     * Copies the group's visibility to every layer type in that group and saves each one, then
     * reapplies the filters. It also toggles layers whose ids start with the md5 of the group
     * name.
     */
    fun visibleLayerGroup(group: LayerTypeList) {
        LayerTypeListDao.dao()?.getLayerList(prj.id, group.layerGroup.orEmpty())?.forEach {
            it.isVisible = group.isVisible
            it.save()
        }
        lifecycleOwner.lifecycleScope.launch {
            reloadFilter()
        }
        // A null group name is hashed as "layerGroup".
        val md5 = (group.layerGroup ?: "layerGroup").md5()
        mapboxMap.getStyle()?.let {
            it.getLayer(md5 + "_line")?.apply {
                this.isLayerVisible(group.isVisible)
            }
        }
        mapboxMap.getStyle()?.let {
            it.getLayer(md5 + "_polygon")?.apply {
                this.isLayerVisible(group.isVisible)
            }
        }
        mapboxMap.getStyle()?.let {
            it.getLayer(md5 + "_text")?.apply {
                this.isLayerVisible(group.isVisible)
            }
        }
    }

    /**
     * When turning layers on, only the source in sources whose id equals the project id reloads
     * its visible bounds. After the filters are reapplied, every tracked source gets the new
     * visible flag, and the current tiles are reloaded.
     */
    fun visibleAll(visible: Boolean) = lifecycleOwner.lifecycleScope.launch {
        val id = prj.id
        mapboxMap.getStyle()?.let {
            it.getLayer(id + "_line")?.apply {
                this.isLayerVisible(visible)
            }
        }
        mapboxMap.getStyle()?.let {
            it.getLayer(id + "_polygon")?.apply {
                this.isLayerVisible(visible)
            }
        }
        mapboxMap.getStyle()?.let {
            it.getLayer(id + "_text")?.apply {
                this.isLayerVisible(visible)
            }
        }
        if (visible) sources.firstOrNull { it.id == id }?.reloadVisibleBounds()
        reloadFilter()
        sources.forEach {
            it.visible = visible
        }
        mapboxMap.getStyle()?.let {
            source?.reloadVisible(it)
        }
    }

    /**
     * Flies for 1000 ms to the GeoPackage bounds of the layer type, but only when the item has
     * data and is transformed. It returns quietly when no bounding box is found.
     */
    fun reLocation(item: LayerTypeList?) {
        item ?: return
        if (item.hasData() && item.isTransformed()) {
            val box = GPKManager.manager(item.id).queryBoundingBox(item.id) ?: return
            mapboxMap.cameraForCoordinateBounds(
                CoordinateBounds(
                    Point.fromLngLat(box.minLongitude, box.minLatitude),
                    Point.fromLngLat(box.maxLongitude, box.maxLatitude),
                )
            ).run {
                mapboxMap.flyTo(this, MapAnimationOptions.Builder().duration(1000).build())
            }
        }
    }

    fun reLocation(geometry: Geometry?) {
        geometry ?: return
        // Turf's bbox is [west, south, east, north], so indices 0–1 give the south-west corner and
        // 2–3 the north-east corner.
        val box = TurfMeasurement.bbox(Feature.fromGeometry(geometry))
        mapboxMap.cameraForCoordinateBounds(
            CoordinateBounds(
                Point.fromLngLat(box[0], box[1]),
                Point.fromLngLat(box[2], box[3]),
            )
        ).run {
            mapboxMap.flyTo(this, MapAnimationOptions.Builder().duration(1000).build())
        }
    }

    /**
     * Centres on the middle of the geometry's bounding box at zoom 16 by default. Passing null for
     * level gives a null zoom, so the camera keeps its current zoom. The expression it + 0.0 turns
     * the Int into a Double.
     */
    fun location(geometry: Geometry?, level: Int? = 16) {
        geometry ?: return
        val position = TurfMeasurement.center(Feature.fromGeometry(geometry)).geometry() as Point

        mapboxMap.flyTo(
            cameraOptions = CameraOptions.Builder()
                .center(position)
                .zoom(level?.let { it + 0.0 })
                .build(),
            animationOptions = MapAnimationOptions.Builder().duration(1000).build(),
        )
    }


    /**
     * Every tracked source and its three layers are removed from the module's style, then sources
     * is cleared and prj is switched. The source is rebuilt before the layers because the layers
     * refer to the source id. The loading tip is dismissed only after both steps finish.
     */
    fun reload(prj: PrjListItem) {
        sources.forEach { source ->
            style.removeStyleSource(source.id)
            style.removeStyleLayer(source.id + "_line")
            style.removeStyleLayer(source.id + "_polygon")
            style.removeStyleLayer(source.id + "_text")
        }
        sources.clear()
        this.prj = prj
        QMUITipUtils.showLoadingTip(context, "加载中...")
        CoroutineScope(Dispatchers.Main).launch {
            setupSource(style)
            setupLayer(style)
            QMUITipUtils.dismiss()
        }
    }


    fun clearCache() {
        sources.forEach {
        }
    }

    override fun reloadSource() {
    }

    /**
     * If either local database already holds the graphic, the edit is sent as an update; otherwise
     * it is sent as a create. The returned id is stored before the dto is inserted, and errors are
     * only printed. upgradeGraphic is launched separately and does not wait for the upload.
     */
    fun uploadEdited(item: GraphicEditDto) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val gm = DBHelperManager.manager(prj.id).query(prj.id, item.graphicId)
            val t = NDBHelperManager.manager(prj.id).query(prj.id, item.graphicId)
            if (gm != null || t != null) {
                item.id = TerrainService.updateGraphicEdit(item)
                GraphicEditDtoDao.dao()?.insert(item)
            } else {
                item.id = TerrainService.createGraphicEdit(item)
                GraphicEditDtoDao.dao()?.insert(item)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            upgradeGraphic(item)
        }
    }

    /**
     * Does nothing when the dao is null. For example, if layer types A and B exist and only A is
     * visible, the list is ["A"], so features whose TERRAIN_LAYER_ID is "B" are hidden. An empty
     * list hides every feature.
     */
    suspend fun reloadFilter() {
        LayerTypeListDao.dao()?.getItems(prj.id)?.filter { it.isVisible }?.map { it.id }?.let {
            withContext(Dispatchers.Main) {
                lineFilter(prj.id, it)
                polygonFilter(prj.id, it)
                textFilter(prj.id, it)
            }
        }
    }

    suspend fun drawIn() {
        source?.drawIn()
    }

    private fun lineFilter(id: String, visibleLayerIds: List<String>) {
        (mapboxMap.getStyle()?.let {
            it.getLayer(id + "_line")
        } as? LineLayer)?.apply {
            filter(Expression.inExpression {
                get("TERRAIN_LAYER_ID")
                literal(visibleLayerIds)
            })
        }
    }

    /**
     * Unlike the line and text filters, this one keeps the polygon geometry test and combines it
     * with the layer-id test.
     */
    private fun polygonFilter(id: String, visibleLayerIds: List<String>) {
        val style = mapboxMap.style
        val layer = if (style != null) {
            style.getLayer(id + "_polygon")
        } else {
            null
        }
        (layer as? FillLayer)?.apply {
            filter(
                Expression.all {
                    eq {
                        geometryType()
                        literal("Polygon")
                    }
                    inExpression {
                        get("TERRAIN_LAYER_ID")
                        literal(visibleLayerIds)
                    }
                }
            )
        }
    }

    private fun textFilter(id: String, visibleLayerIds: List<String>) {
        (mapboxMap.getStyle()?.let {
            it.getLayer(id + "_text")
        } as? SymbolLayer)?.apply {
            filter(Expression.inExpression {
                get("TERRAIN_LAYER_ID")
                literal(visibleLayerIds)
            })
        }
    }

    /**
     * Needs the graphic in one of the two databases, a chgLonlatWkt value and a non-null result
     * from toFlatBuffers; otherwise it returns early. A null id, color, layerCode or layerId on
     * the stored graphic throws a NullPointerException.
     */
    private suspend fun upgradeGraphic(item: GraphicEditDto) {
        val gm = DBHelperManager.manager(prj.id).query(prj.id, item.graphicId)
        val t = NDBHelperManager.manager(prj.id).query(prj.id, item.graphicId)
        if (gm == null && t == null) return
        val target = gm ?: t ?: return
        val wkt = item.chgLonlatWkt ?: return
        val pair = wkt.toFlatBuffers(
            target
                .id!!,
            target.graphicTypeCode,
            target.showProperty,
            target.textSize,
            target.textRotation,
            target.color!!,
            target.layerCode!!,
            target.layerGroup, target.layerId!!, true
        ) ?: return

        // When both databases hold the graphic, only the DBHelperManager row is updated.
        if (gm != null) {
            DBHelperManager.manager(prj.id).update(prj.id, UpgradeGraphicGeometryUpdate(item, pair))
        } else if (t != null) {
            NDBHelperManager.manager(prj.id).update(prj.id, UpgradeGraphicTidUpdate(item, pair))
        }

        // The tiles reload on Main so the edited geometry appears on the map.
        withContext(Dispatchers.Main) {
            source?.reloadVisible(style)
        }
    }

    /**
     * Stops every LocalServer, not only the one for this project, then asks for garbage
     * collection. Any exception is printed and ignored.
     */
    fun destroy() {
        try {
            source?.deactivate()
            source = null
            LocalServer.stopAllServers()
            System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getHighlightLayerBy(): LineLayer? {
        return null
    }

}
