/*
 * Serves terrain features for one project as tiles. Each request first looks in a per-project MMKV
 * store keyed by tile id. On a miss, it queries the project's terrain database over the tile's
 * bounding box, simplifies and converts each geometry into a Mapbox Feature with styling
 * properties, and caches the resulting GeoJSON. The cache store and the database helper are opened
 * from prj.id when the object is built, while the query itself passes the current prj.id.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.utils.SimplifyUtils
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.module.BaseTileSources

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

import mil.nga.geopackage.BoundingBox

class TerrainRTreeSources(
    id: String,
    minZoom: Byte = 10,
    maxZoom: Byte = 18,
    tolerance: Double = 0.375,
    prj: PrjListItem,
    mapboxMap: MapboxMap,
    layers: List<LayerTypeList>
) : BaseTileSources(id, minZoom, maxZoom, tolerance, mapboxMap) {

    var prj: PrjListItem = prj
    var layers: List<LayerTypeList> = layers
    /**
     * There is one MMKV instance per project id; each entry maps a tile id to a GeoJSON string and
     * is written only by fetchTile.
     */
    private val tileCache: MMKV = MMKV.mmkvWithID(prj.id)
    private val dbHelper = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(prj.id))
    private var currentZoom: Double = maxZoom.toDouble()

    override suspend fun fetchTile(
        tileID: String,
        boundingBox: BoundingBox,
        zoom: Byte,
        load: Boolean
    ): FeatureCollection? = coroutineScope {
        val startTime = System.currentTimeMillis()
        // A cached tile is returned without touching the database; if the stored string decodes to
        // null, the result is null rather than a fresh query.
        if (tileCache.containsKey(tileID)) {
        if (!isActive) return@coroutineScope null
        val geoJson = tileCache.decodeString(tileID) ?: return@coroutineScope null
        println("===terrain cache=id=$id=${Thread.currentThread()}" + "==time:${(System.currentTimeMillis() - startTime) / 1000.0}s")
        return@coroutineScope FeatureCollection.fromJson(geoJson)
        }

        // 计算简化容差（根据缩放级别动态调整）
        val baseTolerance = 13.0 - (zoom / 16.0) * 7.0
        // baseTolerance falls linearly as zoom rises: zoom 10 gives 13 - 10/16*7 = 8.625, zoom 16
        // gives 6.0 and zoom 18 gives 5.125.
        val calculateTolerance = SimplifyUtils.calculateTolerance(zoom,baseTolerance)
        val features = mutableListOf<Feature>()

        dbHelper.query(
            prjId = prj.id,  // 使用 WCDB 提供的 prjId
            minX = boundingBox.minLongitude,
            minY = boundingBox.minLatitude,
            maxX = boundingBox.maxLongitude,
            maxY = boundingBox.maxLatitude,
            calculateTolerance = calculateTolerance
        ) { _, _, geometry, _, _ ->
            if (!isActive) return@query false
            // The tile bounds are passed to each conversion as minX, minY, maxX, maxY, and the
            // simplification value given is the tolerance squared.
            val boundingBoxArray = doubleArrayOf(boundingBox.minLongitude,boundingBox.minLatitude,boundingBox.maxLongitude,boundingBox.maxLatitude)
            // 将地形 Geometry 转换为 Mapbox Geometry
            val mapboxGeometry = geometry.toMapbox(calculateTolerance * calculateTolerance, boundingBoxArray)
            // 创建 Mapbox Feature
            if (mapboxGeometry != null) {
                val feature = Feature.fromGeometry(mapboxGeometry)
                feature.addStringProperty("TERRAIN_DATA_ID",geometry.id)
                feature.addStringProperty("TERRAIN_DATA_COLOR",geometry.color)
                feature.addStringProperty("TERRAIN_DATA_TEXT",geometry.showProperty)
                feature.addStringProperty("TERRAIN_LAYER_GROUP",geometry.layerGroup)
                feature.addStringProperty("TERRAIN_LAYER_ID",geometry.layerId)
                feature.addNumberProperty("TERRAIN_DATA_TEXT_SIZE",geometry.textSize)
                feature.addNumberProperty("TERRAIN_DATA_TEXT_ROTATION",geometry.textRotation)
                features.add(feature)
            }
            // The callback hands back false to the query once the coroutine is cancelled.
            isActive
        }
        println("===terrain queryLayers1=id=$id=${Thread.currentThread()}=count:${features.size}=time:${(System.currentTimeMillis() - startTime) / 1000.0}s")
        // A cancelled fetch returns an empty collection and writes nothing, so a partial feature
        // list is never cached and the next request for this tile queries again.
        return@coroutineScope if (!isActive) {
            FeatureCollection.fromFeatures(listOf())
        } else {
            val tileFeatures = FeatureCollection.fromFeatures(features)
            val result = tileFeatures.toJson()
            tileCache.encode(tileID, result)
            tileFeatures
        }}

    fun clearCache(){
    }

}
