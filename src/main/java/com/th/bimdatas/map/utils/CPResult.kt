package com.th.bimdatas.map.utils

/**
 * A geometry measured against a route: the foot points (start, end, centre, nearest and farthest
 * chainage, crossing), the crossing angle, the centre's azimuth, area, length and ground elevation.
 */
data class CPResult(
    val startPoint: CPPoint?,
    val endPoint: CPPoint?,
    val centerPoint: CPPoint?,
    val minPoint: CPPoint?,
    val maxPoint: CPPoint?,
    val intersectPoint: CPPoint?,
    val intersectAngle: Double?,
    val centerAzimuth: Double?,
    val area: Double?,
    val length: Double?,
    val groundElevation: Double?
)
