/*
 * Base for tile sources served over HTTP by a LocalServer that each instance creates on its port.
 * activate() points that server at this source and starts it if it is not running, and
 * deactivate() stops it. The format is read lazily from the subclass's tileFormat(), and setting
 * it also decides isVector. getUrl() builds a z/x/y template from the server's actual port.
 */
package com.th.bimdatas.map.server

import com.th.bimdatas.reprojection.tiles.server.TilesBaseSourceException
import java.util.Locale

abstract class LocalSourceBase(val id: String, val port: Int = 10086) {
    var isVector: Boolean = false
    private val server = LocalServer(port,10)
    var format: String = ""
        get() {
            // A blank value is assigned through the setter, so the first read also validates the
            // format and sets isVector. For example, "PNG" lowercases to "png", so isVector
            // becomes false.
            if (field.isBlank()) this.format = tileFormat()
            return field
        }
        set(value) {
            field = value
            // The setter reads format back through the getter after the field is set, so it checks
            // the new value. A format in neither list throws.
            isVector =
                when {
                    format.lowercase(Locale.ROOT) in validVectorFormats -> true
                    format.lowercase(Locale.ROOT) in validRasterFormats -> false
                    else -> throw TilesBaseSourceException.UnsupportedFormatException()
                }
        }

    companion object {
        val validRasterFormats = listOf("jpg", "png")
        val validVectorFormats = listOf("pbf", "mvt", "geojson")
    }


    fun getUrl(): String {
        return "http://localhost:${server.actualPort}/tiles/{z}/{x}/{y}"
    }

    fun activate() {
        server.source = this
        when {
            // Starting only when the server is stopped lets repeated calls just switch the served
            // source.
            !server.running -> server.start()
        }
    }

    fun deactivate() {
        when {
            server.running -> server.stop()
        }
    }

    /**
     * Runs on garbage collection; errors from stopping are printed and not rethrown.
     */
    protected fun finalize() {
        try {
            deactivate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun tileFormat(): String
    abstract fun getTile(z: Byte, x: Long, y: Long, completion: (getData: ByteArray) -> Unit)
}
