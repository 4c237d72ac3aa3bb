/*
 * Styles a circle layer so every point is drawn as a red dot of radius 4.
 */
package com.th.bimdatas.map.module

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

internal object CircleLayerStyle: (CircleLayerDsl) -> Unit {

    override fun invoke(layer: CircleLayerDsl) {
        layer.circleRadius(4.0)
        layer.circleColor(Color.RED)
    }
}
