/*
 * Builds one tile's vector tile bytes from the native terrain query. The zoom sets the
 * simplification tolerance and the query buffer. A PostGisMvtRowCallback shares the scope, the
 * tile's pixel x and y, the encoder and the counter, and fills the encoder row by row. The result
 * is null if the scope was cancelled.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.app.terrain.utils.SimplifyUtils
import com.th.bimdatas.map.utils.mvt.MercatorProjection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import mil.nga.geopackage.BoundingBox
import no.ecc.vectortile.VectorTileEncoder

/**
 * PostGIS MVT 瓦片获取
 */
internal suspend fun CoroutineScope.fetchPostGisMvtTile(
    source: ITVectorTileSource,
    z: Byte,
    x: Long,
    y: Long,
    contentBoundingBox: BoundingBox
): ByteArray? {
    val startTime = System.currentTimeMillis()
    // The factor falls with zoom: z = 8 gives 13 - 3.5 = 9.5, and z = 16 gives 6.
    val factor = 13.0 - z / 16.0 * 7
    val sqTolerance = SimplifyUtils.calculateTolerance(z, factor).let { it * it }
    // The buffer grows linearly with zoom: z = 16 gives 80000.
    val buffer = (5000 * z)
    // Extent 4096 and clip buffer 8; autoScale is off, so the encoder does not rescale the
    // coordinates it receives.
    val mvt = VectorTileEncoder(4096, 8, false)
    val px = MercatorProjection.tileXToPixelX(x)
    val py = MercatorProjection.tileYToPixelY(y)
    val count = Ref.IntRef()
    source.ndbHelper.query(
        source.id,
        contentBoundingBox.minLongitude,
        contentBoundingBox.minLatitude,
        contentBoundingBox.maxLongitude,
        contentBoundingBox.maxLatitude,
        null,
        z.toInt(),
        buffer,
        PostGisMvtRowCallback(
            scope = this,
            z = z,
            source = source,
            sqTolerance = sqTolerance,
            px = px,
            py = py,
            mvt = mvt,
            count = count
        )
    )
    println("========query=====mvt转换：count:${count.element} = ${System.currentTimeMillis() - startTime}===========")
    return if (isActive.not()) null else mvt.encode()
}
