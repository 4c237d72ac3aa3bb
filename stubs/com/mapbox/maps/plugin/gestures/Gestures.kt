// Stand-in for the Mapbox Maps SDK v11 (gestures plugin), a renderer that can't be had here; it
// draws nothing. Keeps the gesture settings and the click, long-click and move listeners; the
// MapView calls them for the touches it gets.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesSettings(val rotateEnabled: Boolean, val scrollEnabled: Boolean) {
    class Builder(var rotateEnabled: Boolean, var scrollEnabled: Boolean) {
        fun build() = GesturesSettings(rotateEnabled, scrollEnabled)
    }
}

class GesturesPlugin internal constructor() {
    var settings = GesturesSettings(rotateEnabled = true, scrollEnabled = true)
        private set
    /**
     * These lists allow duplicates, unlike the SDK's listener sets. A listener added twice is
     * called twice when it returns false, and one remove call takes out only one copy.
     */
    internal val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    internal val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()

    fun updateSettings(block: GesturesSettings.Builder.() -> Unit) {
        settings = GesturesSettings.Builder(settings.rotateEnabled, settings.scrollEnabled).apply(block).build()
    }

    fun addOnMapClickListener(listener: OnMapClickListener) = clickListeners.add(listener)
    fun removeOnMapClickListener(listener: OnMapClickListener) = clickListeners.remove(listener)
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) = longClickListeners.add(listener)
    fun addOnMoveListener(listener: OnMoveListener) = moveListeners.add(listener)
    fun removeOnMoveListener(listener: OnMoveListener) = moveListeners.remove(listener)

    /** Gives the click to the listeners in the order they were added, until one takes it. */
    internal fun dispatchClick(point: Point) = clickListeners.any { it.onMapClick(point) }
    internal fun dispatchLongClick(point: Point) = longClickListeners.any { it.onMapLongClick(point) }

    companion object {
        const val ID = "MAPBOX_GESTURES_PLUGIN_ID"
    }
}

val MapPluginProviderDelegate.gestures: GesturesPlugin
    get() = getPlugin(GesturesPlugin.ID)!!

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapView.gestures.addOnMapClickListener(onMapClickListener)
}

fun MapboxMap.removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapView.gestures.removeOnMapClickListener(onMapClickListener)
}

fun MapboxMap.addOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener) {
    mapView.gestures.addOnMapLongClickListener(onMapLongClickListener)
}
