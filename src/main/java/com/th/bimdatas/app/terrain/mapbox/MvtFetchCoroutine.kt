/*
 * Fills a caller-supplied VectorTileEncoder with the features of one tile x/y at the given zoom.
 * It uses the same zoom-based tolerance as FetchTileCoroutine, computes the tile's pixel origin so
 * geometries are placed relative to it, and runs the bounding-box query with an MvtFeatureCallback
 * that adds each row to the encoder in place. The encoder is not encoded here; the query's result
 * is returned as is.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.app.terrain.utils.SimplifyUtils
import com.th.bimdatas.map.utils.mvt.MercatorProjection
import kotlinx.coroutines.CoroutineScope
import mil.nga.geopackage.BoundingBox
import no.ecc.vectortile.VectorTileEncoder

internal class MvtFetchCoroutine constructor(
    zoom: Byte, x: Long, y: Long, source: ITVectorTileSource, boundingBox: BoundingBox, mvt: VectorTileEncoder
) {

    private val x: Long = x

    private val y: Long = y

    private val source: ITVectorTileSource = source

    private val zoom: Byte = zoom

    private val boundingBox: BoundingBox = boundingBox

    private val mvt: VectorTileEncoder = mvt

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val maxZoom = 13.0
        val minZoom = 7.0
        val tolerance = SimplifyUtils.calculateTolerance(
            zoom = zoom, tolerance = maxZoom - zoom.toDouble() / 16 * minZoom
        )
        // Passed to the callback as tx/ty so each converted geometry is offset by this tile's
        // pixel origin.
        val px = MercatorProjection.tileXToPixelX(x)
        val py = MercatorProjection.tileYToPixelY(y)
        val count = source.dbHelper.query(
            source.id,
            boundingBox.minLongitude,
            boundingBox.minLatitude,
            boundingBox.maxLongitude,
            boundingBox.maxLatitude,
            tolerance,
            MvtFeatureCallback(
                scope = scope, source = source, sqTolerance = tolerance * tolerance, px = px, py = py, zoom = zoom, mvt = mvt
            )
        )
        return count
    }
}
