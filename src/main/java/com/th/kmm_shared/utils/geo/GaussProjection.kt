/*
 * Converts between geographic degrees and Gauss plane coordinates for the central meridian and
 * scale factor given at construction. forward sends lon/lat through blToGauss, which returns
 * easting then northing, and stores them as x and y. inverse passes x and y back into gaussToBL as
 * Y and X, which returns longitude then latitude in the order LatLng takes. Both series add or
 * remove the same Y_ offset on the easting.
 */
package com.th.kmm_shared.utils.geo

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class GaussProjection(private val centralMeridian: Double, private val scaleFactor: Double) :
    Projection {

    private fun meridianDistance(lat: Double): Double {
        val a = 6378137.0
        val e2 = 1 - 0.9933056199957392

        val s = sin(lat)
        val c = cos(lat)
        val t = tan(lat)
        val e2s2 = e2 * s * s
        val e2s4 = e2s2 * s * s
        val e2s6 = e2s4 * s * s

        return (1 - e2) * a * lat - (1 - e2s2) * a * t * t / 2.0 +
                (1 - e2s4) * a * s * c / 2.0 + (1 - e2s6) * a * s * c * c * c / 24.0 -
                (1 - e2s6 * s * s) * a * s * c * c * c * c * c / 720.0
    }

    override fun forward(latlng: LatLng): ProjCoordinate {
        val gCoor = blToGauss(latlng.lon, latlng.lat)
        return ProjCoordinate(gCoor[0], gCoor[1])
    }

    override fun inverse(coord: ProjCoordinate): LatLng {
        val blCoor = gaussToBL(coord.x, coord.y)
        return LatLng(blCoor[0], blCoor[1])
    }

    /**
     * 高斯投影坐标 => 经纬度
     */
    fun gaussToBL(Y: Double, X: Double): DoubleArray {
        var latitude = 0.0
        var longitude = 0.0
        val lat0 = 0.0
        val a = 6378137.0
        val f = 0.003352810681182319
        // 2f - f²
        val e2 = 2 * f - 1.1241339463850245e-05
        val e1 = (1 - sqrt(1 - e2)) / (sqrt(1 - e2) + 1)
        val ep2 = e2 / (1 - e2)

        // central meridian in radians
        val L0 = centralMeridian * 0.0174532925199433

        // Offset removed from the easting here, matching the one blToGauss adds.
        val Y_ = 500000.0

        // First estimate of the rectifying latitude: the northing over the scale factor, divided by
        // a times the A0 series term.
        val tmp = (X - lat0) / scaleFactor / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64.0 - 5 * e2 * e2 * e2 / 256))
        // Corrects the first estimate tmp with a sine series in e1, giving the latitude fai that
        // the later series expand around.
        val fai = tmp + (3 * e1 / 2 - 27 * e1 * e1 * e1 / 32) * sin(2 * tmp) +
                (21 * e1 * e1 / 16 - 55 * e1 * e1 * e1 * e1 / 32) * sin(4 * tmp) +
                (151 * e1 * e1 * e1 / 96) * sin(6 * tmp) +
                (1097 * e1 * e1 * e1 * e1 / 512) * sin(8 * tmp)

        val c1 = ep2 * cos(fai) * cos(fai)
        val t1 = tan(fai) * tan(fai)

        val M = a * (1 - e2) / sqrt(
            (1 - e2 * sin(fai) * sin(fai)) * (1 - e2 * sin(fai) * sin(fai)) * (1 - e2 * sin(fai) * sin(fai))
        )
        val N0 = a / sqrt(1 - e2 * sin(fai) * sin(fai))

        // d is the easting relative to the central meridian, scaled by scaleFactor and N0, and
        // both series below are powers of it. At Y equal to Y_, d is 0, so lat equals fai and lon
        // equals L0.
        val dy = Y - Y_
        val d = dy / (scaleFactor * N0)
        val lat = fai - (N0 * tan(fai)) / M * (d * d / 2 -
                (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * d * d * d * d / 24 +
                (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 256 * ep2 - 3 * c1 * c1) * d * d * d * d * d * d / 720)
        val lon = L0 + (d - (1 + 2 * t1 + c1) * d * d * d / 6 +
                (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * d * d * d * d * d / 120) / cos(
            fai
        )

        // Both results return to degrees. The array holds longitude first, which inverse relies
        // on.
        latitude = lat / 0.0174532925199433
        longitude = lon / 0.0174532925199433
        return doubleArrayOf(longitude, latitude)
    }

    /**
     * 经纬度 => 高斯投影坐标
     */
    fun blToGauss(longitude: Double, latitude: Double): DoubleArray {
        var X = 0.0
        var Y = 0.0
        val a = 6378137.0
        val f = 0.003352810681182319
        // 2f - f²
        val e2 = 2 * f - 1.1241339463850245e-05
        val ep2 = (1 - e2) * e2

        val Y_ = 500000.0
        // central meridian in radians
        val L0 = centralMeridian * 0.0174532925199433

        val fai = latitude * 0.0174532925199433
        val lambda = longitude * 0.0174532925199433
        // longitude difference times cos(latitude)
        val l = (lambda - L0) * cos(fai)

        val N = a / sqrt(1 - e2 * sin(fai) * sin(fai))
        val c1 = ep2 * cos(fai) * cos(fai)
        val t1 = tan(fai) * tan(fai)
        // A0 to A6 give X_, the meridian arc up to fai; gaussToBL divides by the same A0 term for
        // its first estimate.
        val A0 = 1 - e2 / 4 - 3 * e2 * e2 / 64.0 - 5 * e2 * e2 * e2 / 256
        val A2 = 3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024
        val A4 = 15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024
        val A6 = 35 * e2 * e2 * e2 / 3072
        val X_ =
            a * (A0 * fai - A2 * sin(2 * fai) + A4 * sin(4 * fai) - A6 * sin(6 * fai))
        // Adds the even powers of l to the arc, then scales. At the central meridian l is 0, so X
        // is scaleFactor times X_.
        X = scaleFactor * (X_ + N * tan(fai) * (l * l / 2 +
                (5 - t1 + 9 * c1 + 4 * c1 * c1) * l * l * l * l / 24 +
                (61 - 58 * t1 + t1 * t1 + 600 * c1 - 330 * ep2) * l * l * l * l * l * l / 720))
        // Odd powers of l plus Y_, so a point on the central meridian gets Y equal to Y_ exactly.
        Y = (l + (1 - t1 + c1) * l * l * l / 6 +
                (5 - 18 * t1 + t1 * t1 + 72 * c1 - 58 * ep2) * l * l * l * l * l / 120) * N * scaleFactor + Y_
        // Easting first, northing second, matching gaussToBL's parameter order.
        return doubleArrayOf(Y, X)
    }
}
