/*
 * Converts longitude/latitude pairs between WGS84 and GCJ02. The forward path computes offsets
 * with transformLat and transformLon relative to (105, 35), then scales them into degrees using
 * the ellipsoid constants a and ee. The reverse path runs that same forward shift on the GCJ02
 * input and reflects it. Both public methods return points outside a fixed lon/lat box unchanged.
 */
package com.th.kmm_shared.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object CoordinateUtils {
    /**
     * WGS84 to GCJ02
     *
     * @param {Pair} coordinate WGS84 Pair (lng, lat)
     * @returns {Pair} GCJ02 Pair (lng, lat)
     */
    fun wgs842Gcj02(coordinate: Pair<Double, Double>): Pair<Double, Double> {
        val lng = coordinate.first
        val lat = coordinate.second

        // 中国以外的区域，不能加密。
        if (outOfChina(lat, lng)) {
            return coordinate
        }

        // Both offsets take lng − 105 and lat − 35, so the polynomials are centred on that point.
        val dlat = transformLat(lng - 105.0, lat - 35.0)
        val dlng = transformLon(lng - 105.0, lat - 35.0)
        val radlat = lat / 180.0 * PI
        var magic = sin(radlat)
        // magic is 1 − ee·sin²(lat); its 3/2 power and square root give the meridian and
        // prime-vertical radii used below.
        magic = 1 - ee * magic * magic
        val sqrtmagic = sqrt(magic)
        // Dividing by the meridian radius of curvature, scaled by PI/180, turns dlat into degrees
        // of latitude.
        val dlattmp = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * PI)
        // Longitude uses the prime-vertical radius times cos(lat), so the same dlng gives a larger
        // shift in degrees at higher latitudes.
        val dlngtmp = (dlng * 180.0) / (a / sqrtmagic * cos(radlat) * PI)
        val gcjlat = lat + dlattmp
        val gcjlng = lng + dlngtmp

        return Pair(gcjlng, gcjlat)
    }

    /**
     * GCJ02 to WGS84
     *
     * @param {Pair} coordinate GCJ02 Pair (lng, lat)
     * @returns {Pair} WGS84 Pair (lng, lat)
     */
    fun gcj022Wgs84(coordinate: Pair<Double, Double>): Pair<Double, Double> {
        val lng = coordinate.first
        val lat = coordinate.second
        if (outOfChina(lat, lng)) {
            return coordinate
        }
        // Approximates the inverse in one step: if transform(w) ≈ w + d and d barely changes over
        // the small shift, then w ≈ 2g − transform(g).
        val transformPair = transform(coordinate)
        val gcjlng = lng * 2 - transformPair.first
        val gcjlat = lat * 2 - transformPair.second
        return Pair(gcjlng, gcjlat)
    }

    private fun transform(coordinate: Pair<Double, Double>): Pair<Double, Double> {
        val lng = coordinate.first
        val lat = coordinate.second
        if (outOfChina(lat, lng)) {
            return coordinate
        }

        val dlat = transformLat(lng - 105.0, lat - 35.0)
        val dlng = transformLon(lng - 105.0, lat - 35.0)
        val radlat = lat / 180.0 * PI
        var magic = sin(radlat)
        magic = 1 - ee * magic * magic
        val sqrtmagic = sqrt(magic)
        val dlattmp = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * PI)
        val dlngtmp = (dlng * 180.0) / (a / sqrtmagic * cos(radlat) * PI)
        val gcjlat = lat + dlattmp
        val gcjlng = lng + dlngtmp

        return Pair(gcjlng, gcjlat)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var lat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        lat += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        lat += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        lat += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return lat
    }

    private fun transformLon(x: Double, y: Double): Double {
        var lon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        lon += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        lon += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        lon += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return lon
    }

    val a = 6378245.0 // Ellipsoidal long half axis
    val ee = 0.00669342162296594323 // Ellipsoidal first eccentricity squared

    /**
     * Takes latitude first; true when lon lies outside 60..140 or lat outside 0.8293..60.8271.
     */
    private fun outOfChina(lat: Double, lon: Double): Boolean {
        return (lon < 60.0 || lon > 140.0) || (lat < 0.8293 || lat > 60.8271)
    }
}
