/*
 * First stop of the label size curve, as an input-output pair: at zoom 14 the text size is 1.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object SymbolTextSizeFirstStop : (ExpressionBuilder) -> Unit {
    override fun invoke(stop: ExpressionBuilder) {
        stop.literal(14L)
        stop.literal(1.0)
    }

}
