/*
 * Styles bridge nameplate icons, allowed to overlap other symbols and scaled by zoom with the
 * culvert nameplate size ramp.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.th.kmm_shared.entity.AreaType

internal object BridgeNameplateLayer: (SymbolLayerDsl) -> Unit {

    override fun invoke(layer: SymbolLayerDsl) {
        // {rid} is filled in from each feature's rid property, so the style needs one image per
        // rid, named with the bridge area suffix.
        layer.iconImage("{rid}_${AreaType.BRIDGE.rawValue}")
        layer.iconAllowOverlap(true)
        layer.iconAnchor(IconAnchor.BOTTOM_LEFT)
        layer.iconOffset(listOf(-21.0, 0.0))
        layer.iconSize(Expression.interpolate(CulvertNameplateIconSizeExpression))
    }
}
