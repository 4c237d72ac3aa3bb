// Stand-in for the Mapbox Maps SDK v11 (location component settings), a renderer that can't be
// had here; it draws nothing.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

class LocationComponentSettings private constructor(
    val enabled: Boolean, val locationPuck: LocationPuck, val puckBearing: PuckBearing, val puckBearingEnabled: Boolean,
    val showAccuracyRing: Boolean, val accuracyRingBorderColor: Int
) {
    fun toBuilder() = Builder().also {
        it.enabled = enabled
        it.locationPuck = locationPuck
        it.puckBearing = puckBearing
        it.puckBearingEnabled = puckBearingEnabled
        it.showAccuracyRing = showAccuracyRing
        it.accuracyRingBorderColor = accuracyRingBorderColor
    }

    class Builder {
        var enabled = false
        var locationPuck: LocationPuck = LocationPuck2D(false)
        var puckBearing = PuckBearing.HEADING
        var puckBearingEnabled = false
        var showAccuracyRing = false
        var accuracyRingBorderColor = 0xFF4A90E2.toInt()
        fun build() = LocationComponentSettings(enabled, locationPuck, puckBearing, puckBearingEnabled, showAccuracyRing, accuracyRingBorderColor)
    }
}
