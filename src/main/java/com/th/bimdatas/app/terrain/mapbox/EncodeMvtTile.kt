/*
 * Turns the features stored for one tile into an uncompressed Mapbox vector tile, or null when the
 * calling coroutine is cancelled. A simplification tolerance is derived from the zoom, the
 * database is queried over the tile's bounding box, and each returned geometry is converted to JTS
 * against the tile's pixel origin. Every converted feature is added to one shared encoder under
 * "terrain_text" or "terrain_line", and the encoder is serialised only once the query has
 * finished.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.app.terrain.utils.toJTS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import mil.nga.geopackage.BoundingBox

suspend fun CoroutineScope.encodeMvtTile(z: Byte, x: Long, y: Long, source: ITVectorTileSource, boundingBox: BoundingBox): ByteArray? {

    val zoom = z.toDouble()
    // Falls linearly from 13 at z = 0 to 6 at z = 16, for example 9.5 at z = 8; dividing by 16.0
    // keeps the Byte arithmetic in Double.
    val base = 13 - (z / 16.0 * 7)
    val tolerance = com.th.bimdatas.app.terrain.utils.SimplifyUtils.calculateTolerance(z, base)

    // Tile extent 4096 with a clip buffer of 8; the false turns off the encoder's own coordinate
    // scaling.
    val encoder = no.ecc.vectortile.VectorTileEncoder(4096, 8, false)
    val tileXPixel = com.th.bimdatas.map.utils.mvt.MercatorProjection.tileXToPixelX(x)
    val tileYPixel = com.th.bimdatas.map.utils.mvt.MercatorProjection.tileYToPixelY(y)
    source.dbHelper.query(source.id, boundingBox.minLongitude, boundingBox.minLatitude, boundingBox.maxLongitude, boundingBox.maxLatitude, tolerance) { _, tableName, geometry ,_, terrain_data_id ->

        if (!this.isActive) {
            return@query false
        }
        // The squared tolerance and the tile pixel origin go with the geometry.
        val jtsGeometry = geometry.toJTS(
            source.jts.factory,
            tolerance * tolerance,
            tileXPixel,
            tileYPixel,
            z
        )

        jtsGeometry?.let {

            val featureId = geometry.getId()
            val featureColor = geometry.getColor()
            val showProperty = geometry.getShowProperty()
            // text is non-null only when the show property has content.
            val text = if (showProperty.isNullOrEmpty()) null else geometry.getShowProperty()
            val featureTextSize = geometry.getTextSize()
            val featureTextRotation = geometry.getTextRotation()

            val properties: MutableMap<String, Any> = mutableMapOf()
            properties["TERRAIN_DATA_ID_1"] = terrain_data_id

            featureId?.let {
                properties["TERRAIN_DATA_ID"] = it
            }
            featureColor?.let {
                properties["TERRAIN_DATA_COLOR"] = it
            }

            val layerName: String
            // A feature that has text is routed to the text layer; all others go to the line
            // layer.
            if (text != null) {
                layerName = "terrain_text"
                properties["TERRAIN_DATA_TEXT"] = text
                // A text size of 0.0 is stored as 1.
                if (featureTextSize == 0.0) {
                    properties["TERRAIN_DATA_TEXT_SIZE"] = 1
                } else {
                    properties["TERRAIN_DATA_TEXT_SIZE"] = featureTextSize
                }
            } else {
                layerName = "terrain_line"
            }

            val layerId = geometry.getLayerId()
            layerId?.let {
                properties["TERRAIN_LAYER_ID"] = it
            }
            // Rotation is written only when it differs from zero.
            if (featureTextRotation != 0.0) {
                properties["TERRAIN_DATA_TEXT_ROTATION"] = featureTextRotation
            }

            properties["map_zoom"] = zoom

            encoder.addFeature(layerName, properties, it)
        }

        this.isActive
    }

    // If cancellation happened during the query, the partly filled encoder is dropped and null is
    // returned.
    return if (this.isActive) {
        encoder.encode()
    } else {
        return null
    }
}
