/*
 * Writes the operands of an equality test between the feature's overlap_key property and the
 * string "0", not the number zero.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object RouteModuleFilterOverlapZeroEq : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.get(RouteModuleFilterOverlapKeyGet)
        builder.literal("0")
    }

}
