/*
 * Writes the operands of an equality test between the feature's key property and the string
 * "route".
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object RouteModuleFilterRouteTypeEq : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.get(
            RouteModuleFilterRouteKeyGet
        )
        builder.literal("route")
    }

}
