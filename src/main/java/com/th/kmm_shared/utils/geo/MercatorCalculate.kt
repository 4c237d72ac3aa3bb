/*
 * Moves a point by the scale that carries from onto to, measured in a Mercator frame placed at
 * origin and turned by rotation. The constructor projects both anchors, expresses them relative to
 * originW and radian, and keeps their ratio in dt. calculate sends each point through the same
 * frame, multiplies it by dt and projects it back to degrees.
 */
package com.th.kmm_shared.utils.geo

import com.th.kmm_shared.common.extension.div
import com.th.kmm_shared.common.extension.times
import com.th.kmm_shared.common.multik.Transform
import com.th.kmm_shared.lib.turf.TurfConversion
import com.th.kmm_shared.lib.turf.TurfProjection

class MercatorCalculate(
    origin: LatLng,
    rotation: Double,
    val from: LatLng,
    val to: LatLng,
) : Calculate {

    private val originW = TurfProjection.toMercator(origin.lon, origin.lat)
    private val radian = TurfConversion.degreesToRadians(rotation)
    private val dt: Pair<Double, Double>

    init {
        val pointA = TurfProjection.toMercator(from.lon, from.lat)
        val pointB = TurfProjection.toMercator(to.lon, to.lat)
        val iA = Transform.real2Reference(pointA, originW, radian)
        val iB = Transform.real2Reference(pointB, originW, radian)
        // Any ratio component below 1e-7, negatives included, becomes 1.0 and leaves that axis
        // unscaled. A NaN component fails the test and is kept.
        dt = (iB / iA).let { (x: Double, y: Double) ->
            Pair(if (x < 1e-7) 1.0 else x, if (y < 1e-7) 1.0 else y)
        }
    }

    override fun calculate(lon: Double, lat: Double): LatLng? {
        // NaN at any stage yields null.
        if (lon.isNaN() || lat.isNaN()) return null
        val pointC = TurfProjection.toMercator(lon, lat)
        if (pointC.first.isNaN() || pointC.second.isNaN()) return null
        val iC = Transform.real2Reference(pointC, originW, radian)
        if (iC.first.isNaN() || iC.second.isNaN()) return null
        val oC = iC * dt
        val coord = Transform.reference2Real(oC, originW, radian)
        if (coord.first.isNaN() || coord.second.isNaN()) return null
        val coorC = TurfProjection.toWgs84(coord.first, coord.second)
        // A result outside ±180/±90 falls back to the unchanged input point, unlike NaN, which
        // gives null.
        return if (
            coorC.first.isNaN() ||
            coorC.second.isNaN() ||
            coorC.first > 180 ||
            coorC.first < -180 ||
            coorC.second > 90 ||
            coorC.second < -90
        ) LatLng(lon, lat) else LatLng(coorC.first, coorC.second)
    }
}
