/*
 * Styles the tunnel nameplate layer: each feature shows the image named by its rid plus the tunnel
 * area-type suffix, may overlap others, sits bottom-left with a leftward shift, and scales with
 * zoom.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.th.kmm_shared.entity.AreaType

internal object TunnelNameplateLayerConfig : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply {
            // {rid} is filled in from the feature's "rid" property
            iconImage("{rid}_${AreaType.TUNNEL.rawValue}")
            iconAllowOverlap(true)
            iconAnchor(IconAnchor.BOTTOM_LEFT)
            // Mapbox multiplies this offset by iconSize, so the leftward shift of 21 shrinks along
            // with the icon at low zoom.
            iconOffset(listOf(-21.0, 0.0))
            iconSize(Expression.interpolate(TunnelNameplateIconSizeInterpolation))
        }
    }
}
