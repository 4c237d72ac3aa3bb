// Stand-in for the Mapbox Maps SDK v11 (style sources), a renderer that can't be had here; it
// draws nothing. A source keeps its settings and data; the style's registry holds the source object
// itself. A custom geometry source is asked for the tiles the camera shows, as the renderer would.
package com.mapbox.maps.extension.style.sources

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.pow

abstract class Source(val sourceId: String) {
    internal val properties = ConcurrentHashMap<String, Any>()

    fun bindTo(delegate: MapboxStyleManager): Expected<String, None> = delegate.addStyleSource(this)

    /** The features this source holds now (what a query can find). */
    internal open fun features(): List<Feature> = emptyList()

    /** Called by the style when the camera or the source's tiles change. */
    internal open fun requestTiles(map: MapboxMap) {}

    internal open fun removed() {}

    override fun toString() = "${javaClass.simpleName}(sourceId=$sourceId, properties=$properties)"
}

fun MapboxStyleManager.addSource(source: Source): Expected<String, None> = source.bindTo(this)

fun MapboxStyleManager.getSource(sourceId: String): Source? = styleSource(sourceId)

inline fun <reified T : Source> MapboxStyleManager.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T

/** Replaces the features that have the same id as the given ones (others stay). */
fun GeoJsonSource.updateGeoJSONSourceFeatures(features: List<Feature>, dataId: String = ""): GeoJsonSource {
    val ids = features.mapNotNull { it.id() }.toSet()
    // dataId is ignored and the features change at once. The SDK applies the update asynchronously
    // and reports dataId in its source-data-loaded event.
    setFeatures(currentFeatures().filter { it.id() == null || it.id() !in ids } + features)
    return this
}

class TileSet private constructor(val tilejson: String, val tiles: List<String>, val minZoom: Int?, val maxZoom: Int?) {
    class Builder(private val tilejson: String, private val tiles: List<String>) {
        private var minZoom: Int? = null
        private var maxZoom: Int? = null
        fun minZoom(minZoom: Int) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Int) = apply { this.maxZoom = maxZoom }
        fun build() = TileSet(tilejson, tiles, minZoom, maxZoom)
    }
}

fun interface FetchTileFunctionCallback {
    fun run(tileId: CanonicalTileID)
}

fun interface CancelTileFunctionCallback {
    fun run(tileId: CanonicalTileID)
}

/**
 * A source whose tiles the app fills: for each tile the camera shows (at the zoom clamped to the
 * source's range) it calls fetchTileFunction on a worker thread, once until the tile is
 * invalidated; tiles that leave the view are cancelled and dropped.
 */
class CustomGeometrySource private constructor(
    id: String, val minZoom: Byte, val maxZoom: Byte, val tileOptions: TileOptions?,
    private val fetchTileFunction: FetchTileFunctionCallback?, private val cancelTileFunction: CancelTileFunctionCallback?
) : Source(id) {

    private val tiles = ConcurrentHashMap<CanonicalTileID, List<Feature>>()
    private val requested = ConcurrentHashMap.newKeySet<CanonicalTileID>()
    @Volatile private var map: MapboxMap? = null

    fun setTileData(tileId: CanonicalTileID, featureCollection: List<Feature>?): Expected<String, None> {
        tiles[tileId] = featureCollection.orEmpty().toList()
        return Expected.value(None.getInstance())
    }

    fun invalidateTile(tileId: CanonicalTileID): Expected<String, None> {
        tiles.remove(tileId)
        requested.remove(tileId)
        map?.let { requestTiles(it) }
        return Expected.value(None.getInstance())
    }

    fun invalidateRegion(bounds: CoordinateBounds): Expected<String, None> {
        requested.filter { intersects(it, bounds) }.forEach {
            tiles.remove(it)
            requested.remove(it)
        }
        map?.let { requestTiles(it) }
        return Expected.value(None.getInstance())
    }

    override fun features(): List<Feature> = tiles.values.flatten()

    override fun requestTiles(map: MapboxMap) {
        this.map = map
        val bounds = map.coordinateBoundsForCamera(com.mapbox.maps.CameraOptions.Builder().build())
        val z = floor(map.cameraState.zoom).toInt().coerceIn(minZoom.toInt(), maxZoom.toInt())
        val n = 2.0.pow(z)
        fun x(lng: Double) = floor((lng + 180) / 360 * n).toInt().coerceIn(0, n.toInt() - 1)
        fun y(lat: Double): Int {
            val r = Math.toRadians(lat.coerceIn(-85.0511, 85.0511))
            return floor((1 - kotlin.math.ln(kotlin.math.tan(r) + 1 / kotlin.math.cos(r)) / PI) / 2 * n).toInt().coerceIn(0, n.toInt() - 1)
        }
        val visible = mutableSetOf<CanonicalTileID>()
        for (tx in x(bounds.west())..x(bounds.east())) for (ty in y(bounds.north())..y(bounds.south())) {
            if (visible.size < MAX_TILES) visible.add(CanonicalTileID(z.toByte(), tx, ty))
        }
        requested.filter { it !in visible }.forEach {
            requested.remove(it)
            tiles.remove(it)
            cancelTileFunction?.let { f -> worker.execute { f.run(it) } }
        }
        visible.filter { requested.add(it) }.forEach { id -> fetchTileFunction?.let { f -> worker.execute { f.run(id) } } }
    }

    override fun removed() {
        map = null
        requested.clear()
        tiles.clear()
    }

    private fun intersects(tile: CanonicalTileID, b: CoordinateBounds): Boolean {
        val n = 2.0.pow(tile.z.toInt())
        val west = tile.x / n * 360 - 180
        val east = (tile.x + 1) / n * 360 - 180
        fun lat(y: Int) = Math.toDegrees(kotlin.math.atan(kotlin.math.sinh(PI * (1 - 2 * y / n))))
        return west <= b.east() && east >= b.west() && lat(tile.y + 1) <= b.north() && lat(tile.y) >= b.south()
    }

    class Builder(private val id: String) {
        private var minZoom: Byte = 0
        private var maxZoom: Byte = 18
        private var tileOptions: TileOptions? = null
        private var fetch: FetchTileFunctionCallback? = null
        private var cancel: CancelTileFunctionCallback? = null
        fun minZoom(minZoom: Byte) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Byte) = apply { this.maxZoom = maxZoom }
        fun tileOptions(tileOptions: TileOptions) = apply { this.tileOptions = tileOptions }
        fun fetchTileFunction(fetchTileFunction: FetchTileFunctionCallback) = apply { fetch = fetchTileFunction }
        fun cancelTileFunction(cancelTileFunction: CancelTileFunctionCallback) = apply { cancel = cancelTileFunction }
        /**
         * This stub keeps tileOptions but never reads it, while the SDK uses its tolerance,
         * buffer, clip and wrap to cut the geometry given to setTileData.
         */
        fun build() = CustomGeometrySource(id, minZoom, maxZoom, tileOptions, fetch, cancel)
    }

    companion object {
        private const val MAX_TILES = 64
        private val worker = Executors.newCachedThreadPool { r -> Thread(r, "CustomGeometrySource").apply { isDaemon = true } }
    }
}

fun customGeometrySource(id: String, block: CustomGeometrySource.Builder.() -> Unit): CustomGeometrySource =
    CustomGeometrySource.Builder(id).apply(block).build()
