/*
 * Emits the same two operands as FilterRouteRidIn: the rid property, then routeIdList as a single
 * literal array.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class FilterRouteRidInAlt(private val routeIdList: List<String>) :
    Function1<ExpressionBuilder, Unit> {

    /**
     * The property name is written out here rather than taken from FilterRouteRidKey.
     */
    override fun invoke(builder: ExpressionBuilder) {

        // ["get", "rid"]
        builder.get("rid")

        // ["literal", routeIdList]
        builder.literal(routeIdList)

    }

}
