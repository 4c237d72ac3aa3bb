/*
 * Pushes the property name "key" as a literal, which InitLayerEqKey reads through get.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object InitLayerRouteKey : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("key")
    }

}
