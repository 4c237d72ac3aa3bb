/*
 * Configures a Mapbox circle layer so each point is drawn as a fixed red dot with a radius of 4
 * pixels.
 */
package com.th.bimdatas.map.module

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

object AreaDataModuleCircleLayer : (CircleLayerDsl) -> Unit {
    override fun invoke(it: CircleLayerDsl) {
        it.circleRadius(4.0)
        it.circleColor(Color.RED)
    }
}
