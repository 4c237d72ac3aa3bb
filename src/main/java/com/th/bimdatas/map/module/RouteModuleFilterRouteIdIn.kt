/*
 * Writes the arguments of the "in" test that RouteModuleFilterRouteAll uses: the feature's rid
 * property, then routeIdList as a literal array.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class RouteModuleFilterRouteIdIn(
    val routeIdList: List<String>
) : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.get(
            "rid"
        )
        builder.literal(
            routeIdList
        )
    }

}
