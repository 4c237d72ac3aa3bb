/*
 * Builds the linear zoom ramp for NameplateLayer icon scale. For example, zoom 12.5 gives 0.1 +
 * 0.5 × 0.9 = 0.55.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object NameplateIconSizeExpression: (Expression.InterpolatorBuilder) -> Unit {

    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        // Low stop first, because interpolate stops must rise.
        builder.stop(NameplateIconSizeStopLow)
        builder.stop(NameplateIconSizeStopHigh)
    }
}
