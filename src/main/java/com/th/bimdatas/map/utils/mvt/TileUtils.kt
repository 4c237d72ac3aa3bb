/*
 * Mutates the given geometry in place and returns nothing.
 */
package com.th.bimdatas.map.utils.mvt

import org.locationtech.jts.geom.CoordinateFilter
import org.locationtech.jts.geom.Geometry

object TileUtils {
    // 经纬度就地转为瓦片(x, y, z)内像素坐标，放大16倍取整（4096 extent）
    fun convert2Piexl(x: Int, y: Int, z: Byte, geometry: Geometry) {
        val tx = MercatorProjection.tileXToPixelX(x.toLong())
        val ty = MercatorProjection.tileYToPixelY(y.toLong())
        geometry.apply(CoordinateFilter { c ->
            val px = MercatorProjection.longitudeToPixelX(c.x, z) - tx
            val py = MercatorProjection.latitudeToPixelY(c.y, z) - ty
            // toInt truncates towards zero; a pixel offset of 12.7 becomes 203.2 and then 203.
            c.x = (px * 16).toInt().toDouble()
            c.y = (py * 16).toInt().toDouble()
        })
        // Tells JTS that its coordinates changed, so cached envelope data is rebuilt.
        geometry.geometryChanged()
    }
}
