// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps), a renderer that can't be had here; it
// draws nothing. The map keeps its camera and style, projects with Web Mercator on 512-px tiles for
// the size of its view, and answers queries from the features its style's sources hold.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.turf.TurfMeasurement
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

fun interface Cancelable {
    fun cancel()
}

class MapboxMap internal constructor(internal val mapView: MapView) {

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** The loaded style, null until a style has loaded. */
    @get:JvmName("currentStyle")
    var style: Style? = null
        private set

    @Deprecated("Use style")
    fun getStyle(): Style? = style

    @Deprecated("Use style")
    val styleDeprecated: Style?
        get() = style

    private val styleWaiters = mutableListOf<Style.OnStyleLoaded>()

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) } ?: styleWaiters.add(onStyleLoaded)
    }

    private val loadErrorListeners = mutableListOf<OnMapLoadErrorListener>()

    fun addOnMapLoadErrorListener(listener: OnMapLoadErrorListener) {
        loadErrorListeners.add(listener)
    }

    /**
     * Loads a style by URI or JSON: a new empty style that then calls back as loaded. JSON that
     * does not parse is a load error instead.
     */
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        // Only JSON that fails to parse is a load error in this stub; Mapbox also reports a load
        // error for a style URI it cannot fetch.
        if (style.trimStart().startsWith("{")) {
            try {
                JsonParser.parseString(style)
            } catch (e: JsonParseException) {
                val data = MapLoadingErrorEventData(System.currentTimeMillis(), null, "style", e.message ?: "invalid style JSON", null)
                loadErrorListeners.forEach { it.onMapLoadError(data) }
                return
            }
        }
        val s = Style(this, style)
        this.style = s
        // These callbacks run before loadStyle returns in this stub, while Mapbox loads a style
        // asynchronously and calls back later.
        onStyleLoaded?.onStyleLoaded(s)
        styleWaiters.toList().also { styleWaiters.clear() }.forEach { it.onStyleLoaded(s) }
        s.requestTiles()
    }

    fun loadStyle(styleExtension: StyleExtensionImpl, onStyleLoaded: Style.OnStyleLoaded? = null) {
        loadStyle(styleExtension.style) { s ->
            styleExtension.apply(s)
            onStyleLoaded?.onStyleLoaded(s)
        }
    }

    // ------------------------------------------------------------------ camera

    internal val cameraListeners = mutableListOf<(CameraState) -> Unit>()

    fun setCamera(cameraOptions: CameraOptions) {
        val c = cameraState
        cameraState = CameraState(
            cameraOptions.center ?: c.center, cameraOptions.padding ?: c.padding,
            (cameraOptions.zoom ?: c.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM), cameraOptions.bearing ?: c.bearing,
            cameraOptions.pitch ?: c.pitch
        )
        cameraListeners.toList().forEach { it(cameraState) }
        style?.requestTiles()
    }

    fun cameraForCoordinateBounds(
        bounds: CoordinateBounds, boundsPadding: EdgeInsets? = null, bearing: Double? = null,
        pitch: Double? = null, maxZoom: Double? = null, offset: ScreenCoordinate? = null
    ): CameraOptions {
        // This stub ignores offset and fits the bounds unrotated and unpitched, copying bearing
        // and pitch only into the result; Mapbox shifts the result by offset and fits the bounds
        // as they look at that bearing and pitch.
        val sw = project(bounds.southwest, 0.0)
        val ne = project(bounds.northeast, 0.0)
        val p = boundsPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val w = mapView.width - p.left - p.right
        val h = mapView.height - p.top - p.bottom
        val dx = ne[0] - sw[0]
        val dy = sw[1] - ne[1]
        val fit = min(if (dx > 0) w / dx else Double.POSITIVE_INFINITY, if (dy > 0) h / dy else Double.POSITIVE_INFINITY)
        val zoom = (if (fit.isInfinite() || fit <= 0) maxZoom ?: MAX_ZOOM else log2(fit)).coerceIn(MIN_ZOOM, maxZoom ?: MAX_ZOOM)
        val center = unproject((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, 0.0)
        return CameraOptions.Builder().center(center).zoom(zoom).padding(p)
            .bearing(bearing ?: cameraState.bearing).pitch(pitch ?: cameraState.pitch).build()
    }

    fun cameraForGeometry(
        geometry: Geometry, geometryPadding: EdgeInsets? = null, bearing: Double? = null, pitch: Double? = null
    ): CameraOptions {
        val b = TurfMeasurement.bbox(geometry)
        return cameraForCoordinateBounds(
            CoordinateBounds(Point.fromLngLat(b[0], b[1]), Point.fromLngLat(b[2], b[3])), geometryPadding, bearing, pitch
        )
    }

    fun cameraForCoordinates(
        coordinates: List<Point>, camera: CameraOptions, coordinatesPadding: EdgeInsets?,
        maxZoom: Double?, offset: ScreenCoordinate?, result: (CameraOptions) -> Unit
    ) {
        val bounds = CoordinateBounds(
            Point.fromLngLat(coordinates.minOf { it.longitude() }, coordinates.minOf { it.latitude() }),
            Point.fromLngLat(coordinates.maxOf { it.longitude() }, coordinates.maxOf { it.latitude() })
        )
        result(cameraForCoordinateBounds(bounds, coordinatesPadding, camera.bearing, camera.pitch, maxZoom, offset))
    }

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val s = cameraState
        val state = CameraState(camera.center ?: s.center, camera.padding ?: s.padding, camera.zoom ?: s.zoom, camera.bearing ?: s.bearing, camera.pitch ?: s.pitch)
        val w = mapView.width.toDouble()
        val h = mapView.height.toDouble()
        val corners = listOf(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(w, 0.0), ScreenCoordinate(0.0, h), ScreenCoordinate(w, h))
            .map { coordinateForPixel(it, state) }
        return CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }, corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }, corners.maxOf { it.latitude() })
        )
    }

    // ------------------------------------------------------------------ screen <-> map

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate = pixelForCoordinate(coordinate, cameraState)

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = coordinateForPixel(pixel, cameraState)

    private fun screenCenter(state: CameraState) = doubleArrayOf(
        (mapView.width + state.padding.left - state.padding.right) / 2,
        (mapView.height + state.padding.top - state.padding.bottom) / 2
    )

    /**
     * Pitch plays no part in this stub's projection, which only rotates a flat view by the
     * bearing; Mapbox tilts the view for a pitched camera, so pixels and coordinates differ when
     * pitch is not zero.
     */
    private fun pixelForCoordinate(coordinate: Point, state: CameraState): ScreenCoordinate {
        val c = project(state.center, state.zoom)
        val p = project(coordinate, state.zoom)
        val a = -Math.toRadians(state.bearing)
        val dx = p[0] - c[0]
        val dy = p[1] - c[1]
        val o = screenCenter(state)
        return ScreenCoordinate(o[0] + dx * cos(a) - dy * sin(a), o[1] + dx * sin(a) + dy * cos(a))
    }

    private fun coordinateForPixel(pixel: ScreenCoordinate, state: CameraState): Point {
        val c = project(state.center, state.zoom)
        val o = screenCenter(state)
        val a = Math.toRadians(state.bearing)
        val sx = pixel.x - o[0]
        val sy = pixel.y - o[1]
        return unproject(c[0] + sx * cos(a) - sy * sin(a), c[1] + sx * sin(a) + sy * cos(a), state.zoom)
    }

    // ------------------------------------------------------------------ queries

    /**
     * Finds the features of the visible layers (top first) whose geometry on screen meets the
     * query area and that pass the layer's filter. Points are hit within their circle radius (or 5 px).
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryRenderedFeaturesCallback
    ): Cancelable {
        val factory = GeometryFactory()
        val area = geometry.screenBox?.let {
            factory.toGeometry(org.locationtech.jts.geom.Envelope(it.min.x, it.max.x, it.min.y, it.max.y))
        } ?: geometry.screenCoordinate?.let { factory.createPoint(Coordinate(it.x, it.y)) }
        ?: factory.createLineString(geometry.shape!!.map { Coordinate(it.x, it.y) }.toTypedArray())
        val result = mutableListOf<QueriedRenderedFeature>()
        val zoom = cameraState.zoom
        style?.layersTopFirst()?.forEach { layer ->
            if (options.layerIds != null && layer.layerId !in options.layerIds) return@forEach
            if (!layer.isRenderedAt(zoom)) return@forEach
            val sourceId = layer.sourceId ?: return@forEach
            val tolerance = layer.hitTolerance()
            val filter = layer.properties["filter"] as? com.mapbox.maps.extension.style.expressions.generated.Expression
            style?.sourceFeatures(sourceId)?.forEach { feature ->
                if (filter != null && filter.evaluate(feature) == false) return@forEach
                val g = feature.geometry() ?: return@forEach
                val onScreen = ScreenGeometry.toScreen(g, factory) { pixelForCoordinate(it) } ?: return@forEach
                if (onScreen.isWithinDistance(area, tolerance)) {
                    result.add(QueriedRenderedFeature(QueriedFeature(feature, sourceId, layer.sourceLayer, null), listOf(layer.layerId)))
                }
            }
        }
        // This stub runs the callback before queryRenderedFeatures returns and gives back a
        // Cancelable that does nothing, while Mapbox answers the query asynchronously and can
        // cancel it while it is pending.
        callback.run(Expected.value(result))
        return Cancelable { }
    }

    companion object {
        const val TILE_SIZE = 512.0
        private const val MIN_ZOOM = 0.0
        private const val MAX_ZOOM = 22.0
        private const val MAX_LAT = 85.051128779806604

        /** World pixel position of a coordinate at a zoom: x east, y south. */
        internal fun project(point: Point, zoom: Double): DoubleArray {
            val size = TILE_SIZE * 2.0.pow(zoom)
            val lat = Math.toRadians(point.latitude().coerceIn(-MAX_LAT, MAX_LAT))
            return doubleArrayOf(
                (point.longitude() + 180.0) / 360.0 * size,
                (1.0 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2.0 * size
            )
        }

        internal fun unproject(x: Double, y: Double, zoom: Double): Point {
            val size = TILE_SIZE * 2.0.pow(zoom)
            val lng = x / size * 360.0 - 180.0
            val n = PI - 2.0 * PI * y / size
            return Point.fromLngLat(lng, Math.toDegrees(atan(0.5 * (exp(n) - exp(-n)))))
        }
    }
}
