/*
 * Configures text-size interpolation over the current map zoom through three stops, ZeroStopBlock,
 * ZoomStopBlock and TextSizeZoom22Stop, in that order.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object TextSizeInterpolate : (InterpolatorBuilder) -> Unit {
    override fun invoke(builder: InterpolatorBuilder) {
        // Base 2 makes the size change faster as zoom rises; stop zooms must stay in ascending
        // order.
        builder.exponential(2.0)
        builder.zoom()
        builder.stop(ZeroStopBlock)
        builder.stop(ZoomStopBlock)
        builder.stop(TextSizeZoom22Stop)
    }
}
