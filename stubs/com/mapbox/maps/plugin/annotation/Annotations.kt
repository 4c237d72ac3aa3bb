// Stand-in for the Mapbox Maps SDK v11 (annotation plugin), a renderer that can't be had here; it
// draws nothing. Managers keep their annotations and listeners; the MapView asks them first for
// the annotation under a click or a drag and calls their listeners.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonElement
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.ScreenGeometry
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

abstract class Annotation<T : Geometry>(val id: String, var geometry: T) {
    var data: JsonElement? = null
    var isDraggable: Boolean = false

    /** How far from its geometry, in screen pixels, a click still hits it. */
    internal abstract fun hitTolerance(): Double
}

abstract class AnnotationOptions<G : Geometry, T : Annotation<G>> {
    internal abstract fun build(id: String): T
}

interface OnAnnotationClickListener<T : Annotation<*>> {
    fun onAnnotationClick(annotation: T): Boolean
}

interface OnAnnotationLongClickListener<T : Annotation<*>> {
    fun onAnnotationLongClick(annotation: T): Boolean
}

interface OnAnnotationDragListener<T : Annotation<*>> {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

abstract class AnnotationManager<G : Geometry, T : Annotation<G>, O : AnnotationOptions<G, T>,
    C : OnAnnotationClickListener<T>, L : OnAnnotationLongClickListener<T>, D : OnAnnotationDragListener<T>>
internal constructor(private val mapView: MapView) {

    private val items = CopyOnWriteArrayList<T>()
    private val clickListeners = CopyOnWriteArrayList<C>()
    private val longClickListeners = CopyOnWriteArrayList<L>()
    internal val dragListeners = CopyOnWriteArrayList<D>()

    val annotations: List<T> get() = items.toList()

    fun create(option: O): T = option.build(nextId()).also { items.add(it) }

    fun create(options: List<O>): List<T> = options.map { create(it) }

    fun delete(annotation: T) {
        items.remove(annotation)
    }

    fun deleteAll() {
        items.clear()
    }

    fun addClickListener(listener: C) = clickListeners.add(listener)
    fun addLongClickListener(listener: L) = longClickListeners.add(listener)
    fun addDragListener(listener: D) = dragListeners.add(listener)

    /** The top annotation (the last made) under a screen position. */
    internal fun hit(at: ScreenCoordinate): T? {
        val f = GeometryFactory()
        val p = f.createPoint(Coordinate(at.x, at.y))
        // A hit here is a distance test between the click and the geometry's projected shape,
        // within hitTolerance pixels. The SDK instead queries rendered features, so here icon
        // size, text and line width count only through hitTolerance. A geometry that
        // ScreenGeometry.toScreen turns into null, such as a polygon whose outer ring has fewer
        // than 4 points, is never hit.
        return items.reversed().firstOrNull { a ->
            ScreenGeometry.toScreen(a.geometry, f) { mapView.mapboxMap.pixelForCoordinate(it) }?.isWithinDistance(p, a.hitTolerance()) == true
        }
    }

    internal fun dispatchClick(at: ScreenCoordinate) = hit(at)?.let { a -> clickListeners.any { it.onAnnotationClick(a) } } ?: false
    internal fun dispatchLongClick(at: ScreenCoordinate) = hit(at)?.let { a -> longClickListeners.any { it.onAnnotationLongClick(a) } } ?: false

    companion object {
        private val ids = AtomicLong()
        private fun nextId() = ids.incrementAndGet().toString()
    }
}

class AnnotationPlugin internal constructor(internal val mapView: MapView) {
    internal val managers = CopyOnWriteArrayList<AnnotationManager<*, *, *, *, *, *>>()

    companion object {
        const val ID = "MAPBOX_ANNOTATION_PLUGIN_ID"
    }
}

val MapPluginProviderDelegate.annotations: AnnotationPlugin
    get() = getPlugin(AnnotationPlugin.ID)!!
