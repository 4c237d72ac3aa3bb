/*
 * Moves the camera at once to a point feature at zoom 10, with 50 top and bottom and 20 side
 * padding. The feature's geometry must be a Point.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets

// 居中
fun centerCamera(module: RouteModule, feature: Feature) {
    val geometry = feature.geometry() as Point
    module.mapboxMap.setCamera(CameraOptions.Builder().center(geometry).zoom(10.0)
        .padding(EdgeInsets(50.0, 20.0, 50.0, 20.0)).build());
}
