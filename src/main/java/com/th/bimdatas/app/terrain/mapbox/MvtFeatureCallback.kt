/*
 * Acts as the per-row callback that writes features into a shared VectorTileEncoder. Each geometry
 * is converted to JTS relative to the tile's pixel origin, then added to the "terrain_text" layer
 * when it has non-empty display text, or to "terrain_line" otherwise. Attribute values must be
 * non-null, so missing id, color and layer id are left out rather than stored. Every return value
 * is the scope's active state.
 */
package com.th.bimdatas.app.terrain.mapbox

import TH.Terrain.Geometry
import com.th.bimdatas.app.terrain.utils.toJTS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import no.ecc.vectortile.VectorTileEncoder
import org.sqlite.database.sqlite.SQLiteDatabase
import kotlin.math.pow

internal class MvtFeatureCallback constructor(
    val scope: CoroutineScope,
    val source: ITVectorTileSource,
    val sqTolerance: Double,
    val px: Double,
    val py: Double,
    val zoom: Byte,
    val mvt: VectorTileEncoder
) : ((SQLiteDatabase, String, Geometry, String?, Int) -> Boolean) {

    override fun invoke(
        db: SQLiteDatabase,
        tableName: String,
        geometry: Geometry,
        extra: String?,
        dataId: Int
    ): Boolean {
        if (!scope.isActive) {
            return false
        }
        // factor is the squared tolerance and tx/ty the tile's pixel origin; a null result skips
        // the row.
        val jtsGeometry = geometry.toJTS(
            factory = source.jts.factory,
            factor = sqTolerance,
            tx = px,
            ty = py,
            zoom = zoom
        ) ?: return scope.isActive
        val id = geometry.id
        val color = geometry.color
        // An empty string is treated like null, so such rows land in the line layer.
        val text = geometry.showProperty.let { t ->
            if (t.isNullOrEmpty()) null
            else t
        }
        val size = geometry.textSize
        val rota = geometry.textRotation
        val map = mutableMapOf<String, Any>()
        // The row's numeric data id is always present, unlike the optional string id below.
        map["TERRAIN_DATA_ID_1"] = dataId
        if (id != null) {
            map["TERRAIN_DATA_ID"] = id
        }
        if (color != null) {
            map["TERRAIN_DATA_COLOR"] = color
        }
        val layer = if (text != null) {
            map["TERRAIN_DATA_TEXT"] = text!!
            // A zero size is stored as the integer 1 and gets no zoom sizes.
            if (size == 0.0) {
                map["TERRAIN_DATA_TEXT_SIZE"] = 1
            } else {
                map["TERRAIN_DATA_TEXT_SIZE"] = size
                val base = 255.0
                val param0 = 0.0
                val param1 = -4.0
                // value0 is 255 * size and value1 is 255 * 16 * size, each capped at 255; size
                // 0.01 gives 2.55 and 40.8, while size 0.5 gives 127.5 and 2040 capped to 255.
                val value0 = base / 2.0.pow(param0) * size
                val value1 = base / 2.0.pow(param1) * size
                map["TERRAIN_DATA_TEXT_ZOOM_18"] = if (value0 > base) base else value0
                map["TERRAIN_DATA_TEXT_ZOOM_22"] = if (value1 > base) base else value1
            }
            "terrain_text"
        } else {
            "terrain_line"
        }
        val layerId = geometry.layerId
        if (layerId != null) {
            map["TERRAIN_LAYER_ID"] = layerId
        }
        // A zero rotation is omitted from the attributes.
        if (rota != 0.0) {
            map["TERRAIN_DATA_TEXT_ROTATION"] = rota
        }
        map["map_zoom"] = zoom.toDouble()
        mvt.addFeature(layer, map, jtsGeometry)
        return scope.isActive
    }

}
