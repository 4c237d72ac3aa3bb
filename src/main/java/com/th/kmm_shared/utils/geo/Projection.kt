/*
 * Two-way mapping between geographic LatLng and planar ProjCoordinate.
 */
package com.th.kmm_shared.utils.geo

interface Projection {

    fun forward(latlng: LatLng): ProjCoordinate

    fun inverse(coord: ProjCoordinate): LatLng
}
