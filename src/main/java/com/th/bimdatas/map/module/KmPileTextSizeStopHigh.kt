/*
 * Supplies the upper stop of the KmPile text ramp: size 14 at zoom 17, held beyond.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object KmPileTextSizeStopHigh: (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(17L)
        builder.literal(14.0)
    }
}
