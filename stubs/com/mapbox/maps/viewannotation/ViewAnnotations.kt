// Stand-in for the Mapbox Maps SDK v11 (view annotations), a renderer that can't be had here; it
// draws nothing of the map. A view annotation is a real child view of the MapView, kept at the
// screen position of its feature as the camera moves.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.mapbox.geojson.Point
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.MapView
import com.mapbox.turf.TurfMeasurement

class ViewAnnotationOptions private constructor(val allowOverlap: Boolean?, val annotatedFeature: AnnotatedFeature?) {
    class Builder {
        private var allowOverlap: Boolean? = null
        private var annotatedFeature: AnnotatedFeature? = null
        fun allowOverlap(allowOverlap: Boolean) = apply { this.allowOverlap = allowOverlap }
        fun annotatedFeature(annotatedFeature: AnnotatedFeature) = apply { this.annotatedFeature = annotatedFeature }
        fun build() = ViewAnnotationOptions(allowOverlap, annotatedFeature)
    }
}

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val views = LinkedHashMap<View, ViewAnnotationOptions>()

    val annotations: Map<View, ViewAnnotationOptions> get() = views.toMap()

    fun addViewAnnotation(@LayoutRes resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        views[view] = options
        mapView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        place(view, options)
        return view
    }

    fun removeViewAnnotation(view: View): Boolean {
        if (views.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }

    fun removeAllViewAnnotations() {
        views.keys.toList().forEach { removeViewAnnotation(it) }
    }

    internal fun update() {
        views.forEach { (v, o) -> place(v, o) }
    }

    /** Centres the view's bottom on the feature (a geometry's centre). */
    private fun place(view: View, options: ViewAnnotationOptions) {
        // allowOverlap is never read, so views that overlap all stay shown; in Mapbox a view that
        // overlaps another is hidden unless allowOverlap is true.
        val geometry = options.annotatedFeature?.geometry ?: return
        val point = geometry as? Point ?: TurfMeasurement.center(com.mapbox.geojson.Feature.fromGeometry(geometry)).geometry() as Point
        val at = mapView.mapboxMap.pixelForCoordinate(point)
        view.translationX = (at.x - view.width / 2.0).toFloat()
        view.translationY = (at.y - view.height).toFloat()
    }
}
