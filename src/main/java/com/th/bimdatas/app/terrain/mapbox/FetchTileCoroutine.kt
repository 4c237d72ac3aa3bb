/*
 * Queries the source's database for the features inside a bounding box and gathers them into a
 * GeoJSON FeatureCollection, using a simplification tolerance derived from the zoom. The tolerance
 * goes to the query itself, while its square goes to a FetchTileFeatureCallback that converts each
 * matched row and appends it to a list this method owns. If the scope is cancelled by the time the
 * query returns, an empty collection is returned instead of the partial list.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.th.bimdatas.app.terrain.utils.SimplifyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import mil.nga.geopackage.BoundingBox

internal class FetchTileCoroutine constructor(zoom: Byte, source: ITVectorTileSource, boundingBox: BoundingBox) {

    private val source: ITVectorTileSource = source

    private val zoom: Byte = zoom

    private val boundingBox: BoundingBox = boundingBox

    suspend operator fun invoke(scope: CoroutineScope): FeatureCollection {
        System.currentTimeMillis()
        val maxZoom = 13.0
        val minZoom = 7.0
        // By operator precedence the second argument is 13 - (zoom / 16) * 7, so zoom 16 gives 6.0
        // and zoom 8 gives 9.5; calculateTolerance receives it together with the zoom.
        val tolerance = SimplifyUtils.calculateTolerance(
            zoom = zoom,
            tolerance = maxZoom - zoom.toDouble() / 16 * minZoom
        )
        val features: ArrayList<Feature> = arrayListOf()
        source.dbHelper.query(
            source.id,
            boundingBox.minLongitude,
            boundingBox.minLatitude,
            boundingBox.maxLongitude,
            boundingBox.maxLatitude,
            tolerance,
            FetchTileFeatureCallback(
                scope = scope,
                sqTolerance = tolerance * tolerance,
                boundingBox = boundingBox,
                features = features
            )
        )
        // Cancellation may stop collection partway through, so a partial list is never handed
        // back.
        if (!scope.isActive) {
            return FeatureCollection.fromFeatures(arrayListOf<Feature>())
        }
        return FeatureCollection.fromFeatures(features)
    }
}
