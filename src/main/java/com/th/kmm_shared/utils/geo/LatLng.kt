/*
 * Geographic position in degrees, with longitude first, as the projections build it.
 */
package com.th.kmm_shared.utils.geo

data class LatLng(
    val lon: Double,
    val lat: Double
)
