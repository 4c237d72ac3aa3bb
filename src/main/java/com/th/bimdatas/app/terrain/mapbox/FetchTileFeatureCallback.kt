/*
 * Acts as the per-row callback for the tile query: each matched geometry is converted to a Mapbox
 * geometry using the squared tolerance and the tile's bounding box, tagged with its terrain
 * properties, and appended to a list shared with the caller. Rows whose conversion yields null are
 * skipped. Every return value is the scope's active state, so once the scope is cancelled each
 * call reports false.
 */
package com.th.bimdatas.app.terrain.mapbox

import TH.Terrain.Geometry
import com.mapbox.geojson.Feature
import com.th.bimdatas.app.terrain.utils.toMapbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import mil.nga.geopackage.BoundingBox
import org.sqlite.database.sqlite.SQLiteDatabase

internal class FetchTileFeatureCallback constructor(scope: CoroutineScope, sqTolerance: Double, boundingBox: BoundingBox, features: ArrayList<Feature>) : ((SQLiteDatabase, String, Geometry, String?, Int) -> Boolean) {

    /**
     * Owned by the caller, which reads it after the query returns; this class only appends.
     */
    private val features: ArrayList<Feature> = features

    private val boundingBox: BoundingBox = boundingBox

    private val scope: CoroutineScope = scope

    private val sqTolerance: Double = sqTolerance

    override fun invoke(db: SQLiteDatabase, tableName: String, geometry: Geometry,extra: String?,dataId: Int): Boolean {
        // Checked first so a cancelled scope does no conversion work.
        if (!scope.isActive) {
            return false
        }
        // The bbox array is ordered minLongitude, minLatitude, maxLongitude, maxLatitude; a null
        // result drops this row without ending the query's callbacks.
        val mapboxGeometry = geometry.toMapbox(
            factor = sqTolerance,
            bbox = doubleArrayOf(
                boundingBox.minLongitude,
                boundingBox.minLatitude,
                boundingBox.maxLongitude,
                boundingBox.maxLatitude
            )
        ) ?: return scope.isActive
        val feature = Feature.fromGeometry(mapboxGeometry)
        // These keys carry the row's id, color, text, layer, text size and rotation onto the
        // feature for styling.
        feature.addStringProperty("TERRAIN_DATA_ID", geometry.id)
        feature.addStringProperty("TERRAIN_DATA_COLOR", geometry.color)
        feature.addStringProperty("TERRAIN_DATA_TEXT", geometry.showProperty)
        feature.addStringProperty("TERRAIN_LAYER_ID", geometry.layerId)
        feature.addNumberProperty("TERRAIN_DATA_TEXT_SIZE", geometry.textSize)
        feature.addNumberProperty("TERRAIN_DATA_TEXT_ROTATION",geometry.textRotation)
        features.add(feature)
        return scope.isActive
    }

}
