/*
 * Maps a longitude and latitude in degrees, plus an optional height, to a triple. It first adds
 * dx, dy and dz to lon, lat and height, then adds rotation terms built from the radian
 * coordinates, and finally scales all three by 1 + ds. A null height counts as 0.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.lib.turf.TurfConversion

object SevenParamsTransform {

    fun transform(
        sevenParams: SevenParams,
        lon: Double,
        lat: Double,
        height: Double? = null,
    ): Triple<Double, Double, Double> {
        val lonR = TurfConversion.degreesToRadians(lon)
        val latR = TurfConversion.degreesToRadians(lat)

        // The translation is applied to the degree values, while the rotation terms below multiply
        // the radian values.
        val translated = Triple(lon + sevenParams.dx, lat + sevenParams.dy, (height ?: 0.0).toDouble() + sevenParams.dz)

        // Calculate (x', y', z')
        val xPrime =
            translated.first + sevenParams.rz * latR - sevenParams.ry * lonR
        val yPrime =
            translated.second + sevenParams.rx * lonR - sevenParams.rz * latR
        val zPrime =
            translated.third + lonR * sevenParams.ry - latR * sevenParams.rx

        // Apply scaling
        val scaledX = xPrime * (1 + sevenParams.ds)
        val scaledY = yPrime * (1 + sevenParams.ds)
        val scaledZ = zPrime * (1 + sevenParams.ds)

        return Triple(scaledX, scaledY, scaledZ)
    }
}
