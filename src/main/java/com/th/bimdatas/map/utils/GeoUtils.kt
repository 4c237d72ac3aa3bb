/*
 * Wraps the CoordinateUtils datum shift so that it takes and returns Mapbox points.
 */
package com.th.bimdatas.map.utils

import com.mapbox.geojson.Point
import com.th.kmm_shared.utils.CoordinateUtils

object GeoUtils {
    /** GCJ-02 → WGS-84 (GPS). */
    fun gcj02_to_gps84(point: Point): Point =
        CoordinateUtils.gcj022Wgs84(Pair(point.longitude(), point.latitude())).let { Point.fromLngLat(it.first, it.second) }
}
