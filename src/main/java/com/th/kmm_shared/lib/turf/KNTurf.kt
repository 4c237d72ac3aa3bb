package com.th.kmm_shared.lib.turf

import com.mapbox.geojson.Point

object KNTurf {

    /**
     * Returns a WGS84 coordinate `distance` meters from `point` at the given `bearing`.
     *
     * @param {Pair} point Pair
     * @param {Double} distance Double
     * @param {Double} bearing Double
     * @return {Pair} WGS84 Pair
     */
    fun destination(point: Pair<Double, Double>, distance: Double, bearing: Double): Pair<Double, Double> {
        // Pair.first is longitude and second is latitude, matching Point.fromLngLat order; units
        // are fixed to meters here.
        val endPoint = com.mapbox.turf.TurfMeasurement.destination(Point.fromLngLat(point.first, point.second), distance, bearing, "meters")
        return Pair(endPoint.longitude(), endPoint.latitude())
    }
}
