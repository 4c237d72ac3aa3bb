package com.th.kmm_shared.lib.turf

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.tan

object TurfProjection {
    /**
     * Converts a WGS84 Pair to a Web Mercator Pair.
     *
     * @param {Number} lon lon position in decimal degrees
     * @param {Number} lat lat position in decimal degrees
     * @returns {Pair} [lon, lat] x/y values translated to the Web Mercator projection
     */
    fun toMercator(lon: Double, lat: Double): Pair<Double, Double> {
        // Half the Web Mercator world width in meters, equal to pi times 6378137.
        val size = 20037508.342789244

        // Shifts longitude by one full turn only, so 190 becomes -170, but 550 becomes 190 and
        // then clamps.
        val lng = if (abs(lon) <= 180) lon else lon - sign(lon) * 360

        // At latitude plus or minus 90 the tangent term overflows or reaches zero, and the clamp
        // below bounds the result.
        var xy = doubleArrayOf(
            6378137 * lng * PI / 180,
            6378137 * ln(tan((PI * 0.25) + (0.5 * lat * PI) / 180))
        )

        // if xy value is beyond maxextent (e.g. poles), return maxextent
        if (xy[0] > size) {
            xy[0] = size
        }
        if (xy[0] < -size) {
            xy[0] = -size
        }
        if (xy[1] > size) {
            xy[1] = size
        }
        if (xy[1] < -size) {
            xy[1] = -size
        }
        return Pair(xy[0], xy[1])
    }

    /**
     * Converts a Web Mercator Pair to a WGS84 Pair.
     *
     * @param {Number} x x position in meters
     * @param {Number} y y position in meters
     * @returns {Pair} [lon, lat] latitude/longitude values
     */
    fun toWgs84(x: Double, y: Double): Pair<Double, Double> {
        return Pair(
            x * 180 / (PI * 6378137),
            (0.5 * PI - 2 * Math.atan(Math.exp(-y / 6378137))) * 180 / PI
        )
    }

    fun sign(value: Double): Int {
        // Returns 0 for zero and NaN, which leaves longitude unchanged in toMercator.
        return if (value > 0) 1 else if (value < 0) -1 else 0
    }
}
