/*
 * Draws every line layer it configures in red at width 2, whatever properties the features carry.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl

/**
 *  Line Layer default configuration
 * */
internal object LineLayerInit : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.lineColor(Color.RED)
        layer.lineWidth(2.0)
    }
}
