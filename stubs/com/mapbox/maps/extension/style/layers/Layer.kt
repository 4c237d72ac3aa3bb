// Stand-in for the Mapbox Maps SDK v11 (style layers), a renderer that can't be had here; it draws
// nothing. The base of all layers and the style's layer functions.
package com.mapbox.maps.extension.style.layers

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer {
    abstract val layerId: String
    open val sourceId: String? = null
    internal val properties = java.util.concurrent.ConcurrentHashMap<String, Any>()

    protected fun set(name: String, value: Any) {
        properties[name] = value
    }

    /** Visible until set otherwise, as the style spec's default. */
    val visibility: Visibility? get() = properties["visibility"] as? Visibility ?: Visibility.VISIBLE
    val minZoom: Double? get() = properties["minZoom"] as? Double
    val maxZoom: Double? get() = properties["maxZoom"] as? Double
    val sourceLayer: String? get() = properties["sourceLayer"] as? String

    abstract fun visibility(visibility: Visibility): Layer
    abstract fun minZoom(minZoom: Double): Layer
    abstract fun maxZoom(maxZoom: Double): Layer

    /** Whether the renderer would draw this layer at a zoom. */
    internal fun isRenderedAt(zoom: Double) =
        visibility != Visibility.NONE && zoom >= (minZoom ?: 0.0) && zoom < (maxZoom ?: 24.0)

    /** How far from its geometry, in screen pixels, a query still hits a feature of this layer. */
    internal open fun hitTolerance() = 0.0

    /**
     * The Expected result is dropped, so a duplicate layer id passes silently here, while the
     * SDK's bindTo throws MapboxStyleException when adding the layer fails.
     */
    fun bindTo(delegate: MapboxStyleManager) {
        delegate.addStyleLayer(this, null, null)
    }

    override fun toString() = "${javaClass.simpleName}(layerId=$layerId, sourceId=$sourceId, properties=$properties)"
}

fun MapboxStyleManager.addLayer(layer: Layer): Expected<String, None> = addStyleLayer(layer, null, null)

fun MapboxStyleManager.addLayerBelow(layer: Layer, below: String?): Expected<String, None> = addStyleLayer(layer, below, null)

fun MapboxStyleManager.addLayerAbove(layer: Layer, above: String?): Expected<String, None> = addStyleLayer(layer, null, above)

fun MapboxStyleManager.getLayer(layerId: String): Layer? = styleLayer(layerId)

inline fun <reified T : Layer> MapboxStyleManager.getLayerAs(layerId: String): T? = getLayer(layerId) as? T
