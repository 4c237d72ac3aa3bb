// Stand-in for the Mapbox Maps SDK v11 (location component plugin), a renderer that can't be had
// here; it draws nothing. The app's location provider feeds the puck; the plugin keeps the puck
// position and bearing in the style's location indicator layer and tells its listeners.
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import java.util.concurrent.CopyOnWriteArrayList

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)
    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)
    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

fun createDefault2DPuck(withBearing: Boolean = false): LocationPuck2D = LocationPuck2D(withBearing)

class LocationComponentPlugin internal constructor(private val map: MapboxMap) {
    var settings = LocationComponentSettings.Builder().build()
        private set
    private var provider: LocationProvider? = null
    private val positionListeners = CopyOnWriteArrayList<OnIndicatorPositionChangedListener>()
    private val bearingListeners = CopyOnWriteArrayList<OnIndicatorBearingChangedListener>()

    val locationProvider: LocationProvider? get() = provider

    private val consumer = object : LocationConsumer {
        override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
            // Only the last point is used and options is ignored, so the puck jumps straight
            // there; the Mapbox plugin animates the puck through all the given points with those
            // options.
            val point = location.lastOrNull() ?: return
            indicatorLayer()?.location(listOf(point.latitude(), point.longitude(), point.altitude().takeUnless { it.isNaN() } ?: 0.0))
            positionListeners.forEach { it.onIndicatorPositionChanged(point) }
        }

        override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) {
            val b = bearing.lastOrNull() ?: return
            if (!settings.puckBearingEnabled) return
            // The bearing goes only to the listeners and never to the indicator layer, whereas
            // Mapbox turns the puck itself when puckBearingEnabled is set.
            bearingListeners.forEach { it.onIndicatorBearingChanged(b) }
        }
    }

    /** The puck's layer in the loaded style, added when first needed. */
    private fun indicatorLayer(): LocationIndicatorLayer? {
        val style = map.style ?: return null
        return style.getLayerAs<LocationIndicatorLayer>(INDICATOR_LAYER_ID)
            ?: LocationIndicatorLayer(INDICATOR_LAYER_ID).also { style.addLayer(it) }
    }

    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        val wasEnabled = settings.enabled
        settings = settings.toBuilder().apply(block).build()
        if (settings.enabled != wasEnabled) {
            if (settings.enabled) provider?.registerLocationConsumer(consumer) else provider?.unRegisterLocationConsumer(consumer)
        }
    }

    fun setLocationProvider(locationProvider: LocationProvider) {
        provider?.unRegisterLocationConsumer(consumer)
        provider = locationProvider
        if (settings.enabled) locationProvider.registerLocationConsumer(consumer)
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) = positionListeners.add(listener)
    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) = positionListeners.remove(listener)
    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) = bearingListeners.add(listener)
    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) = bearingListeners.remove(listener)

    companion object {
        const val ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID"
        const val INDICATOR_LAYER_ID = "mapbox-location-indicator-layer"
    }
}

val MapPluginProviderDelegate.location: LocationComponentPlugin
    get() = getPlugin(LocationComponentPlugin.ID)!!
