/*
 * Checks whether two GeoJSON geometries cross by switching on the first geometry's type. Every
 * branch of crosses returns false, and the second geometry is never read.
 */
package com.th.bimdatas.map.mapbox.turf

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Polygon

// »»»»»»»»»»»»»»»»»»»»»»»»»»»»»»» //
// incomplete
// »»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»

object TurfBooleans {

    fun crosses(geometry1: Geometry, geometry2: Geometry) : Boolean {
        return when (geometry1) {
            is MultiPoint,
            is LineString -> false
            is Polygon -> false
            else -> false
        }
    }

    private fun doMultiPointAndLineStringCross(multiPoint: MultiPoint, lineString: LineString) : Boolean {
        return false
    }
}
