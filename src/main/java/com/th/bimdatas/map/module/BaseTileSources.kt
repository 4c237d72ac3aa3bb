/*
 * Keeps one GeoJSON map source filled from a cache of tiles. Subclasses supply each tile's
 * features through fetchTile, and loadTile stores the result with its bounding box under the tile
 * id. drawIn then merges the features of every cached tile into one collection and pushes it to
 * the source. The cache is a concurrent map that loading, cancelling and reloading all share, so
 * tiles can be added or dropped from several coroutines. reloadVisibleBounds fetches every cached
 * tile again at the camera's current zoom, which it reads on the main thread.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import mil.nga.geopackage.BoundingBox

abstract class BaseTileSources(
    val id: String,
    val minZoom: Byte = 4,
    val maxZoom: Byte = 30,
    val tolerance: Double = 0.375,
    val mapboxMap: MapboxMap,
    var visible: Boolean = true
) {
    /**
     * Maps a tile id to its bounding box and fetched features; a null collection stays cached but
     * adds nothing when drawn.
     */
    protected val currentTiles = ConcurrentHashMap<String, Pair<BoundingBox, FeatureCollection?>>()
    val source: GeoJsonSource = geoJsonSource(id) {
        tolerance(tolerance)
        cluster(false)
        maxzoom(minZoom.toLong())
        maxzoom(maxZoom.toLong())
    }


    open fun cancelTile(tileID: String) {
        currentTiles.remove(tileID)
    }

    /**
     * 获取更新瓦片、缓存并刷新界面显示
     */
    suspend fun loadTile(
        tileID: String,
        boundingBox: BoundingBox,
        zoom: Byte,
        load: Boolean
    ) {
        // Hidden sources skip fetching, so the cache and the map keep their last state.
        if (!visible) return
        try {
            val tileAndroidFeatures = fetchTile(tileID, boundingBox, zoom, load)
            currentTiles[tileID] = boundingBox to tileAndroidFeatures
            drawIn()
        } catch (e: Exception) {
            // Any exception from the fetch removes the tile, so later draws leave it out.
            currentTiles.remove(tileID)
            println("==========cancel fetchTile: $tileID ===========")
        }
    }

    /**
     * Every load redraws all cached tiles, not only the new one; yield lets cancellation stop a
     * long merge between tiles.
     */
    suspend fun drawIn() = coroutineScope {
        if (currentTiles.isEmpty()) return@coroutineScope
        val tiles = ArrayList<Feature>()
        currentTiles.values.forEach {
            yield()
            it.second?.features()?.let { features -> tiles.addAll(features) }
        }
        val featureCollection = FeatureCollection.fromFeatures(tiles)
        setFeatureCollection(featureCollection)
    }

    fun setFeatureCollection(features: FeatureCollection?) {

        features?.let { source.featureCollection(it) }

    }

    /**
     * 获取更新瓦片、执行加载、缓存值
     */
    abstract suspend fun fetchTile(
        tileID: String,
        boundingBox: BoundingBox,
        zoom: Byte,
        load: Boolean
    ): FeatureCollection?




    open suspend fun reloadVisibleBounds() {
        coroutineScope {
            val z: Double = withContext(Dispatchers.Main) {
                mapboxMap.cameraState.zoom
            }
            // loadTile writes into this same map during iteration, which ConcurrentHashMap
            // iteration tolerates without throwing.
            currentTiles.forEach { (tileId, tiles) ->
             val  bounding=    tiles.first
                loadTile(tileId,bounding,z.toInt().toByte(), load = true)
            }
        }
    }
}
