/*
 * Applies the module's type-based colour property to the circle, line and fill layers. The colour
 * is fetched first, then AreaDataModuleInitLayerBlock runs on the main dispatcher, and run()
 * suspends until it finishes.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AreaDataModuleInitLayerUpdate(
    private val module: AreaDataModule,
    private val style: Style,
    private val circleLayer: CircleLayer,
    private val lineLayer: LineLayer,
    private val fillLayer: FillLayer
) {
    suspend fun run() {
        // A null colour property ends the update early and leaves all three layers unchanged.
        val colorProperty = module.getTypeColorProperty(style) ?: return
        // Layer properties are applied on the main thread
        withContext(Dispatchers.Main) {
            AreaDataModuleInitLayerBlock(circleLayer, colorProperty, lineLayer, fillLayer).run()
        }
    }
}
