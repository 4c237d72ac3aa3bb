/*
 * Builds a Mapbox tile source that points at a local HTTP tile server on port 10086 and manages
 * that source's registration in TileServer. The source is vector or raster according to isVector,
 * and its optional zoom bounds come from the subclass's maxZoom and minZoom strings. activate and
 * deactivate keep TileServer.sources keyed by id and start or stop the shared server around them.
 */
package com.th.bimdatas.map.server

import android.content.Context
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource

abstract class BaseTilesSource(private val context: Context, open val id: String) : TilesSource {

    val url: String
        get() = "http://localhost:10086/${id}/{z}/{x}/{y}.${format}"

    abstract val maxZoom: String?
    abstract val minZoom: String?

    val instance: Source by lazy {
        // This is built once, on first access, so later changes to isVector, format or the zoom
        // values do not reach it. A null or empty zoom string leaves that bound unset, and a
        // non-numeric one throws from toInt.
        if (isVector) {
            val tileSetBuilder = TileSet.Builder(id, listOf(url))
            maxZoom?.let { if (it.isNotEmpty()) tileSetBuilder.maxZoom(it.toInt()) }
            minZoom?.let { if (it.isNotEmpty()) tileSetBuilder.minZoom(it.toInt()) }
            return@lazy vectorSource(id) {
                tileSet(tileSetBuilder.build())
            }
        }
        val tileSetBuilder = TileSet.Builder(id, listOf(url))
        maxZoom?.let { if (it.isNotEmpty()) tileSetBuilder.maxZoom(it.toInt()) }
        minZoom?.let { if (it.isNotEmpty()) tileSetBuilder.minZoom(it.toInt()) }
        rasterSource(id) {
            tileSet(tileSetBuilder.build())
        }
    }

    /**
     * A source registered under an existing id replaces the earlier one.
     */
    fun activate() {
        TileServer.sources[id] = this
        if (!TileServer.isRunning) {
            TileServer.start()
        }
    }

    /**
     * The server stops only once the last registered source is removed.
     */
    fun deactivate() {
        TileServer.sources.remove(id)
        if (TileServer.isRunning && TileServer.sources.isEmpty()) {
            TileServer.stop()
        }
    }
}
