/*
 * Base for loaders that fill a Mapbox GeoJSON source with GeoPackage features. A subclass
 * implements fetchTile to build a FeatureCollection for a bounding box, and reloadFeatures passes
 * a non-empty result into source. The private tile helpers turn map tiles into bounding boxes and
 * call fetchTile with an empty completion. These tiles come from one tile ID, the tracked
 * currentTiles, or a camera-zoom grid over a box. Shared EPSG:3857 and EPSG:4326 transforms
 * convert boxes between Web Mercator and WGS84.
 */
package com.th.bimdatas.map.mapbox

import android.util.ArrayMap
import com.blankj.utilcode.util.ThreadUtils
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import mil.nga.geopackage.BoundingBox
import mil.nga.geopackage.tiles.TileBoundingBoxUtils
import mil.nga.geopackage.tiles.TileGrid
import mil.nga.proj.Projection
import mil.nga.proj.ProjectionFactory

/**
 * Geo-Package 加载基类
 *
 * @property id String
 * @property minZoom Int
 * @property maxZoom Int
 * @property tolerance Double
 * @property mapboxMap MapboxMap
 * @property source GeoJsonSource
 * @property visible Boolean
 * @constructor
 */
abstract class GPKFeatureSources(
    val id: String,
    val minZoom: Int = 0,
    val maxZoom: Int = 30,
    val tolerance: Double = 1.0,
    val mapboxMap: MapboxMap,
    var visible: Boolean = true
) {

    /**
     * Tile flags keyed by string, protected so subclasses can use them; no code in this class
     * reads or writes it.
     */
    protected val cancelTile = ArrayMap<String, Boolean>()

    /**
     * Empty by default, so calling it does nothing unless a subclass overrides it.
     */
    open fun cancelTile(tile: CanonicalTileID) {
    }

    /**
     * Zoom bounds are inclusive: with the defaults 0 and 30, z = 30 is fetched and z = 31 returns.
     * The tile's Web Mercator bounds are reprojected to WGS84 before fetchTile, and the empty
     * completion discards the result, so nothing reaches source from here.
     */
    private fun tile(id: CanonicalTileID) {
        if (id.z > maxZoom || id.z < minZoom) {
            return
        }
        val bbox: BoundingBox =
            TileBoundingBoxUtils.getWebMercatorBoundingBox(id.x.toLong(), id.y.toLong(), id.z.toLong()).transform(
                webMercatorToWgs84
            )
        fetchTile(
            boundingBox = bbox,
            fromZoom = 0.0,
            load = true
        ) {}


    }

    private fun tile(boundingBox: BoundingBox) {
        // The camera zoom is truncated first and then lowered by two, so zoom 12.7 gives 12 and
        // then 10.
        val zoom = mapboxMap.cameraState.zoom.toInt() - 2
        val grid = tileGrid(boundingBox = boundingBox, zoomLevel = zoom) ?: return
        // Both ranges are inclusive, so a grid with minX = maxX = 5 still visits column 5.
        for (tx in grid.minX..grid.maxX) {
            for (ty in grid.minY..grid.maxY) {
                val bbox = TileBoundingBoxUtils.getBoundingBox(tx.toInt(), ty.toInt(), zoom.toLong())
                System.out.println("======tile=GPK=" + CanonicalTileID(zoom.toByte(), tx.toInt(), ty.toInt()))
                fetchTile(
                    boundingBox = bbox,
                    fromZoom = 0.0,
                    load = true
                ) {}

            }
        }
    }

    val currentTiles = android.util.ArrayMap<String, CanonicalTileID>()

    /**
     * Refetches each value of currentTiles, ignoring the keys; it uses the same reprojection as
     * tile(id) but skips the minZoom/maxZoom check.
     */
    private fun tile() {
        for (id in currentTiles.values) {
            val bbox: BoundingBox =
                TileBoundingBoxUtils.getWebMercatorBoundingBox(id.x.toLong(), id.y.toLong(), id.z.toLong()).transform(
                    webMercatorToWgs84
                )
            fetchTile(
                boundingBox = bbox,
                fromZoom = 0.0,
                load = true
            ) {}
        }
    }

    fun reloadFeatures(boundingBox: BoundingBox, fromZoom: Double, load: Boolean) {
        // Does nothing while visible is false; fromZoom and load are forwarded to fetchTile
        // unchanged.
        if (!visible) {
            return
        }
        fetchTile(
            boundingBox = boundingBox,
            fromZoom = fromZoom,
            load = load
        ) {
            val collection = it?.features()
            // A null or empty collection is skipped, so source keeps its previous features instead
            // of being cleared.
            if (!collection.isNullOrEmpty()) {
                source.featureCollection(it!!)
            }
        }
    }

    fun setFeatureCollection(features: FeatureCollection?) {
        // Only null is ignored; unlike reloadFeatures, an empty collection does replace the
        // source's data.
        features?.let {
            source.featureCollection(it)
        }
    }

    private val nThreads: Int = Runtime.getRuntime().availableProcessors()
    private val coroutineDispatcher = Executors.newFixedThreadPool(nThreads).asCoroutineDispatcher()

    /**
     * tile
     *
     * @param boundingBox BoundingBox
     * @param fromZoom Double
     * @param load Boolean
     * @param completion Function1<FeatureCollection, Unit>
     */
    abstract fun fetchTile(
        boundingBox: BoundingBox,
        fromZoom: Double,
        load: Boolean,
        completion: (FeatureCollection) -> Unit
    )

    //GeoPackage Projection for Web Mercator - EPSG:3857
    private val webMercatorProjection: Projection = ProjectionFactory.getProjection(3857)

    //GeoPackage Projection for WGS84 - EPSG:4326
    private val wgs84Projection: Projection = ProjectionFactory.getProjection(4326)

    //GeoPackage Projection Transformation to convert from Web Mercator to WGS84
    private val webMercatorToWgs84 =
        webMercatorProjection.getTransformation(wgs84Projection)

    //GeoPackage Projection Transformation to convert from WGS84 to Web Mercator
    private val wgs84ToWebMercator =
        wgs84Projection.getTransformation(webMercatorProjection)

    /**
     * getTileGrid works on a Web Mercator box, so the WGS84 input is reprojected first; a null box
     * gives null and makes tile(boundingBox) return early.
     */
    private fun tileGrid(boundingBox: BoundingBox?, zoomLevel: Int): TileGrid? {
        if (boundingBox == null) {
            return null
        }
        val mercatorBoundingBox = boundingBox.transform(wgs84ToWebMercator)
        return TileBoundingBoxUtils.getTileGrid(mercatorBoundingBox, zoomLevel.toLong())
    }

    protected val threadPool = ThreadUtils.getIoPool(6)

    /**
     * Built during construction from the constructor values, with id used as the source id;
     * clustering is off so point features are not merged.
     */
    val source: GeoJsonSource =
        geoJsonSource(id = id) {
            tolerance(tolerance)
            cluster(false)
            maxzoom(minZoom.toLong())
            maxzoom(maxZoom.toLong())
        }
}
