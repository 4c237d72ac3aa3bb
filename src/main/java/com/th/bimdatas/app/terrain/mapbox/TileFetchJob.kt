/*
 * Loads one tile's features and stores them in tileSource. The tile's Web Mercator bounds are
 * converted to WGS84 for fetchTile. A null or empty result leaves tileSource untouched.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.CanonicalTileID
import mil.nga.geopackage.tiles.TileBoundingBoxUtils

/**
 * 获取单个瓦片的要素并写入 tileSource
 */
internal suspend fun ITVectorTileSource.fetchTileJob(
    tile: CanonicalTileID,
    tileID: String
) {
    val bb = TileBoundingBoxUtils.getWebMercatorBoundingBox(
        tile.x.toLong(),
        tile.y.toLong(),
        tile.z.toLong()
    ).transform(webMercatorToWgs84)
    val features = fetchTile(tileID, bb, tile.z, true)
    if (features == null
        || features.features().isNullOrEmpty()) {
        return
    }
    tileSource.setTileData(
        tile, features.features()!!
    )
}
