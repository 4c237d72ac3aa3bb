/*
 * Writes the two arguments of a membership test on culverts: the feature's rid property, then
 * culvertIdList as a literal array.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class RouteModuleFilterCulvertThird(
    val culvertIdList: List<String>
) : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.get(
            "rid"
        )
        builder.literal(culvertIdList)
    }

}
