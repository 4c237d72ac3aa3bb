/*
 * Turns each terrain query row into a vector tile feature. The row's stored bytes are parsed into
 * a Geometry and a property map is built. The layer is terrain_text when the geometry has display
 * text and terrain_line otherwise. The converted JTS geometry is then added to the shared encoder,
 * and the shared counter goes up. Each return reports whether the scope is still active.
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
 * PostGIS MVT 查询中的每行处理回调
 *
 * 返回协程是否仍处于活动状态
 */
internal class PostGisMvtRowCallback(
    private val scope: CoroutineScope,
    private val z: Byte,
    private val source: ITVectorTileSource,
    private val sqTolerance: Double,
    private val px: Double,
    private val py: Double,
    private val mvt: VectorTileEncoder,
    private val count: Ref.IntRef
) : Function3<SQLiteDatabase, String, TerrainData?, Boolean> {
    override fun invoke(
        p1: SQLiteDatabase,
        p2: String,
        p3: TerrainData?
    ): Boolean {
        // Cancelled before this row: nothing is read or added.
        if (!scope.isActive) return false
        // Rows with no data or no stored bytes add nothing.
        p3?.wkb?.let { wkb ->
            System.currentTimeMillis()
            val it = Geometry.getRootAsGeometry(ByteBuffer.wrap(wkb))
            val id = it.id
            val color = it.color
            val content = it.showProperty.takeIf { !it.isNullOrEmpty() }
            val textRotation = it.textRotation.toDouble()
            val layerName: String
            val props = mutableMapOf<String,Any?>().apply {
                put("TERRAIN_DATA_ID_1", p3.id.toInt())
                id?.let { put("TERRAIN_DATA_ID", it) }
                color?.let { put("TERRAIN_DATA_COLOR", it) }
                layerName = if (content != null) {
                    put("TERRAIN_DATA_TEXT", content)
                    val rc = 18 - z
                    val textSize = it.textSize / 60.0
                    println(255 / 2.0.pow(rc) * textSize)
                    // textSize is the raw size divided by 60, then scaled to 255 and capped: raw
                    // 30 gives 127.5, and raw 90 gives 382.5, which is stored as 255.
                    val sz = (textSize * 255).takeIf { it < 255 }?:255.0
                    put("TERRAIN_DATA_TEXT_SIZE", sz)

                    val sz_18 = (255 / 2.0.pow(0) * textSize).takeIf { it < 255 }?:255.0
                    // Multiplied by 2^4 before the cap, so raw 30 gives 2040, which is stored as
                    // 255.
                    val sz_22 = (255 / 2.0.pow(-4) * textSize).takeIf { it < 255 }?:255.0
                    put("TERRAIN_DATA_TEXT_ZOOM_18", sz_18)
                    put("TERRAIN_DATA_TEXT_ZOOM_22", sz_22)

                    "terrain_text"
                }
                else "terrain_line"
                it.layerId?.let { put("TERRAIN_LAYER_ID", it) }
                if (textRotation != 0.0) put("TERRAIN_DATA_TEXT_ROTATION", textRotation)
                put("map_zoom", z.toDouble())
            }
            // Text is converted with zero tolerance and lines with the caller's squared tolerance.
            // A null conversion returns before the feature is added or counted.
            val geom = if (!it.showProperty.isNullOrEmpty()) {
                it.toJTS(
                    source.jts.factory,
                    0.0,
                    px,
                    py,
                    z
                )?: return scope.isActive
            }
            else {
                it.toJTS(
                    source.jts.factory,
                    sqTolerance,
                    px,
                    py,
                    z
                )?: return scope.isActive
            }
            mvt.addFeature(layerName, props, geom)
            count.element += 1
        }
        return scope.isActive
    }
}
