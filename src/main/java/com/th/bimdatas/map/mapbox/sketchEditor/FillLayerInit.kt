/*
 * Gives every fill layer the same look: red at 30% opacity with a yellow outline, none of it taken
 * from feature data.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

/**
 *  Fill Layer default configuration
 * */
internal object FillLayerInit : (FillLayerDsl) -> Unit {
    override fun invoke(layer: FillLayerDsl) {
        layer.fillOpacity(0.3)
        layer.fillColor(Color.RED)
        layer.fillOutlineColor(Color.YELLOW)
    }
}
