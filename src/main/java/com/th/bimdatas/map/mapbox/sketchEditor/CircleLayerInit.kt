/*
 * Draws every circle with a fixed 5-pixel radius and reads each circle's color from the feature's
 * "color" property, so features can differ.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

/**
 *  Circle Layer default configuration
 * */
internal object CircleLayerInit : (CircleLayerDsl) -> Unit {
    override fun invoke(layer: CircleLayerDsl) {
        layer.circleRadius(5.0)
        layer.circleColor(Expression.get("color"))
    }
}
