/*
 * Builds a linear zoom interpolation over three stops for icon size; at zoom 10, halfway between
 * 5→0.3 and 15→0.5, icons scale to 0.4.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object MeasureIconSize : (InterpolatorBuilder) -> Unit {
    override fun invoke(builder: InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        builder.stop(MeasureStopSmall)
        builder.stop(MeasureStopMedium)
        builder.stop(MeasureStopLarge)
    }
}
