/*
 * Supplies the lower stop of the nameplate icon ramp: scale 0.1 at zoom 10, held below.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object NameplateIconSizeStopLow: (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(10L)
        builder.literal(0.1)
    }
}
