/*
 * Exposes locally served PNG tiles as a Mapbox raster-DEM source with Mapbox encoding and zoom 10
 * to 20, taking its single tile URL from getUrl. bindTo restarts local serving with deactivate and
 * then activate before attaching the source to a style.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.Encoding
import com.mapbox.maps.extension.style.sources.generated.RasterDemSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.generated.rasterDemSource
import com.th.bimdatas.map.server.LocalSourceBase

internal class ITRasterDemSource(id:String): LocalSourceBase(id, 10088) {

    val source: RasterDemSource

    init {
        source = rasterDemSource(id) {
            tiles(listOf(getUrl()))
            tileSize(514)
            encoding(Encoding.MAPBOX)
            minzoom(10)
            maxzoom(20)
        }
    }

    override fun tileFormat(): String {
        return "png"
    }

    override fun getTile(z: Byte, x: Long, y: Long, completion: (ByteArray) -> Unit) {
    }


    fun bindTo(delegate: Style):VectorSource? {
        deactivate()
        activate()
        // Adds the source only when the style has none with this id, so repeated calls attach it
        // once.
        if (!delegate.styleSourceExists(id)) {
            source.bindTo(delegate as MapboxStyleManager)
        }
        return null
    }
}
