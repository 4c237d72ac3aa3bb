/*
 * Gathers GeoJSON features for a bounding box at a given zoom from the local terrain database.
 * During the query, a TileFeatureCallback appends converted rows to a list. Afterwards, the list
 * is wrapped in a FeatureCollection.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.th.bimdatas.app.terrain.utils.SimplifyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import mil.nga.geopackage.BoundingBox

/**
 * 从本地数据库获取矢量切片要素
 */
internal suspend fun CoroutineScope.fetchTileFeatures(
    source: ITVectorTileSource,
    zoom: Byte,
    boundingBox: BoundingBox
): FeatureCollection? {
    System.currentTimeMillis()
    val factor = 13.0 - zoom / 16.0 * 7
    // The unsquared tolerance goes to the query and its square to the callback; for example, a
    // result of 2.0 gives 4.0.
    val simplifyResult = SimplifyUtils.calculateTolerance(zoom, factor)
    val sqTolerance = simplifyResult * simplifyResult
    val features = ArrayList<Feature>()
    
    source.dbHelper.query(
        source.id,
        boundingBox.minLongitude,
        boundingBox.minLatitude,
        boundingBox.maxLongitude,
        boundingBox.maxLatitude,
        simplifyResult,
        TileFeatureCallback(
            scope = this,
            sqTolerance = sqTolerance,
            boundingBox = boundingBox,
            features = features
        )
    )
    
    // 协程已取消时返回空的 FeatureCollection
    val featureCollection = if (isActive.not()) {
        // Features collected before cancellation are dropped, so this function never returns null.
        FeatureCollection.fromFeatures(ArrayList())
    } else {
        FeatureCollection.fromFeatures(features)
    }

    return featureCollection
}
