/*
 * Maps a longitude/latitude pair to another point, or to null.
 */
package com.th.kmm_shared.utils.geo

interface Calculate {
    fun calculate(lon: Double, lat: Double): LatLng?
}
