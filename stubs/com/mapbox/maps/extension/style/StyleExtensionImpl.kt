// Stand-in for the Mapbox Maps SDK v11 (style DSL), a renderer that can't be had here; it draws
// nothing. A style URI with the layers and projection to put into it once loaded.
package com.mapbox.maps.extension.style

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.projection.generated.Projection

class StyleExtensionImpl private constructor(val style: String, val layers: List<Layer>, val projection: Projection?) {

    internal fun apply(target: Style) {
        layers.forEach { target.addLayer(it) }
        projection?.let { target.projection = it }
    }

    class Builder(val style: String) {
        private val layers = mutableListOf<Layer>()
        private var projection: Projection? = null
        fun addLayer(layer: Layer) {
            layers.add(layer)
        }
        fun setProjection(projection: Projection) {
            this.projection = projection
        }
        fun build() = StyleExtensionImpl(style, layers, projection)
    }
}

fun style(style: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleExtensionImpl =
    StyleExtensionImpl.Builder(style).apply(block).build()
