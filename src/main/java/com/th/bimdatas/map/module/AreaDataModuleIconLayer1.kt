/*
 * Applies the same symbol settings as AreaDataModuleIconLayer: one centered, unscaled icon per
 * feature.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

object AreaDataModuleIconLayer1 : (SymbolLayerDsl) -> Unit {
    override fun invoke(it: SymbolLayerDsl) {
        // Token syntax takes the image name from each feature's AREA_DATA_TYPE_ID property, and
        // overlap is allowed so icons that collide stay visible.
        it.iconImage("{AREA_DATA_TYPE_ID}")
        it.iconAllowOverlap(true)
        it.iconAnchor(IconAnchor.CENTER)
        it.iconOffset(listOf(0.0, 0.0))
        it.iconSize(1.0)
    }
}
