/*
 * Acts as a per-row callback for rows given as TerrainData, whose wkb bytes are read as a Geometry
 * with getRootAsGeometry. It builds an attribute map, puts text rows in "terrain_text" and the
 * rest in "terrain_line", and drops text whose scaled size is below 1 at this zoom. Text is
 * converted to JTS with a zero factor and isText set, while lines use the squared tolerance; both
 * are offset by the tile's pixel origin. Each added feature bumps a counter shared with the
 * caller. Every return value is the scope's active state, and rows without wkb or with a null
 * conversion are skipped.
 */
package com.th.bimdatas.app.terrain.mapbox

import TH.Terrain.Geometry
import com.th.bimdatas.app.terrain.db.TerrainData
import com.th.bimdatas.app.terrain.utils.toJTS
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import no.ecc.vectortile.VectorTileEncoder
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * JvmSuppressWildcards keeps the exact parameter types in the JVM signature of this three-argument
 * function type.
 */
internal class PostGisMvtFeatureCallback(scope: CoroutineScope, zoom: Byte, source: ITVectorTileSource, sqTolerance: Double, px: Double, py: Double, mvt: VectorTileEncoder, count: Ref.IntRef) : Function3<@JvmSuppressWildcards SQLiteDatabase, @JvmSuppressWildcards String, @JvmSuppressWildcards TerrainData?, @JvmSuppressWildcards Boolean> {


    private val scope: CoroutineScope = scope
    private val zoom: Byte = zoom
    private val source: ITVectorTileSource = source
    private val sqTolerance: Double = sqTolerance
    private val px: Double = px
    private val py: Double = py
    private val mvt: VectorTileEncoder = mvt
    /**
     * Shared with the caller, which reads how many features were actually added.
     */
    private val count: Ref.IntRef = count

    override fun invoke(db: SQLiteDatabase, tableName: String, data: TerrainData?): Boolean {
        if (!scope.isActive) {
            return false
        }
        // A null row or missing wkb skips the row; after this data is non-null.
        val d = data?.wkb ?: return scope.isActive
        System.currentTimeMillis()
        val geometry = Geometry.getRootAsGeometry(ByteBuffer.wrap(d))
        val id = geometry.id
        val color = geometry.color
        val text = geometry.showProperty.let { t ->
            if (t.isNullOrEmpty()) null
            else t
        }
        val rota = geometry.textRotation
        val map = mutableMapOf<String, Any>()
        map["TERRAIN_DATA_ID_1"] = data.id.toInt()
        if (id != null) {
            map["TERRAIN_DATA_ID"] = id
        }
        if (color != null) {
            map["TERRAIN_DATA_COLOR"] = color
        }
        val layer = if (text != null) {
            map["TERRAIN_DATA_TEXT"] = text
            val size = 1.0
            // size0 is textSize / 60 and size1 scales it by 255 / 2^(18 - zoom); textSize 60 gives
            // 15.94 at zoom 14 (kept) but about 0.249 at zoom 8 (dropped).
            val size0 = geometry.textSize / 60.0
            val size1 = (255.0 / 2.0.pow(18.0 - zoom)) * size0
            println(size1)
            // Text too small to display at this zoom is skipped
            if (size1 < size) {
                return scope.isActive
            }
            val param0 = 0.0
            val param1 = 2.0
            // value0 is 255 * size0 * 3.6 and value1 is four times that, uncapped; textSize 60
            // gives 918 and 3672.
            val value0 = (255.0 / 2.0.pow(param0)) * size0 * 3.6
            val value1 = value0 * 2.0.pow(param1)
            map["TERRAIN_DATA_TEXT_ZOOM_18"] = value0
            map["TERRAIN_DATA_TEXT_ZOOM_22"] = value1
            "terrain_text"
        } else {
            "terrain_line"
        }
        val layerId = geometry.layerId
        if (layerId != null) {
            map["TERRAIN_LAYER_ID"] = layerId
        }
        if (rota != 0.0) {
            map["TERRAIN_DATA_TEXT_ROTATION"] = rota
        }
        map["map_zoom"] = zoom.toDouble()
        // Same condition as the text check above, so text features keep full geometry with a zero
        // factor.
        val geo = if (geometry.showProperty.let { t -> !t.isNullOrEmpty() }) {
            geometry.toJTS(
                factory = source.jts.factory,
                factor = 0.0,
                tx = px,
                ty = py,
                zoom = zoom,
                isText = true
            )
        } else {
            geometry.toJTS(
                factory = source.jts.factory,
                factor = sqTolerance,
                tx = px,
                ty = py,
                zoom = zoom
            )
        } ?: return scope.isActive
        mvt.addFeature(layer, map, geo)
        // Incremented only after a feature is added, so skipped rows are not counted.
        count.element += 1
        return scope.isActive
    }
}
