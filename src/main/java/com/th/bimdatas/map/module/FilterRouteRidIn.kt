/*
 * Provides both operands of an "in" test: the rid property and the whole list as one literal
 * array. An empty list matches no feature.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class FilterRouteRidIn(private val routeIdList: List<String>) : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["get", "rid"]
        builder.get("rid")

        // ["literal", routeIdList]
        builder.literal(routeIdList)

    }

}
