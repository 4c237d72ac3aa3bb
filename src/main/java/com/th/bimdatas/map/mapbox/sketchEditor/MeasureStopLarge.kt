/*
 * Top stop: zoom 25 maps to icon scale 0.8, held for any higher zoom.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object MeasureStopLarge : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal(25L)
        builder.literal(0.8)
    }
}
