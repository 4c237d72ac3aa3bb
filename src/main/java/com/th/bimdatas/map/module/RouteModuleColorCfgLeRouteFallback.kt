/*
 * Writes one match pair for a route with no structs: the route's id as the label and 3.0 as the
 * output, the same value as the default.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.bimdatas.datacenter.db.Route

internal class RouteModuleColorCfgLeRouteFallback(
    val route: Route
) : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(route.id)
        builder.literal(3.0)
    }

}
