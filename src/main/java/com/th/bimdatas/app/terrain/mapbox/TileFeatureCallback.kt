/*
 * Collects GeoJSON features for a tile from query rows. Each row's Geometry is converted with the
 * squared tolerance and the tile's bounding box. It is then tagged with id, color, text, layer,
 * size and rotation properties and appended to the caller's list. The return value reports whether
 * the coroutine scope is still active.
 */
package com.th.bimdatas.app.terrain.mapbox

import TH.Terrain.Geometry
import com.mapbox.geojson.Feature
import com.th.bimdatas.app.terrain.utils.toMapbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import mil.nga.geopackage.BoundingBox
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 遍历查询结果获取瓦片要素的回调
 *
 * 返回协程是否仍处于活动状态
 */
internal class TileFeatureCallback(
    private val scope: CoroutineScope,
    private val sqTolerance: Double,
    private val boundingBox: BoundingBox,
    private val features: ArrayList<Feature>
) : Function5<SQLiteDatabase, String, Geometry, String?, Int, Boolean> {
    override fun invoke(
        p1: SQLiteDatabase,
        p2: String,
        p3: Geometry,
        p4: String?,
        p5: Int
    ): Boolean {
        // Cancelled before this row: nothing is converted or added.
        if (!scope.isActive) return false
        // The box is passed as [minLon, minLat, maxLon, maxLat]; a null result adds no feature.
        p3.toMapbox(
            sqTolerance,
            doubleArrayOf(
            boundingBox.minLongitude,
            boundingBox.minLatitude,
            boundingBox.maxLongitude,
            boundingBox.maxLatitude
            )
        )?.let { gs ->
            val feature = Feature.fromGeometry(gs)
            feature.addStringProperty("TERRAIN_DATA_ID", p3.id)
            val color = p3.color
            if (!color.isNullOrBlank()) feature.addStringProperty("TERRAIN_DATA_COLOR", color)
            val showProperty = p3.showProperty
            // Blank text and the literal string "null" are both treated as no label.
            if (!showProperty.isNullOrBlank() && showProperty != "null") {
                feature.addStringProperty("TERRAIN_DATA_TEXT", showProperty)
            }
            feature.addStringProperty("TERRAIN_LAYER_ID", p3.layerId)
            val textSize = p3.textSize.toDouble()
            // A zero size or rotation means that property is omitted.
            if (textSize != 0.0) feature.addNumberProperty("TERRAIN_DATA_TEXT_SIZE", textSize)
            val textRotation = p3.textRotation.toDouble()
            if (textRotation != 0.0) feature.addNumberProperty("TERRAIN_DATA_TEXT_ROTATION", textRotation)
            features += feature
        }
        return scope.isActive
    }
}
