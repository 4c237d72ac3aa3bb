/*
 * Subtracting a tile's first pixel from a coordinate's pixel gives the coordinate's position
 * inside that tile.
 */
package com.th.bimdatas.map.utils.mvt

import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin

/**
 * Web Mercator pixel positions on 256-px tiles: a tile's first pixel and a coordinate's pixel at a
 * zoom level (origin top-left, y to the south).
 */
object MercatorProjection {
    private const val TILE_SIZE = 256.0

    fun tileXToPixelX(tileX: Long): Double = tileX * TILE_SIZE

    fun tileYToPixelY(tileY: Long): Double = tileY * TILE_SIZE

    fun longitudeToPixelX(longitude: Double, zoom: Byte): Double = (longitude + 180.0) / 360.0 * mapSize(zoom)

    fun latitudeToPixelY(latitude: Double, zoom: Byte): Double {
        val sinLatitude = sin(latitude * PI / 180.0)
        // Web Mercator y as a fraction of the map height; latitude 0 gives 0.5, so at zoom 0 the
        // pixel is 128.
        val y = 0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)
        return y * mapSize(zoom)
    }

    /**
     * Map width in pixels: 256 at zoom 0, 512 at zoom 1.
     */
    private fun mapSize(zoom: Byte) = TILE_SIZE * (1L shl zoom.toInt())
}
