/*
 * Queries the features inside the tile's bounds and streams each row into a callback that writes
 * them into the shared encoder. The simplification tolerance and the row limit both scale with
 * zoom.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.app.terrain.utils.SimplifyUtils
import com.th.bimdatas.map.utils.mvt.MercatorProjection
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref
import mil.nga.geopackage.BoundingBox
import no.ecc.vectortile.VectorTileEncoder

internal suspend fun ITVectorTileSource.m_fetchPostGisMVTTile(
  tileID: String,
  z: Byte,
  x: Long,
  y: Long,
  boundingBox: BoundingBox,
  mvt: VectorTileEncoder
) {
  // coroutineScope returns only after any child started in this scope, which the callback
  // receives, has finished, so the encoder is complete when the caller encodes it.
  coroutineScope {
    // Falls linearly from 13 at zoom 0 to 6 at zoom 16; at zoom 8 it is 9.5.
    val simplifyFactor = 13.0 - (z / 16.0) * 7.0
    val tolerance = SimplifyUtils.calculateTolerance(z, simplifyFactor)
    val limit = z * 5000
    val originX = MercatorProjection.tileXToPixelX(x)
    val originY = MercatorProjection.tileYToPixelY(y)
    val featureCount = Ref.IntRef()

    ndbHelper.query(id, boundingBox.minLongitude, boundingBox.minLatitude,
      boundingBox.maxLongitude, boundingBox.maxLatitude, null, z.toInt(),
      limit, PostGisMvtRowCallback(this, z, this@m_fetchPostGisMVTTile, tolerance * tolerance, originX, originY, mvt, featureCount))
  }
}
