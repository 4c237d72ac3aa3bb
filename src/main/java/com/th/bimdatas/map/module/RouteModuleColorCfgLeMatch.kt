/*
 * Builds a match-style argument list on each feature's rid: one label/output pair per route
 * struct, or one pair for a route with no structs, then 3.0 as the default output.
 * RouteModuleColorCfgLeRouteFallback and RouteModuleColorCfgLeStructStop write the pairs.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.bimdatas.datacenter.db.Route

internal class RouteModuleColorCfgLeMatch(
    val routes: List<Route>,
    val module: RouteModule,
) : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("rid")
        routes.forEach { route ->
            val routeStructList = route.routeStructList;
            if (routeStructList == null || routeStructList.isEmpty()) {
                builder.stop(
                    RouteModuleColorCfgLeRouteFallback(route)
                )
            } else {
                routeStructList.forEach { struct ->
                    val id = struct.id ?: return@forEach
                    builder.stop(
                        RouteModuleColorCfgLeStructStop(
                            struct, module
                        )
                    )
                }
            }
        }
        builder.literal(3.0)
    }
}
