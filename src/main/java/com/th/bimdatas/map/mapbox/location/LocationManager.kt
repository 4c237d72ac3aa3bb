/*
 * Tracks the map's location puck and can move the camera to it. Two listeners, registered when the
 * object is created, merge position and bearing updates into one Location. They publish it to
 * LocationShared and pass it to the optional positionChangeBlock. relocation prefers the position
 * stored in the style's indicator layer and otherwise uses the last reported one. The listeners
 * stay on the map view until remove() is called.
 */
package com.th.bimdatas.map.mapbox.location

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location

class LocationManager(val mapView: MapView) {
    var lastLocation: Location? = null
    var positionChangeBlock: ((Location) -> Unit)?= null

    private val positionChangedListener = OnIndicatorPositionChangedListener {
        // Keeps the previous bearing, so the Location has a null bear until the first bearing
        // event arrives.
        lastLocation = Location(it, lastLocation?.bear)
        LocationShared.shared.lastLocation = lastLocation
        positionChangeBlock?.invoke(lastLocation!!)
    }

    private val bearingChangedListener = OnIndicatorBearingChangedListener {
        // Keeps the last position, which stays null until a position event has arrived.
        lastLocation = Location(lastLocation?.position, it)
        LocationShared.shared.lastLocation = lastLocation
        positionChangeBlock?.invoke(lastLocation!!)
    }

    init {
        mapView.location.addOnIndicatorPositionChangedListener(positionChangedListener)
        mapView.location.addOnIndicatorBearingChangedListener(bearingChangedListener)
    }

    fun relocation(duration: Long = 2000L) {
        // also returns the point itself, so the fallback runs only when getPuckLocation returns
        // null. If no position was ever reported either, nothing happens.
        getPuckLocation()?.also {
            mapView.mapboxMap.flyTo(
                CameraOptions.Builder().center(it).build(),
                MapAnimationOptions.Builder()
                    .duration(duration)
                    .build())
        }?: kotlin.run {
            lastLocation?.position?.also {
                mapView.mapboxMap.flyTo(
                    CameraOptions.Builder().center(it).build(),
                    MapAnimationOptions.Builder()
                        .duration(duration)
                        .build())
            }
        }
    }


    fun remove() {
        mapView.location.removeOnIndicatorPositionChangedListener(positionChangedListener)
        mapView.location.removeOnIndicatorBearingChangedListener(bearingChangedListener)
    }

    fun getPuckLocation(): Point? {
        // This is null when the style is not loaded, the layer is missing or the layer holds no
        // location. For example, [31.2, 121.5, 0.0] becomes a Point with longitude 121.5 and
        // latitude 31.2.
        val loc = mapView.mapboxMap.style?.getLayerAs<LocationIndicatorLayer>("mapbox-location-indicator-layer")?.location
        // The indicator layer stores [latitude, longitude, altitude]
        return loc?.let { Point.fromLngLat(it[1], it[0]) }
    }
}
