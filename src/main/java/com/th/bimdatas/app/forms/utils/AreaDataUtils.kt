/*
 * Converts a route section into a WKT string chosen by area type: the whole route line for roads,
 * an interior sub-line for bridges and tunnels, and a single point for culverts. Other types,
 * empty coordinates or a failed point conversion give null.
 */
package com.th.bimdatas.app.forms.utils

import com.mapbox.geojson.LineString
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.map.mapbox.toMapboxLine
import com.th.bimdatas.map.mapbox.toMapboxPoint
import com.th.bimdatas.map.mapbox.toWKT
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.Coordinate

object AreaDataUtils {

    fun routeCoordinate2WKT(
        route: Route,
        type: AreaType,
        cs: List<Coordinate>?
    ): String? {
        var coordinates = cs
        // For roads the caller's coordinates are ignored, and the route's own coordinates decide
        // whether the result is null.
        if (type == AreaType.ROAD) {
            coordinates = route.route?.coordinates
        }
        if (coordinates.isNullOrEmpty()) {
            return null
        }
        when (type) {
            AreaType.ROAD -> {
                val line = route.route?.let { toMapboxLine(it) } ?: return null
                return toWKT(line)
            }
            AreaType.BRIDGE, AreaType.TUNNEL -> {
                // Route points lying strictly between the first and last surf mile of the given coordinates
                val line = ArrayList<Coordinate>().apply {
                    route.route?.coordinates?.forEach {
                        // Example: given coordinates spanning surf mile 10 to 20, route points at
                        // 10, 12, 15 and 20 keep only 12 and 15, because both ends are excluded.
                        if (it.surfMile!! > coordinates.first().surfMile!! && it.surfMile!! < coordinates.last().surfMile!!) {
                            add(it)
                        }
                    }
                }.mapNotNull { toMapboxPoint(it) }
                    .let {
                        // If no route point lies inside the span, the result is null rather than
                        // an empty line.
                        if (it.isEmpty()) {
                            return null
                        }
                        LineString.fromLngLats(it)
                    }
                return toWKT(line)
            }
            AreaType.CULVERT -> {
                // Only the first given coordinate is used, taken from cs rather than from the
                // route.
                coordinates.firstOrNull()?.let {
                    val point = toMapboxPoint(it) ?: return null
                    return toWKT(point)
                }
            }
            else -> {}
        }

        return null
    }
}
