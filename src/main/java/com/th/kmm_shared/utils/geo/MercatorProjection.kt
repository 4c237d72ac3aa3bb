/*
 * Implements Projection by passing coordinates to TurfProjection's Mercator conversions. Each
 * pair's first and second become x and y, or longitude and latitude.
 */
package com.th.kmm_shared.utils.geo

import com.th.kmm_shared.lib.turf.TurfProjection

class MercatorProjection : Projection {

    override fun forward(latlng: LatLng): ProjCoordinate {
        val coor = TurfProjection.toMercator(latlng.lon, latlng.lat)
        return ProjCoordinate(coor.first, coor.second)
    }

    override fun inverse(coord: ProjCoordinate): LatLng {
        val latlng = TurfProjection.toWgs84(coord.x, coord.y)
        return LatLng(latlng.first, latlng.second)
    }
}
