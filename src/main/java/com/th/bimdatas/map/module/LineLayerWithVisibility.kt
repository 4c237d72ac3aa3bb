/*
 * Styles a line layer with square caps, mitered joins, full opacity and a width of 4. It also sets
 * the layer to visible.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

internal object LineLayerWithVisibility: (LineLayerDsl) -> Unit {

    override fun invoke(layer: LineLayerDsl) {
        layer.lineCap(LineCap.SQUARE)
        layer.lineJoin(LineJoin.MITER)
        layer.lineOpacity(1.0)
        layer.lineWidth(4.0)
        // This explicit setting is the only difference from LineLayerWithoutVisibility, which
        // leaves visibility at the layer default.
        layer.visibility(Visibility.VISIBLE)
    }
}
