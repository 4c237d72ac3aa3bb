/*
 * Planar coordinate. GaussProjection puts easting in x and northing in y.
 */
package com.th.kmm_shared.utils.geo

data class ProjCoordinate(
    val x: Double,
    val y: Double
)
