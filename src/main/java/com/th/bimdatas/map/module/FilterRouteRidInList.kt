/*
 * Gives the operands of a rid membership test. The property name comes from FilterRouteRidKey, so
 * it stays the same as in FilterRouteEqOne.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class FilterRouteRidInList(private val routeIdList: List<String>) :
    Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["get", "rid"]
        builder.get(FilterRouteRidKey)

        // ["literal", routeIdList]
        builder.literal(routeIdList)

    }

}
