/*
 * Supplies the last interpolation stop, an input zoom followed by its output value.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object BridgeNameplateZoom15 : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // 15 1.0
        builder.literal(15L)
        // Between the two stops the value rises linearly, so zoom 12.5 gives 0.1 + 0.5 × 0.9 =
        // 0.55.
        builder.literal(1.0)

    }

}
