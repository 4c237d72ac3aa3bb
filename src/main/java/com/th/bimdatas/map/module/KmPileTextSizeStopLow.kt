/*
 * Supplies the lower stop of the KmPile text ramp: size 1 at zoom 10, held below.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object KmPileTextSizeStopLow: (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(10L)
        builder.literal(1.0)
    }
}
