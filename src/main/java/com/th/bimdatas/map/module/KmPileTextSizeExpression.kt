/*
 * Builds the linear zoom ramp for KmPile text size. For example, zoom 13.5 gives 1 + 0.5 × 13 =
 * 7.5.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object KmPileTextSizeExpression: (Expression.InterpolatorBuilder) -> Unit {

    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        // Stops must stay in ascending zoom order.
        builder.stop(KmPileTextSizeStopLow)
        builder.stop(KmPileTextSizeStopHigh)
    }
}
