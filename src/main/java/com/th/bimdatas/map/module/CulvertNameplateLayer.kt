/*
 * Styles culvert nameplate icons, allowed to overlap other symbols and scaled by zoom between 0.1
 * and 1.0.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.th.kmm_shared.entity.AreaType

internal object CulvertNameplateLayer: (SymbolLayerDsl) -> Unit {

    override fun invoke(layer: SymbolLayerDsl) {
        // Each feature's rid property picks the image, so the style needs an image per rid with
        // the culvert suffix.
        layer.iconImage("{rid}_${AreaType.CULVERT.rawValue}")
        layer.iconAllowOverlap(true)
        layer.iconAnchor(IconAnchor.BOTTOM_LEFT)
        // With the bottom-left anchor, the negative x offset moves the icon 21 units left of its
        // point.
        layer.iconOffset(listOf(-21.0, 0.0))
        layer.iconSize(Expression.interpolate(CulvertNameplateIconSizeExpression))
    }
}
