/*
 * Builds a linear interpolation over the map zoom for bridge nameplates, taking its stops from
 * BridgeNameplateZoom10 and BridgeNameplateZoom15.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object BridgeNameplateInterpolate : Function1<InterpolatorBuilder, Unit> {

    override fun invoke(builder: InterpolatorBuilder) {

        // ["interpolate", ["linear"], ["zoom"], 10, 0.1, 15, 1.0]
        builder.linear()
        builder.zoom()
        // Stops must be given in ascending zoom order, so the zoom 10 stop comes before the zoom
        // 15 stop.
        builder.stop(BridgeNameplateZoom10)
        builder.stop(BridgeNameplateZoom15)

    }

}
