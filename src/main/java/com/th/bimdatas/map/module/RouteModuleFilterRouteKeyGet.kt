/*
 * Writes the property name "key" as a literal, which RouteModuleFilterRouteTypeEq passes to get.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object RouteModuleFilterRouteKeyGet : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("key")
    }

}
