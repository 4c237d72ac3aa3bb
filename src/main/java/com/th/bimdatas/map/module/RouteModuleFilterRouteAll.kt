/*
 * Writes two conditions in order: the key property equals "route", then rid is in routeIdList.
 * RouteModuleFilterRouteTypeEq and RouteModuleFilterRouteIdIn build them.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class RouteModuleFilterRouteAll(
    val routeIdList: List<String>
) : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.eq(
            RouteModuleFilterRouteTypeEq
        )
        builder.inExpression(
            RouteModuleFilterRouteIdIn(
                routeIdList
            )
        )
    }

}
