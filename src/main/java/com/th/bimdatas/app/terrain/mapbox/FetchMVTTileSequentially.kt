/*
 * Builds one gzip-compressed vector tile for x, y, z by running the two fill steps one after the
 * other into a shared encoder, then encoding and compressing it. Completion gets null if scope is
 * no longer active before or after the fills, or if the encoding is empty.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.utils.GZipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import mil.nga.geopackage.tiles.TileBoundingBoxUtils
import no.ecc.vectortile.VectorTileEncoder

internal suspend fun ITVectorTileSource.fetchMVTTileSequentially(
  scope: CoroutineScope,
  x: Long,
  y: Long,
  z: Byte,
  tileID: String,
  completion: (ByteArray?) -> Unit
) {
  val tileBoundingBox = TileBoundingBoxUtils
    .getWebMercatorBoundingBox(x, y, z.toLong())
    .transform(webMercatorToWgs84)
  val mvt = VectorTileEncoder(4096, 8, false)

  if (!scope.isActive) {
    return completion(null)
  }

  // Both fills write into the same encoder, so their layers come out in one tile.
  m_fetchMVTTile(tileID, z, x, y, tileBoundingBox, mvt)
  m_fetchPostGisMVTTile(tileID, z, x, y, tileBoundingBox, mvt)


  if (!scope.isActive) {
    return completion(null)
  }
  val encoded = mvt.encode()
  if (encoded == null || encoded.isEmpty()) {
    return completion(null)
  }
  val compressedData = GZipUtils.compress(encoded)

  if (compressedData == null) {
    completion(null)
    return
  }
  completion(compressedData)
}
