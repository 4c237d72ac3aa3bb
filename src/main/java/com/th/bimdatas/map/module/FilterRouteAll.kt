/*
 * Appends two tests to the caller's builder: rid equal to "1", and rid contained in routeIdList.
 * The operator that joins the two tests is set by the caller.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class FilterRouteAll(private val routeIdList: List<String>) : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["==", ["get", "rid"], "1"]
        builder.eq(FilterRouteEqOne)

        // ["in", ["get", "rid"], ["literal", routeIdList]]
        builder.inExpression(FilterRouteRidInList(routeIdList))

    }

}
