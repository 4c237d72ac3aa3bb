/*
 * Lowest stop: zoom 5 maps to icon scale 0.3, which also holds below zoom 5.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object MeasureStopSmall : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal(5L)
        builder.literal(0.3)
    }
}
