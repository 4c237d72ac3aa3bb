/*
 * Writes two conditions in order: overlap_key equals "0", then rid is in routeIdList. The block
 * that receives them decides how they combine.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class RouteModuleFilterOverlapAll(
    val routeIdList: List<String>
) : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.eq(RouteModuleFilterOverlapZeroEq)
        builder.inExpression(
            RouteModuleFilterOverlapIdIn(
                routeIdList
            )
        )
    }

}
