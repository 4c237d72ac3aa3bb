/*
 * Maps longitude and latitude in degrees to plane x/y, and back, with a four-parameter similarity
 * transform on their radian values: rotate by rotation, multiply by scale, then shift by dx/dy.
 * The inverse undoes these steps in reverse order and returns degrees, so the two round-trip up to
 * floating-point error.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.lib.turf.TurfConversion

/**
 * Forward model that matches FourParamsRadianCalculate: radian inputs with a raw multiplier scale,
 * returning plane x/y.
 */
object FourParamsRadianTransform {

    //四参数转换
    fun transform(
        fourParams: FourParams,
        lon: Double,
        lat: Double,
    ): Pair<Double, Double> {
        //经纬度转换成弧度
        val x = TurfConversion.degreesToRadians(lon)
        // With rotation 0, scale 2 and dx 1, a lon of 180° becomes x = π, so newX = 1 + 2π.
        val y = TurfConversion.degreesToRadians(lat)

        //4参数转换
        val newX =
            fourParams.dx + fourParams.scale * (kotlin.math.cos(fourParams.rotation) * x - kotlin.math.sin(
                fourParams.rotation
            ) * y)
        val newY =
            fourParams.dy + fourParams.scale * (kotlin.math.sin(fourParams.rotation) * x + kotlin.math.cos(
                fourParams.rotation
            ) * y)


        return Pair(newX, newY)
    }


    /**
     * Undoes the scale, rotation and translation applied by transform.
     */
    fun inverseTransformPointWithFourParams(fourParams: FourParams, transformedX: Double, transformedY: Double): Pair<Double, Double> {
        // A zero scale makes both shifted values infinite or NaN.
        val shiftedX = (transformedX - fourParams.dx) / fourParams.scale
        val shiftedY = (transformedY - fourParams.dy) / fourParams.scale
        // Applies the transposed rotation, which turns by the negative angle. Continuing the
        // example, 1 + 2π gives shiftedX = π and then lon = 180°.
        val lon =
            kotlin.math.cos(fourParams.rotation) * shiftedX + kotlin.math.sin(fourParams.rotation) * shiftedY
        val lat =
            -kotlin.math.sin(fourParams.rotation) * shiftedX + kotlin.math.cos(fourParams.rotation) * shiftedY

        val lonDegrees = TurfConversion.radiansToDegrees(lon)
        val latDegrees = TurfConversion.radiansToDegrees(lat)

        return Pair(lonDegrees, latDegrees)

    }
}
