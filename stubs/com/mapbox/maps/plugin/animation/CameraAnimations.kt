// Stand-in for the Mapbox Maps SDK v11 (camera animations plugin), a renderer that can't be had
// here; it draws nothing. Camera moves take effect at once (there are no frames to animate); the
// camera change listeners hear each change.
package com.mapbox.maps.plugin.animation

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Cancelable
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import java.util.concurrent.CopyOnWriteArrayList

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null
        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

fun interface CameraAnimatorChangeListener<T> {
    fun onChanged(updatedValue: T)
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    private val centerListeners = CopyOnWriteArrayList<CameraAnimatorChangeListener<Point>>()
    private val zoomListeners = CopyOnWriteArrayList<CameraAnimatorChangeListener<Double>>()

    init {
        var last = map.cameraState
        map.cameraListeners.add { state ->
            if (state.center != last.center) centerListeners.forEach { it.onChanged(state.center) }
            if (state.zoom != last.zoom) zoomListeners.forEach { it.onChanged(state.zoom) }
            last = state
        }
    }

    fun pitchBy(pitch: Double, animationOptions: MapAnimationOptions? = null): Cancelable {
        map.setCamera(CameraOptions.Builder().pitch((map.cameraState.pitch + pitch).coerceIn(0.0, 85.0)).build())
        // The returned Cancelable does nothing, since the pitch is already set. The SDK's
        // Cancelable stops the running animation.
        return Cancelable { }
    }

    fun addCameraCenterChangeListener(listener: CameraAnimatorChangeListener<Point>) = centerListeners.add(listener)

    fun addCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) = zoomListeners.add(listener)

    companion object {
        const val ID = "MAPBOX_CAMERA_PLUGIN_ID"
    }
}

val MapPluginProviderDelegate.camera: CameraAnimationsPlugin
    get() = getPlugin(CameraAnimationsPlugin.ID)!!

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable {
    setCamera(cameraOptions)
    return Cancelable { }
}
