/*
 * Styles generic nameplate icons, allowed to overlap other symbols, anchored bottom-left and
 * scaled by zoom.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

internal object NameplateLayer: (SymbolLayerDsl) -> Unit {

    override fun invoke(layer: SymbolLayerDsl) {
        // Unlike the bridge and culvert layers, there is no area suffix, so the image name is
        // exactly the feature's rid property.
        layer.iconImage("{rid}")
        layer.iconAllowOverlap(true)
        layer.iconAnchor(IconAnchor.BOTTOM_LEFT)
        layer.iconOffset(listOf(-21.0, 0.0))
        layer.iconSize(Expression.interpolate(NameplateIconSizeExpression))
    }
}
