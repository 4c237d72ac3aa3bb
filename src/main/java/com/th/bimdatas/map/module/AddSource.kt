/*
 * Binds a GeoJSON source into the given style through the Mapbox style extension and returns
 * nothing to the caller.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

// 添加Source
fun addSource(style: Style, source: GeoJsonSource) {
    style.addSource(source)
}
