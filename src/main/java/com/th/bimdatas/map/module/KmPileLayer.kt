/*
 * Styles KmPile labels as yellow text taken from feature properties. Text size grows with zoom,
 * and collision handling switches off at high zoom.
 */
package com.th.bimdatas.map.module

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment

internal object KmPileLayer: (SymbolLayerDsl) -> Unit {

    override fun invoke(layer: SymbolLayerDsl) {
        layer.textSize(Expression.interpolate(KmPileTextSizeExpression))
        layer.textColor(Color.YELLOW)
        // The label text is the feature's pile property, and the rotation comes from its bearing
        // property.
        layer.textField(Expression.get("pile"))
        // Both step expressions turn on at zoom 17, so below that zoom labels can still hide each
        // other.
        layer.textAllowOverlap(Expression.step(KmPileAllowOverlapStep))
        layer.textIgnorePlacement(Expression.step(KmPileIgnorePlacementStep))
        layer.symbolPlacement(SymbolPlacement.POINT)
        // Map alignment keeps the rotated text fixed to the ground bearing as the map turns.
        layer.textRotationAlignment(TextRotationAlignment.MAP)
        layer.textAnchor(TextAnchor.BOTTOM)
        layer.textRotate(Expression.get("bearing"))
    }
}
