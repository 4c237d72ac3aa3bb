// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps), a renderer that can't be had here; it
// draws nothing. Plain value types of the camera, the screen and the tiles.
package com.mapbox.maps

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.expressions.generated.Expression

class CameraOptions private constructor(
    val center: Point?, val zoom: Double?, val padding: EdgeInsets?,
    val bearing: Double?, val pitch: Double?, val anchor: ScreenCoordinate?
) {
    fun toBuilder() = Builder().center(center).zoom(zoom).padding(padding).bearing(bearing).pitch(pitch).anchor(anchor)

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        private var anchor: ScreenCoordinate? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun anchor(anchor: ScreenCoordinate?) = apply { this.anchor = anchor }
        fun build() = CameraOptions(center, zoom, padding, bearing, pitch, anchor)
    }

    override fun toString() = "CameraOptions(center=$center, zoom=$zoom, padding=$padding, bearing=$bearing, pitch=$pitch)"
}

data class CameraState(
    val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double, val pitch: Double
)

fun CameraState.toCameraOptions(anchor: ScreenCoordinate? = null): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch).anchor(anchor).build()

data class CoordinateBounds(val southwest: Point, val northeast: Point, val infiniteBounds: Boolean = false) {
    fun west() = southwest.longitude()
    fun south() = southwest.latitude()
    fun east() = northeast.longitude()
    fun north() = northeast.latitude()
    /**
     * wrappedCoordinates and infiniteBounds are ignored here. The test is a plain inclusive box
     * check, so bounds whose west is greater than east (across the antimeridian) contain no point,
     * and a longitude outside -180..180 is never wrapped. The SDK, by contrast, wraps the point's
     * longitude when wrappedCoordinates is true.
     */
    fun contains(point: Point, wrappedCoordinates: Boolean = false) =
        point.longitude() in west()..east() && point.latitude() in south()..north()
}

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

data class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)

/** The screen area of a query: a box, a point or a line of points. */
class RenderedQueryGeometry private constructor(
    val screenBox: ScreenBox?, val screenCoordinate: ScreenCoordinate?, val shape: List<ScreenCoordinate>?
) {
    constructor(screenBox: ScreenBox) : this(screenBox, null, null)
    constructor(screenCoordinate: ScreenCoordinate) : this(null, screenCoordinate, null)
    constructor(shape: List<ScreenCoordinate>) : this(null, null, shape)
}

data class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Any?)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

data class CanonicalTileID(val z: Byte, val x: Int, val y: Int)

class TileOptions private constructor(
    val tolerance: Double, val tileSize: Int, val buffer: Int, val clip: Boolean, val wrap: Boolean
) {
    class Builder {
        private var tolerance = 0.375
        private var tileSize = 512
        private var buffer = 128
        private var clip = false
        private var wrap = false
        fun tolerance(tolerance: Double) = apply { this.tolerance = tolerance }
        fun tileSize(tileSize: Int) = apply { this.tileSize = tileSize }
        fun buffer(buffer: Int) = apply { this.buffer = buffer }
        fun clip(clip: Boolean) = apply { this.clip = clip }
        fun wrap(wrap: Boolean) = apply { this.wrap = wrap }
        fun build() = TileOptions(tolerance, tileSize, buffer, clip, wrap)
    }
}

/** What a view annotation is attached to. */
class AnnotatedFeature(val geometry: Geometry?, val layerFeature: String? = null)
