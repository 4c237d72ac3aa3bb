// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps.MapView), a renderer that can't be had
// here; it draws nothing of the map. A real FrameLayout that holds the map, its plugins and its view
// annotations. Touches become map gestures: a tap or performClick() is a map click (annotations
// first), a long press or performLongClick() a long click, a drag pans the camera or drags a
// draggable circle annotation.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager

open class MapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MapPluginProviderDelegate {

    val mapboxMap: MapboxMap = MapboxMap(this)
    val viewAnnotationManager = ViewAnnotationManager(this)

    private val plugins: Map<String, Any> = mapOf(
        GesturesPlugin.ID to GesturesPlugin(),
        CameraAnimationsPlugin.ID to CameraAnimationsPlugin(mapboxMap),
        AnnotationPlugin.ID to AnnotationPlugin(this),
        LocationComponentPlugin.ID to LocationComponentPlugin(mapboxMap),
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlugin(id: String): T? = plugins[id] as T?

    private val gestures get() = plugins[GesturesPlugin.ID] as GesturesPlugin
    private val annotationPlugin get() = plugins[AnnotationPlugin.ID] as AnnotationPlugin
    private val moveDetector by lazy { AndroidGesturesManager(context).moveGestureDetector }
    private var lastTouch: ScreenCoordinate? = null
    private var moving = false
    private var dragged: Pair<CircleAnnotationManager, CircleAnnotation>? = null

    init {
        mapboxMap.cameraListeners.add { viewAnnotationManager.update() }
    }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            mapClick(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            mapLongClick(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val at = ScreenCoordinate(e2.x.toDouble(), e2.y.toDouble())
            if (dragged == null && !moving) dragged = draggableAt(ScreenCoordinate((e1 ?: e2).x.toDouble(), (e1 ?: e2).y.toDouble()))
            dragged?.let { (m, a) ->
                a.point = mapboxMap.coordinateForPixel(at)
                m.dragListeners.forEach { it.onAnnotationDrag(a) }
                return true
            }
            if (!gestures.settings.scrollEnabled) return false
            if (!moving) {
                moving = true
                gestures.moveListeners.forEach { it.onMoveBegin(moveDetector) }
            }
            if (gestures.moveListeners.none { it.onMove(moveDetector) }) {
                val c = mapboxMap.pixelForCoordinate(mapboxMap.cameraState.center)
                mapboxMap.setCamera(CameraOptions.Builder().center(mapboxMap.coordinateForPixel(ScreenCoordinate(c.x + distanceX, c.y + distanceY))).build())
            }
            return true
        }
    })

    private fun draggableAt(at: ScreenCoordinate): Pair<CircleAnnotationManager, CircleAnnotation>? {
        annotationPlugin.managers.filterIsInstance<CircleAnnotationManager>().forEach { m ->
            val a = m.hit(at)
            if (a != null && a.isDraggable && m.dragListeners.isNotEmpty()) {
                m.dragListeners.forEach { it.onAnnotationDragStarted(a as Annotation<*>) }
                return m to a
            }
        }
        return null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        lastTouch = ScreenCoordinate(event.x.toDouble(), event.y.toDouble())
        val handled = detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragged?.let { (m, a) -> m.dragListeners.forEach { it.onAnnotationDragFinished(a) } }
            dragged = null
            if (moving) gestures.moveListeners.forEach { it.onMoveEnd(moveDetector) }
            moving = false
        }
        return handled || super.onTouchEvent(event)
    }

    /** A click where the last touch was, or at the centre. */
    override fun performClick(): Boolean {
        super.performClick()
        return mapClick(lastTouch ?: ScreenCoordinate(width / 2.0, height / 2.0))
    }

    override fun performLongClick(): Boolean {
        super.performLongClick()
        return mapLongClick(lastTouch ?: ScreenCoordinate(width / 2.0, height / 2.0))
    }

    private fun mapClick(at: ScreenCoordinate): Boolean =
        annotationPlugin.managers.reversed().any { it.dispatchClick(at) } || gestures.dispatchClick(mapboxMap.coordinateForPixel(at))

    private fun mapLongClick(at: ScreenCoordinate): Boolean =
        annotationPlugin.managers.reversed().any { it.dispatchLongClick(at) } || gestures.dispatchLongClick(mapboxMap.coordinateForPixel(at))

    fun interface OnSnapshotReady {
        fun onSnapshotReady(bitmap: Bitmap?)
    }

    /** A bitmap of the view as it is drawn (its children; the map itself draws nothing). */
    fun snapshot(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    fun snapshot(listener: OnSnapshotReady) {
        // This stub calls the listener at once, before this method returns, while Mapbox's MapView
        // captures the snapshot asynchronously and calls the listener later.
        listener.onSnapshotReady(snapshot())
    }
}
