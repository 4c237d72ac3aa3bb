/*
 * Builds a match-style argument list on each feature's rid that colors route structs, with red as
 * the default output. A route with no structs gets one placeholder pair from
 * RouteModuleColorCfgSeDefaultStop, keyed by its position in the list. Any other route gets one
 * pair per struct from RouteModuleColorCfgSeStructStop.
 */
package com.th.bimdatas.map.module

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.bimdatas.datacenter.db.Route

internal class RouteModuleColorCfgSeMatch(
    val routes: List<Route>,
    val module: RouteModule,
) : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("rid")
        routes.forEachIndexed { index, route ->
            val routeStructList = route.routeStructList;
            if (routeStructList == null || routeStructList.isEmpty()) {
                builder.stop(
                    RouteModuleColorCfgSeDefaultStop(
                        index
                    )
                )
            } else {
                routeStructList.forEach { struct ->
                    val id = struct.id ?: return@forEach
                    builder.stop(
                        RouteModuleColorCfgSeStructStop(
                            struct, module
                        )
                    )
                }
            }
        }
        builder.color(Color.RED)
    }

}
