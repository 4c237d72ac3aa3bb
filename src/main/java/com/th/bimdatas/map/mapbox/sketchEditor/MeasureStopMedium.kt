/*
 * Middle stop pairing zoom 15 with icon scale 0.5; first literal is input, second output.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object MeasureStopMedium : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal(15L)
        builder.literal(0.5)
    }
}
