/*
 * Supplies the upper stop of the nameplate icon ramp: scale 1.0 at zoom 15, held above.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object NameplateIconSizeStopHigh: (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(15L)
        builder.literal(1.0)
    }
}
