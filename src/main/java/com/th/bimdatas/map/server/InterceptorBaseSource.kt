/*
 * Serves as the base for tile sources of InterceptorServer, registering each source by id and
 * starting or stopping the server like BaseTilesSource does. Subclasses supply tiles through a
 * callback and name their format through tileFormat.
 */
package com.th.bimdatas.map.server

import com.th.bimdatas.reprojection.tiles.server.TilesBaseSourceException

abstract class InterceptorBaseSource(var id: String) {

    var isVector: Boolean = false

    /**
     * A blank format is filled in on first read from tileFormat() through the setter. The setter
     * sets isVector case-insensitively, so "PNG" gives false and "mvt" gives true, and any other
     * value throws UnsupportedFormatException.
     */
    var format: String = ""
        get() {
            if (field.isBlank()) {
                format = tileFormat()
            }
            return field
        }
        set(value) {
            field = value
            isVector = when {
                validVectorFormats.contains(format.lowercase()) -> true
                validRasterFormats.contains(format.lowercase()) -> false
                else -> throw TilesBaseSourceException.UnsupportedFormatException()
            }
        }

    /**
     * This URL is the same for every source and has no id or format segment.
     */
    val url: String = "http://localhost:19986/tiles/{z}/{x}/{y}"

    fun activate() {
        InterceptorServer.sources[id] = this
        if (!InterceptorServer.isRunning) {
            InterceptorServer.start()
        }
    }

    fun deactivate() {
        InterceptorServer.sources.remove(id)
        if (InterceptorServer.isRunning && InterceptorServer.sources.isEmpty()) {
            InterceptorServer.stop()
        }
    }

    abstract fun getTile(z: Byte, x: Long, y: Long, completion: (ByteArray) -> Unit)

    abstract fun tileFormat(): String

    companion object {
        val validRasterFormats = listOf("jpg", "png")

        val validVectorFormats = listOf("pbf", "mvt", "geojson")
    }
}
