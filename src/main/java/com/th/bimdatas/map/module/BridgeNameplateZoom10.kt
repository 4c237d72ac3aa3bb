/*
 * Supplies the first interpolation stop, an input zoom followed by its output value.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object BridgeNameplateZoom10 : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // 10 0.1
        builder.literal(10L)
        // The output must follow its zoom input, because a stop is read as an input-output pair.
        builder.literal(0.1)

    }

}
