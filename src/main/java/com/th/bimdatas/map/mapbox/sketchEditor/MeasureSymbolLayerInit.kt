/*
 * Shows one icon per feature, picking the image named by the feature's tid property, anchored at
 * its bottom and shifted 10 units up, with overlaps allowed and zoom-based size from
 * MeasureIconSize.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

internal object MeasureSymbolLayerInit : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.iconImage("{tid}")
        layer.iconAllowOverlap(true)
        layer.iconAnchor(IconAnchor.BOTTOM)
        layer.iconOffset(listOf(0.0, -10.0))
        layer.iconSize(Expression.interpolate(MeasureIconSize))
    }
}
