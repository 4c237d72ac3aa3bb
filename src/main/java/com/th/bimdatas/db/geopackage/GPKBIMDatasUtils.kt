/*
 * Converts route and coordinate entities into simple-features lines and points, first moving each
 * position from GCJ-02 to WGS-84 through GeoUtils. Point builders return null on a missing or zero
 * component, and line builders skip or pass on those nulls.
 */
package com.th.bimdatas.db.geopackage

import com.th.bimdatas.map.utils.GeoUtils
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.entity.RouteX

import mil.nga.sf.LineString
import mil.nga.sf.Point

object GPKBIMDatasUtils {
}

/**
 * Returns null when coordinates is null or empty; a coordinate that cannot be converted is
 * skipped, and null is returned when no point remains.
 */
fun RouteX.toGPKLine(): LineString? {
    val cords = coordinates ?: return null
    val points = mutableListOf<Point?>()
    for (cord in cords) {
        cord.toGPKPoint()?.let { points.add(it) }
    }
    if (points.isNotEmpty()) {
        val line = LineString(false, false)
        line.addPoints(points)

        return line
    }
    return null

}

/**
 * Builds a two-point segment, or null if either the main or the dim position is missing or zero.
 */
fun Coordinate.toDimGPKLine(): LineString? {
    val point1 = toGPKPoint() ?: return null
    val point2 = toDimGPKPoint() ?: return null
    val lt = LineString(false, false)
    // Adding the dim point first makes the line run from the dim position to the main one.
    lt.addPoint(point2)
    lt.addPoint(point1)
    return lt
}


fun Coordinate.toGPKPoint(): Point? {
    val lon = x ?: return null
    val lat = y ?: return null

    // A zero longitude or latitude counts as absent, so a position on the equator or the prime
    // meridian gives null.
    if (lon == 0.0 || y == 0.0) return null
    val point = com.mapbox.geojson.Point.fromLngLat(lon, lat)
    val latLng = GeoUtils.gcj02_to_gps84(point)

    return Point(false, false, latLng.longitude(), latLng.latitude())
}

/**
 * Same steps as toGPKPoint, but reads dimX and dimY.
 */
fun Coordinate.toDimGPKPoint(): Point? {
    val lon = dimX ?: return null
    val lat = dimY ?: return null

    if (lon == 0.0 || lat == 0.0) return null
    val point = com.mapbox.geojson.Point.fromLngLat(lon, lat)
    val latLng = GeoUtils.gcj02_to_gps84(point)

    return Point(false, false, latLng.longitude(), latLng.latitude())
}
