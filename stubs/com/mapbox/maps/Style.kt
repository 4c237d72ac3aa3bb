// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps), a renderer that can't be had here; it
// draws nothing. The style is a registry of sources, layers (bottom to top) and images that the
// code's reads see; the map's queries read features from it.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.terrain.generated.Terrain

data class StyleObjectInfo(val id: String, val type: String)

open class MapboxStyleManager internal constructor(internal val map: MapboxMap) {
    private val sources = LinkedHashMap<String, Source>()
    private val layers = ArrayList<Layer>()
    private val images = HashMap<String, Bitmap>()

    /** The style's terrain (extension.style.terrain), null when it has none. */
    @Volatile internal var terrain: Terrain? = null

    /**
     * The type comes from the class name with "Layer" cut off and lowercased, so a
     * FillExtrusionLayer reports "fillextrusion", while the SDK reports style-spec type names such
     * as "fill-extrusion".
     */
    val styleLayers: List<StyleObjectInfo>
        get() = synchronized(this) { layers.map { StyleObjectInfo(it.layerId, it.javaClass.simpleName.removeSuffix("Layer").lowercase()) } }

    fun styleSourceExists(sourceId: String): Boolean = synchronized(this) { sourceId in sources }

    fun styleLayerExists(layerId: String): Boolean = synchronized(this) { layers.any { it.layerId == layerId } }

    fun removeStyleLayer(layerId: String): Expected<String, None> = synchronized(this) {
        if (layers.removeAll { it.layerId == layerId }) Expected.value(None.getInstance())
        else Expected.error("Layer $layerId is not in style")
    }

    fun removeStyleSource(sourceId: String): Expected<String, None> = synchronized(this) {
        if (layers.any { it.sourceId == sourceId }) return Expected.error("Source $sourceId is in use by a layer")
        val source = sources.remove(sourceId) ?: return Expected.error("Source $sourceId is not in style")
        source.removed()
        Expected.value(None.getInstance())
    }

    /**
     * The sdf flag is ignored and the bitmap is only stored, while the SDK uses it to mark the
     * image as a signed distance field whose icons can be tinted with icon-color.
     */
    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean = false): Expected<String, None> = synchronized(this) {
        images[imageId] = bitmap
        Expected.value(None.getInstance())
    }

    internal fun addStyleSource(source: Source): Expected<String, None> {
        synchronized(this) {
            if (source.sourceId in sources) return Expected.error("Source ${source.sourceId} already exists")
            sources[source.sourceId] = source
        }
        source.requestTiles(map)
        return Expected.value(None.getInstance())
    }

    /** Adds a layer on top, or just below [below], or just above [above]. */
    internal fun addStyleLayer(layer: Layer, below: String?, above: String?): Expected<String, None> = synchronized(this) {
        if (layers.any { it.layerId == layer.layerId }) return Expected.error("Layer ${layer.layerId} already exists")
        val i = below?.let { id -> layers.indexOfFirst { it.layerId == id } }?.takeIf { it >= 0 }
            ?: above?.let { id -> layers.indexOfFirst { it.layerId == id } }?.takeIf { it >= 0 }?.plus(1)
            ?: layers.size
        layers.add(i, layer)
        Expected.value(None.getInstance())
    }

    @PublishedApi
    internal fun styleLayer(layerId: String): Layer? = synchronized(this) { layers.firstOrNull { it.layerId == layerId } }

    @PublishedApi
    internal fun styleSource(sourceId: String): Source? = synchronized(this) { sources[sourceId] }

    internal fun layersTopFirst(): List<Layer> = synchronized(this) { layers.reversed() }

    internal fun sourceFeatures(sourceId: String): List<Feature> = styleSource(sourceId)?.features().orEmpty()

    internal fun requestTiles() {
        synchronized(this) { sources.values.toList() }.forEach { it.requestTiles(map) }
    }
}

class Style internal constructor(map: MapboxMap, val styleURI: String) : MapboxStyleManager(map) {
    var projection: Projection? = null
        internal set

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
