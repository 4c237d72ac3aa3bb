package com.th.kmm_shared.lib.turf

import com.th.kmm_shared.common.annotation.ByteRange
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object TurfMeasurement {

    /**
     * Returns a WGS84 Point at a given distance and bearing from a WGS84 Point.
     * The Point can be given as a longitude, latitude Pair.
     * @param {Pair} point Point
     * @param {Double} distance Double
     * @param {Double} bearing Double
     * @param {String} units ("miles", "kilometers" and "meters")
     * @return {Pair} Point
     */
    fun destination(point: Pair<Double, Double>, distance: Double, bearing: Double, units: String): Pair<Double, Double> {
        val lon1Rad = TurfConversion.degreesToRadians(point.first) // degrees longitude
        val lat1Rad = TurfConversion.degreesToRadians(point.second) // degrees latitude
        val bearingRad = TurfConversion.degreesToRadians(bearing)
        val lengthRad = TurfConversion.lengthToRadians(distance, units)

        // Spherical direct formula; a zero distance returns the start latitude because sin(0) is 0
        // and cos(0) is 1.
        val lat2Rad = asin(sin(lat1Rad) * cos(lengthRad) + cos(lat1Rad) * sin(lengthRad) * cos(bearingRad))
        // Longitude is not wrapped, so a result east of 180 can exceed that bound instead of
        // jumping to -180.
        val lon2Rad = lon1Rad + atan2(
            sin(bearingRad) * sin(lengthRad) * cos(lat1Rad),
            cos(lengthRad) - sin(lat1Rad) * sin(lat2Rad)
        )

        return Pair(TurfConversion.radiansToDegrees(lon2Rad), TurfConversion.radiansToDegrees(lat2Rad))
    }

    /**
     * Takes two Pairs and finds the bearing angle between them along a Spherical Earth
     * The bearing is the angle measured in degrees from the north line (0 degrees)
     *
     * @param {Pair} point1 start Pair
     * @param {Pair} point2 end Pair
     * @return {Double} Bearing in decimal degrees, between -180 and 180 degrees (positive clockwise)
     */
    fun bearing(point1: Pair<Double, Double>, point2: Pair<Double, Double>): Double {
        val lon1Rad = TurfConversion.degreesToRadians(point1.first) // Point lon
        val lon2Rad = TurfConversion.degreesToRadians(point2.first) // Point lon
        val lat1Rad = TurfConversion.degreesToRadians(point1.second) // Point lat
        val lat2Rad = TurfConversion.degreesToRadians(point2.second) // Point lat
        val dLonRad = lon2Rad - lon1Rad
        val y = sin(dLonRad) * cos(lat2Rad)
        val x = cos(lat1Rad) * sin(lat2Rad) - sin(lat1Rad) * cos(lat2Rad) * cos(dLonRad)
        // atan2 keeps the result in -180..180; identical points give atan2(0, 0), which is 0.
        return TurfConversion.radiansToDegrees(atan2(y, x))
    }

    /**
     * Calculates the distance between two points in degrees, radians,
     * miles, or kilometers. This uses the Haversine formula
     * to account for global curvature.
     * @param {Pair} point1 origin point
     * @param {Pair} point2 destination point
     * @param {String} units can be degrees, radians, miles, or kilometers
     * @return {Double} distance between the two points
     */
    fun distance(point1: Pair<Double, Double>, point2: Pair<Double, Double>, units: String): Double {
        val dLatRad = TurfConversion.degreesToRadians(point2.second - point1.second)
        val dLonRad = TurfConversion.degreesToRadians(point2.first - point1.first)
        val lat1Rad = TurfConversion.degreesToRadians(point1.second)
        val lat2Rad = TurfConversion.degreesToRadians(point2.second)

        // Haversine term a stays in 0..1, so both square roots are real; equal points give a = 0
        // and distance 0.
        val a = sin(dLatRad / 2).pow(2.0) + sin(dLonRad / 2).pow(2.0) * cos(lat1Rad) * cos(lat2Rad)
        return TurfConversion.radiansToLength(2 * atan2(sqrt(a), sqrt(1 - a)), units)
    }

    /**
     * Calculates the azimuth by rotating azimuthAB by the angle<CAB
     * @param azimuthAB the azimuthAB of two points
     * @param angleCAB the rotation angle
     * @param positon -1 subtracts the angle, 1 adds it, any other value leaves azimuthAB unchanged
     * @return azimuth Double
     */
    fun azimuth(azimuthAB: Double, angleCAB: Double, @ByteRange(from = -1, to = 1) positon: Byte): Double {
        var azimuth = azimuthAB
        if (positon == (-1).toByte()) {
            // Kotlin % keeps the sign of the dividend, so -30 - 350 gives -20 rather than 340.
            azimuth = (azimuth - angleCAB) % 360
        } else if (positon == 1.toByte()) {
            azimuth = (angleCAB + azimuth) % 360
        }
        // Any position other than -1 or 1 falls through and only normalizes azimuthAB.
        return formatAzimuth(azimuth)
    }

    /**
     * Rotate a point around an anchor point by a certain angle
     * @param point Turf point
     * @param anchor KN Turf point
     * @param angle Anchor point offset angle, positive value indicates clockwise, negative value indicates counterclockwise，unit: degrees
     * @param units unit of length used for the distance to the anchor (meters by default)
     * @return Turf point
     */
    fun rotation(
        point: Pair<Double, Double>,
        anchor: Pair<Double, Double>,
        angle: Double,
        units: String = "meters"
    ): Pair<Double, Double> {
        // Rotation keeps the anchor distance and shifts the bearing, so the point moves along a
        // circle around the anchor; units must match in both calls.
        return destination(
            anchor,
            distance(anchor, point, units),
            formatAzimuth(bearing(anchor, point) + angle),
            units
        )
    }

    /**
     * azimuth to quadrant, the corresponding azimuth is the azimuth, there will be a rotation angle, the specific angle is 180 - ( azimuth + 90 )
     *
     * @param azimuth clockwise method
     * @return Double
     */
    fun azimuthToQuadrant(azimuth: Double): Double {
        // Converts clockwise-from-north to counterclockwise-from-east: azimuth 0 gives 90, azimuth
        // 90 gives 0.
        return 180 - (formatAzimuth(azimuth) + 90)
    }

    /**
     * Format azimuth to the range -180..180
     *
     * @param azimuth Double
     * @return Double
     */
    fun formatAzimuth(azimuth: Double): Double {
        // For example 270 becomes -90 and -190 becomes 170; exactly 180 stays 180 and -180 stays
        // -180.
        return if (azimuth % 360 > 180) {
            azimuth % 360 - 360
        } else if (azimuth % 360 < -180) {
            azimuth % 360 + 360
        } else {
            azimuth % 360
        }
    }
}
