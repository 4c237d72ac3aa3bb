/*
 * Builds one gzip-compressed vector tile for tile x, y, z by running two fetches over the tile's
 * longitude/latitude bounds at the same time in scope. It waits for both fetches and joins
 * whatever bytes they return. The completion callback gets the compressed bytes, or null when both
 * results are null or empty, or when compression gives null.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.utils.GZipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import mil.nga.geopackage.tiles.TileBoundingBoxUtils

internal suspend fun ITVectorTileSource.fetchMVTTileConcurrently(
  scope: CoroutineScope,
  x: Long,
  y: Long,
  z: Byte,
  tileID: String,
  completion: (ByteArray?) -> Unit
) {
  val tileBoundingBox = TileBoundingBoxUtils.getWebMercatorBoundingBox(x, y, z.toLong()).transform(
    webMercatorToWgs84
  )

  val deferredTasks = listOf(
    scope.async { fetchMVTTile(tileID, z, x, y, tileBoundingBox) },
    scope.async { fetchPostGisMVTTile(tileID, z, x, y, tileBoundingBox) }
  )

  val results = deferredTasks.awaitAll()

  // awaitAll keeps list order, so first is the fetchMVTTile result and last is the PostGIS one.
  val mvtData = results.first()
  val postGisMvtData = results.last()

  // Encoded vector tiles are protobuf messages, so one appended after the other parses as a single
  // tile holding the layers of both.
  if ((mvtData != null && mvtData.isNotEmpty()) || (postGisMvtData != null && postGisMvtData.isNotEmpty())) {
    val combinedSize = (mvtData?.size ?: 0) + (postGisMvtData?.size ?: 0)
    val combinedData = ByteArray(combinedSize)
    if (mvtData != null && mvtData.isNotEmpty()) {
      System.arraycopy(mvtData, 0, combinedData, 0, mvtData.size)
    }
    if (postGisMvtData != null && postGisMvtData.isNotEmpty()) {
      System.arraycopy(postGisMvtData, 0, combinedData, mvtData?.size ?: 0, postGisMvtData.size)
    }
    if (combinedSize == 0) {
      return completion(null)
    }
    val compressedData = GZipUtils.compress(combinedData)
    if (compressedData == null) {
      completion(null)
      return
    }
    completion(compressedData)
    return
  }
  completion(null)
}
