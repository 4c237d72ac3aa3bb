/*
 * Emits the same operands as FilterTunnelRidIn: the rid property, then tunnelIdList as a single
 * literal array.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class FilterTunnelRidInAlt(private val tunnelIdList: List<String>) :
    Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["get", "rid"]
        builder.get("rid")

        // ["literal", tunnelIdList]
        builder.literal(tunnelIdList)

    }

}
