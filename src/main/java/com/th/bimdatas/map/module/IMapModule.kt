/*
 * Declares the hooks a map module implements: register style sources and layers, receive the ready
 * map with its project, and handle map clicks with a Boolean result and an optional completion.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

interface IMapModule {
    fun initSource(style: Style)
    fun initLayer(style: Style)
    fun onMapReady(
        mapboxMap: MapboxMap,
        mapView: MapView,
        style: Style,
        prj: PrjListItem
    )

    fun onMapClick(point: Point, completion: ((Boolean) -> Unit)? = null): Boolean
}
