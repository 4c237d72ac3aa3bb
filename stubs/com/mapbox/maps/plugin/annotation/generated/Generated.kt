// Stand-in for the Mapbox Maps SDK v11 (circle, polyline and polygon annotations), a renderer
// that can't be had here; it draws nothing. Each annotation keeps its geometry, paint values and
// data as set.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener
import com.mapbox.maps.plugin.annotation.OnAnnotationDragListener
import com.mapbox.maps.plugin.annotation.OnAnnotationLongClickListener

/**
 * Keeps only the red, green and blue bytes as "#RRGGBB", so the alpha of an Int colour is dropped;
 * the Mapbox option setters that take an Int turn it into an rgba string that keeps the alpha.
 */
private fun colorOf(color: Int) = String.format("#%06X", 0xFFFFFF and color)

// ------------------------------------------------------------------ circle

class CircleAnnotation internal constructor(id: String, point: Point) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) { geometry = value }
    var circleColorString: String? = null
    var circleRadius: Double? = null
    override fun hitTolerance() = circleRadius ?: 5.0
}

class CircleAnnotationOptions : AnnotationOptions<Point, CircleAnnotation>() {
    private var point: Point? = null
    private var circleColor: String? = null
    private var circleRadius: Double? = null
    private var data: JsonElement? = null
    private var draggable = false
    fun withPoint(point: Point) = apply { this.point = point }
    fun withCircleColor(circleColor: String) = apply { this.circleColor = circleColor }
    fun withCircleColor(circleColor: Int) = apply { this.circleColor = colorOf(circleColor) }
    fun withCircleRadius(circleRadius: Double) = apply { this.circleRadius = circleRadius }
    fun withData(data: JsonElement) = apply { this.data = data }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    /**
     * A point that was never set fails here with a NullPointerException from the !!; Mapbox's
     * build throws its own annotation exception for a missing geometry instead.
     */
    override fun build(id: String) = CircleAnnotation(id, point!!).also {
        it.circleColorString = circleColor
        it.circleRadius = circleRadius
        it.data = data
        it.isDraggable = draggable
    }

    companion object {
        /** Options from a point feature and its "circle-*" properties; null for another geometry. */
        fun fromFeature(feature: Feature): CircleAnnotationOptions? {
            // Reads only the colour, the radius and the draggable flag; Mapbox's fromFeature also
            // reads the other circle properties, such as opacity, blur and stroke.
            val point = feature.geometry() as? Point ?: return null
            return CircleAnnotationOptions().withPoint(point).apply {
                if (feature.hasProperty("circle-color")) withCircleColor(feature.getStringProperty("circle-color"))
                if (feature.hasProperty("circle-radius")) withCircleRadius(feature.getNumberProperty("circle-radius").toDouble())
                if (feature.hasProperty("is-draggable")) withDraggable(feature.getBooleanProperty("is-draggable"))
            }
        }
    }
}

fun interface OnCircleAnnotationClickListener : OnAnnotationClickListener<CircleAnnotation>
fun interface OnCircleAnnotationLongClickListener : OnAnnotationLongClickListener<CircleAnnotation>
interface OnCircleAnnotationDragListener : OnAnnotationDragListener<CircleAnnotation>

class CircleAnnotationManager internal constructor(mapView: MapView) : AnnotationManager<Point, CircleAnnotation,
    CircleAnnotationOptions, OnCircleAnnotationClickListener, OnCircleAnnotationLongClickListener, OnCircleAnnotationDragListener>(mapView)

fun AnnotationPlugin.createCircleAnnotationManager(): CircleAnnotationManager =
    CircleAnnotationManager(mapView).also { managers.add(it) }

// ------------------------------------------------------------------ polyline

class PolylineAnnotation internal constructor(id: String, lineString: LineString) : Annotation<LineString>(id, lineString) {
    var lineColorString: String? = null
    var lineWidth: Double? = null
    var lineOpacity: Double? = null
    override fun hitTolerance() = (lineWidth ?: 1.0) / 2
}

class PolylineAnnotationOptions : AnnotationOptions<LineString, PolylineAnnotation>() {
    private var geometry: LineString? = null
    private var lineColor: String? = null
    private var lineWidth: Double? = null
    private var lineOpacity: Double? = null
    private var draggable = false
    fun withGeometry(geometry: LineString) = apply { this.geometry = geometry }
    fun withLineColor(lineColor: String) = apply { this.lineColor = lineColor }
    fun withLineColor(lineColor: Int) = apply { this.lineColor = colorOf(lineColor) }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
    fun withLineOpacity(lineOpacity: Double) = apply { this.lineOpacity = lineOpacity }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    override fun build(id: String) = PolylineAnnotation(id, geometry!!).also {
        it.lineColorString = lineColor
        it.lineWidth = lineWidth
        it.lineOpacity = lineOpacity
        it.isDraggable = draggable
    }
}

fun interface OnPolylineAnnotationClickListener : OnAnnotationClickListener<PolylineAnnotation>
fun interface OnPolylineAnnotationLongClickListener : OnAnnotationLongClickListener<PolylineAnnotation>
interface OnPolylineAnnotationDragListener : OnAnnotationDragListener<PolylineAnnotation>

class PolylineAnnotationManager internal constructor(mapView: MapView) : AnnotationManager<LineString, PolylineAnnotation,
    PolylineAnnotationOptions, OnPolylineAnnotationClickListener, OnPolylineAnnotationLongClickListener, OnPolylineAnnotationDragListener>(mapView)

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager =
    PolylineAnnotationManager(mapView).also { managers.add(it) }

// ------------------------------------------------------------------ polygon

class PolygonAnnotation internal constructor(id: String, polygon: Polygon) : Annotation<Polygon>(id, polygon) {
    var fillColorString: String? = null
    var fillOutlineColorString: String? = null
    override fun hitTolerance() = 0.0
}

class PolygonAnnotationOptions : AnnotationOptions<Polygon, PolygonAnnotation>() {
    private var geometry: Polygon? = null
    private var fillColor: String? = null
    private var fillOutlineColor: String? = null
    fun withGeometry(geometry: Polygon) = apply { this.geometry = geometry }
    fun withFillColor(fillColor: Int) = apply { this.fillColor = colorOf(fillColor) }
    fun withFillOutlineColor(fillOutlineColor: Int) = apply { this.fillOutlineColor = colorOf(fillOutlineColor) }

    override fun build(id: String) = PolygonAnnotation(id, geometry!!).also {
        it.fillColorString = fillColor
        it.fillOutlineColorString = fillOutlineColor
    }
}

fun interface OnPolygonAnnotationClickListener : OnAnnotationClickListener<PolygonAnnotation>
fun interface OnPolygonAnnotationLongClickListener : OnAnnotationLongClickListener<PolygonAnnotation>
interface OnPolygonAnnotationDragListener : OnAnnotationDragListener<PolygonAnnotation>

class PolygonAnnotationManager internal constructor(mapView: MapView) : AnnotationManager<Polygon, PolygonAnnotation,
    PolygonAnnotationOptions, OnPolygonAnnotationClickListener, OnPolygonAnnotationLongClickListener, OnPolygonAnnotationDragListener>(mapView)

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager =
    PolygonAnnotationManager(mapView).also { managers.add(it) }
