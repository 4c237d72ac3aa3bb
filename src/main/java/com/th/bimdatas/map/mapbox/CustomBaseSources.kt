/*
 * Supplies a Mapbox custom geometry source with features that a subclass builds one tile at a
 * time. When Mapbox requests a tile, the tile is recorded under a "z_x_y" key. The tile's bounds
 * are then converted to longitude and latitude, and fetchTile is called on a five-thread pool. A
 * non-null result is posted back to the main dispatcher and handed to the source with setTileData.
 * When Mapbox cancels a tile, it is flagged in cancelTile and the cancelTile hook is called.
 * reloadVisibleBounds makes Mapbox request the tiles in the current camera view again.
 */
package com.th.bimdatas.map.mapbox

import android.util.ArrayMap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.customGeometrySource
import com.mapbox.maps.toCameraOptions
import com.th.bimdatas.extension.md5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import mil.nga.geopackage.BoundingBox
import mil.nga.geopackage.tiles.TileBoundingBoxUtils
import mil.nga.proj.ProjectionFactory
import mil.nga.proj.ProjectionTransform
import java.util.concurrent.Executors

abstract class CustomBaseSources(
    id: String,
    val minZoom: Byte = (0).toByte(),
    val maxZoom: Byte = (30).toByte(),
    options: TileOptions,
    val mapboxMap: MapboxMap
) {
    private var isAnimation = false
    var isVisible: Boolean = false
    /**
     * Each tile key maps to false when the tile is requested and to true once it is cancelled, so
     * a subclass can check it while fetchTile is running.
     */
    protected val cancelTile = ArrayMap<String, Boolean>()
    /**
     * Up to five fetchTile calls can run at the same time on this pool.
     */
    private val coroutineDispatcher =
        Executors.newFixedThreadPool(5).asCoroutineDispatcher()
    /**
     * Holds the tiles that have been requested and not yet cancelled, keyed as "z_x_y".
     */
    val currentTiles = ArrayMap<String, CanonicalTileID>()
    var currentLatLngBounds: CoordinateBounds? = null
    private val webMercator =
        ProjectionFactory.getProjection(3857L)
    private val wgs84 =
        ProjectionFactory.getProjection(4326L)
    private val webMercatorToWgs84: ProjectionTransform =
        webMercator.getTransformation(wgs84)
    var featureCollection: FeatureCollection? = null
    private val mainScope = CoroutineScope(Dispatchers.Main)
    val source: CustomGeometrySource = customGeometrySource(id) {
        minZoom(this@CustomBaseSources.minZoom)
        maxZoom(this@CustomBaseSources.maxZoom)
        tileOptions(options)
        fetchTileFunction {
            // Tile requests are ignored entirely while isVisible is true.
            if (isVisible) return@fetchTileFunction
            // For example, the tile z=3, x=5, y=2 gets the key "3_5_2". This must match the key
            // format used in cancelTileFunction.
            val key = it.z.toString() + "_" + it.x + "_" + it.y
            cancelTile[key] = false
            currentTiles[key] = it
            if (isAnimation) return@fetchTileFunction
            CoroutineScope(coroutineDispatcher).launch {
                tile(it)
            }
        }
        cancelTileFunction {
            if (isVisible) return@cancelTileFunction
            val key = "${it.z}_${it.x}_${it.y}"
            currentTiles.remove(key)
            cancelTile[key] = true
            cancelTile(it)
        }
    }

    internal fun tile(id: CanonicalTileID) {
        // Tiles outside the minZoom..maxZoom range produce no data. With the defaults, that range
        // is 0 to 30.
        if (id.z > maxZoom || id.z < minZoom) {
            return
        }
        // The tile's bounds are computed in Web Mercator metres and then converted to WGS84
        // degrees before being passed to fetchTile.
        val box = TileBoundingBoxUtils.getWebMercatorBoundingBox(id.x.toLong(), id.y.toLong(), id.z.toLong())
            .transform(webMercatorToWgs84)
        fetchTile(box, id)?.let {
            // The result is switched back to the main dispatcher before setTileData is called. A
            // null result from fetchTile leaves the tile without data.
            mainScope.launch {
                source.setTileData(id, it)
            }
        }
    }

    private fun tile(latLngBounds: CoordinateBounds, zoom: Int) {
        val projection = ProjectionFactory.getProjection(3857L)
        val projectionTransform =
            ProjectionFactory.getProjection(4326L)
                .getTransformation(projection)
        val bounds = TileBoundingBoxUtils.getTileGrid(
            BoundingBox(
                latLngBounds.southwest.longitude(),
                latLngBounds.southwest.latitude(),
                latLngBounds.northeast.longitude(),
                latLngBounds.northeast.latitude()
            ).transform(projectionTransform),
            zoom.toLong()
        )
        for (x in bounds.minX..bounds.maxX) {
            for (y in bounds.minY..bounds.maxY) {
                val tileId = CanonicalTileID(zoom.toByte(), x.toInt(), y.toInt())
                tile(tileId)
            }
        }
    }

    /**
     * Runs on a pool thread and should return the features that fall within the degree bounds, or
     * null to skip the tile.
     */
    abstract fun fetchTile(
        boundingBox: BoundingBox,
        tile: CanonicalTileID
    ): ArrayList<Feature>?

    open fun cancelTile(tile: CanonicalTileID) {
    }

    /**
     * Reads the camera on the main dispatcher and invalidates its bounds, which makes the source
     * fetch those tiles again.
     */
    open fun reloadVisibleBounds() {
        mainScope.launch {
            val ca = mapboxMap.cameraState
            val latLngBounds = mapboxMap.coordinateBoundsForCamera(ca.toCameraOptions())
            source.invalidateRegion(latLngBounds)
        }
    }

    companion object {
        /**
         * Joins prefix and suffix with "_" and then applies md5. For example, "a" and "b" hash the
         * string "a_b".
         */
        fun gpkName(prefix: String, suffix: String): String = "${prefix}_$suffix".md5()
    }
}
