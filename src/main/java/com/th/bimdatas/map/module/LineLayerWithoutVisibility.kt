/*
 * Styles a line layer with square caps, mitered joins, full opacity and a width of 4. Visibility
 * is left as it is.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

internal object LineLayerWithoutVisibility: (LineLayerDsl) -> Unit {

    override fun invoke(layer: LineLayerDsl) {
        layer.lineCap(LineCap.SQUARE)
        layer.lineJoin(LineJoin.MITER)
        layer.lineOpacity(1.0)
        layer.lineWidth(4.0)
    }
}
