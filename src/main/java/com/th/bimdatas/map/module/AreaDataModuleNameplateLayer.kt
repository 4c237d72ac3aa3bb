/*
 * Styles the nameplate symbol layer. Each feature shows the image named by its AREA_DATA_ID
 * property, anchored bottom-left and shifted 21 to the left, with overlap allowed.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

object AreaDataModuleNameplateLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(it: SymbolLayerDsl) {
        it.iconImage("{AREA_DATA_ID}")
        it.iconAllowOverlap(true)
        it.iconAnchor(IconAnchor.BOTTOM_LEFT)
        it.iconOffset(listOf(-21.0, 0.0))
        // The size grows with zoom from 0.1 at zoom 14 to 1.0 at zoom 18 and is clamped outside
        // that range.
        it.iconSize(Expression.interpolate(AreaDataModuleNameplateInterpolate))
    }
}
