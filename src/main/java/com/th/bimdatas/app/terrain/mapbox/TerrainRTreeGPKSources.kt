/*
 * Binds a feature source to one project. The project id names the TerrainDBHelper database created
 * with the source, and the layer list sits in a mutable property that callers may replace.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapboxMap
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.map.mapbox.GPKFeatureSource

import mil.nga.geopackage.BoundingBox

/**
 * Tile source for a project's terrain database on the GPKFeatureSource base; the Int zoom bounds
 * are narrowed to Byte for the base class.
 */
class TerrainRTreeGPKSources constructor(
    id: String,
    minZoom: Int = 10,
    maxZoom: Int = 18,
    layers: List<LayerTypeList>,
    mapboxMap: MapboxMap,
    prjId: String
) : GPKFeatureSource(id, minZoom.toByte(), maxZoom.toByte(), mapboxMap = mapboxMap) {

    var layers: List<LayerTypeList> = layers
    val prjId = prjId
    /**
     * Each instance creates its own helper, using the database name derived from prjId.
     */
    private val dbHelper = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(prjId))
    /**
     * Starts at maxZoom.
     */
    private var currentZoom: Double = maxZoom.toDouble()

    /**
     * Always returns null, so this source yields no features for any tile.
     */
    override suspend fun fetchTile(boundingBox: BoundingBox, tile: CanonicalTileID): ArrayList<Feature>? {
        return null
    }

    fun clearCache(){

    }
}
