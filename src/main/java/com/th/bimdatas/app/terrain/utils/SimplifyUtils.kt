/*
 * Helpers for geometry sizing and tile math: projectPoint maps longitude/latitude to normalized
 * Mercator without clamping, calcSize uses it for a polyline's perimeter and area, and the rest
 * derive a tolerance and a tile id.
 */
package com.th.bimdatas.app.terrain.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.sin

object SimplifyUtils {

    fun projectPoint(p: Array<Double>): Array<Double> {
        val latitude = p[1]
        val longitude = p[0]
        val latitudeRadians = latitude * PI / 180.0

        return arrayOf(
            longitude / 360 + 0.5,
            0.5 - 0.25 * ln((1 + sin(latitudeRadians)) / (1 - sin(latitudeRadians))) / PI,
            0.0
        )
    }


    fun calcSize(points: List<Array<Double>>): Array<Double> {
        var area = 0.0
        var perim = 0.0
        var a: Array<Double>? = null
        var b: Array<Double>?
        var i = 0
        val len = points.size - 1
        while (i < len) {
            if (a == null) {
                a = points[i]
            }
            b = points[i + 1]
            i++
            val projectedA = projectPoint(a)
            val projectedB = projectPoint(b)
            // Shoelace sum plus per-edge Manhattan length; the result is [perimeter, area], and
            // fewer than two points return [0.0, 0.0].
            area += projectedA[0] * projectedB[1] - projectedB[0] * projectedA[1]
            perim += abs(projectedB[0] - projectedA[0]) + abs(projectedB[1] - projectedA[1])
            a = b
        }
        return arrayOf(perim, abs(area / 2))
    }

    fun calculateTolerance(zoom: Byte = 14, tolerance: Double = 3.0): Double {
        // At zoom 14 this is 16384 * 4096 = 67108864, so a tolerance of 3.0 gives about 4.47e-8.
        val DefaultExtent = (1 shl zoom.toInt()) * 4096.0
        return tolerance / DefaultExtent
    }


    fun toID(z: Int, x: Int, y: Int): Int {
        // z=1, x=1, y=1 gives (2*1+1)*32+1 = 97.
        return ((1 shl z) * y + x) * 32 + z
    }
}
