/*
 * A tile source on BaseTileSources that keeps a replaceable project record and passes its zoom
 * range (default 10 to 18), tolerance and map to the base class.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.map.module.BaseTileSources
import mil.nga.geopackage.BoundingBox

internal class GraphicEditSource(
    id: String,
    minZoom: Byte = 10,
    maxZoom: Byte = 18,
    tolerance: Double = 1.0,
    prj: PrjListItem,
    mapboxMap: MapboxMap
) : BaseTileSources(id, minZoom, maxZoom, tolerance, mapboxMap) {

    var prj: PrjListItem = prj

    override suspend fun fetchTile(
        tileID: String,
        boundingBox: mil.nga.geopackage.BoundingBox,
        zoom: Byte,
        load: Boolean
    ): FeatureCollection? {
        // Returns null whatever the tile ID, bounding box, zoom or load flag.
        return null
    }

}
