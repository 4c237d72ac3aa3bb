/*
 * Configures the symbol layer that draws terrain text labels from the terrain_text source layer,
 * taking each label's text, colour and rotation from the feature's own properties and scaling its
 * size with zoom through TextSizeInterpolate.
 */
package com.th.bimdatas.app.terrain.mapbox

import android.graphics.Color

import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment

internal object TextSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.sourceLayer("terrain_text")
        layer.textSize(Expression.interpolate(TextSizeInterpolate))
        layer.textColor(Expression.get("TERRAIN_DATA_COLOR"))
        layer.textField(get("TERRAIN_DATA_TEXT"))
        layer.textMaxWidth(30.0)
        layer.textHaloColor(Color.WHITE)
        layer.textHaloWidth(0.5)
        // Allowing overlap and ignoring placement together make every label draw even where labels
        // collide, instead of some being dropped.
        layer.textAllowOverlap(true)
        layer.textIgnorePlacement(true)
        layer.symbolPlacement(SymbolPlacement.POINT)
        // Map alignment plus the per-feature rotation keeps each label turned with the map as it
        // rotates.
        layer.textRotationAlignment(TextRotationAlignment.MAP)
        layer.textAnchor(TextAnchor.BOTTOM_LEFT)
        layer.textRotate(Expression.get("TERRAIN_DATA_TEXT_ROTATION"))
    }
}
