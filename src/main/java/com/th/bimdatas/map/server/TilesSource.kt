/*
 * Contract for a tile provider: its format, a vector flag, and the bytes for a z/x/y tile, or
 * null.
 */
package com.th.bimdatas.map.server

interface TilesSource {
    var format: String
    var isVector: Boolean
    fun getTile(z: Int, x: Int, y: Int): ByteArray?
}
