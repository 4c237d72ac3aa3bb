/*
 * Builds a gzip-compressed vector tile from a feature collection fetched for a tile ID, and always
 * passes the result to completion instead of returning it. The tile's Web Mercator bounds are
 * converted to WGS84 for the fetch. An empty array signals no tile, no features, an empty encoding
 * or a failed compression. null signals cancellation during encoding. Every feature goes into
 * "terrain_line", including features that carry text.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.utils.GZipUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import mil.nga.geopackage.tiles.TileBoundingBoxUtils

suspend fun CoroutineScope.fetchMvtTileAndComplete(z: Byte, x: Long, y: Long, source: ITVectorTileSource, tileID: String, completion: (ByteArray?) -> Unit) {

    val boundingBox = TileBoundingBoxUtils.getWebMercatorBoundingBox(x, y, z.toLong()).transform(source.webMercatorToWgs84)

    println("======${Thread.currentThread()}=======")
    println("============vector=$z-$x-$y============")

    val featureCollection = source.fetchTile(tileID, boundingBox, z, true) ?: run {
        completion(byteArrayOf())
        return
    }

    val features = featureCollection.features()

    // A null or empty feature list ends here with an empty array.
    if (features.isNullOrEmpty()) {
        completion(byteArrayOf())
        return
    }
    val encoder = no.ecc.vectortile.VectorTileEncoder(4096, 8, false)

    featureCollection.features()?.forEach { feature ->

        if (!this.isActive) {
            completion(null)
            return
        }

        val geometry = feature.geometry() ?: return@forEach
        val jtsGeometry = source.jts.geometry(geometry) ?: return@forEach

        // The return value is not kept, so any conversion must apply to jtsGeometry itself.
        com.th.bimdatas.map.utils.mvt.TileUtils.convert2Piexl(x.toInt(), y.toInt(), z, jtsGeometry)

        val properties: MutableMap<String, Any> = mutableMapOf()

        feature.getStringProperty("TERRAIN_DATA_ID")?.let {
            properties["TERRAIN_DATA_ID"] = it
        }

        feature.getStringProperty("TERRAIN_DATA_COLOR")?.let {
            properties["TERRAIN_DATA_COLOR"] = it
        }

        feature.getStringProperty("TERRAIN_DATA_TEXT")?.let {
            properties["TERRAIN_DATA_TEXT"] = it
        }

        feature.getStringProperty("TERRAIN_LAYER_ID")?.let {
            properties["TERRAIN_LAYER_ID"] = it
        }

        // Numeric properties are stored as Double whatever number type they arrive as.
        feature.getNumberProperty("TERRAIN_DATA_TEXT_SIZE")?.let {
            properties["TERRAIN_DATA_TEXT_SIZE"] = it.toDouble()
        }

        feature.getNumberProperty("TERRAIN_DATA_TEXT_ROTATION")?.let {
            properties["TERRAIN_DATA_TEXT_ROTATION"] = it.toDouble()
        }

        encoder.addFeature("terrain_line", properties, jtsGeometry)
    }

    val vectortile = encoder.encode()

    if (vectortile?.size == 0) {
        completion(byteArrayOf())
        return
    }

    // Only the compressed bytes are passed on; the plain encoding is never delivered.
    val gzipVectortile = GZipUtils.compress(vectortile)
    if (gzipVectortile == null) {
        completion(byteArrayOf())
        return
    }
    completion(gzipVectortile)
}
