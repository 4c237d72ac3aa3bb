/*
 * Holds a fragment, map and style for location display. Construction runs enableLocationComponent,
 * and relocation sets the tracking flag to true.
 */
package com.th.bimdatas.map.mapbox

import androidx.fragment.app.Fragment
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style

class MBLocation(private val fragment: Fragment, val mapboxMap: MapboxMap, val style: Style) {
    init {
        enableLocationComponent()
    }

    private var isInTrackingMode = false
    private fun enableLocationComponent() {
    }

    fun relocation() {
        if (!isInTrackingMode) {
            isInTrackingMode = true
        }
    }
}
