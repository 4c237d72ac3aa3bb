/*
 * Second stop of the label size curve, as an input-output pair: at zoom 17 the text size is 12.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SymbolTextSizeSecondStop : (ExpressionBuilder) -> Unit {
    override fun invoke(stop: ExpressionBuilder) {
        stop.literal(17L)
        stop.literal(12.0)
    }

}
