/*
 * Styles the pile label layer: each feature's pile property is drawn as yellow text anchored at
 * its bottom, rotated with the map by the feature's bearing, and shown only from zoom 15.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment

internal object SymbolLayerConfig : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply {
            // Size follows SymbolTextSizeInterpolation, growing from 1 at zoom 14 to 12 at zoom
            // 17.
            textSize(Expression.interpolate(SymbolTextSizeInterpolation))

            // 0xFFFFFF00 is opaque yellow as ARGB; toInt keeps the bits, giving a negative Int.
            textColor(0xFFFFFF00.toInt())
            textField(Expression.get("pile"))
            // With both checks on, labels that collide are hidden rather than stacked.
            textAllowOverlap(false)
            textIgnorePlacement(false)
            symbolPlacement(SymbolPlacement.POINT)
            textRotationAlignment(TextRotationAlignment.MAP)
            textAnchor(TextAnchor.BOTTOM)
            minZoom(15.0)
            textRotate(Expression.get("bearing"))
        }
    }
}
