/*
 * Thin pass-through to com.mapbox.turf.TurfConversion: each method forwards its arguments and
 * returns the library's result unchanged.
 */
package com.th.kmm_shared.lib.turf

/**
 * 角度、弧度与长度换算（单位 "meters"、"kilometers"、"miles"、"degrees"、"radians" 等，同 turf）
 */
object TurfConversion {

    /**
     * For example, 180 degrees converts to π radians.
     */
    fun degreesToRadians(degrees: Double): Double = com.mapbox.turf.TurfConversion.degreesToRadians(degrees)

    fun radiansToDegrees(radians: Double): Double = com.mapbox.turf.TurfConversion.radiansToDegrees(radians)

    fun lengthToRadians(distance: Double, units: String): Double =
        com.mapbox.turf.TurfConversion.lengthToRadians(distance, units)

    fun radiansToLength(radians: Double, units: String): Double =
        com.mapbox.turf.TurfConversion.radiansToLength(radians, units)
}
