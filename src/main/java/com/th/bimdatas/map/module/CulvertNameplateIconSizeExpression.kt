/*
 * Builds the linear zoom ramp for culvert and bridge nameplate icon scale. For example, at zoom
 * 12.5 the scale is 0.1 + 0.5 × 0.9 = 0.55.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object CulvertNameplateIconSizeExpression: (Expression.InterpolatorBuilder) -> Unit {

    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        // Stops must be added in ascending zoom order, low then high.
        builder.stop(CulvertNameplateIconSizeStopLow)
        builder.stop(CulvertNameplateIconSizeStopHigh)
    }
}
